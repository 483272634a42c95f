package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.os.SystemClock;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;

//timed freeBonus
class TimedBonus {
    /**
     * Intervals in milliseconds: 40, 70, 90 and 95 minutes. bonusIntervalIndex indexes this array.
     */
    private int[] bonusIntervals = {2400000, 4200000, 5400000, 5700000};
    private long nextBonusTime;

    TimedBonus(Context context) {
        delayNextInterstitial();
        Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
            @Override
            public void onRewardedVideoLoaded(boolean isPrecache) {
                GameState.adLoadFailed = false;
                GameState.adReloaded = true;
            }

            @Override
            public void onRewardedVideoShown() {
                GameState.adShowing = true;
            }

            // 2 tells the prompt screen that the video played to the end, 3 that it was skipped.
            @Override
            public void onRewardedVideoClosed(boolean finished) {
                GameState.adStatus = finished ? 2 : 3;
                GameState.adShowing = false;
                cacheAd();
            }
        });
    }

    void cacheAd() {
        GameState.rewardedAdLoaded = false;
        GameState.volatileFlagO2 = false;

        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Appodeal.cache(MainActivity.instance, 128);
            }
        });
    }

    private boolean isReady() {
        return true;
    }

    /**
     * Returns 7 when continueTaken is off or restoredSector is set. Returns 9 about 7 times in 8 when currentScore is
     * over 20000 and within 4000 below the top score. Otherwise returns 8 when an ad is loaded and
     * either coins are at most 1 or tickCounter is even, and 0 in all other cases.
     */
    int selectPromptType() {
        if(!GameState.continueTaken) return 7;
        if(GameState.restoredSector != 0) return 7;

        int highest = 0;

        if(GameState.gameType == 0) {
            highest = GameState.scoreSlots[0];
        } else {
            highest = GameState.brutalScoreSlots[0];
        }

        if(!GameState.nearHighContinueTaken && GameState.currentScore > 20000 && GameState.currentScore < highest) {
            if(GameState.currentScore >= highest - 4000) {
                // The low three bits are 0..7, so a test of <= 6 passes 7 times out of 8.
                if((GameState.random.nextInt() & 7) <= 6) {
                    return 9;
                }
            }
        }

        if(isReady()) {
            if(!isGameActive()) {
                //an ad is loaded
                if(checkAdAvailable()) {
                    setCreditsOnOffer();
                    if(GameView.progress.getCoins() <= 1) {
                        return 8;
                    }
                    if((GameState.tickCounter & 1) == 0) {
                        return 8;
                    }
                }
            }
        }
        return 0;
    }

    int selectFallbackPrompt() {
        if(isGameActive()) return 0;
        if(!checkAdAvailable()) return 0;

        setCreditsOnOffer();
        if(GameView.progress.getCoins() <= 1) return 8;
        // Checking & 7 makes this true on one tickCounter value in eight, which is rarer than the even
        // check in selectPromptType.
        if((GameState.tickCounter & 7) == 0) return 8;
        return 0;
    }

    private long scheduleNextTime() {
        // Masks bonusIntervalIndex into 0..3 before indexing, then advances it and holds it at 3, so later
        // bonuses use the longest interval.
        GameState.bonusIntervalIndex &= 3;
        long nextTime;

        nextTime = System.currentTimeMillis() + bonusIntervals[GameState.bonusIntervalIndex];
        if(GameState.bonusIntervalIndex != 3) GameState.bonusIntervalIndex++;

        return nextTime;
    }

    private void setCreditsOnOffer() {
        int difficulty = GameView.progress.getCoins();

        if(difficulty == 0) GameState.creditsRemaining = 5;
        else if(difficulty == 1) GameState.creditsRemaining = 4;
        else if(difficulty == 2) GameState.creditsRemaining = 3;
        else GameState.creditsRemaining = 2;
    }

    int chooseBonusType() {
        int type = 0;

        // Types are decided in priority order, 3 then 1 then 2. After that, 7 times in 8 the
        // result is returned as is; otherwise, outside the mode flag, type 0 becomes 5 (coins <=
        // 6) or 4.
        if(GameState.flagF && (GameState.random.nextInt() & 7) <= 6) {
            type = 3;
        }

        if (type == 0 && GameState.lives == 1) {
            if ((GameState.random.nextInt() & 7) <= 6) {
                type = 1;
            }
        } else if (type == 0 && GameState.lives == 2) {
            if ((GameState.random.nextInt() & 7) <= 3) {
                type = 2;
            }
        }

        if((GameState.random.nextInt() & 7) <= 6) {
            return type;
        }
        if(isGameActive()) {
            return type;
        }
        if (type == 0) {
            if (GameView.progress.getCoins() <= 6) {
                type = 5;
            } else {
                type = 4;
            }
        }
        return type;
    }

    //restart the timer
    void restartTimer() {
        nextBonusTime = System.currentTimeMillis() + 115000; //2 mins
    }

    private boolean isGameActive() {
        if(GameView.progress.checkModeFlag()) return true;
        return false;
    }

    private void delayNextInterstitial() {
        nextBonusTime = System.currentTimeMillis() + 90000; //90 secs
    }

    //blocks until the UI thread has checked the ad or the wait runs out
    boolean checkAdAvailable() {
        int guard;
        // Both flags are cleared before the request so that a stale answer cannot be read.
        GameState.rewardedAdLoaded = false;
        GameState.adCheckDone = false;

        //sets rewardedAdLoaded
        checkAdLoaded();

        guard = 0;
        //wait for the check on the UI thread
        while(guard < 480) {
            SystemClock.sleep(8);
            if(GameState.adCheckDone) break;
            guard++;
        }
        return GameState.rewardedAdLoaded;
    }

    void checkAdLoaded() {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(Appodeal.isLoaded(128)) {
                    GameState.rewardedAdLoaded = true;
                }
                GameState.adCheckDone = true;
            }
        });
    }

    void showAd(int type) {
        GameState.flagm2 = false;

        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(Appodeal.isLoaded(128)) {
                    Appodeal.show(MainActivity.instance, 128);
                } else {
                    GameState.adStatus = 4;
                }
                GameState.rewardedAdLoaded = false; //no longer ready
            }
        });
    }

    void logOffer() {
        if(GameState.bonusOfferState != 0) {
            GameState.eventParams.clear();
            if(GameState.bonusOfferState == 1) {
                GameState.eventParams.put("Action", "not accepted");
            } else if(GameState.bonusOfferState == 2) {
                GameState.eventParams.put("Action", "accepted, not doubled");
            } else if(GameState.bonusOfferState == 3) {
                GameState.eventParams.put("Action", "accepted and doubled");
            }
            Analytics.trackEvent("TimedFreeBonus", GameState.eventParams);

        }
    }

    void markOffered() {
        if(GameState.bonusOfferState == 0) {
            GameState.bonusOfferState = 1;
        }
    }

    void markDoubled() {
        if(GameState.bonusOfferState == 2) {
            GameState.bonusOfferState = 3;
        }
    }

    void markAccepted() {
        if(GameState.bonusOfferState == 1) {
            GameState.bonusOfferState = 2;
        }
    }

    void resetCooldown() {
        GameState.bonusDueTime = System.currentTimeMillis() + 120000; //2 mins
        GameState.bonusIntervalIndex = 0;
    }

    void onResume() {
    }

    void onBonusClaimed() {
        // After 8 hours or more, the interval index restarts at the shortest interval.
        int hours = (int) ((System.currentTimeMillis() - GameState.bonusDueTime) / (60 * 60 * 1000));
        if(hours >= 8) {
            GameState.bonusIntervalIndex = 0;
        }

        GameState.bonusDueTime = scheduleNextTime();
        markAccepted();
    }

    boolean tryShowInterstitial() {
        int guard;

        // On every attempt past the due time, the next check is pushed 90 s out, whether or not an
        // ad shows.
        if (System.currentTimeMillis() < nextBonusTime) return false;
        delayNextInterstitial();

        if (!isGameActive()) {
            GameState.interstitialShown = false;
            GameState.interstitialCheckDone = false; //mCallback not called yet

            showInterstitialAd();

            guard = 0;
            //wait for the callback
            while (guard < 600) {
                SystemClock.sleep(8);
                if (GameState.interstitialCheckDone) break;
                guard++;
            }

            if (GameState.interstitialShown) Analytics.trackAction("Mon_Interstitial1");
            else Analytics.trackAction("Mon_NOInterstitial1");

            return GameState.interstitialShown;
        }
        return false;
    }

    private void showInterstitialAd() {
        MainActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(Appodeal.isLoaded(3)) {
                    Appodeal.show(MainActivity.instance, 3);
                    GameState.adViewCount++;
                    GameState.interstitialShown = true;
                }
                GameState.interstitialCheckDone = true; //callback has been called
            }
        });
    }

    /**
     * Under a minute this returns plain seconds. Otherwise it packs minutes into the high 16 bits
     * plus the total seconds, not the remainder. For example 125000 ms gives (2<<16) + 125.
     */
    int getRemainingSeconds() {
        long secondsLeft = GameState.bonusDueTime - System.currentTimeMillis();
        if(secondsLeft < 0) secondsLeft = 0;
        else {
            int mins = (int) (secondsLeft / (1000 * 60));
            int secs = (int) (secondsLeft / 1000);
            if(mins == 0) return secs;
            else secs = (mins << 16) + secs; //convert mins and secs into one int
            return secs;
        }
        return (int) secondsLeft;
    }

    int pickBonusAmount() {
        //if you already have lots of coins, give fewer coins
        if(GameView.progress.getCoins() > 30) {
            return 1;
        }
        //otherwise give random amount of coins
        return GameState.random.nextInt(2) + 2;
    }

    void onGameStart(Context in) {
        GameState.bonusOfferState = 0;

        GameState.loadedSaveStage = GameView.uiUtil.loadGameState(in);

        // Guarantees at least 30 s before the next bonus at the start of a game.
        if(isCooldownOver()) {
            GameState.bonusDueTime = System.currentTimeMillis() + 30000; //30 secs
        } else {
            if(GameState.bonusDueTime - System.currentTimeMillis() < 30000) {
                //make sure the next bonus only occurs after 30 seconds minimum
                GameState.bonusDueTime = System.currentTimeMillis() + 30000; //30 secs
            }
        }
    }

    boolean isCooldownOver() {
        return System.currentTimeMillis() > GameState.bonusDueTime;
    }
}
