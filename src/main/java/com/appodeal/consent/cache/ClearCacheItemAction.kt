package com.appodeal.consent.cache

/**
 * Removes one consent type's entries: its CMP value and every IAB value whose key holds its prefix.
 */
internal class ClearCacheItemAction(
    private val type: CacheItem,
    private val store: ConsentCacheStore,
) {
    operator fun invoke() {
        store.cmpPreferences.edit().remove(type.type).apply()
        val prefix = type.iab ?: return
        val editor = store.iabPreferences.edit()
        // contains matches the prefix anywhere in a key, not only at its start; all matches go in
        // one apply.
        store.iabPreferences.all.keys.filter { it.contains(prefix) }.forEach { editor.remove(it) }
        editor.apply()
    }
}
