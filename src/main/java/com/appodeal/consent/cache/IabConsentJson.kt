package com.appodeal.consent.cache

import com.appodeal.ads.ext.jsonObject
import com.appodeal.consent.logger.ConsentLogger
import org.json.JSONObject

internal class IabConsentJson(
    private val consent: CacheItem,
    private val store: ConsentCacheStore
) {

    operator fun invoke(): JSONObject? {
        ConsentLogger.log("[PrivacyPreferences] - getIabConsent: ${consent.type}", null)
        // Collects every stored IAB value whose key matches the item's prefix; an empty result yields null
        return consent.iab?.let { prefix ->
            jsonObject {
                // Matching uses contains, not startsWith, so a key holding the prefix anywhere is
                // included. Items with no iab prefix return null without reading preferences.
                store.iabPreferences.all
                    .filterKeys { key -> key.contains(prefix) }
                    .forEach { (name, value) -> hasValue(name, value) }
            }.takeIf { json -> json.length() > 0 }
        }
    }
}
