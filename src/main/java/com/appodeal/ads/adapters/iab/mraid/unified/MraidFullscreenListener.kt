/*
 * Forwards each c_2 event for a fullscreen ad to the SDK's UnifiedFullscreenAdCallback. Load,
 * show, expiry and close are reported, with failures first logged through printError. Browser
 * opens go through BrowserHelper, using the context given at construction and the holder's browser
 * params and options.
 */
package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Context
import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.explorestack.iab.mraid.b_2
import com.explorestack.iab.mraid.c_2

/**
 * Every override except onClose is final, so a subclass can change only how closing is handled.
 */
open class MraidFullscreenListener<UnifiedCallbackType : UnifiedFullscreenAdCallback>(
    val context: Context,
    callback: UnifiedCallbackType,
    adHolder: MraidAdHolder,
) : MraidBaseListener<UnifiedCallbackType>(callback, adHolder),
    c_2 {

    final override fun onLoaded(mraid: b_2) {
        callback.onAdLoaded()
    }

    final override fun onExpired(mraid: b_2, e: I0.b_2) {
        callback.printError(e.d(), e.c())
        callback.onAdExpired()
    }

    final override fun onLoadFailed(mraid: b_2, e: I0.b_2) {
        callback.printError(e.d(), e.c())
        callback.onAdLoadFailed(
            when (e.c()) {
                0 -> LoadingError.InternalError
                1 -> LoadingError.ConnectionError
                2 -> LoadingError.IncorrectAdunit
                3 -> LoadingError.IncorrectCreative
                5 -> LoadingError.TimeoutError
                6 -> LoadingError.InternalError
                else -> LoadingError.NoFill
            }
        )
    }

    /**
     * No callback is raised for this event.
     */
    final override fun onPlayVideo(mraid: b_2, uri: String) {}

    final override fun onShown(mraid: b_2) {
        callback.onAdShown()
    }

    final override fun onShowFailed(mraid: b_2, e: I0.b_2) {
        callback.printError(e.d(), e.c())
        callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(e.d(), e.c()))
    }

    final override fun onOpenBrowser(mraid: b_2, uri: String, params: L0.b_2) {
        BrowserHelper.openBrowser(context, uri, adHolder.browserParams, adHolder.browserOptions, OpenBrowserCallback(this, params))
    }

    override fun onClose(mraid: b_2) {
        callback.onAdClosed()
    }
}
