// Stand-in for the ad SDK's analytics event models (com.appodeal.ads.analytics.models): the
// event families the SDK logs, as plain value holders.
package com.appodeal.ads.analytics.models

import com.appodeal.ads.modules.common.internal.adtype.AdType

class GeneralParams(private val params: Map<String, Any?>) {
    fun toMap(): Map<String, Any?> = params
}

sealed class Event(val name: String)

class AppEvent(name: String) : Event(name)

enum class ApiResult(val code: String) { Success("TRUE"), Failure("FALSE") }

sealed class PublicApiEvent(name: String) : Event(name) {
    object SdkApiInitialized : PublicApiEvent("sdk_api_initialized")
    class SdkApiCache(val adType: AdType) : PublicApiEvent("sdk_api_cache")
    class SdkApiCanShow(val adType: AdType, val result: ApiResult) : PublicApiEvent("sdk_api_can_show")
    class SdkApiHide(val adType: AdType) : PublicApiEvent("sdk_api_hide")
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent("sdk_api_is_loaded")
    class SdkApiShow(val adType: AdType, val result: ApiResult) : PublicApiEvent("sdk_api_show")
}

sealed class WaterfallResult {
    object NoFill : WaterfallResult()
    class Loaded(val ecpm: Double) : WaterfallResult()
}

sealed class WaterfallType(val code: String) {
    object Precache : WaterfallType("precache")
    object Main : WaterfallType("main")
    data class PostBid(val depth: Int) : WaterfallType("postbid_$depth")
}

sealed class MediationEvent(name: String) : Event(name) {
    class WaterfallStart(val adType: AdType, val impressionId: String?, val mainId: String) :
        MediationEvent("waterfall_start")
    class WaterfallRoundStart(val waterfallType: WaterfallType, val adType: AdType, val impressionId: String?, val mainId: String) :
        MediationEvent("waterfall_round_start")
    class WaterfallRoundFinish(
        val waterfallType: WaterfallType, val adType: AdType, val impressionId: String?, val mainId: String,
        val result: WaterfallResult,
    ) : MediationEvent("waterfall_round_finish")
    class WaterfallFinish(val adType: AdType, val impressionId: String?, val mainId: String, val result: WaterfallResult) :
        MediationEvent("waterfall_finish")
    class WaterfallCancel(val adType: AdType, val impressionId: String?, val mainId: String, val result: WaterfallResult) :
        MediationEvent("waterfall_cancel")
}

data class GeneralAdUnitParams(
    val waterfallType: WaterfallType,
    val adType: AdType,
    val mainId: String,
    val impressionId: String?,
    val adNetwork: String,
    val adUnitId: String,
    val adUnitName: String,
    val ecpm: Double,
)

sealed class AdUnitsEvent(name: String, val adUnitParams: GeneralAdUnitParams) : Event(name) {
    class AdUnitStart(adUnitParams: GeneralAdUnitParams) : AdUnitsEvent("ad_unit_start", adUnitParams)
    class AdUnitExpired(adUnitParams: GeneralAdUnitParams) : AdUnitsEvent("ad_unit_expired", adUnitParams)
    class AdUnitFinish(adUnitParams: GeneralAdUnitParams, val result: Result) : AdUnitsEvent("ad_unit_finish", adUnitParams) {
        enum class Result {
            SUCCESSFUL, NOFILL, TIMEOUTREACHED, EXCEPTION, UNDEFINEDADAPTER, INCORRECTADUNIT, INVALIDASSETS,
            UNRECOGNIZED, CANCELED, INCORRECTCREATIVE;

            val code: String get() = name
        }
    }
    class AdUnitRevenue(
        adUnitParams: GeneralAdUnitParams,
        val revenue: Double,
        val precision: Precision?,
        val demandSource: String,
        val currency: String = "USD",
    ) : AdUnitsEvent("ad_unit_revenue", adUnitParams) {
        enum class Precision {
            EXACT, ESTIMATED, PUBLISHER_DEFINED, UNDEFINED;

            val code: String get() = name.lowercase()
        }
    }
}

data class AdImpressionParams(
    val adType: AdType,
    val impressionId: String?,
    val mainId: String,
    val placementId: String?,
    val adNetwork: String,
    val adUnitId: String,
    val adUnitName: String,
    val ecpm: Double,
)

sealed class AdImpressionEvent(name: String, val adImpressionParams: AdImpressionParams) : Event(name) {
    class AdShown(params: AdImpressionParams) : AdImpressionEvent("ad_shown", params)
    class AdClicked(params: AdImpressionParams) : AdImpressionEvent("ad_clicked", params)
    class AdClosed(params: AdImpressionParams) : AdImpressionEvent("ad_closed", params)
    class AdViewRender(params: AdImpressionParams) : AdImpressionEvent("ad_view_render", params)
    class AdRewarded(params: AdImpressionParams) : AdImpressionEvent("ad_rewarded", params)
    class AdShowFailed(params: AdImpressionParams, val networkError: String?, val appodealSdkError: String?) :
        AdImpressionEvent("ad_show_failed", params)
}

sealed class SdkInternalEvent(name: String, val timestampStartMs: Long, val timestampFinishMs: Long) : Event(name) {
    class SdkInternalCmp(start: Long, finish: Long) : SdkInternalEvent("sdk_internal_cmp", start, finish)
    class SdkInternalConfig(start: Long, finish: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_config", start, finish)
    class SdkInternalInit(start: Long, finish: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_init", start, finish)
    class SdkInternalGet(val adType: AdType, start: Long, finish: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_get", start, finish)
    class SdkInternalPostBid(val adType: AdType, start: Long, finish: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent("sdk_internal_post_bid", start, finish)
}
