/*
 * Builds analytics event models for a single ad unit from the ad request that produced it.
 * createGeneralParams derives the fields shared by every ad unit event, including a waterfall type
 * worked out from the unit's precache flag and the request's parent chain. createAdUnitFinish and
 * createAdUnitRevenue both start from those shared params and then add either a result mapped from
 * the unit's request outcome or revenue data taken from the ad object.
 */
package com.appodeal.ads.analytics.helper

import com.appodeal.ads.AdObject
import com.appodeal.ads.AdRequest
import com.appodeal.ads.AdUnit
import com.appodeal.ads.RequestResult
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitFinish
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitRevenue
import com.appodeal.ads.analytics.models.GeneralAdUnitParams
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.revenue.RevenuePrecision

internal object AdUnitEvents {

    fun createGeneralParams(adRequest: AdRequest, unit: AdUnit): GeneralAdUnitParams {
        // Precache is checked first, so a precache unit is reported as Precache even when its
        // request has parents; only a request without a parent counts as Main.
        val waterfallType = when {
            unit.isPrecache -> WaterfallType.Precache
            adRequest.parent == null -> WaterfallType.Main
            else -> {
                // Post-bid depth is the number of parent requests in the chain
                var depth = 0
                // Walks up to the root request, so a request whose parent itself has one parent
                // with no parent gives depth 2 and PostBid(2).
                var parentRequest: AdRequest? = adRequest.parent
                while (parentRequest != null) {
                    depth++
                    parentRequest = parentRequest.parent
                }
                WaterfallType.PostBid(depth)
            }
        }

        // A null mainId or adUnitName is sent as an empty string, and the network field is filled
        // from the unit's status.
        return GeneralAdUnitParams(
            waterfallType = waterfallType,
            adType = adRequest.type,
            mainId = adRequest.mainId ?: "",
            impressionId = adRequest.impressionId,
            adNetwork = unit.status,
            adUnitId = unit.id,
            adUnitName = unit.adUnitName ?: "",
            ecpm = unit.ecpm,
        )
    }

    /**
     * Each listed RequestResult maps to the Result of the same name, and any other value falls
     * back to NOFILL.
     */
    fun createAdUnitFinish(adRequest: AdRequest, adUnit: AdUnit): AdUnitFinish = AdUnitFinish(
        adUnitParams = createGeneralParams(adRequest, adUnit),
        result = when (adUnit.requestResult) {
            RequestResult.Success -> AdUnitFinish.Result.SUCCESSFUL
            RequestResult.NoFill -> AdUnitFinish.Result.NOFILL
            RequestResult.TimeoutReached -> AdUnitFinish.Result.TIMEOUTREACHED
            RequestResult.Exception -> AdUnitFinish.Result.EXCEPTION
            RequestResult.UndefinedAdapter -> AdUnitFinish.Result.UNDEFINEDADAPTER
            RequestResult.IncorrectAdUnit -> AdUnitFinish.Result.INCORRECTADUNIT
            RequestResult.InvalidAssets -> AdUnitFinish.Result.INVALIDASSETS
            RequestResult.Unrecognized -> AdUnitFinish.Result.UNRECOGNIZED
            RequestResult.Canceled -> AdUnitFinish.Result.CANCELED
            RequestResult.IncorrectCreative -> AdUnitFinish.Result.INCORRECTCREATIVE
            else -> AdUnitFinish.Result.NOFILL
        }
    )

    /**
     * The ad object itself is passed as the unit for the shared params.
     */
    fun createAdUnitRevenue(adRequest: AdRequest, adObject: AdObject<*, *, *, *>): AdUnitRevenue {
        // Without impression-level data, revenue is the unit eCPM divided by 1000 (an eCPM of 2.5
        // gives 0.0025), precision is UNDEFINED and demandSource is empty.
        val impressionLevelData = adObject.impressionLevelData
        return AdUnitRevenue(
            adUnitParams = createGeneralParams(adRequest, adObject),
            revenue = impressionLevelData?.revenue ?: (adObject.adUnit.ecpm / 1000.0),
            precision = when (impressionLevelData?.precision) {
                RevenuePrecision.Exact -> AdUnitRevenue.Precision.EXACT
                RevenuePrecision.Estimated -> AdUnitRevenue.Precision.ESTIMATED
                RevenuePrecision.PublisherDefined -> AdUnitRevenue.Precision.PUBLISHER_DEFINED
                else -> AdUnitRevenue.Precision.UNDEFINED
            },
            demandSource = impressionLevelData?.demandSource ?: ""
        )
    }
}
