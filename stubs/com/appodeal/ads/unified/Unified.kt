// Stand-in for the ad SDK's unified adapter interfaces (com.appodeal.ads.unified): what an
// adapter gets from the SDK and reports back to it.
package com.appodeal.ads.unified

import android.view.View
import com.appodeal.ads.ShowError
import com.appodeal.ads.networking.LoadingError

interface UnifiedAdParams
interface UnifiedBannerParams : UnifiedAdParams
interface UnifiedMrecParams : UnifiedAdParams
interface UnifiedInterstitialParams : UnifiedAdParams
interface UnifiedRewardedParams : UnifiedAdParams

interface UnifiedAdCallback {
    fun printError(message: String?, code: Int)
    fun onAdExpired()
    fun onAdLoadFailed(error: LoadingError)
    fun onAdShowFailed(error: ShowError)
    fun onAdClicked()
}

interface UnifiedFullscreenAdCallback : UnifiedAdCallback {
    fun onAdLoaded()
    fun onAdShown()
    fun onAdClosed()
}

interface UnifiedViewAdCallback : UnifiedAdCallback {
    fun onAdLoaded(view: View)
}

interface UnifiedBannerCallback : UnifiedViewAdCallback
interface UnifiedMrecCallback : UnifiedViewAdCallback
interface UnifiedInterstitialCallback : UnifiedFullscreenAdCallback
interface UnifiedRewardedCallback : UnifiedFullscreenAdCallback
