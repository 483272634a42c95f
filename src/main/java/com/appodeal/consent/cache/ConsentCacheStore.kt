package com.appodeal.consent.cache

import android.content.Context
import android.content.SharedPreferences

/**
 * Where consent is kept: the CMP values in the SDK's own preferences, the IAB values in the app's
 * default preferences (where the IAB frameworks put them), and the loaded form in the cache dir.
 */
class ConsentCacheStore(context: Context) {
    val cmpPreferences: SharedPreferences =
        context.getSharedPreferences("consent_cmp_preferences", Context.MODE_PRIVATE)

    /**
     * The app's default preferences file is named after the package, e.g.
     * com.example.app_preferences.
     */
    val iabPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /** Deletes the cached consent form. */
    fun clear(context: Context) {
        // Removes the form directory and all its contents; a missing directory is no error.
        context.cacheDir.resolve(FORM_DIR).deleteRecursively()
    }

    internal companion object {
        const val FORM_DIR = "stack_consent_dir"
    }
}
