// Stand-in for the Appodeal ad SDK's rewarded-video callbacks: how a rewarded video reports its
// outcome to the game (loaded, shown, then closed with whether it played to the end).
package com.appodeal.ads;

/**
 * This stub has only three of the SDK interface's callbacks.
 */
public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded(boolean isPrecache);

    void onRewardedVideoShown();

    void onRewardedVideoClosed(boolean finished);
}
