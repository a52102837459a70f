// Stand-in for Google Mobile Ads, which Maven Central doesn't serve: an interstitial that loads unless
// its unit id is blank, and closes as soon as it is shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * Nothing is displayed: the callback hears shown and then dismissed within this same call. A
     * real interstitial opens full-screen and is dismissed only when the user closes it.
     */
    fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, callback: InterstitialAdLoadCallback) {
            Handler(Looper.getMainLooper()).post {
                // Any non-blank unit id loads on the next main-looper turn without a network
                // request. The real SDK can still fail to load for network or no-fill reasons.
                if (adUnitId.isBlank()) {
                    callback.onAdFailedToLoad(LoadAdError(1, "The ad unit ID is blank.", "com.google.android.gms.ads"))
                } else {
                    callback.onAdLoaded(InterstitialAd())
                }
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
