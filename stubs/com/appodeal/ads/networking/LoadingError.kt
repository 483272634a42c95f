// Stand-in for the ad SDK's load error kinds (com.appodeal.ads.networking).
package com.appodeal.ads.networking

enum class LoadingError { InternalError, ConnectionError, IncorrectAdunit, IncorrectCreative, TimeoutError, NoFill }
