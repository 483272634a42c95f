package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

/**
 * Game-over flow and the rating-prompt screen. updateState drives GameState.valueK through 0 to 4
 * and drawFrame reuses valueK for its own two phases, so both methods share one step counter.
 */
class Stage {

    private char[] bannerMiddle;
    char[] blankLine2;
    private char[] townBottom;

    private char[] storeMenuOne;
    private char[] storeMenuTwo;

    private char[] messageChars;
    private char[] labelChars;
    private char[] captionChars;
    private char[] headerChars;
    private char[] footerChars;

    static int languageIndex = 0;
    private int gameCounter;

    private int valued2;

    private int intValueSix;

    private boolean flagSix;

    /**
     * Called once per tick. Each case does one step and moves valueK forward; cases 1 and 4 wait
     * on timeQ, so timeQ has to be set in the step just before them.
     */
    void updateState(Context context) {
        switch (GameState.valueK) {
            case 0:

                // Snapshot valueV into valueD before anything else. Case 3 later reads valueD as
                // the stage reached, for the max-stage record and the per-stage analytics.
                GameState.valueD = GameState.valueV;

                GameServices.screenRenderer.clearScreen();
                GameServices.screenRenderer.setActive(true);
                GameServices.adBanner.clearLayout();

                GameState.flagc0 = true;

                if (GameState.flagOptionBluetooth) {
                    Analytics.trackAction("Options_UsedBluetooth");
                }
                // Start of the one-second wait checked in case 1.
                GameState.timeQ = System.currentTimeMillis();

                GameState.valueK = 1;

                break;
            case 1:
                GameServices.screenRenderer.release();
                // Horizontal centring offset in tiles. With valueK2 = 32 the offset is 2, so the
                // text starts at column 11; with valueK2 = 28 it is 0. An odd surplus rounds down,
                // and a valueK2 below 28 gives a negative offset that shifts the text left.
                int stageOffset = (GameState.valueK2 - 28) / 2;
                GameServices.adBanner.writeText(townBottom, 9 + stageOffset, 11, 3);
                GameServices.adBanner.writeText(storeMenuTwo, 9 + stageOffset, 14, 3);
                //Wait for 1 second before moving on
                if (System.currentTimeMillis() > GameState.timeQ + 1000) {
                    GameState.valueK = 2;
                }

                break;
            case 2:
                GameServices.screenRenderer.release();
                int bonusTimeSeconds = GameServices.timedBonus.remainingTime();
                // While the timed bonus still has time left, the round is restarted with that time
                // and the game-over steps are skipped. valueK only moves on to 3 when no time
                // remains.
                if (bonusTimeSeconds != 0) {
                    beginRound(bonusTimeSeconds);
                } else {
                    GameState.valueK = 3;
                }

                break;
            case 3:
                GameServices.screenRenderer.clearScreen();
                GameServices.screenRenderer.setActive(true);
                GameServices.adBanner.clearLayout();

                // store score to rankings
                GameState.valueM = GameServices.preferences.insertScore(GameState.valueY);

                // Pass the score on to the leaderboard and make sure players data is up-to-date
                GameServices.player.submitScore(GameState.valueY);
                GameServices.player.syncToCloud(context);

                // Total Games Played
                GameState.intg2++;
                GameState.mapH2.clear();
                // The cast binds before the division, so this is ((int) speedR) / 64 using integer
                // division. A speedR of 200.7 becomes 200, then 3.
                GameState.mapH2.put("Dist", "" + (int) GameState.speedR / 64);
                GameState.mapH2.put("Games", "" + GameState.intg2);
                GameState.mapH2.put("NM", "" + GameState.flagM1);
                GameState.mapH2.put("NMHalf", "" + GameState.flagl3);
                GameState.mapH2.put("maxDist", "" + GameState.intj3);
                GameState.mapH2.put("MaxStage", "" + GameState.intA2);
                Analytics.trackEvent("Misc_Game", GameState.mapH2);

                // Exactly one of the two counters goes up per finished game, picked by whether
                // valueB is zero.
                if (GameState.valueB == 0) {
                    GameState.intY1++;
                } else {
                    GameState.intZ1++;
                }

                // Record the furthest stage reached
                if (GameState.valueU != 0) {
                    GameState.intA2 = 10;
                } else if (GameState.valueD > GameState.intA2) {
                    GameState.intA2 = GameState.valueD;
                }

                GameServices.player.updateRestartCounter(GameState.valueD);

                // Per-stage analytics are sent only while flagY is false.
                if (!GameState.flagY) {

                    GameState.mapH2.clear();
                    GameState.mapH2.put("NM", "" + GameState.flagM1);
                    // levelNum and stageNum are 1-based versions of valueU and valueD. They are
                    // only reported in the Lev5PLUS branch, for valueU of 4 or more or for a
                    // negative valueU.
                    int levelNum = GameState.valueU + 1;
                    int stageNum = GameState.valueD + 1;

                    //stage specific analytics
                    if (GameState.valueU == 0) {
                        // A valueD outside 0..5 matches no case, so no event is sent for it. The
                        // same holds for the three switches below.
                        switch (GameState.valueD) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg1", GameState.mapH2);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg2", GameState.mapH2);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg3", GameState.mapH2);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg4", GameState.mapH2);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg5", GameState.mapH2);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev1Stg6", GameState.mapH2);
                                break;

                        }
                    } else if (GameState.valueU == 1) {
                        switch (GameState.valueD) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg1", GameState.mapH2);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg2", GameState.mapH2);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg3", GameState.mapH2);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg4", GameState.mapH2);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg5", GameState.mapH2);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev2Stg6", GameState.mapH2);
                                break;

                        }

                    } else if (GameState.valueU == 2)
                    {
                        switch (GameState.valueD) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg1", GameState.mapH2);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg2", GameState.mapH2);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg3", GameState.mapH2);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg4", GameState.mapH2);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg5", GameState.mapH2);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev3Stg6", GameState.mapH2);
                                break;

                        }
                    } else if (GameState.valueU == 3)
                    {
                        switch (GameState.valueD) {
                            case 0:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg1", GameState.mapH2);
                                break;
                            case 1:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg2", GameState.mapH2);
                                break;
                            case 2:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg3", GameState.mapH2);
                                break;
                            case 3:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg4", GameState.mapH2);
                                break;
                            case 4:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg5", GameState.mapH2);
                                break;
                            case 5:
                                Analytics.trackEvent("RET_DiedFinal_Lev4Stg6", GameState.mapH2);
                                break;

                        }
                    }
                    else {
                        GameState.mapH2.put("Level", ""+levelNum);
                        GameState.mapH2.put("Stage", ""+stageNum);
                        Analytics.trackEvent("RET_DiedFinal_Lev5PLUS", GameState.mapH2);
                    }

                    // The map is cleared before reuse, so the score event does not carry the NM
                    // key from the per-stage event.
                    GameState.mapH2.clear();
                    GameState.mapH2.put("ScoreAllowed", ""+GameState.intx1);
                    GameState.mapH2.put("ScoreAllowedPreCap", ""+GameState.inty1);
                    GameState.mapH2.put("Score", ""+GameState.valueY);
                    Analytics.trackEvent("RET_Score", GameState.mapH2);

                    Analytics.trackScreen("RET_AGameStarted");
                }

                // Start of the 1.5-second wait checked in case 4.
                GameState.timeQ = System.currentTimeMillis();
                //Go to "Game Over" state
                GameState.valueK = 4;

                break;

            // Game Over
            case 4:

                GameServices.screenRenderer.release();

                int stageOffset2 = (GameState.valueK2 - 28) / 2;

                GameServices.adBanner.writeText(townBottom, 9 + stageOffset2, 11, 3);
                GameServices.adBanner.writeText(storeMenuTwo, 9 + stageOffset2, 14, 3);

                // After the delay, checkLevelTransition gets the first chance to act. A new game
                // starts only if it returns false, and this check repeats every tick until one of
                // them changes the state.
                if (System.currentTimeMillis() > GameState.timeQ + 1500) {
                    if (!checkLevelTransition()) {
                        startNewGame();
                    }
                }

                break;

        }

    }

    /**
     * Clears the in-round flags and touch state, then saves progress locally and to the cloud.
     * valueJ is set to 2 here.
     */
    void resetGame(Context context) {
        GameState.flagW = false;

        GameState.flagU = false;
        GameState.flagf0 = false;

        GameState.flagi2 = false;
        GameState.flagh0 = false;
        GameState.intG0 = 0;

        UiUtil.clearFlagsTwo();
        UiUtil.clearFlagsOne();
        UiUtil.clearFlagsThree();

        GameState.valueJ = 2;

        GameServices.player.syncToCloud(context);
        GameServices.preferences.saveHighScores(context);

        GameServices.adBanner.resetOrRestoreFrame(true);

        // flagf3 == 2 fires only once. It moves to 3, so the sign-in prompt is not repeated on
        // later resets.
        if (GameState.flagf3 == 2) {
            GameState.flagf3 = 3;
            if (!GameServices.player.isSignedIn()) {
                GameServices.player.signIn();
            }
        }

        GameState.mapH2.clear();
        GameState.mapH2.put("maxDist", "" + GameState.intj3);
        Analytics.trackEvent("Special1", GameState.mapH2);
        //Google Play Sessions Logged In
        if (!GameState.flagp1) {
            if (GameServices.player.isSignedIn()) {
                Analytics.trackAction("GPGS_SessionsLoggedIn");
                GameState.flagp1 = true;
            }
        }
    }

    /**
     * Runs each frame for the rating prompt. Case 0 sets up sounds and moves valueK to 1. Case 1
     * draws the box, ticks the coin counter and, once valueN reaches 10, reacts to taps on the
     * buttons drawn this frame.
     */
    void drawFrame(Context context) {
        //X Pixel
        int xPx;
        int xxxx;
        int yyyy;
        int boxWidth;
        int boxHeight;
        float labelWidth;

        //Bubble areas
        float b1bl;
        float b1bt;
        float b1bw;
        float b1bh;

        float b3bl;
        float b3bt;
        float b3bw;
        float b3bh;

        float b2bl;
        float b2bt;
        float b2bl2;
        float b2bh;

        switch (GameState.valueK) {
            case 0:
                GameState.flagh0 = false;
                // Assignment, not OR, so any sound flags already set are dropped before 0x200 is
                // added.
                GameState.soundFlags = 8;
                GameState.soundFlags |= 0x200;

                intValueSix = 1;

                GameState gameState = GameServices.state;
                UiUtil.clearFlagsTwo();
                GameState.valueK = 1;

                break;
            case 1:
                GameServices.soundManager.update();

                // Left edge of the message box, in tiles
                xxxx = (GameState.valueK2 - 28) / 2;
                if (GameState.intG0 != 0) {
                    // When intG0 is nonzero the box is shifted 10 tiles to the right.
                    xxxx += 10;
                }

                xxxx += 2;
                // Tiles to pixels. With valueK2 = 32 and intG0 = 0 the left edge is (2 + 2) tiles
                // = 4 * tileSize, and the 24-tile box is centred at 16 tiles.
                xxxx *= GameState.tileSize;
                // Y Positioning
                yyyy = 4 * GameState.tileSize;
                boxWidth = 24 * GameState.tileSize;
                boxHeight = GameState.tileSize * 17;

                // Horizontal centre of the message box
                xPx = boxWidth / 2 + xxxx;
                labelWidth = 0.95F * boxWidth;


                // Despite its name, this is true only when a canvas was actually locked. Every
                // draw call and the unlock depend on it.
                boolean canvasNotSet = true;
                if (GameServices.holder.getSurface().isValid()) {
                    GameState.canvas = GameServices.holder.lockCanvas();
                    if (GameState.canvas == null) {
                        canvasNotSet = false;
                    }
                }
                else {
                    canvasNotSet = false;
                }

                // The hit boxes are reset each frame, so a button not drawn this frame keeps a
                // zero-size box. The tap tests below read these same locals, so a tap can only
                // match buttons drawn in the same frame.
                b1bl = 0;
                b1bt = 0;
                b1bw =0;
                b1bh=0;
                b2bl = 0;
                b2bt = 0;
                b2bl2 =0;
                b2bh=0;
                b3bl = 0;
                b3bt = 0;
                b3bw =0;
                b3bh=0;
                

                if (canvasNotSet) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));
                    //Draw Status Icons
                    GameServices.adBanner.drawStatusIcons(GameState.canvas);
                    GameServices.adBanner.drawTileMap(GameState.canvas);

                    GameState.flagz1 = true;
                    GameServices.preferences.drawScreen(GameState.canvas, GameState.paint);
                    GameState.flagz1 = false;

                    //Border
                    GameState.paint.setColor(Color.WHITE);
                    // The white rect is 5 px larger on each side and the grey box covers its
                    // middle, leaving a 5 px border.
                    GameState.canvas.drawRect(xxxx - 5, yyyy - 5,
                            xxxx + boxWidth + 5, yyyy + boxHeight + 5, GameState.paint);
                    //Draw information box
                    GameState.paint.setColor(Color.GRAY);
                    GameState.canvas.drawRect(xxxx, yyyy,
                            xxxx + boxWidth, yyyy + boxHeight, GameState.paint);

                    GameState.paint.setTextAlign(Paint.Align.CENTER);

                    if (GameState.valueL == 0) {
                        if (GameState.valueP == 0) {
                            // Bits 2 and 3 of valued choose which of labels 3..6 is shown, giving
                            // 0..3. For example, valued = 0x0B gives (0x08) >> 2 = 2, so label 5.
                            int stageText = (GameState.valued & 0x0c) >> 2;

                            // Once valueN reaches 10 the last label is forced, regardless of
                            // valued.
                            if (GameState.valueN == 10) {
                                stageText = 3;
                            }

                            switch (stageText) {
                                case 0:
                                    UiUtil.drawFittedLabelCentered(3, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 1:
                                    UiUtil.drawFittedLabelCentered(4, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 2:
                                    UiUtil.drawFittedLabelCentered(5, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                                case 3:
                                    UiUtil.drawFittedLabelCentered(6, xPx, 9 * GameState.tileSize, 88.0F, labelWidth, Color.WHITE);
                                    break;
                            }
                        }

                        if (GameState.valueN == 10) {
                            UiUtil.drawFittedLabelCentered(7, xPx, 15 * GameState.tileSize, 92.0F, labelWidth, Color.YELLOW);
                            int quarter = boxWidth / 4;
                            // The two answer buttons sit a quarter of the box width either side of
                            // the centre, and each is half the label width wide. The bubble bounds
                            // UiUtil leaves after each call are copied right away, because the
                            // next call overwrites them.
                            UiUtil.drawFittedLabelCentered(25, xPx - quarter, GameState.tileSize * 19, 92.0F, labelWidth / 2.0F, Color.WHITE);
                            b1bl = UiUtil.bubbleLeft;
                            b1bt = UiUtil.bubbleTop;
                            b1bw = UiUtil.bubbleWidth;
                            b1bh = UiUtil.bubbleHeight;
                            UiUtil.drawFittedLabelCentered(26, xPx + quarter, 19 * GameState.tileSize, 92.0F, labelWidth / 2.0F, Color.GREEN);
                            b2bl = UiUtil.bubbleLeft;
                            b2bt = UiUtil.bubbleTop;
                            b2bl2 = UiUtil.bubbleWidth;
                            b2bh = UiUtil.bubbleHeight;
                        }
                    } else if (GameState.valueL == 1 || GameState.valueL == 2) {
                        if (GameState.valueL == 1) {
                            UiUtil.drawFittedLabelCentered(8, xPx, 9 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(9, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(10, xPx, 13 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                        } else {
                            UiUtil.drawFittedLabelCentered(17, xPx, GameState.tileSize * 10, 92.0F, labelWidth, Color.WHITE);
                            UiUtil.drawFittedLabelCentered(18, xPx, 12 * GameState.tileSize, 92.0F, labelWidth, Color.WHITE);
                        }

                        // Some languages need a smaller text size for the buttons
                        int labelSize = languageIndex != 1 && languageIndex != 2 && languageIndex != 4
                                && languageIndex != 7 && languageIndex != 14 ? 92 : 85;
                        // The three buttons sit at the centre and about a third of the box width
                        // to either side (0.5 * 0.67 = 0.335). With a 240 px box that is 80.4 px.
                        float labelOffset = boxWidth * 0.5F * 0.67F;

                        UiUtil.drawFittedLabelCentered(11, xPx - labelOffset, GameState.tileSize * 19, labelSize, labelWidth / 2.0F, Color.WHITE);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        // The height is doubled so the hit box also covers the second line of the
                        // label, drawn 16 px lower just below.
                        b1bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(12, xPx - labelOffset, GameState.tileSize * 20 + 16, labelSize, labelWidth / 2.0F, Color.WHITE);

                        UiUtil.drawFittedLabelCentered(13, xPx, GameState.tileSize * 19, labelSize, labelWidth / 2.0F, Color.WHITE);
                        b2bl = UiUtil.bubbleLeft;
                        b2bt = UiUtil.bubbleTop;
                        b2bl2 = UiUtil.bubbleWidth;
                        b2bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(14, xPx, GameState.tileSize * 20 + 16, labelSize, labelWidth / 2.0F, Color.WHITE);

                        UiUtil.drawFittedLabelCentered(15, xPx + labelOffset, 19 * GameState.tileSize, labelSize, labelWidth / 2.0F, Color.GREEN);
                        b3bl = UiUtil.bubbleLeft;
                        b3bt = UiUtil.bubbleTop;
                        b3bw = UiUtil.bubbleWidth;
                        b3bh = UiUtil.bubbleHeight * 2.0F;
                        UiUtil.drawFittedLabelCentered(16, xPx + labelOffset, 20 * GameState.tileSize + 16, labelSize, labelWidth / 2.0F, Color.GREEN);
                    } else if (GameState.valueL == 3) {
                        UiUtil.drawFittedLabelCentered(19, xPx, 8 * GameState.tileSize, 92.0F, labelWidth, Color.YELLOW);
                        UiUtil.drawFittedLabelCentered(20, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.WHITE);
                        UiUtil.drawFittedLabelCentered(21, xPx, GameState.tileSize * 14, 92.0F, labelWidth, Color.WHITE);
                        UiUtil.drawFittedLabelCentered(22, xPx, GameState.tileSize * 16, 92.0F, labelWidth, Color.BLUE);
                        UiUtil.drawFittedLabelCentered(23, xPx + boxWidth / 4, GameState.tileSize * 20, 92.0F, labelWidth / 2.0F, Color.GREEN);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        b1bh = UiUtil.bubbleHeight;
                    } else if (GameState.valueL == 4) {
                        UiUtil.drawFittedLabelCentered(24, xPx, GameState.tileSize * 11, 92.0F, labelWidth, Color.YELLOW);
                        UiUtil.drawFittedLabelCentered(23, xPx + boxWidth / 4, GameState.tileSize * 20, 92.0F, labelWidth / 2.0F, Color.GREEN);
                        b1bl = UiUtil.bubbleLeft;
                        b1bt = UiUtil.bubbleTop;
                        b1bw = UiUtil.bubbleWidth;
                        b1bh = UiUtil.bubbleHeight;
                    }

                    // Posting only happens when a canvas was locked, so every lock gets exactly
                    // one unlock.
                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);


                }

                // Award a coin each time the counter runs out
                if (GameState.valueN != 10) {

                    // Pre-decrement, so a valueM of 1 awards on this frame. A valueM at or below 0
                    // also awards at once, then restarts at 27.
                    if (--GameState.valueM <= 0) {
                        GameState.valueM = 27;
                        GameState.soundFlags = (GameState.soundFlags | 0x8000);
                        GameServices.player.setCoins(GameServices.player.getCoins() + 1);
                        GameState.valueN++;
                        GameServices.player.setBonus(1);
                    }

                } else {

                    // flagh0 marks a pending tap. It is cleared after handling, whether or not a
                    // button was hit, so each tap is acted on at most once.
                    if (GameState.flagh0) {

                        switch (GameState.valueL) {

                            case 0:
                                // If no canvas was locked this frame, all boxes are zero-size and
                                // no tap will match.
                                if (UiUtil.isTouchInRectF(b1bl, b1bt, b1bw, b1bh)) {
                                    Analytics.trackAction("Rate_NotReally");
                                    GameServices.soundManager.clear();
                                    GameState.valueL = 3;
                                } else if (UiUtil.isTouchInRectF(b2bl, b2bt, b2bl2, b2bh)) {
                                    Analytics.trackAction("Rate_OhYes");
                                    GameServices.soundManager.clear();
                                    GameState.valueL = 2;
                                }

                                break;
                            case 1:
                            case 2:
                                if (UiUtil.isTouchInRectF(b1bl, b1bt, b1bw, b1bh)) {
                                    GameServices.soundManager.stop();
                                    GameServices.soundManager.clear();
                                    GameState.intb2 = 21;
                                    // The current valued2 is stored together with the "never ask"
                                    // choice.
                                    GameState.intd2 = valued2;
                                    GameState.mapH2.clear();
                                    GameState.mapH2.put("Ver", "" + valued2);
                                    Analytics.trackEvent("Rate_NeverAsk", GameState.mapH2);
                                    startNewGame();
                                } else if (UiUtil.isTouchInRectF(b2bl, b2bt, b2bl2, b2bh)) {
                                    GameServices.soundManager.stop();
                                    GameServices.soundManager.clear();
                                    GameState.intb2 = 14;
                                    Analytics.trackAction("Rate_RemindMe");
                                    startNewGame();
                                } else if (UiUtil.isTouchInRectF(b3bl, b3bt, b3bw, b3bh)) {
                                    GameServices.soundManager.stop();
                                    GameServices.soundManager.clear();

                                    if (GameState.valueL == 1) {
                                        Analytics.trackAction("Rate_Remind_Acc");
                                    } else {
                                        if (GameState.valueO == 0) {
                                            Analytics.trackAction("Rate_FirstWin_Acc");
                                        } else {
                                            Analytics.trackAction("Rate_Updated_Acc");
                                        }
                                    }

                                    // After the store page opens, the thread sleeps about 30 * 16
                                    // ms = 480 ms before valueL moves to 4. That delay blocks this
                                    // frame loop.
                                    openStorePage(2);

                                    for (int i = 0; i < 30; i++) {
                                        SystemClock.sleep(16L);
                                    }
                                    GameState.valueL = 4;
                                    GameState.intb2 = 7;
                                }

                                break;
                            case 3:
                                // In states 3 and 4 only the fixed 50 x 25 rect at the origin is
                                // tested, not the drawn label bubble.
                                if (UiUtil.isTouchInRect(0, 0, 50, 25)) {
                                    GameServices.soundManager.stop();
                                    GameServices.soundManager.clear();
                                    GameState.intu3 = 17;
                                    startNewGame();
                                }

                                break;
                            case 4:
                                if (UiUtil.isTouchInRect(0, 0, 50, 25)) {
                                    GameServices.soundManager.stop();
                                    GameServices.soundManager.clear();
                                    startNewGame();
                                }

                                break;

                        }

                        GameState.flagh0 = false;
                        GameState.flagW = false;

                    }

                }

                break;
        }
        // Text alignment is set back to LEFT every time, since the shared paint is left CENTER
        // while drawing.
        GameState.paint.setTextAlign(Paint.Align.LEFT);

    }

}
