// Stand-in for the ad SDK's revenue precision (com.appodeal.ads.revenue).
package com.appodeal.ads.revenue

enum class RevenuePrecision { Exact, Estimated, PublisherDefined }
