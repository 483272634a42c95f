// Stand-in for the consent SDK's request-parameter helpers (com.appodeal.consent.parameters).
package com.appodeal.consent.parameters

import android.content.Context
import com.appodeal.consent.ConsentUpdateRequestParameters

fun ConsentUpdateRequestParameters.getContext(): Context = context
