// Stand-in for the ad SDK's helper extensions (com.appodeal.ads.ext).
package com.appodeal.ads.ext

import org.json.JSONObject

fun logInternal(tag: String, message: String) {
    android.util.Log.d(tag, message)
}

class JsonObjectBuilder(val json: JSONObject = JSONObject()) {
    /** Puts [value] under [key] when there is a value. */
    fun hasValue(key: String, value: Any?) {
        if (value != null) json.put(key, value)
    }
}

fun jsonObject(block: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().apply(block).json
