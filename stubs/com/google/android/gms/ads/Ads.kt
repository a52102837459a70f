// Stand-in for Google Mobile Ads, which Maven Central doesn't serve: only what the app calls.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        /**
         * build gives a request that carries nothing, since this builder takes no options. The
         * real AdRequest.Builder accepts keywords and extras.
         */
        fun build() = AdRequest()
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}
