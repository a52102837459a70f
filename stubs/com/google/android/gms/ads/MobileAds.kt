// Stand-in for Google Mobile Ads, which Maven Central doesn't serve: only what the app calls.
package com.google.android.gms.ads

import android.content.Context

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}

object MobileAds {
    /**
     * Calls the listener at once, with no argument. The real SDK calls back later and passes an
     * InitializationStatus.
     */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) =
        listener.onInitializationComplete()
}
