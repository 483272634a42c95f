package com.appodeal.consent.cache

/**
 * The consent types in their order; a function in another file, since one beside the property
 * would clash with its getter.
 */
internal fun getConsentTypes(): Array<CacheItem> = consentTypes
