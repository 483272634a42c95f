package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.unified.UnifiedViewAdCallback
import com.explorestack.iab.mraid.j_2

/**
 * The inline view listener: hands the loaded MRAID view to the unified view callback.
 */
class MraidLoadedViewListener<UnifiedCallbackType : UnifiedViewAdCallback>(
    callback: UnifiedCallbackType,
    adHolder: MraidAdHolder,
) : MraidViewListener<UnifiedCallbackType>(callback, adHolder) {

    /**
     * The loaded view is passed to onAdLoaded as it is, since view ad callbacks take the view
     * itself.
     */
    override fun onLoaded(v: j_2) {
        callback.onAdLoaded(v)
    }
}
