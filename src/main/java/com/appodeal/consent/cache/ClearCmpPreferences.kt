/*
 * Logs the call, then erases every entry in the store's CMP SharedPreferences.
 */
package com.appodeal.consent.cache

import android.content.SharedPreferences
import com.appodeal.consent.logger.ConsentLogger

internal class ClearCmpPreferences(
    private val store: ConsentCacheStore
) {
    /**
     * This is a getter, so each call reads the store's current preferences.
     */
    private val preferences: SharedPreferences get() = store.cmpPreferences
    operator fun invoke() {
        ConsentLogger.log("[PrivacyPreferences] - clearCmpPreferences", null)
        preferences.edit().clear().apply()
    }
}
