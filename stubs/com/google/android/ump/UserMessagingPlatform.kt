// Stand-in for Google's User Messaging Platform (com.google.android.ump): the consent state is
// the app's local "ump_consent" preferences, and reset() clears it.
package com.google.android.ump

import android.content.Context

/**
 * The real interface also requests consent updates and reports consent status.
 */
interface ConsentInformation {
    fun reset()
}

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation {
        val preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE)
        return object : ConsentInformation {
            override fun reset() = preferences.edit().clear().apply()
        }
    }
}
