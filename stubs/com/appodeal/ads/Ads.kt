// Stand-in for the ad SDK's core ad-unit types (com.appodeal.ads): plain holders of the values
// the analytics code reads.
package com.appodeal.ads

class AdNetwork(val name: String?)

enum class RequestResult {
    Success, NoFill, TimeoutReached, Exception, UndefinedAdapter, IncorrectAdUnit, InvalidAssets,
    Unrecognized, Canceled, IncorrectCreative,
}

class ImpressionLevelData(
    val revenue: Double?,
    val precision: com.appodeal.ads.revenue.RevenuePrecision?,
    val demandSource: String?,
)

class AdRequest(
    val type: com.appodeal.ads.modules.common.internal.adtype.AdType,
    val parent: AdRequest? = null,
    val mainId: String? = null,
    val impressionId: String? = null,
)

open class AdUnit(
    val id: String,
    val status: String,
    val ecpm: Double,
    val isPrecache: Boolean = false,
    val adUnitName: String? = null,
    val requestResult: RequestResult? = null,
)

/** A loaded ad of [adUnit]; the four type parameters are the SDK's ad, params, callback and view types. */
open class AdObject<A, P, C, V>(
    val adUnit: AdUnit,
    val adNetwork: AdNetwork? = null,
    val impressionLevelData: ImpressionLevelData? = null,
) : AdUnit(adUnit.id, adUnit.status, adUnit.ecpm, adUnit.isPrecache, adUnit.adUnitName, adUnit.requestResult)

sealed class ShowError {
    sealed class NetworkShowError : ShowError() {
        data class ErrorOnCallback(val message: String?, val code: Int) : NetworkShowError()
    }
}
