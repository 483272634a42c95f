/*
 * Forwards k_2 events to the SDK's UnifiedViewAdCallback. Expiry, load failures and show failures
 * are logged and reported, while close, expand, video and shown events are dropped. onLoaded stays
 * abstract, so each subclass decides how a successful load is reported.
 */
package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedViewAdCallback
import com.explorestack.iab.mraid.j_2
import com.explorestack.iab.mraid.k_2

abstract class MraidViewListener<UnifiedCallbackType : UnifiedViewAdCallback>(
    callback: UnifiedCallbackType,
    adHolder: MraidAdHolder,
) : MraidBaseListener<UnifiedCallbackType>(callback, adHolder),
    k_2 {

    /**
     * Subclasses must implement this, because no loaded callback is sent from this class.
     */
    abstract override fun onLoaded(v: j_2)

    final override fun onClose(v: j_2) {}

    final override fun onExpand(v: j_2) {}

    final override fun onExpired(v: j_2, e: I0.b_2) {
        callback.printError(e.d(), e.c())
        callback.onAdExpired()
    }

    final override fun onLoadFailed(v: j_2, e: I0.b_2) {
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

    final override fun onPlayVideo(v: j_2, uri: String) {}

    final override fun onShown(v: j_2) {}

    final override fun onShowFailed(v: j_2, e: I0.b_2) {
        callback.printError(e.d(), e.c())
        callback.onAdShowFailed(ShowError.NetworkShowError.ErrorOnCallback(e.d(), e.c()))
    }

    final override fun onOpenBrowser(v: j_2, uri: String, params: L0.b_2) {
        // The context is read from the object passed in, since this class stores none.
        BrowserHelper.openBrowser(v.context, uri, adHolder.browserParams, adHolder.browserOptions, OpenBrowserCallback(this, params))
    }
}
