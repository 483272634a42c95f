package com.melnedor.retro_super_cobra_arcade_game;
import android.content.Context;

/**
 * Prompts shown between rounds: video offers for lives, credits,
 * continues and the leaderboard, the credit top-up screen and the
 * screens that follow a played, skipped or failed video.
 */
class GameScreen {

    private int promptType;
    private boolean rewardGiven;
    private boolean retrying;
    private int creditCursorHintCounter;
    private boolean videoSkipped;
    private int menuIndex;
    private char[] titleText;
    private char[] subtitleText;
    private char[] menuText;
    private char[] promptText;
    char[] bannerText;
    private char[] headerText;
    private char[] footerText;
    private char[] captionText;
    private char[] noticeText;
    private char[] messageText;
    char[] dividerLine;
    private char[] oneLifeOfferText;
    private char[] videoOfferText;
    private char[] videoQuestionText;
    private char[] offerChoiceText;
    private char[] twoLivesOfferText;
    private char[] doubleFireOfferText;
    private char[] doubleFireDetailText;
    private char[] doubleFireChoiceText;
    private char[] leaderboardOfferText;
    private char[] leaderboardQuestionText;
    private char[] leaderboardChoiceText;
    private char[] continueOfferText;
    private char[] creditOfferText;
    private char[] leaderboardTitle;
    private char[] leaderboardSubtitle;
    private char[] watchVideoCreditText;
    private char[] buyCreditsText;
    private char[] buyCreditsPriceText;
    private int creditTick;
    private char[] spinnerFrame1;
    private char[] spinnerFrame2;
    private char[] spinnerFrame3;
    private char[] spinnerFrame4;
    private char[] rewardTitle;
    private char[] continueTitle;
    private char[] continueText;
    private char[] countdownText;
    private char[] creditsAwardedText;
    private char[] oneCreditText;
    private char[] twoCreditsText;
    private char[] threeCreditsText;
    private char[] extraLifeText;
    private char[] doubleFireText;
    private char[] creditTopUpText;
    private char[] bonusCreditsText;
    private char[] adFailedTitle;
    private char[] adFailedText;
    private char[] retryQuestionText;
    private char[] retryChoiceText;
    private char[] videoSkippedTitle;
    private char[] videoSkippedText;
    private char[] tryLaterText;
    private char[] tryLaterDetailText;
    private char[] okButtonText;
    private char[] noVideoTitle;
    private char[] noVideoText;
    private char[] noVideoDetailText;
    private char[] freeCreditsText;
    private char[] countdownLabelText;
    private char[] noThanksText;
    private char[] blankText;
    private boolean rendering;

    /**
     * Runs one step of the prompt screen selected by Global.screenPhase.
     */
    void update(Context context) {
        // Left column of the centred 28-column prompt panel; every text, cursor and touch position
        // below is an offset from it. With X_OFFSET 40 it is (40 - 28) / 2 = 6.
        int snakeLegX = (Global.X_OFFSET - 28) / 2;
        switch (Global.screenPhase) {
            case 0:
                {
                    Global.touchPending = false;
                    Global.cursorY = 30;
                    this.menuIndex = 1;
                    int type = promptType;
                    // Prompts 10 and 11 start without the 0x10000 sound request.
                    if (type != 10 && type != 11) {
                        Global.soundRequestFlags1 |= 0x10000;
                    }
                    Global.screenPhase = 1;
                    // Prompt 10 starts with the cursor on its first entry (the video line). Every
                    // other prompt starts on entry 1.
                    if (type == 10) {
                        this.menuIndex = 0;
                    }
                    break;
                }
            case 1:
                {
                    // colecoFlag and rendering are set only for the span of the frame render.
                    Global.colecoFlag = true;
                    rendering = true;
                    Game.screenRenderer.renderFrame();
                    Global.colecoFlag = false;
                    rendering = false;
                    int type = promptType;
                    int buyCreditsChoice;
                    // Prompt 10 reads its own three-entry input further down. Prompt 11 never
                    // waits for input and goes straight to the video.
                    if (type != 10) {
                        Global.cursorY = 16;
                        int index = this.menuIndex;
                        if (index != 0) {
                            if (index == 1) {
                                Global.cursorX = snakeLegX + 26;
                            }
                        } else {
                            Global.cursorX = snakeLegX + 5;
                        }
                        if (Global.controlUp || Global.controlDown) {
                            // With two entries, XOR with 1 switches between entry 0 and entry 1.
                            this.menuIndex = index ^ 1;
                        }
                        if (Global.controlA || Global.controlB || Global.controlC || Global.controlD || Global.controlE) {
                            buyCreditsChoice = this.menuIndex + 1;
                        } else {
                            buyCreditsChoice = 0;
                        }
                    } else {
                        buyCreditsChoice = 0;
                    }
                    int altTerrainXStart;
                    int altTerrainXStart2;
                    // Palette 0 draws the two buttons 10 columns further left than the other
                    // palettes. The touch areas follow the same layout.
                    if (Global.selectedPalette == 0) {
                        altTerrainXStart = snakeLegX;
                        altTerrainXStart2 = snakeLegX + 22;
                    } else {
                        altTerrainXStart = snakeLegX + 10;
                        altTerrainXStart2 = snakeLegX + 32;
                    }
                    if (type != 10 && (Global.touchPending || buyCreditsChoice != 0)) {
                        // Choice 1, or a touch on the left button, takes the first branch. Choice
                        // 2, or a touch on the right button, takes the video branch. Both buttons
                        // are 6 by 5 cells at row 14.
                        if (buyCreditsChoice != 1 && !HudRenderer.isTouchInGrid(altTerrainXStart, 14, 6, 5)) {
                            if (buyCreditsChoice == 2 || HudRenderer.isTouchInGrid(altTerrainXStart2, 14, 6, 5)) {
                                Global.touchPending = false;
                                Global.soundRequestFlags1 |= 2;
                                Game.screenRenderer.renderFrame();
                                buyCreditsChoice = 2;
                            }
                        } else {
                            Global.touchPending = false;
                            Global.soundRequestFlags1 |= 2;
                            Game.screenRenderer.renderFrame();
                            buyCreditsChoice = 1;
                        }
                    }
                    // Prompt 10 clears these flags itself, after drawing its own text.
                    if (promptType != 10) {
                        HudRenderer.clearFlagsTwo();
                    }
                    drawCobraFigure(snakeLegX, 6);
                    switch (promptType) {
                        case 1:
                            Game.adBanner.writeText(oneLifeOfferText, snakeLegX + 1, 10, 3);
                            Game.adBanner.writeText(videoOfferText, snakeLegX + 3, 12, 3);
                            Game.adBanner.writeText(videoQuestionText, snakeLegX + 2, 13, 3);
                            Game.adBanner.writeText(offerChoiceText, snakeLegX + 11, 14, 3);
                            if (buyCreditsChoice == 1) {
                                // Back to the game
                                Game.adBanner.clearText();
                                // stateTime is back-dated by one second, so game state 7 starts as
                                // if one second has already passed.
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            // Analytics for accepting an offer are sent only on the first attempt,
                            // not on a retry after a failed or skipped video.
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon01_Acc_EOL1a_1LifeLeft");
                            }
                            break;
                        case 2:
                            Game.adBanner.writeText(twoLivesOfferText, snakeLegX + 1, 10, 3);
                            Game.adBanner.writeText(videoOfferText, snakeLegX + 3, 12, 3);
                            Game.adBanner.writeText(videoQuestionText, snakeLegX + 2, 13, 3);
                            Game.adBanner.writeText(offerChoiceText, snakeLegX + 11, 14, 3);
                            if (buyCreditsChoice == 1) {
                                Game.adBanner.clearText();
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon03_Acc_EOL1b_2LifeLeft");
                            }
                            break;
                        case 3:
                            Game.adBanner.writeText(doubleFireOfferText, snakeLegX + 2, 10, 3);
                            Game.adBanner.writeText(doubleFireDetailText, snakeLegX + 5, 11, 3);
                            Game.adBanner.writeText(videoOfferText, snakeLegX + 3, 13, 3);
                            Game.adBanner.writeText(doubleFireChoiceText, snakeLegX + 1, 14, 3);
                            if (buyCreditsChoice == 1) {
                                Game.adBanner.clearText();
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2 && !retrying) {
                                Analytics.trackAction("Mon05_Acc_EOL2_DblFrLife");
                            }
                            break;
                        case 4:
                            Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                            Game.adBanner.writeText(creditOfferText, snakeLegX + 2, 10, 3);
                            // flagBack2 holds the number of credits offered: 1, 2 or 3 for prompts
                            // 4 to 6.
                            Global.flagBack2 = 1;
                            if (buyCreditsChoice == 1) {
                                Game.adBanner.clearText();
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon07_Acc_EOL3a_1cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave1EOL");
                                }
                            }
                            break;
                        case 5:
                            Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                            Game.adBanner.writeText(creditOfferText, snakeLegX + 2, 10, 3);
                            Global.flagBack2 = 2;
                            if (buyCreditsChoice == 1) {
                                Game.adBanner.clearText();
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon09_Acc_EOL3b_2cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave2EOL");
                                }
                            }
                            break;
                        case 6:
                            Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                            Game.adBanner.writeText(creditOfferText, snakeLegX + 2, 10, 3);
                            Global.flagBack2 = 3;
                            if (buyCreditsChoice == 1) {
                                Game.adBanner.clearText();
                                Global.stateTime = System.currentTimeMillis() - 1000L;
                                Global.gameState = 7;
                                Global.screenPhase = 1;
                                Global.currentFrameIndex = 0;
                                Global.soundRequestFlags2 = 0;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon11_Acc_EOL3c_3cred");
                                }
                                if (!retrying) {
                                    Analytics.trackAction("Mon_Cred_TpGave3EOL");
                                }
                            }
                            break;
                        case 7:
                            Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                            Game.adBanner.writeText(continueOfferText, snakeLegX + 3, 10, 3);
                            Global.hudProgressPercent = 2;
                            if (buyCreditsChoice == 1) {
                                int adState = Game.videoAds.getState();
                                if (adState == 8) {
                                    Game.sceneRenderer.reset();
                                    // When the ad state is 8, 50 frames are rendered before the
                                    // round begins, and no video is offered.
                                    for (int i = 0; i < 50; i++) {
                                        Game.screenRenderer.renderFrame();
                                    }
                                    beginRound(adState);
                                    break;
                                }
                                // Declining the continue, with any other ad state, leads to game
                                // state 8, phase 3.
                                Global.gameState = 8;
                                Global.screenPhase = 3;
                                break;
                            }
                            if (buyCreditsChoice == 2) {
                                if (!retrying) {
                                    Analytics.trackAction("Mon13_Acc_EOG1a_Cont");
                                }
                                Global.continueChosen = true;
                                int continues = Global.continueCount;
                                // The continue count is never taken below zero.
                                if (continues != 0) {
                                    Global.continueCount = continues - 1;
                                }
                                // The blocking wait runs only when one continue or fewer is left
                                // and the video has neither loaded nor failed.
                                if (Global.continueCount <= 1 && !Game.videoAds.isLoaded() && !Global.adLoadFailed) {
                                    // Wait for the video to load, up to 1800 frames
                                    drawWaitScreen(snakeLegX, 6, true);
                                    int frame;
                                    // This loop blocks update() while it renders frames itself. It
                                    // ends when the video loads, loading fails, a late skip
                                    // arrives, or 1800 frames pass; frame then holds the number of
                                    // frames waited.
                                    for (frame = 0; frame < 1800; frame++) {
                                        Global.colecoFlag = true;
                                        rendering = true;
                                        Game.screenRenderer.renderFrame();
                                        Global.colecoFlag = false;
                                        rendering = false;
                                        if (Game.videoAds.isLoaded() || Global.adLoadFailed) {
                                            break;
                                        }
                                        // A skip request is only honoured after 600 frames (10
                                        // seconds), so an early tap cannot cut the wait short.
                                        if (frame >= 600 && Global.skipRequested) {
                                            Global.skipRequested = false;
                                            break;
                                        }
                                        // Bits 4 and 5 of the frame count pick the spinner image,
                                        // so the image changes every 16 frames and the four images
                                        // cycle every 64. Frame 20 gives 16 (second image) and
                                        // frame 50 gives 48 (fourth image).
                                        int spinnerStep = frame & 0x30;
                                        if (spinnerStep != 0) {
                                            if (spinnerStep != 16) {
                                                if (spinnerStep != 32) {
                                                    if (spinnerStep == 48) {
                                                        Game.adBanner.writeText(spinnerFrame4, snakeLegX + 12, 15, 0);
                                                    }
                                                } else {
                                                    Game.adBanner.writeText(spinnerFrame3, snakeLegX + 12, 15, 0);
                                                }
                                            } else {
                                                Game.adBanner.writeText(spinnerFrame2, snakeLegX + 12, 15, 0);
                                            }
                                        } else {
                                            Game.adBanner.writeText(spinnerFrame1, snakeLegX + 12, 15, 0);
                                        }
                                    }
                                    Global.eventParams.clear();
                                    // The wait length is reported in whole seconds at 60 frames
                                    // per second. A wait that runs the full 1800 frames reports
                                    // 30, and one that ends at frame 119 reports 1.
                                    int seconds = frame / 60;
                                    Global.eventParams.put("Secs", "" + seconds);
                                    Analytics.trackEvent("ContWait", Global.eventParams);
                                }
                            }
                            break;
                        case 8:
                            {
                                Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                                Game.adBanner.writeText(creditOfferText, snakeLegX + 2, 10, 3);
                                Global.flagBack2 = 2;
                                // Prompt 8 offers creditsRemaining when that is 3, 4 or 5. For any
                                // other value it stays at 2.
                                int credits = Global.creditsRemaining;
                                if (credits != 3) {
                                    if (credits != 4) {
                                        if (credits == 5) {
                                            Global.flagBack2 = 5;
                                        }
                                    } else {
                                        Global.flagBack2 = 4;
                                    }
                                } else {
                                    Global.flagBack2 = 3;
                                }
                                if (buyCreditsChoice == 1) {
                                    Global.gameState = 8;
                                    Global.screenPhase = 3;
                                    break;
                                }
                                if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        Global.eventParams.clear();
                                        Global.eventParams.put("creds", "" + Global.creditsRemaining);
                                        Analytics.trackEvent("Mon15_Acc_EOG1b_Creds", Global.eventParams);
                                    }
                                    if (!retrying) {
                                        Analytics.trackAction("Mon_Cred_TpGave2EOG");
                                    }
                                }
                                break;
                            }
                        case 9:
                            {
                                Game.adBanner.writeText(leaderboardTitle, snakeLegX + 1, 9, 3);
                                Game.adBanner.writeText(leaderboardSubtitle, snakeLegX + 4, 10, 3);
                                Game.adBanner.writeText(leaderboardOfferText, snakeLegX + 1, 12, 3);
                                Game.adBanner.writeText(leaderboardQuestionText, snakeLegX + 2, 13, 3);
                                Game.adBanner.writeText(leaderboardChoiceText, snakeLegX + 9, 14, 3);
                                if (buyCreditsChoice == 1) {
                                    Global.gameState = 8;
                                    Global.screenPhase = 3;
                                    break;
                                }
                                if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        Analytics.trackAction("Mon17_Acc_EOG2_LBoard");
                                    }
                                    // The leaderboard request is only flagged here. The video
                                    // branch below then starts the video.
                                    Global.leaderboardRequested = true;
                                }
                                break;
                            }
                        case 10:
                            {
                                // Credit top-up: watch a video, buy credits or decline
                                Game.adBanner.writeText(dividerLine, snakeLegX, 7, 1);
                                int textX = snakeLegX + 1;
                                Game.adBanner.writeText(blankText, textX, 16, 0);
                                Game.adBanner.writeText(noThanksText, snakeLegX + 2, 17, 0);
                                // The credit request flag is set on every frame this screen is
                                // shown.
                                Global.creditRequested = true;
                                Game.adBanner.writeText(watchVideoCreditText, textX, 10, 3);
                                int tick = creditTick;
                                // creditTick runs from 0 to 59. In the first half the video line
                                // blinks, in the second half the two buy lines blink. Bit 1 of
                                // frameCounter blanks the text on two frames out of every four.
                                if (tick >= 0 && tick < 30 && (Global.frameCounter & 2) == 2) {
                                    Game.adBanner.writeText(blankText, textX, 10, 3);
                                }
                                Game.adBanner.writeText(buyCreditsText, snakeLegX + 6, 13, 3);
                                Game.adBanner.writeText(buyCreditsPriceText, textX, 14, 3);
                                tick = creditTick;
                                if (tick >= 30 && tick < 60 && (Global.frameCounter & 2) == 2) {
                                    Game.adBanner.writeText(blankText, textX, 13, 3);
                                    Game.adBanner.writeText(blankText, textX, 14, 3);
                                }
                                // creditTick wraps back to 0 at 60.
                                if (++creditTick >= 60) {
                                    creditTick = 0;
                                }
                                // Left and right move the cursor through the three entries 0, 1
                                // and 2, wrapping at both ends.
                                if (Global.controlL && --this.menuIndex < 0) {
                                    this.menuIndex = 2;
                                }
                                if (Global.controlR && ++this.menuIndex == 3) {
                                    this.menuIndex = 0;
                                }
                                // Entry 0 is the video line, entry 1 is the buy line and entry 2
                                // is the decline button.
                                int index = this.menuIndex;
                                if (index != 0) {
                                    if (index != 1) {
                                        if (index == 2) {
                                            Global.cursorX = snakeLegX + 7;
                                            Global.cursorY = 17;
                                        }
                                    } else {
                                        Global.cursorX = snakeLegX + 21;
                                        Global.cursorY = 13;
                                    }
                                } else {
                                    Global.cursorX = snakeLegX + 27;
                                    Global.cursorY = 10;
                                }
                                // Button choices are entry + 2: video becomes 2, buy becomes 3 and
                                // decline becomes 4. A touch on the decline area, or choice 4, is
                                // turned into 1 below.
                                if (!Global.controlDown && !Global.controlA && !Global.controlB && !Global.controlC && !Global.controlD && !Global.controlE) {
                                    buyCreditsChoice = 0;
                                } else {
                                    buyCreditsChoice = index + 2;
                                }
                                HudRenderer.clearFlagsTwo();
                                // The touch rows match the rows drawn above: video at 9, buy at 13
                                // and decline at 17.
                                int touchX = altTerrainXStart + 2;
                                if (HudRenderer.isTouchInGrid(touchX, 9, 26, 3) || buyCreditsChoice == 2) {
                                    Global.touchPending = false;
                                    Game.controls.release();
                                    buyCreditsChoice = 2;
                                }
                                if (HudRenderer.isTouchInGrid(touchX, 13, 26, 2) || buyCreditsChoice == 3) {
                                    // A purchase is only taken up when billing reports ready.
                                    // Otherwise an event records that setup was not done.
                                    if (MainActivity.billing.isReady()) {
                                        Global.touchPending = false;
                                        Game.controls.release();
                                        buyCreditsChoice = 3;
                                    } else {
                                        Global.eventParams.clear();
                                        // The parameter key carries the message and its value is
                                        // empty.
                                        Global.eventParams.put("Setup not done", "");
                                        Analytics.trackEvent("Mon20_Acc_Cred_IAP2", Global.eventParams);
                                    }
                                }
                                if (HudRenderer.isTouchInGrid(touchX, 17, 6, 2) || buyCreditsChoice == 4) {
                                    Global.touchPending = false;
                                    Game.controls.release();
                                    buyCreditsChoice = 1;
                                }
                                // The hint sound plays only when the counter reaches 10, 20, 30
                                // and 40, four times in all. After that the counter keeps rising
                                // but stays silent until it is reset to 0.
                                int hintCount = creditCursorHintCounter;
                                if (hintCount == 10 || hintCount == 20 || hintCount == 30 || hintCount == 40) {
                                    Global.soundRequestFlags1 |= 0x20000;
                                }
                                creditCursorHintCounter = hintCount + 1;
                                if (buyCreditsChoice == 1) {
                                    Analytics.trackAction("Mon_Cred_ToppedUpRefused2");
                                    resetGame(context);
                                } else if (buyCreditsChoice == 2) {
                                    if (!retrying) {
                                        Analytics.trackAction("Mon19_Acc_Cred_TopUp2");
                                    }
                                    creditCursorHintCounter = 0;
                                    if (Global.showCreditWait) {
                                        if (!Game.videoAds.isLoaded() && !Global.adLoadFailed) {
                                            // Wait for the video to load, up to 840 frames
                                            drawWaitScreen(snakeLegX, 6, false);
                                            int frame;
                                            // This blocking wait ends when the video loads,
                                            // loading fails, a late skip arrives, or 840 frames
                                            // pass.
                                            for (frame = 0; frame < 840; frame++) {
                                                Global.colecoFlag = true;
                                                rendering = true;
                                                Game.screenRenderer.renderFrame();
                                                Global.colecoFlag = false;
                                                rendering = false;
                                                if (Game.videoAds.isLoaded() || Global.adLoadFailed) {
                                                    break;
                                                }
                                                // Here a skip is honoured after 420 frames (7
                                                // seconds).
                                                if (frame >= 420 && Global.skipRequested) {
                                                    Global.skipRequested = false;
                                                    break;
                                                }
                                                // Same spinner timing as the continue wait: a new
                                                // image every 16 frames, one full cycle every 64.
                                                int spinnerStep = frame & 0x30;
                                                if (spinnerStep != 0) {
                                                    if (spinnerStep != 16) {
                                                        if (spinnerStep != 32) {
                                                            if (spinnerStep == 48) {
                                                                Game.adBanner.writeText(spinnerFrame4, snakeLegX + 12, 15, 0);
                                                            }
                                                        } else {
                                                            Game.adBanner.writeText(spinnerFrame3, snakeLegX + 12, 15, 0);
                                                        }
                                                    } else {
                                                        Game.adBanner.writeText(spinnerFrame2, snakeLegX + 12, 15, 0);
                                                    }
                                                } else {
                                                    Game.adBanner.writeText(spinnerFrame1, snakeLegX + 12, 15, 0);
                                                }
                                            }
                                            Global.eventParams.clear();
                                            // At 60 frames per second the full 840-frame wait
                                            // reports 14 seconds.
                                            int seconds = frame / 60;
                                            Global.eventParams.put("Secs", "" + seconds);
                                            Analytics.trackEvent("Cred0Wait", Global.eventParams);
                                        }
                                        Global.showCreditWait = false;
                                    }
                                } else if (buyCreditsChoice == 3) {
                                    Analytics.trackAction("Mon20_Acc_Cred_IAP2");
                                    MainActivity.billing.launchPurchase();
                                }
                                // A balance of 999 coins or more ends the top-up screen. It resets
                                // the game and then plays five credit sounds, 20 frames apart.
                                if (Game.player.getCoins() >= 999) {
                                    Global.touchPending = false;
                                    resetGame(context);
                                    for (int i = 0; i < 5; i++) {
                                        for (int frame = 0; frame < 20; frame++) {
                                            rendering = true;
                                            Game.screenRenderer.renderFrame();
                                            rendering = false;
                                        }
                                        Global.soundRequestFlags1 |= 0x8000;
                                    }
                                    buyCreditsChoice = 1;
                                }
                                break;
                            }
                        // Prompt 11 chooses the video at once, without showing any offer.
                        case 11:
                            buyCreditsChoice = 2;
                            break;
                        default:
                            break;
                    }
                    // Any decision clears the held buttons, so the same press is not read again on
                    // the next screen.
                    if (buyCreditsChoice != 0) {
                        Game.controls.resetButtons();
                    }
                    if (buyCreditsChoice == 2) {
                        // Video chosen
                        boolean wasRetrying = retrying;
                        if (!wasRetrying) {
                            Global.adsRequested++;
                        }
                        if (!wasRetrying) {
                            Global.adsRequestedTotal++;
                        }
                        // When a video is ready it is shown and the phase moves to 2. Otherwise
                        // the player gets the no-video screen: phase 7 for the top-up, where
                        // credits are given after a countdown, or phase 4 for every other prompt.
                        if (Game.videoAds.isLoaded()) {
                            Global.adPromptType = promptType;
                            Game.screenRenderer.prepareForAd();
                            if (Global.muteDuringAds) {
                                Global.adMuted = true;
                            }
                            Global.stateTime = System.currentTimeMillis();
                            Global.adStatus = 1;
                            Global.adStartTime = System.currentTimeMillis();
                            Global.adWaitLoops = 0;
                            Global.adWaitFrames = 0;
                            drawAdScreen(snakeLegX, 6);
                            Game.videoAds.show(promptType);
                            Global.screenPhase = 2;
                            break;
                        }
                        Global.adsUnavailable++;
                        Global.adsUnavailableTotal++;
                        Analytics.trackAction("Mon_NoAdsAvail_AdNtWk2");
                        if (promptType == 10) {
                            Analytics.trackAction("Mon_Cred_ToppedUp1CredNA2");
                        }
                        if (promptType == 10) {
                            Global.stateTime = System.currentTimeMillis();
                            Global.screenPhase = 7;
                        } else {
                            Global.stateTime = System.currentTimeMillis();
                            Global.screenPhase = 4;
                        }
                        // A new load is started unless preloading is disabled.
                        if (!Global.adPreloadDisabled) {
                            Game.videoAds.load();
                        }
                    }
                    break;
                }
            case 2:
                {
                    // Video running
                    if (Global.adShowing) {
                        break;
                    }
                    rendering = true;
                    Game.screenRenderer.renderFrame();
                    rendering = false;
                    Global.adWaitLoops++;
                    Global.adWaitFrames++;
                    int status = Global.adStatus;
                    if (status == 2) {
                        // Video played to the end
                        Global.stateTime = System.currentTimeMillis();
                        // rewardGiven is cleared so that phase 3 grants the reward exactly once,
                        // even though it runs again on every frame.
                        rewardGiven = false;
                        Global.screenPhase = 3;
                        Global.videoRequested = false;
                        Global.skipRequested = false;
                        if (retrying) {
                            if (promptType == 10) {
                                Analytics.trackAction("Mon_Cred_ToppedUp2");
                            }
                            Analytics.trackAction("Mon_TotalRetryAdSuccess2");
                        } else {
                            if (promptType == 10) {
                                Analytics.trackAction("Mon_Cred_ToppedUp2");
                            }
                            Analytics.trackAction("Mon_TotalVideosPlayed2");
                        }
                        Global.adsPlayed++;
                        Global.adsPlayedTotal++;
                        // Settings are saved after every played video except on prompt 11.
                        if (promptType != 11) {
                            Game.settings.save(context);
                        }
                        break;
                    }
                    if (status == 3) {
                        // Video skipped
                        videoSkipped = true;
                        Global.stateTime = System.currentTimeMillis();
                        creditCursorHintCounter = 0;
                        // A skipped video leads to phase 6, which only offers OK and gives no
                        // reward.
                        Global.screenPhase = 6;
                        Global.cursorY = 30;
                        this.menuIndex = 1;
                        Global.videoRequested = false;
                        Global.skipRequested = false;
                        Analytics.trackAction("Mon_Error_VideoSkipped2");
                        Game.settings.save(context);
                        break;
                    }
                    if (status == 4) {
                        Analytics.trackAction("Mon_Error_Code4");
                        // Error code 4 back-dates stateTime by 6 seconds and forces adWaitFrames
                        // past 50. The failure check below then passes on this same frame instead
                        // of waiting out the full delay. adStatus is put back to 1 so code 4 is
                        // handled only once.
                        Global.stateTime = System.currentTimeMillis() - 6000L;
                        Global.adWaitFrames = 777;
                        Global.adStatus = 1;
                    }
                    if (Global.adLoadFailed) {
                        // A failed load also short-cuts the failure delay by back-dating the clock
                        // and pushing the frame count past 50.
                        Global.stateTime = System.currentTimeMillis() - 6000L;
                        Global.adWaitFrames = 777;
                    }
                    // A video only counts as failed after at least 50 polled frames and 6 seconds
                    // since it was started. Until both hold, the phase keeps waiting.
                    if (Global.adWaitFrames < 50 || System.currentTimeMillis() < Global.stateTime + 6000L) {
                        break;
                    }
                    // Video failed
                    Global.stateTime = System.currentTimeMillis();
                    creditCursorHintCounter = 0;
                    Global.screenPhase = 5;
                    Global.cursorY = 30;
                    this.menuIndex = 1;
                    Global.videoRequested = false;
                    Global.skipRequested = false;
                    Global.eventParams.clear();
                    Global.eventParams.put("Lop", "" + Global.adWaitLoops);
                    Analytics.trackEvent("Mon_TotalVideosFailed2", Global.eventParams);
                    Global.adsFailed++;
                    Global.adsFailedTotal++;
                    if (promptType == 10) {
                        Analytics.trackAction("Mon_Cred_ToppedUp1CredNA2");
                        Global.stateTime = System.currentTimeMillis();
                        Global.screenPhase = 7;
                    } else {
                        Global.stateTime = System.currentTimeMillis();
                        Global.screenPhase = 4;
                    }
                    // After a failure a new video load is always started, whatever the preload
                    // setting.
                    Game.videoAds.load();
                    break;
                }
            case 3:
                // Reward screen
                rendering = true;
                Game.screenRenderer.renderFrame();
                rendering = false;
                drawCobraFigure(snakeLegX, 6);
                Game.adBanner.writeText(dividerLine, snakeLegX, 7, 1);
                Game.adBanner.writeText(rewardTitle, snakeLegX + 9, 9, 0);
                Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                switch (promptType) {
                    case 1:
                    case 2:
                        Game.adBanner.writeText(extraLifeText, snakeLegX + 3, 13, 3);
                        // Phase 3 runs on every frame, so rewardGiven limits each grant to the
                        // first frame. The screen stays for 4 seconds before play resumes.
                        if (!rewardGiven) {
                            Global.lives++;
                            Global.soundRequestFlags1 |= 8;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 4000L) {
                            break;
                        }
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    case 3:
                        Game.adBanner.writeText(doubleFireText, snakeLegX + 2, 13, 3);
                        // Prompt 3 also grants one life here, with the same one-time guard.
                        if (!rewardGiven) {
                            Global.lives++;
                            Global.soundRequestFlags1 |= 8;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 4000L) {
                            break;
                        }
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    case 4:
                        Game.adBanner.writeText(oneCreditText, snakeLegX + 4, 13, 3);
                        if (!rewardGiven) {
                            // Prompts 4, 5 and 6 add 1, 2 and 3 coins, matching the amount
                            // offered.
                            Game.player.setCoins(Game.player.getCoins() + 1);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 4000L) {
                            break;
                        }
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    case 5:
                        Game.adBanner.writeText(twoCreditsText, snakeLegX + 3, 13, 3);
                        if (!rewardGiven) {
                            Game.player.setCoins(Game.player.getCoins() + 2);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 4000L) {
                            break;
                        }
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    case 6:
                        Game.adBanner.writeText(threeCreditsText, snakeLegX + 3, 13, 3);
                        if (!rewardGiven) {
                            Game.player.setCoins(Game.player.getCoins() + 3);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 4000L) {
                            break;
                        }
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    case 7:
                    case 9:
                        Game.adBanner.writeText(continueTitle, snakeLegX + 3, 11, 3);
                        Game.adBanner.writeText(continueText, snakeLegX + 1, 14, 3);
                        Game.adBanner.writeText(countdownText, snakeLegX + 2, 16, 3);
                        if (!Global.bonusCountdownActive) {
                            // Without a bonus countdown, the number shown is 51 minus the whole
                            // seconds elapsed. After 2.5 seconds it shows 49.
                            Game.adBanner.writeCountdown(51 - (int) ((System.currentTimeMillis() - Global.stateTime) / 1000L), snakeLegX + 16, 16, 0);
                        } else {
                            // With a bonus countdown the number counts down from
                            // bonusCountdownSeconds. With 10 seconds and 3.2 elapsed it shows 7.
                            int secondsLeft = Global.bonusCountdownSeconds - (int) ((System.currentTimeMillis() - Global.stateTime) / 1000L);
                            Game.adBanner.writeNumber(secondsLeft, snakeLegX + 16, 16, 0);
                        }
                        if (!rewardGiven) {
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        // The continue starts after 3 seconds, or after bonusCountdownSeconds when
                        // a bonus countdown is active.
                        if (!Global.bonusCountdownActive ? System.currentTimeMillis() < Global.stateTime + 3000L
                                : System.currentTimeMillis() < Global.stateTime + Global.bonusCountdownSeconds * 1000) {
                            break;
                        }
                        // Continue from the saved level
                        Global.lives = 2;
                        Global.level = Global.continueLevel;
                        Game.screenRenderer.resetLevel(false);
                        Global.stateTime = System.currentTimeMillis();
                        Global.skipRequested = false;
                        Global.gameState = 7;
                        Global.screenPhase = 3;
                        Game.player.setLevel(Global.level);
                        // The best bonus score is kept before the bonus countdown is switched off.
                        if (Global.bonusCountdownActive && Global.bonusScore > Global.bestBonusScore) {
                            Global.bestBonusScore = Global.bonusScore;
                        }
                        Global.bonusCountdownActive = false;
                        Game.screenRenderer.startLevel();
                        break;
                    case 8:
                        Game.adBanner.writeText(creditsAwardedText, snakeLegX + 3, 13, 3);
                        Game.adBanner.writeNumber(Global.creditsRemaining, snakeLegX + 14, 13, 3);
                        if (!rewardGiven) {
                            // Prompt 8 adds the credits left on offer, the same number flagBack2
                            // showed where it was 3 to 5.
                            Game.player.setCoins(Game.player.getCoins() + Global.creditsRemaining);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 3000L) {
                            break;
                        }
                        Global.skipRequested = false;
                        Global.gameState = 8;
                        Global.screenPhase = 3;
                        break;
                    case 10:
                        Game.adBanner.writeText(creditTopUpText, snakeLegX + 3, 13, 3);
                        if (!rewardGiven) {
                            // A played top-up video adds 7 coins, then the next game starts after
                            // 3 seconds.
                            Game.player.setCoins(Game.player.getCoins() + 7);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 3000L) {
                            break;
                        }
                        Global.skipRequested = false;
                        startNextGame();
                        break;
                    case 11:
                        Game.adBanner.writeText(bonusCreditsText, snakeLegX + 3, 13, 3);
                        if (!rewardGiven) {
                            // Prompt 11 adds bonusCredits coins and resets the game after 2
                            // seconds.
                            Game.player.setCoins(Game.player.getCoins() + Global.bonusCredits);
                            Global.soundRequestFlags1 |= 0x8000;
                            rewardGiven = true;
                        }
                        if (System.currentTimeMillis() < Global.stateTime + 2000L) {
                            break;
                        }
                        Global.skipRequested = false;
                        Global.touchPending = false;
                        resetGame(context);
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                {
                    // No video available
                    rendering = true;
                    Game.screenRenderer.renderFrame();
                    rendering = false;
                    drawCobraFigure(snakeLegX, 6);
                    Game.adBanner.writeText(dividerLine, snakeLegX, 7, 1);
                    Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                    int textX = snakeLegX + 2;
                    Game.adBanner.writeText(noVideoTitle, textX, 8, 0);
                    Game.adBanner.writeText(noVideoText, textX, 9, 0);
                    Game.adBanner.writeText(noVideoDetailText, textX, 10, 0);
                    Game.adBanner.writeText(tryLaterText, textX, 12, 3);
                    Game.adBanner.writeText(tryLaterDetailText, snakeLegX + 1, 14, 3);
                    Game.adBanner.writeText(okButtonText, snakeLegX + 24, 16, 0);
                    // Any action button confirms, and so does a touch on the right-hand button (6
                    // by 5 cells at row 14).
                    int pressed = !Global.controlA && !Global.controlB && !Global.controlC && !Global.controlD && !Global.controlE ? 0 : 1;
                    int touchX;
                    if (Global.selectedPalette == 0) {
                        touchX = snakeLegX + 22;
                    } else {
                        touchX = snakeLegX + 32;
                    }
                    int confirmed = Global.touchPending && HudRenderer.isTouchInGrid(touchX, 14, 6, 5) ? 1 : pressed;
                    HudRenderer.clearFlagsTwo();
                    if (confirmed == 0) {
                        break;
                    }
                    Global.touchPending = false;
                    Global.skipRequested = false;
                    int type = promptType;
                    // Prompts 1 to 6 return to play in game state 7. Prompt 10 goes back to its
                    // own offer, prompt 11 resets the game, and all other prompts go to game state
                    // 8, phase 3.
                    if (type >= 1 && type <= 6) {
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    }
                    if (type == 10) {
                        Global.stateTime = System.currentTimeMillis();
                        Global.screenPhase = 1;
                        break;
                    }
                    if (type == 11) {
                        Global.skipRequested = false;
                        Global.touchPending = false;
                        resetGame(context);
                        break;
                    }
                    Global.gameState = 8;
                    Global.screenPhase = 3;
                    break;
                }
            case 5:
            case 6:
                {
                    // Video failed (5) or skipped (6): retry or give up
                    Global.colecoFlag = true;
                    rendering = true;
                    Game.screenRenderer.renderFrame();
                    Global.colecoFlag = false;
                    rendering = false;
                    int hintCount = creditCursorHintCounter;
                    // Same hint sound schedule as the top-up screen: counts 10, 20, 30 and 40
                    // only.
                    if (hintCount == 10 || hintCount == 20 || hintCount == 30 || hintCount == 40) {
                        Global.soundRequestFlags1 |= 0x20000;
                    }
                    creditCursorHintCounter = hintCount + 1;
                    boolean skipped = videoSkipped;
                    // The skipped screen only shows OK, so the cursor is held on entry 0 and up
                    // and down are ignored.
                    if (skipped) {
                        this.menuIndex = 0;
                    }
                    Global.cursorY = 16;
                    int index = this.menuIndex;
                    if (index != 0) {
                        if (index == 1) {
                            Global.cursorX = snakeLegX + 26;
                        }
                    } else {
                        Global.cursorX = snakeLegX + 5;
                    }
                    if (!skipped && (Global.controlUp || Global.controlDown)) {
                        this.menuIndex = index ^ 1;
                    }
                    drawCobraFigure(snakeLegX, 6);
                    Game.adBanner.writeText(dividerLine, snakeLegX, 7, 1);
                    if (!videoSkipped) {
                        Game.adBanner.writeText(adFailedTitle, snakeLegX + 2, 8, 0);
                        Game.adBanner.writeText(adFailedText, snakeLegX + 6, 10, 0);
                        Game.adBanner.writeText(retryQuestionText, snakeLegX + 3, 12, 3);
                        Game.adBanner.writeText(retryChoiceText, snakeLegX + 3, 14, 3);
                    } else {
                        Game.adBanner.writeText(videoSkippedTitle, snakeLegX + 3, 10, 0);
                        Game.adBanner.writeText(videoSkippedText, snakeLegX + 5, 12, 0);
                        Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                        Game.adBanner.writeText(okButtonText, snakeLegX + 2, 16, 0);
                    }
                    int choice;
                    if (!Global.controlA && !Global.controlB && !Global.controlC && !Global.controlD && !Global.controlE) {
                        choice = 0;
                    } else {
                        choice = this.menuIndex + 1;
                    }
                    int leftX = snakeLegX;
                    int rightX;
                    if (Global.selectedPalette == 0) {
                        rightX = snakeLegX + 22;
                    } else {
                        leftX = snakeLegX + 10;
                        rightX = snakeLegX + 32;
                    }
                    HudRenderer.clearFlagsTwo();
                    if (!Global.touchPending && choice == 0) {
                        break;
                    }
                    if (choice != 1 && !HudRenderer.isTouchInGrid(leftX, 14, 6, 5)) {
                        // On the skipped screen the right-hand button does nothing. Only the left
                        // (OK) button leaves it, through the give-up path.
                        if (choice != 2 && !HudRenderer.isTouchInGrid(rightX, 14, 6, 5) || videoSkipped) {
                            break;
                        }
                        // Retry the video
                        Global.touchPending = false;
                        Global.soundRequestFlags1 |= 2;
                        Game.screenRenderer.renderFrame();
                        // retrying stops the accept analytics and request counters from firing a
                        // second time.
                        retrying = true;
                        videoSkipped = false;
                        Global.adShowing = false;
                        // Phase 6 means the video was skipped and phase 5 means it failed, so the
                        // two retries are logged separately.
                        if (Global.screenPhase == 6) {
                            Analytics.trackAction("Mon_Error_VSkpRtry2");
                        } else {
                            Analytics.trackAction("Mon_Error_VFailRtry2");
                        }
                        Game.adBanner.clearText();
                        // adReloaded is cleared before reload so that the wait below sees only the
                        // new result. The screen renders 20 frames, reloads, renders 60 more, then
                        // up to 100 more until the reload is reported.
                        Global.adReloaded = false;
                        for (int i = 0; i < 20; i++) {
                            rendering = true;
                            Game.screenRenderer.renderFrame();
                            rendering = false;
                        }
                        Game.videoAds.reload();
                        for (int i = 0; i < 60; i++) {
                            rendering = true;
                            Game.screenRenderer.renderFrame();
                            rendering = false;
                        }
                        if (!Global.adReloaded) {
                            for (int i = 0; i < 100; i++) {
                                rendering = true;
                                Game.screenRenderer.renderFrame();
                                rendering = false;
                                if (Global.adReloaded) {
                                    break;
                                }
                            }
                        }
                        // Going back to phase 1 offers the same prompt again. Its video branch
                        // starts the reloaded video when it is ready.
                        Global.screenPhase = 1;
                        break;
                    }
                    // Give up
                    Global.touchPending = false;
                    Global.skipRequested = false;
                    Global.soundRequestFlags1 |= 2;
                    Game.screenRenderer.renderFrame();
                    videoSkipped = false;
                    // Giving up clears the retry state, so the next offer counts as a first
                    // attempt.
                    retrying = false;
                    int type = promptType;
                    if (type >= 1 && type <= 6) {
                        Game.adBanner.clearText();
                        Global.stateTime = System.currentTimeMillis() - 1000L;
                        Global.gameState = 7;
                        Global.screenPhase = 1;
                        Global.currentFrameIndex = 0;
                        Global.soundRequestFlags2 = 0;
                        break;
                    }
                    // Giving up on the top-up resets the game. Other prompts return to play or to
                    // game state 8 as on the no-video screen.
                    if (type == 10) {
                        resetGame(context);
                        break;
                    }
                    Global.gameState = 8;
                    Global.screenPhase = 3;
                    break;
                }
            case 7:
                {
                    // No video for the credit top-up: free credits after a countdown
                    rendering = true;
                    Game.screenRenderer.renderFrame();
                    rendering = false;
                    drawCobraFigure(snakeLegX, 6);
                    Game.adBanner.writeText(dividerLine, snakeLegX, 7, 1);
                    Game.adBanner.writeText(dividerLine, snakeLegX, 16, 1);
                    int textX = snakeLegX + 2;
                    Game.adBanner.writeText(noVideoTitle, textX, 9, 0);
                    Game.adBanner.writeText(noVideoText, textX, 10, 0);
                    Game.adBanner.writeText(noVideoDetailText, textX, 11, 0);
                    Game.adBanner.writeText(freeCreditsText, textX, 13, 3);
                    int countdownX = snakeLegX + 9;
                    Game.adBanner.writeText(countdownLabelText, countdownX, 15, 3);
                    // If a video finishes loading during the countdown, it is shown after 150
                    // frames instead of the free credits, and follows the normal video phase.
                    if (Game.videoAds.isLoaded()) {
                        Analytics.trackAction("DEBUG3");
                        Global.soundRequestFlags1 |= 0x10000;
                        drawAdLoadingScreen(snakeLegX, 6, false);
                        for (int i = 0; i < 150; i++) {
                            rendering = true;
                            Game.screenRenderer.renderFrame();
                            rendering = false;
                        }
                        if (Global.muteDuringAds) {
                            Global.adMuted = true;
                        }
                        Global.stateTime = System.currentTimeMillis();
                        Global.adStatus = 1;
                        Global.adStartTime = System.currentTimeMillis();
                        Global.adWaitLoops = 0;
                        Global.adWaitFrames = 0;
                        Game.videoAds.show(promptType);
                        Global.screenPhase = 2;
                        break;
                    }
                    // The countdown runs 7 seconds from stateTime and is clamped at 0. After 2.5
                    // seconds it shows 5. At 0 the player gets 2 coins and the next game starts.
                    int secondsLeft = (int) (7L - (System.currentTimeMillis() - Global.stateTime) / 1000L);
                    if (secondsLeft < 0) {
                        secondsLeft = 0;
                    }
                    if (secondsLeft == 0) {
                        Game.player.setCoins(Game.player.getCoins() + 2);
                        Global.soundRequestFlags1 |= 0x8000;
                        Global.skipRequested = false;
                        startNextGame();
                        break;
                    }
                    Game.adBanner.writeNumber(secondsLeft, countdownX, 15, 3);
                    break;
                }
            default:
                break;
        }
    }
}
