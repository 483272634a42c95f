/*
 * Builds the ordered array of six consent cache items once, on first use.
 */
package com.appodeal.consent.cache

internal val consentTypes by lazy {
    arrayOf<CacheItem>(
        CacheItem.Gdpr,
        CacheItem.Ccpa,
        CacheItem.Lgpd,
        CacheItem.Gpp,
        CacheItem.Tcf,
        CacheItem.UsPrivacy,
    )
}
