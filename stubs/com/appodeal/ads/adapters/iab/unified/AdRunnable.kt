// Stand-in for the IAB adapters' loading task (com.appodeal.ads.adapters.iab.unified): loads the
// markup through the stand-in MRAID engine and reports to an MRAID listener around the adapter's
// callback.
package com.appodeal.ads.adapters.iab.unified

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidFullscreenListener
import com.appodeal.ads.adapters.iab.mraid.unified.MraidLoadedViewListener
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback
import com.appodeal.ads.unified.UnifiedViewAdCallback
import com.explorestack.iab.mraid.b_2
import com.explorestack.iab.mraid.j_2

class GameServices(val adHolder: MraidAdHolder)

class AdRunnable(
    private val context: Context,
    private val markup: String,
    loadParams: Map<String, String>,
    config: Map<String, String>,
    private val services: GameServices,
    private val callback: UnifiedAdCallback,
) : Runnable {

    override fun run() {
        when (callback) {
            is UnifiedFullscreenAdCallback ->
                b_2(MraidFullscreenListener(context, callback, services.adHolder)).load(markup)
            is UnifiedViewAdCallback ->
                j_2(context, MraidLoadedViewListener(callback, services.adHolder)).load(markup)
        }
    }

    companion object {
        val DEFAULT_CONFIG: Map<String, String> = emptyMap()
    }
}
