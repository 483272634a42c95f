// Stand-in for the IAB adapters' shared scope (com.appodeal.ads.adapters.iab.utils.Analytics).
package com.appodeal.ads.adapters.iab.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object Analytics {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
