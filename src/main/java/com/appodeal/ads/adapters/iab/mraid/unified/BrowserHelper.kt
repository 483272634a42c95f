/*
 * Starts a view intent for the URL and reports back through OpenBrowserCallback: onOpened, which
 * counts as a click, only once startActivity returns; onFailed when no activity handles it.
 */
package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Opens an ad's link in the browser with the holder's extras and intent flags.
 */
internal object BrowserHelper {
    fun openBrowser(
        context: Context,
        url: String,
        browserParams: Bundle?,
        browserOptions: Int,
        callback: OpenBrowserCallback,
    ) {
        // MraidAdHolder's default flag, FLAG_ACTIVITY_NEW_TASK, lets a non-Activity context start
        // it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(browserOptions)
        browserParams?.let { intent.putExtras(it) }
        try {
            context.startActivity(intent)
            callback.onOpened()
        } catch (e: ActivityNotFoundException) {
            callback.onFailed(e)
        }
    }
}
