package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.cache.ClearCacheItemAction
import com.appodeal.consent.cache.ClearCmpPreferences
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.cache.getConsentTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the consent data held by [cacheStore].
 */
internal class ClearConsentCacheAction(
    private val cacheStore: ConsentCacheStore,
    private val appContext: Context,
) {

    /**
     * Clears the cache store, then its CMP preferences and every cached consent type,
     * the latter two on the IO dispatcher.
     */
    suspend operator fun invoke() {
        // The application context is used so the cache store does not hold an activity context.
        val context = appContext.applicationContext

        cacheStore.clear(context)

        // Preferences are cleared before the per-type cache items, each on the IO dispatcher.
        withContext(Dispatchers.IO) {
            ClearCmpPreferences(cacheStore).invoke()
        }
        // Every consent type is cleared in turn, so a failure in one stops the rest.
        getConsentTypes().forEach { type ->
            withContext(Dispatchers.IO) {
                ClearCacheItemAction(type, cacheStore).invoke()
            }
        }
    }
}
