// Stand-in for the ad SDK's logger (com.appodeal.ads.utils.Log).
package com.appodeal.ads.utils

object Log {
    fun log(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}
