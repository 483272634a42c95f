package com.appodeal.ads.adapters.iab.mraid.unified

/**
 * Tells the listener's callback how opening a link of the ad went: an opened link is a click.
 */
class OpenBrowserCallback(
    private val listener: MraidBaseListener<*>,
    private val params: L0.b_2,
) {
    fun onOpened() {
        listener.callback.onAdClicked()
    }

    /**
     * A failed open is printed with code 0 and is never counted as a click.
     */
    fun onFailed(e: Throwable) {
        listener.callback.printError(e.message, 0)
    }
}
