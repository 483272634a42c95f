package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.os.SystemClock;

class GameScreen {
    private int frameCounter2;
    private final int screenMode;
    private char[] bonusTitleText;
    private char[] bonusLine1Text;
    private char[] bonusLine2Text;
    private char[] promptText;
    private char[] scoresTitleText;
    private char[] rankLabel1;
    private char[] rankLabel2;
    private char[] rankLabel3;
    private char[] rankLabel4;
    private char[] rankLabel5;
    private char[] rankLabel6;
    private char[] rankLabel7;
    private char[] rankLabel8;
    private char[] rankLabel9;
    private char[] rankLabel10;
    private char[] scoreSuffixText;
    private char[] firstTableTitle;
    private char[] secondTableTitle;
    private boolean rowSoundPlayed;
    private char[] legendTitleText;
    private char[] legendChars;
    char[] blankLine;
    private char[] headerText;
    private char[] footerText;
    private char[] messageText;
    private char[] hintText;
    private char[] noticeText;
    private char[] captionText;
    private char[] bannerText;
    private char[] labelText;
    private char[] noteText;
    private char[] infoText;
    private char[] statusText;
    private char[] detailText;

    void updateAttract(Context thisContext) {
        switch (GameState.valueShowMode) {
            case 0:
                GameServices.screenRenderer.lockCanvas();
                GameServices.screenRenderer.setClearEnabled(true);
                GameServices.adBanner.clearLayout();
                GameState.stepTime = System.currentTimeMillis();
                GameState.valueShowMode = 1;
                break;
            case 1: {
                GameState.skipHudDraw = true;
                GameServices.screenRenderer.beginFrame();
                GameState.skipHudDraw = false;
                int originX = (GameState.screenColumns - 28) / 2;
                GameServices.adBanner.writeText(scoresTitleText, originX + 2, 2, 1);
                int[] scores;
                if (GameState.tablePage == 0) {
                    GameServices.adBanner.writeText(firstTableTitle, originX + 16, 2, 3);
                    scores = GameState.firstScoreTable;
                } else {
                    GameServices.adBanner.writeText(secondTableTitle, originX + 16, 2, 3);
                    scores = GameState.secondScoreTable;
                }
                // Each row: the selected row is drawn in color 3 and only while its flash bit is set
                int mask1;
                int color1;
                if (GameState.stepSubCounter == 1) {
                    mask1 = 2;
                    color1 = 3;
                } else {
                    // Ranks 1-3 use color 0, 4-6 color 2 and 7-10 color 1 when not highlighted.
                    color1 = 0;
                    mask1 = 0;
                }
                int rowX = originX + 5;
                // The blank line is written first so that, on frames where the flash bit is clear,
                // the highlighted row is erased rather than left from the previous frame.
                GameServices.adBanner.writeText(blankLine, rowX, 5, color1);
                boolean firstRowDrawn;
                if ((GameState.flashMask & mask1) == mask1) {
                    GameServices.adBanner.writeText(rankLabel1, rowX, 5, color1);
                    GameServices.adBanner.drawNumber(scores[0], originX + 16, 5, color1);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 5, color1);
                    firstRowDrawn = true;
                } else {
                    firstRowDrawn = false;
                }
                int mask2;
                int color2;
                if (GameState.stepSubCounter == 2) {
                    mask2 = 2;
                    color2 = 3;
                } else {
                    color2 = 0;
                    mask2 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 7, color2);
                if ((GameState.flashMask & mask2) == mask2) {
                    GameServices.adBanner.writeText(rankLabel2, rowX, 7, color2);
                    GameServices.adBanner.drawNumber(scores[1], originX + 16, 7, color2);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 7, color2);
                }
                int mask3;
                int color3;
                if (GameState.stepSubCounter == 3) {
                    mask3 = 2;
                    color3 = 3;
                } else {
                    color3 = 0;
                    mask3 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 9, color3);
                if ((GameState.flashMask & mask3) == mask3) {
                    GameServices.adBanner.writeText(rankLabel3, rowX, 9, color3);
                    GameServices.adBanner.drawNumber(scores[2], originX + 16, 9, color3);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 9, color3);
                }
                int mask4;
                int color4;
                if (GameState.stepSubCounter == 4) {
                    mask4 = 2;
                    color4 = 3;
                } else {
                    color4 = 2;
                    mask4 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 11, color4);
                if ((GameState.flashMask & mask4) == mask4) {
                    GameServices.adBanner.writeText(rankLabel4, rowX, 11, color4);
                    GameServices.adBanner.drawNumber(scores[3], originX + 16, 11, color4);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 11, color4);
                }
                int color5;
                int mask5;
                if (GameState.stepSubCounter == 5) {
                    color5 = 3;
                    mask5 = 2;
                } else {
                    color5 = 2;
                    mask5 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 13, color5);
                if ((GameState.flashMask & mask5) == mask5) {
                    GameServices.adBanner.writeText(rankLabel5, rowX, 13, color5);
                    GameServices.adBanner.drawNumber(scores[4], originX + 16, 13, color5);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 13, color5);
                }
                int color6;
                int mask6;
                if (GameState.stepSubCounter == 6) {
                    color6 = 3;
                    mask6 = 2;
                } else {
                    color6 = 2;
                    mask6 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 15, color6);
                if ((GameState.flashMask & mask6) == mask6) {
                    GameServices.adBanner.writeText(rankLabel6, rowX, 15, color6);
                    GameServices.adBanner.drawNumber(scores[5], originX + 16, 15, color6);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 15, color6);
                }
                int color7;
                int mask7;
                if (GameState.stepSubCounter == 7) {
                    color7 = 3;
                    mask7 = 2;
                } else {
                    color7 = 1;
                    mask7 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 17, color7);
                if ((GameState.flashMask & mask7) == mask7) {
                    GameServices.adBanner.writeText(rankLabel7, rowX, 17, color7);
                    GameServices.adBanner.drawNumber(scores[6], originX + 16, 17, color7);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 17, color7);
                }
                int color8;
                int mask8;
                if (GameState.stepSubCounter == 8) {
                    color8 = 3;
                    mask8 = 2;
                } else {
                    color8 = 1;
                    mask8 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 19, color8);
                if ((GameState.flashMask & mask8) == mask8) {
                    GameServices.adBanner.writeText(rankLabel8, rowX, 19, color8);
                    GameServices.adBanner.drawNumber(scores[7], originX + 16, 19, color8);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 19, color8);
                }
                int color9;
                int mask9;
                if (GameState.stepSubCounter == 9) {
                    color9 = 3;
                    mask9 = 2;
                } else {
                    color9 = 1;
                    mask9 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 21, color9);
                if ((GameState.flashMask & mask9) == mask9) {
                    GameServices.adBanner.writeText(rankLabel9, rowX, 21, color9);
                    GameServices.adBanner.drawNumber(scores[8], originX + 16, 21, color9);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 21, color9);
                }
                int color10;
                int mask10;
                if (GameState.stepSubCounter == 10) {
                    color10 = 3;
                    mask10 = 2;
                } else {
                    color10 = 1;
                    mask10 = 0;
                }
                GameServices.adBanner.writeText(blankLine, rowX, 23, color10);
                if ((GameState.flashMask & mask10) == mask10) {
                    GameServices.adBanner.writeText(rankLabel10, rowX, 23, color10);
                    GameServices.adBanner.drawNumber(scores[9], originX + 16, 23, color10);
                    GameServices.adBanner.writeText(scoreSuffixText, originX + 18, 23, color10);
                }
                int mode = GameState.stepCounter;
                // stepCounter 0 means the table is being cycled as part of the attract loop (1.5 s
                // per page); any other value holds the table 2 s.
                int duration = mode == 0 ? 1500 : 2000;
                // The flash sound plays once, 350 ms in, only when the new entry is rank 1 and its
                // row was actually visible this frame; rowSoundPlayed stops repeats on later
                // frames.
                if (mode == 1 && GameState.stepSubCounter == 1 && System.currentTimeMillis() > GameState.stepTime + 350L && firstRowDrawn && !rowSoundPlayed) {
                    rowSoundPlayed = true;
                    GameServices.screenRenderer.playFlash();
                }
                if (System.currentTimeMillis() > GameState.stepTime + duration) {
                    if (GameState.stepCounter == 0) {
                        GameState.stepTime = System.currentTimeMillis();
                        // Post-increment: page 0 moves to the second table via mode 2, and the
                        // page after that ends the table display.
                        if (GameState.tablePage++ == 0) {
                            GameState.valueShowMode = 2;
                        } else {
                            showGameOver();
                        }
                    } else {
                        GameServices.screenRenderer.lockCanvas();
                        GameServices.screenRenderer.setClearEnabled(true);
                        GameServices.adBanner.clearLayout();
                        GameState.restartPending = true;
                        GameServices.screenRenderer.beginFrame();
                        // When the timed bonus is active a 640 ms pause is taken before the reset,
                        // blocking this thread.
                        if (GameServices.timedBonus.isActive()) {
                            SystemClock.sleep(640L);
                        }
                        resetGame(thisContext);
                    }
                }
                break;
            }
            case 2:
                GameServices.screenRenderer.beginFrame();
                GameServices.adBanner.clearLayout();
                // Mode 2 shows an empty screen for 200 ms between the two tables, then mode 0
                // redraws with the new page.
                if (System.currentTimeMillis() > GameState.stepTime + 200L) {
                    GameState.valueShowMode = 0;
                }
                break;
        }
        // Input is only handled while the table is part of the attract loop; after a new entry the
        // table cannot be skipped.
        if (GameState.stepCounter == 0 && checkStartButton()) {
            return;
        }
        if (GameState.stepCounter == 0) {
            // With no button held, a tap inside the play area starts a game; a tap elsewhere
            // counts toward idleTapCount, and the third such tap goes to onMaxLevelReached instead
            // of resetting.
            if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
                if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                    GameState.flagDrawHitZone = false;
                    startGame();
                } else if (GameState.flagDrawHitZone) {
                    GameState.flagDrawHitZone = false;
                    if (++GameState.idleTapCount >= 3) {
                        onMaxLevelReached();
                        return;
                    }
                    resetGame(thisContext);
                    UiUtil.clearFlagsTwo();
                }
            } else {
                // Any held button starts a game at once.
                startGame();
            }
        }
        if (GameState.stepCounter == 0) {
            if (GameState.menuRequested) {
                handleMenuRequest(thisContext);
            } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
                GameState state = GameServices.state;
                UiUtil.clearFlagsTwo();
                handleMenuRequest(thisContext);
            }
        }
    }

    void updateDemo(Context thisContext) {
        switch (GameState.valueShowMode) {
            case 0: {
                GameServices.screenRenderer.beginFrame();
                // Blank a vertical strip of the screen buffer, one column per frame
                int pixelIndex = (int) ((GameState.scrollX = (int) GameState.scrollX & ~0x3f) / 64.0F) + 50 - GameState.stepCounter;
                // Clears one entry per row for 25 rows, stepping 4624 entries (one row stride)
                // each time; 25 * 4624 = 115600, the bound checked below.
                for (int row = 0; row < 25; row++) {
                    // Indexes that fall before the buffer or past its 115600 entries are skipped,
                    // so an odd scroll value cannot throw.
                    if (pixelIndex >= 0 && pixelIndex < 115600) {
                        GameState.screenPixels[pixelIndex] = 0;
                    }
                    pixelIndex += 4624;
                }
                // Post-increment: the strip at stepCounter 50 is still cleared before the switch
                // to mode 1, giving 51 strips in all.
                if (GameState.stepCounter++ == 50) {
                    GameState.stepTime = System.currentTimeMillis();
                    GameState.valueShowMode = 1;
                }
                break;
            }
            case 1: {
                GameServices.screenRenderer.lockCanvas();
                GameServices.screenRenderer.setClearEnabled(true);
                GameServices.adBanner.clearLayout();
                int originX = (GameState.screenColumns - 28) / 2;
                int iconX = originX + 7;
                GameServices.adBanner.writeText(legendTitleText, iconX, 0, 0);
                // Each icon is a 2x2 tile quad, placed three rows apart from row 2 to row 23,
                // matching the legend row spacing in mode 3.
                GameServices.adBanner.setTileQuad(iconX, 2, 200, 201, 202, 203);
                GameServices.adBanner.setTileQuad(iconX, 5, 204, 205, 206, 207);
                GameServices.adBanner.setTileQuad(iconX, 8, 230, 231, 232, 233);
                GameServices.adBanner.setTileQuad(iconX, 11, 224, 225, 246, 247);
                GameServices.adBanner.setTileQuad(iconX, 14, 234, 235, 236, 237);
                GameServices.adBanner.setTileQuad(iconX, 17, 212, 213, 214, 215);
                GameServices.adBanner.setTileQuad(iconX, 20, 220, 221, 222, 223);
                GameServices.adBanner.setTileQuad(iconX, 23, 216, 217, 218, 219);
                drawMenuButtons(originX);
                GameState.stepTime = System.currentTimeMillis();
                GameState.valueShowMode = 2;
                break;
            }
            case 2:
                GameServices.screenRenderer.beginFrame();
                // After a 250 ms hold the counters are reset so mode 3 starts typing from the
                // first legend character.
                if (System.currentTimeMillis() > GameState.stepTime + 250L) {
                    GameState.stepCounter = 0;
                    GameState.stepSubCounter = 0;
                    GameState.valueShowMode = 3;
                }
                drawMenuButtons((GameState.screenColumns - 28) / 2);
                break;
            case 3: {
                GameState.skipHudDraw = true;
                GameServices.screenRenderer.beginFrame();
                GameState.skipHudDraw = false;
                int originX = (GameState.screenColumns - 28) / 2;
                int charIndex = GameState.stepCounter;
                // 11 characters per legend row and 3 tile rows between legend rows; for example
                // index 23 lands at column 1 of row 6 (third legend row).
                int column = charIndex % 11;
                int row = charIndex / 11 * 3;
                // Type out the legend one character every third frame
                GameServices.adBanner.drawCharacter(legendChars[GameState.stepCounter], column + 10 + originX, row + 3, 2);
                drawMenuButtons(originX);
                // stepSubCounter runs 0,1,2 then resets, so stepCounter advances once every three
                // frames; 88 characters therefore take 264 frames.
                if (GameState.stepSubCounter++ >= 2) {
                    GameState.stepSubCounter = 0;
                    // 88 characters at 11 per row fill eight rows, one beside each of the eight
                    // icon quads drawn in mode 1.
                    if (++GameState.stepCounter == 88) {
                        GameState.stepTime = System.currentTimeMillis();
                        GameState.valueShowMode = 4;
                    }
                }
                break;
            }
            case 4:
                GameState.skipHudDraw = true;
                GameServices.screenRenderer.beginFrame();
                GameState.skipHudDraw = false;
                drawMenuButtons((GameState.screenColumns - 28) / 2);
                // The finished legend stays 1.5 s before the demo game starts; the run also counts
                // toward idleTapCount.
                if (System.currentTimeMillis() > GameState.stepTime + 1500L) {
                    GameState.showingTitle = false;
                    GameState.titleTimer = 0;
                    GameState.demoMode = true;
                    GameState.demoStep = 0;
                    GameServices.screenRenderer.stopAll();
                    GameState.idleTapCount++;
                    Analytics.trackAction("Misc_DemoGameRan");
                }
                break;
        }
        if (checkStartButton()) {
            return;
        }
        if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
            if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                GameState.flagDrawHitZone = false;
                startGame();
            } else if (GameState.flagDrawHitZone) {
                GameState.flagDrawHitZone = false;
                if (++GameState.idleTapCount >= 3) {
                    onMaxLevelReached();
                    return;
                }
                resetGame(thisContext);
                UiUtil.clearFlagsTwo();
            }
        } else {
            startGame();
        }
        if (GameState.menuRequested) {
            handleMenuRequest(thisContext);
        } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
            UiUtil.clearFlagsTwo();
            handleMenuRequest(thisContext);
        }
    }

    void resetFlags(Context thisContext) {
        GameState.menuRequested = false;
        GameState.scoresRequested = false;
        GameState.demoMode = false;
        GameState.showingTitle = false;
        GameState.infoRequested = false;
        resetToTitle();
    }

    void updateBonus(Context thisContext) {
        switch (GameState.valueShowMode) {
            case 0: {
                GameServices.screenRenderer.lockCanvas();
                GameServices.screenRenderer.setClearEnabled(true);
                GameServices.screenRenderer.prepareText();
                int originX = (GameState.screenColumns - 28) / 2;
                GameServices.adBanner.writeText(bonusTitleText, originX + 6, 4, 3);
                GameServices.adBanner.writeText(bonusLine1Text, originX + 4, 7, 2);
                GameServices.adBanner.writeText(bonusLine2Text, originX + 5, 9, 2);
                GameState.eventParams.clear();
                GameState.eventParams.put("AtTxt", "");
                GameState.eventParams.put("gNotPS1", "" + GameState.purchaseStatus);
                Analytics.trackEvent("Special2", GameState.eventParams);
                GameState.stepTime = System.currentTimeMillis();
                GameState.valueShowMode = 2;
                frameCounter2 = 0;
                GameState.flashMask = 0;
                // Moves the sprite 32 units right before the fly-in in mode 2 begins.
                GameServices.adInterstitial.setX(GameServices.adInterstitial.getX() + 32.0F);
                break;
            }
            case 1: {
                // rewardState 2 means a reward finished; the game starts straight away and the
                // rest of the frame is skipped.
                if (GameState.rewardState == 2) {
                    GameState.rewardState = 0;
                    startGame();
                    return;
                }
                GameState.textOffsetX = (GameState.screenColumns - 28) / 2 + 4;
                GameState.skipSpriteUpdate = true;
                GameState.skipTerrainDraw = true;
                GameState.skipEnemyDraw = true;
                GameState.skipHudDraw = true;
                // All layers are suppressed for this frame, then re-enabled before the status line
                // is drawn on top.
                GameServices.screenRenderer.beginFrame();
                GameState.skipTerrainDraw = false;
                GameState.skipEnemyDraw = false;
                GameState.skipHudDraw = false;
                GameState.skipSpriteUpdate = false;
                drawStatusLine();
                GameState.skipSpriteUpdate = true;
                GameServices.adInterstitial.renderSprite();
                GameState.skipSpriteUpdate = false;
                // The touch zone is the bottom 4 rows, leaving 4 columns off the right edge.
                boolean touched = UiUtil.isTouchInGrid(0, 21, GameState.screenColumns - 4, 4);
                if (GameServices.timedBonus.isRewardReady()) {
                    GameServices.timedBonus.updateReward();
                    if (touched) {
                        GameState.flagDrawHitZone = false;
                        // Credits are saved to preferences before the coin total is raised.
                        GameServices.timedBonus.consumeReward();
                        GameServices.preferences.saveProgress(thisContext);
                        GameState.rewardCredits = GameServices.timedBonus.getRewardCredits();
                        GameServices.player.setCoins(GameServices.player.getCoins() + GameState.rewardCredits);
                        // Sets bit 0x8000 of soundFlags, then stops all sound before resources are
                        // reloaded.
                        GameState.soundFlags |= 0x8000;
                        GameServices.soundManager.stopAll();
                        GameState.eventParams.clear();
                        GameState.eventParams.put("Credits", "" + GameState.rewardCredits);
                        GameState.eventParams.put("Ptr", "" + GameState.progressPointer);
                        Analytics.trackEvent("DEBUG5", GameState.eventParams);
                        GameServices.screenRenderer.reloadResources(thisContext);
                    } else {
                        // With no tap, the bonus screen closes after 4 s.
                        if (System.currentTimeMillis() > GameState.stepTime + 4000L) {
                            finishBonus();
                        }
                        GameServices.player.checkModeFlag();
                    }
                } else {
                    if (touched) {
                        GameState.flagDrawHitZone = false;
                        // A tap with no reward ready plays the failure sound and counts as an idle
                        // tap; the third one leaves by onMaxLevelReached.
                        GameServices.soundManager.playFailure();
                        if (++GameState.idleTapCount >= 3) {
                            onMaxLevelReached();
                            return;
                        }
                    }
                    if (System.currentTimeMillis() > GameState.stepTime + 4000L) {
                        finishBonus();
                    }
                    GameServices.player.checkModeFlag();
                }
                break;
            }
            case 2: {
                if (GameState.rewardState == 2) {
                    GameState.rewardState = 0;
                    startGame();
                    return;
                }
                GameState.skipSpriteUpdate = true;
                GameState.skipHudDraw = true;
                GameServices.adInterstitial.renderSprite();
                // The sprite is rendered before beginFrame with sprite update suppressed, so it is
                // drawn without its own movement step.
                GameServices.screenRenderer.beginFrame();
                GameState.skipHudDraw = false;
                GameState.skipSpriteUpdate = false;
                int frame = frameCounter2;
                // Frames 0-54 move right 15 and down 16 (stopping at y 1088), 55-84 move right 12,
                // 85-111 move up 16, and from 112 the status line is shown; a skip request jumps
                // to the next phase.
                if (frame < 55) {
                    GameServices.adInterstitial.setX(GameServices.adInterstitial.getX() + 15.0F);
                    if (GameServices.adInterstitial.getY() < 1088.0F) {
                        GameServices.adInterstitial.setY(GameServices.adInterstitial.getY() + 16.0F);
                    }
                    if (GameState.skipRequested != 0) {
                        frameCounter2 = 55;
                    }
                } else if (frame < 85) {
                    GameServices.adInterstitial.setX(GameServices.adInterstitial.getX() + 12.0F);
                    if (GameState.skipRequested != 0) {
                        frameCounter2 = 85;
                    }
                } else if (frame < 112) {
                    GameServices.adInterstitial.setY(GameServices.adInterstitial.getY() - 16.0F);
                } else {
                    drawStatusLine();
                }
                int nextFrame = ++frameCounter2;
                GameState.brightness = 255;
                // After 169 frames the stage moves to the touch stage, mode 1, and its 4 s timer
                // starts.
                if (nextFrame >= 169) {
                    GameState.stepTime = System.currentTimeMillis();
                    GameState.valueShowMode = 1;
                }
                break;
            }
        }
        if (checkStartButton()) {
            return;
        }
        if (!GameState.firePressed && !GameState.bombPressed && !GameState.upPressed && !GameState.downPressed && !GameState.leftPressed && !GameState.rightPressed && !GameState.startPressed) {
            if (UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                GameState.flagDrawHitZone = false;
                startGame();
            } else if (GameState.flagDrawHitZone) {
                // Unlike the other screens, an outside tap here does not reset the game; it only
                // counts toward the third-tap limit.
                GameState.flagDrawHitZone = false;
                if (++GameState.idleTapCount >= 3) {
                    onMaxLevelReached();
                    return;
                }
            }
        } else {
            startGame();
        }
        if (GameState.menuRequested) {
            handleMenuRequest(thisContext);
        } else if (GameState.backRequested || GameState.pauseRequested || GameState.optionsRequested) {
            UiUtil.clearFlagsTwo();
            handleMenuRequest(thisContext);
        }
    }

    void updateLoading(Context thisContext) {
        switch (GameState.valueShowMode) {
            case 0:
                // Blocks until the drawing surface is valid, polling every 10 ms; if it never
                // becomes valid this loop does not end.
                SystemClock.sleep(250L);
                while (!GameServices.holder.getSurface().isValid()) {
                    SystemClock.sleep(10L);
                }
                GameServices.adBanner.loadTitleBitmap(thisContext);
                GameState.launchCount++;
                GameState.valueShowMode = 1;
                // The title bitmap is pushed to the surface for 10 frames before the heavy loading
                // starts.
                GameState.stepCounter = 10;
                break;
            case 1:
                GameServices.adBanner.drawScreenToSurface();
                if (--GameState.stepCounter <= 0) {
                    GameState.valueShowMode = 2;
                }
                break;
            case 2:
                GameState.stepTime = System.currentTimeMillis();
                GameServices.timedBonus.prepare();
                // Loading runs on this thread after a fixed 2.5 s sleep; stepTime is set first so
                // mode 3 measures from before the sleep.
                SystemClock.sleep(2500L);
                GameServices.adBanner.loadLevelLayout(thisContext);
                GameServices.soundManager.loadSounds(thisContext);
                GameServices.adInterstitial.loadSprites(thisContext);
                GameServices.preferences.loadSettings(thisContext);
                GameServices.timedBonus.finishRound(thisContext);
                GameState.valueShowMode = 3;
                break;
            case 3:
                SystemClock.sleep(16L);
                // The title stays at least 3.5 s after stepTime, polled every 16 ms, before the
                // bitmap is freed and the intro begins.
                if (System.currentTimeMillis() > GameState.stepTime + 3500L) {
                    GameServices.adBanner.recycleScreenBitmap();
                    showIntro();
                    GameState.isLoading = false;
                }
                break;
        }
    }
}
