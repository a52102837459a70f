// Stand-in for Google Mobile Ads, which Maven Central doesn't serve: a banner that shows its unit id
// once loaded, until it is destroyed.
package com.google.android.gms.ads

import android.content.Context
import android.widget.TextView

class AdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
    private var size: AdSize? = null
    val adSize get() = size

    fun setAdSize(adSize: AdSize) {
        size = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        checkNotNull(size) { "The ad size must be set before loadAd is called." }
        check(!adUnitId.isNullOrEmpty()) { "The ad unit ID must be set before loadAd is called." }
        // Loading here is synchronous and only shows the unit id as text. The real AdView is a
        // ViewGroup, not a TextView, and fetches its ad asynchronously.
        text = "Ad: $adUnitId"
    }

    fun destroy() {
        text = ""
    }
}
