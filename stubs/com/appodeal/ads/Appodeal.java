// Stand-in for the Appodeal ad SDK's facade. Ad types are bits (3 interstitial, 128 rewarded
// video); cache loads an ad of each type asked for, and show plays a loaded ad at once and uses
// it up. Interstitials load on their own, as the SDK's automatic caching loads them: one is
// loaded from the start and again as soon as one is shown. A rewarded video tells the callbacks
// that it was shown and then, on the main thread, that it closed after playing to the end.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Appodeal {
    private static final int INTERSTITIAL = 3;
    private static final int REWARDED_VIDEO = 128;

    private static int loadedTypes = INTERSTITIAL;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static synchronized void cache(Activity activity, int adTypes) {
        loadedTypes |= adTypes;
        if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
            // Reports the load at once, on the calling thread. The SDK itself loads over the
            // network and reports later.
            rewardedVideoCallbacks.onRewardedVideoLoaded(false);
        }
    }

    public static synchronized boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) == adTypes;
    }

    public static synchronized boolean show(Activity activity, int adTypes) {
        if (!isLoaded(adTypes)) {
            return false;
        }
        loadedTypes &= ~adTypes | INTERSTITIAL;
        final RewardedVideoCallbacks callbacks = rewardedVideoCallbacks;
        if ((adTypes & REWARDED_VIDEO) != 0 && callbacks != null) {
            callbacks.onRewardedVideoShown();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onRewardedVideoClosed(true);
                }
            });
        }
        return true;
    }
}
