package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Intent
import android.os.Bundle

/**
 * What an MRAID ad is loaded and its links opened with: the engine's load parameters, and the
 * extras and intent flags of the browser that opens the ad's links.
 */
class MraidAdHolder(
    val loadParams: Map<String, String> = emptyMap(),
    val browserParams: Bundle? = null,
    val browserOptions: Int = Intent.FLAG_ACTIVITY_NEW_TASK,
)
