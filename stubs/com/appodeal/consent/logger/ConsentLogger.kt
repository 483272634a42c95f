// Stand-in for the consent SDK's logger (com.appodeal.consent.logger).
package com.appodeal.consent.logger

object ConsentLogger {
    fun log(message: String, error: Throwable? = null) {
        android.util.Log.d("Consent", message, error)
    }
}
