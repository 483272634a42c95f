// Stand-in for the closed IAB MRAID engine (com.explorestack.iab.mraid, obfuscated b_2, c_2, j_2,
// k_2): a fullscreen ad (b_2) and an inline view (j_2) that "load" markup and report to their
// listeners (c_2, k_2). Blank markup fails as an incorrect creative (code 3); other markup loads.
package com.explorestack.iab.mraid

import android.content.Context
import android.view.View

private const val INCORRECT_CREATIVE = 3

class b_2(private val listener: c_2) {
    fun load(markup: String) {
        if (markup.isBlank()) listener.onLoadFailed(this, I0.b_2(INCORRECT_CREATIVE, "empty markup"))
        else listener.onLoaded(this)
    }
}

interface c_2 {
    fun onLoaded(mraid: b_2)
    fun onExpired(mraid: b_2, e: I0.b_2)
    fun onLoadFailed(mraid: b_2, e: I0.b_2)
    fun onPlayVideo(mraid: b_2, uri: String)
    fun onShown(mraid: b_2)
    fun onShowFailed(mraid: b_2, e: I0.b_2)
    fun onOpenBrowser(mraid: b_2, uri: String, params: L0.b_2)
    fun onClose(mraid: b_2)
}

class j_2(context: Context, private val listener: k_2) : View(context) {
    fun load(markup: String) {
        if (markup.isBlank()) listener.onLoadFailed(this, I0.b_2(INCORRECT_CREATIVE, "empty markup"))
        else listener.onLoaded(this)
    }
}

interface k_2 {
    fun onLoaded(v: j_2)
    fun onClose(v: j_2)
    fun onExpand(v: j_2)
    fun onExpired(v: j_2, e: I0.b_2)
    fun onLoadFailed(v: j_2, e: I0.b_2)
    fun onShowFailed(v: j_2, e: I0.b_2)
    fun onPlayVideo(v: j_2, uri: String)
    fun onShown(v: j_2)
    fun onOpenBrowser(v: j_2, uri: String, params: L0.b_2)
}
