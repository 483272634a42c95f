package com.appodeal.consent.cache

/**
 * A consent type kept in the cache: its key in the CMP preferences and, for IAB frameworks, the
 * prefix of its keys in the IAB preferences.
 */
internal enum class CacheItem(val type: String, val iab: String?) {
    /**
     * Gdpr, Ccpa and Lgpd have no IAB prefix, so clearing them touches only the CMP preferences.
     */
    Gdpr("gdpr", null),
    Ccpa("ccpa", null),
    Lgpd("lgpd", null),
    Gpp("gpp", "IABGPP_"),
    Tcf("tcf", "IABTCF_"),
    UsPrivacy("usprivacy", "IABUSPrivacy_"),
}
