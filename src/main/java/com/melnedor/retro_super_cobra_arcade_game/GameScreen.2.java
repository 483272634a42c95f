package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.widget.Toast;

class GameScreen {

    private int selection;
    private int gameCounter;
    private int savedGameState;

    private char[] headerText;
    private char[] footerText;
    private char[] promptText;
    private char[] statusText;

    private short[] scoreValues;

    char[] blankLine2;

    private char[] arrowSprite;
    private char[] optionsHeader;
    private char[] dropOffText;
    private char[] dropOnText;
    private char[] resumeLabel;
    private char[] adsText;
    private char[] savedGameMarker;
    private char[] pageZeroText;
    private char[] pageOneText;
    private char[] optionsTitle;
    private char[] firstOptionLabel;
    private char[] secondOptionLabel;
    private char[] thirdOptionLabel;
    private char[] fourthOptionLabel;
    private char[] fifthOptionLabel;
    private char[] optionsBackLabel;
    private char[] optionOffText;
    private char[] optionOnText;
    private char[] playGamesLabel;
    private char[] playGamesTitle;
    private char[] leaderboardsLabel;
    private char[] achievementsLabel;
    private char[] signedInAsText;
    private char[] notSignedInText;
    private char[] signOutText;
    private char[] signInText;
    private char[] backLabel;
    private char[] borderSprite;

    private char[] hintText;
    private char[] captionText;
    private char[] messageText;
    private char[] bannerText;
    private char[] noticeText;

    void updateFrame(Context context) {
        switch (GameState.screenState) {
            case 0:
                // Intro: clear the graphic and wipe one column per frame
                Globals.renderer.release();
                // Rounds scrollX down to a multiple of 64, so the division below gives an exact
                // index; for example 200 becomes 192 and starts the wipe at index 3.
                GameState.scrollX = (int) GameState.scrollX & 0xFFFFFFC0;
                // The buffer is read as rows of 4624 entries; this start index is where the 50 by
                // 25 block begins, and the bounds check below limits every write to the first
                // 115600 entries.
                int GG_PIXEL_ADDR = (int) (GameState.scrollX / 64f);
                int row, col;
                for (row = 0; row < 25; row++) {
                    for (col = 0; col < 50; col++) {
                        if (GG_PIXEL_ADDR >= 0 && GG_PIXEL_ADDR < 115600) {
                            // Keeps only the low byte of each entry and clears the high byte.
                            GameState.shortBuffer[GG_PIXEL_ADDR] &= 0x00FF;
                        }
                        GG_PIXEL_ADDR++;
                    }
                    // After 50 steps across a row, skipping 4574 more lands on the same column of
                    // the next row, since 50 + 4574 = 4624.
                    GG_PIXEL_ADDR += 4624 - 50;
                }
                // The cleared column moves one step left each frame as introStep grows, from
                // offset 38 at introStep 0 down to offset 0 at introStep 38.
                row = (int) (GameState.scrollX / 64f) + 38 - GameState.introStep;
                for (col = 0; col < 25; col++) {
                    // These writes have no bounds check, unlike the block above, so the index must
                    // stay inside shortBuffer for all 25 rows.
                    GameState.shortBuffer[row] = 0;
                    row += 4624;
                }
                // The post-increment compares the old value, so the column at offset 0 is still
                // cleared on the frame that leaves the intro; introStep ends at 39.
                if (GameState.introStep++ == 38) {
                    GameState.stateStartTime = System.currentTimeMillis();
                    GameState.screenState = 1;
                }
                break;
            case 1:
                // Runs once between the intro and the menu: loads the save state, resets the
                // renderer and banner, and starts the menu on page 0 with the first row selected.
                int savedOption = Globals.preferences.loadSaveData(context);
                savedGameState = savedOption;
                // Any saved-game value outside 0 to 2 is treated as no saved game, so the menu
                // only ever sees 0, 1 or 2.
                if (savedGameState < 0 || savedGameState > 2) {
                    savedGameState = 0;
                }
                Globals.renderer.prepare();
                Globals.renderer.setEnabled(true);
                Globals.adBanner.clearLayout();
                GameState.tapPending = false;
                GameState.startMode = 0;
                GameState.menuPage = 0;
                selection = 0;
                GameState.screenState = 2;
                break;
            case 2:
                // The overlay flags are raised only for the duration of release() and lowered
                // right after, so later frame code never sees them set.
                GameState.menuOverlay = true;
                GameState.titleOverlay = true;
                Globals.renderer.release();
                GameState.menuOverlay = false;
                GameState.titleOverlay = false;
                // The counter grows once per frame while level 77 is held with the special key, so
                // it fires after 15 such frames and then jumps the level to 777, which stops this
                // branch from running again.
                if (Globals.player.getLevel() == 77 && isSpecialKeyPressed()) {
                    gameCounter++;
                    if (gameCounter >= 15) {
                        Globals.player.setLevel(777);
                        Globals.soundManager.playCoinSound();
                        Analytics.logEvent("PromoCode1");
                        // Add extra coins
                        for (int j = 0; j < 12; j++) {
                            for (int i = 0; i < 20; i++) {
                                GameState.menuOverlay = true;
                                GameState.titleOverlay = true;
                                Globals.renderer.release();
                                GameState.menuOverlay = false;
                                GameState.titleOverlay = false;
                                MainActivity.instance.gameView.render();
                            }
                            GameState.soundFlags |= 0x8000;
                            Globals.player.setCoins(Globals.player.getCoins() + 1);
                        }
                    }
                }
                // Bomb, back or escape on the main menu leave the menu through resetGame below
                // instead of drawing it.
                boolean anyFloatingCharac = GameState.bombPressed | GameState.backPressed | GameState.escapePressed;
                if (!GameState.exitRequested && !anyFloatingCharac) {
                    // mb centres a 28-column block; for example 40 columns give mb = 6. With fewer
                    // than 28 columns it goes negative, and unlike startX it is not clamped.
                    int mb = (GameState.columns - 28) / 2;
                    // startX centres a 32-column block and is clamped at 0, so a narrow screen
                    // pins those rows to the left edge instead of giving a negative column.
                    int startX = GameState.columns / 2 - 16;
                    if (startX < 0) {
                        startX = 0;
                    }
                    // Places the cursor next to the row chosen by selection; rows 0 to 6 match
                    // screen rows 4, 7, 12, 15, 18, 21 and 24.
                    switch (selection) {
                        case 0:
                            GameState.cursorX = mb + 26;
                            GameState.cursorY = 4;
                            break;
                        case 1:
                            GameState.cursorX = mb + 26;
                            GameState.cursorY = 7;
                            break;
                        case 2:
                            GameState.cursorX = mb + 19;
                            GameState.cursorY = 12;
                            break;
                        case 3:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 15;
                            break;
                        case 4:
                            GameState.cursorX = startX + 25;
                            GameState.cursorY = 18;
                            break;
                        case 5:
                            GameState.cursorY = 21;
                            if (GameState.menuPage == 0) {
                                GameState.cursorX = startX + 27;
                            } else {
                                GameState.cursorX = startX + 27;
                            }
                            break;
                        case 6:
                            GameState.cursorX = mb + 24;
                            GameState.cursorY = 24;
                            break;
                    }

                    Globals.adBanner.writeText(borderSprite, mb, 1, 3);
                    Globals.adBanner.writeText(arrowSprite, mb + 10, 1, 0);

                    GameState.adsForced = false;
                    // The ads option is locked on only while premium is off and both the view and
                    // click counts are still at most 2.
                    if (!GameState.premiumUnlocked && GameState.adViewCount <= 2 && GameState.adClickCount <= 2) {
                        GameState.adsForced = true;
                    }
                    GameState.highlightHeight = 4;

                    Globals.adBanner.writeText(borderSprite, mb, 10, 3);
                    Globals.adBanner.writeText(optionsHeader, mb + 11, 10, 0);

                    if (!GameState.dropStarted) {
                        Globals.adBanner.writeText(dropOffText, mb + 9, 12, 3);
                    } else {
                        Globals.adBanner.writeText(dropOnText, mb + 9, 12, 3);
                    }

                    Globals.adBanner.writeText(resumeLabel, mb + 6, 15, 3);
                    if (savedGameState == 0) {
                        Globals.adBanner.writeText(adsText, mb + 18, 15, 2);
                    } else {
                        Globals.adBanner.writeText(blankLine2, mb + 18, 15, 3);
                        // Blink the marker while a saved game exists
                        if ((GameState.frameCounter & 2) == 2) {
                            Globals.adBanner.writeText(savedGameMarker, mb + 18, 15, 0);
                        }
                    }

                    GameState.highlightX = startX + 8;
                    Globals.adBanner.writeText(playGamesLabel, GameState.highlightX, 18, 3);
                    Globals.adBanner.writeText(blankLine2, startX, 21, 3);

                    // The page text is hidden only when bits 4 and 5 are both set and bit 1 is
                    // clear, which gives a short flicker once per 64 frames.
                    if ((GameState.frameCounter & 0x30) != 0x30 || (GameState.frameCounter & 2) == 2) {
                        switch (GameState.menuPage) {
                            case 0:
                                Globals.adBanner.writeText(pageZeroText, startX + 1, 21, 3);
                                break;
                            case 1:
                                Globals.adBanner.writeText(pageOneText, startX, 21, 3);
                                break;
                        }
                    }

                    if (!GameState.premiumUnlocked) {
                        Globals.adBanner.writeText(optionsTitle, mb + 3, 24, 1);
                    } else {
                        Globals.adBanner.writeText(optionsTitle, mb + 3, 24, 3);
                    }

                    // Up and down wrap across the seven rows, so up on row 0 goes to row 6 and
                    // down on row 6 goes to row 0.
                    if (GameState.upPressed && --selection < 0) {
                        selection = 6;
                    }
                    if (GameState.downPressed && ++selection == 7) {
                        selection = 0;
                    }

                    // A key press acts like a tap on the selected row
                    anyFloatingCharac = GameState.firePressed | GameState.enterPressed | GameState.spacePressed
                            | GameState.startPressed | GameState.menuPressed | GameState.tapPressed;
                    // Each keyboard or button press is turned into a fake tap at column 10 on the
                    // row just above the selected label, so keys and touches share the hit tests
                    // below.
                    if (selection == 0 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        // For example, with charSize 16 the fake tap lands at x = 160 and y = 48,
                        // inside the first band, which runs from 3 to 6 rows.
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 3;
                    }
                    if (selection == 1 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 6;
                    }
                    if (selection == 2 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 11;
                    }
                    if (selection == 3 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 14;
                    }
                    if (selection == 4 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 17;
                    }
                    if (selection == 5 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 20;
                    }
                    if (selection == 6 && anyFloatingCharac) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 10;
                        GameState.tapY = GameState.charSize * 23;
                    }
                    // Input flags are cleared only after every key check above, so no press is
                    // seen twice.
                    Input.clearFlagsTwo();

                    // A value of 2 injects a tap on the resume row every frame, so the saved game
                    // is picked up without any input.
                    if (savedGameState == 2) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 11;
                        GameState.tapY = GameState.charSize * 14;
                    }

                    // A touch in the 11 by 14 cell area is sent to the start band; this is skipped
                    // while a saved game of type 2 is being resumed.
                    if (savedGameState != 2 && Input.isTouchInGrid(GameState.touchAreaX, 14, GameState.touchAreaWidth, 11)) {
                        GameState.tapPending = true;
                        GameState.tapX = GameState.charSize * 11;
                        GameState.tapY = GameState.charSize * 3;

                        GameState.eventParams.clear();
                        GameState.eventParams.put("BS", "");
                        Analytics.logEventWithParams("Special2", GameState.eventParams);
                    }

                    if (GameState.tapPending) {
                        GameState.tapPending = false;
                        boolean flag = false;
                        // On page 0 any x across the full screen width counts; on page 1 only taps
                        // at column 10 or further right count.
                        if (GameState.menuPage == 0) {
                            flag = GameState.tapX >= 0 && GameState.tapX < GameState.columns * GameState.charSize;
                        } else if (GameState.tapX >= GameState.charSize * 10) {
                            flag = true;
                        }

                        // Leaving this block with break goes on to start the game in the current
                        // startMode; every path that should not start the game returns first.
                        startGame:
                        {
                            // Bands are three rows tall, with the lower edge included and the
                            // upper edge excluded: 3-6 starts a normal game, 6-9 starts with mode
                            // 1, 11-14 toggles drop, 14-17 resumes, 17-20 opens Play Games, 20-23
                            // switches page and 23-26 opens options.
                            if (!flag || GameState.tapY < GameState.charSize * 3 || GameState.tapY >= GameState.charSize * 6) {
                                if (flag && GameState.tapY >= GameState.charSize * 6 && GameState.tapY < GameState.charSize * 9) {
                                    // When ads are locked on, this row only shows a toast and
                                    // plays the 0x20000 sound instead of starting the game.
                                    if (!GameState.adsForced) {
                                        GameState.startMode = 1;
                                        break startGame;
                                    }
                                    Globals.player.showToastOnUiThread(context.getString(R.string.no_ads_autoon), Toast.LENGTH_LONG);
                                    GameState.soundFlags = 0x20000;
                                }
                                if (flag && GameState.tapY >= GameState.charSize * 11 && GameState.tapY < GameState.charSize * 14) {
                                    // XOR with true flips the flag on each tap.
                                    GameState.dropStarted ^= true;
                                    GameState.soundFlags = 2;
                                    selection = 2;
                                }
                                if (flag && GameState.tapY >= GameState.charSize * 14 && GameState.tapY < GameState.charSize * 17) {
                                    GameState.soundFlags = 2;
                                    selection = 3;
                                    if (savedGameState == 1 || savedGameState == 2) {
                                        // Resuming a saved game adds one coin and clears the save
                                        // before play starts, so the same save cannot be resumed
                                        // twice.
                                        Globals.player.setCoins(Globals.player.getCoins() + 1);

                                        Globals.preferences.resetSaveData();
                                        Globals.preferences.savePreferences(context);
                                        if (GameState.startMode == 0) {
                                            Globals.preferences.enableSound();
                                        } else {
                                            Globals.preferences.disableSound();
                                        }
                                        GameState.demoMode = false;
                                        if (savedGameState == 1) {
                                            // Quit
                                            Analytics.logEvent("SG_Quit");
                                            GameState.quitCount++;
                                            GameState.startPending = true;
                                            Globals.renderer.present();
                                            return;
                                        } else if (savedGameState == 2) {
                                            // Both times are counted in seconds from the same 1e9
                                            // offset; a gap under 22 seconds gives a bonus of 12,
                                            // and any longer gap gives 4.
                                            int secs = (int) (System.currentTimeMillis() / 1000L - 1000000000L) - GameState.savedGameTime;
                                            if (secs < 22) {
                                                GameState.resumeBonus = 12;
                                                GameState.eventParams.clear();
                                                GameState.eventParams.put("secs", "" + secs);
                                                Analytics.logEventWithParams("Options_PlaySavedGame", GameState.eventParams);
                                            } else {
                                                GameState.resumeBonus = 4;
                                            }
                                            GameState.eventParams.clear();
                                            GameState.eventParams.put("Rew", "" + GameState.savedReward);
                                            GameState.eventParams.put("Secs", "" + secs);
                                            Analytics.logEventWithParams("SG_Ad", GameState.eventParams);
                                            GameState.startPending = true;
                                            Globals.renderer.present();
                                            return;
                                        }
                                    } else {
                                        GameState.soundFlags = 0x20000;
                                    }
                                }

                                if (flag && GameState.tapY >= GameState.charSize * 17 && GameState.tapY < GameState.charSize * 20) {
                                    GameState.soundFlags = 2;
                                    GameState.tapPending = false;
                                    Globals.adBanner.clearLayout();
                                    selection = 0;
                                    GameState.highlightX = -1;
                                    // State 4 is the Play Games screen; it returns here with row 4
                                    // selected.
                                    GameState.screenState = 4;
                                }
                                if (flag && GameState.tapY >= GameState.charSize * 20 && GameState.tapY < GameState.charSize * 23) {
                                    GameState.menuPage++;
                                    // menuPage only ever moves between pages 0 and 1.
                                    if (GameState.menuPage == 2) {
                                        GameState.menuPage = 0;
                                    }
                                    GameState.soundFlags = 2;
                                    selection = 5;
                                }
                                if (flag && GameState.tapY >= GameState.charSize * 23 && GameState.tapY < GameState.charSize * 26) {
                                    selection = 6;
                                    // Without premium, the options row stays on this screen with a
                                    // toast; with premium it moves to state 5 with row 0 selected.
                                    if (GameState.premiumUnlocked) {
                                        GameState.soundFlags = 2;
                                        GameState.tapPending = false;
                                        Globals.adBanner.clearLayout();
                                        selection = 0;
                                        GameState.screenState = 5;
                                        return;
                                    }
                                    Globals.player.showToastOnUi(context.getString(R.string.no_ads_no_menu), Toast.LENGTH_LONG);
                                    GameState.soundFlags = 0x20000;
                                }
                                // Every tap outside the start band ends the frame here, so the
                                // start code below runs only for the normal start band or the mode
                                // 1 break.
                                return;
                            }
                            GameState.startMode = 0;
                        }
                        if (GameState.startMode == 0) {
                            Globals.preferences.enableSound();
                        } else {
                            Globals.preferences.disableSound();
                        }
                        GameState.demoMode = false;
                        GameState.soundFlags = 2;
                        Globals.renderer.present();
                    }
                } else {
                    // Leaving the menu resets the game and adds one coin.
                    resetGame(context);
                    Input.clearFlagsTwo();
                    Globals.soundManager.playBeep();
                    Globals.player.setCoins(Globals.player.getCoins() + 1);
                }
                break;
            case 4:
                GameState.menuOverlay = true;
                GameState.playGamesOverlay = true;
                GameState.accountOverlay = true;
                Globals.renderer.release();
                GameState.menuOverlay = false;
                GameState.playGamesOverlay = false;
                GameState.accountOverlay = false;

                boolean anyFloatingCharac1 = GameState.bombPressed | GameState.backPressed | GameState.escapePressed;
                if (!GameState.exitRequested && !anyFloatingCharac1) {
                    int mb = (GameState.columns - 28) / 2;
                    switch (selection) {
                        case 0:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 14;
                            break;
                        case 1:
                            GameState.cursorX = mb + 23;
                            GameState.cursorY = 18;
                            break;
                        case 2:
                            GameState.cursorX = mb + 20;
                            GameState.cursorY = 22;
                            break;
                    }
                    Globals.adBanner.writeText(playGamesTitle, mb + 3, 2, 0);
                    Globals.adBanner.writeText(backLabel, mb + 8, 22, 3);
                    Globals.adBanner.writeText(blankLine2, 0, 7, 3);
                    Globals.adBanner.writeText(blankLine2, 0, 8, 3);
                    Globals.adBanner.writeText(blankLine2, 0, 9, 3);
                    if (Globals.player.isSignedIn()) {
                        String playerName = Globals.player.getPlayerName();
                        if (playerName == null) {
                            playerName = "???";
                        }
                        char[] charArray = playerName.toLowerCase().toCharArray();
                        // Centres the label and name together, 11 columns for the label plus the
                        // name length; for example 40 columns and a 9-letter name give 20 - 10 =
                        // 10.
                        int startX2 = GameState.columns / 2 - (playerName.length() + 11) / 2;
                        if (startX2 < 0) {
                            startX2 = 0;
                        }
                        Globals.adBanner.writeText(signedInAsText, startX2, 7, 0);
                        // The name is written lowercased, and its original length is passed as the
                        // count to write.
                        Globals.adBanner.writeTextWithCharset(charArray, startX2 + 11, 7, 1, playerName.length());
                        Globals.adBanner.writeText(signOutText, mb + 11, 9, 3);
                    } else {
                        Globals.adBanner.writeText(notSignedInText, mb + 7, 7, 0);
                        Globals.adBanner.writeText(signInText, mb + 11, 9, 3);
                    }
                    GameState.highlightX = mb + 11;
                    if (Globals.player.isSignedIn()) {
                        Globals.adBanner.writeText(leaderboardsLabel, mb + 6, 14, 3);
                        Globals.adBanner.writeText(achievementsLabel, mb + 6, 18, 3);
                    } else {
                        Globals.adBanner.writeText(leaderboardsLabel, mb + 6, 14, 2);
                        Globals.adBanner.writeText(achievementsLabel, mb + 6, 18, 2);
                    }
                    GameState.buttonX = mb + 6;
                    if (GameState.upPressed && --selection < 0) {
                        selection = 2;
                    }
                    if (GameState.downPressed && ++selection == 3) {
                        selection = 0;
                    }
                    anyFloatingCharac1 = GameState.firePressed | GameState.enterPressed | GameState.spacePressed
                            | GameState.startPressed | GameState.menuPressed | GameState.tapPressed;
                    if (selection == 0 && anyFloatingCharac1) {
                        GameState.tapPending = true;
                        GameState.tapY = GameState.charSize * 13;
                    }
                    if (selection == 1 && anyFloatingCharac1) {
                        GameState.tapPending = true;
                        GameState.tapY = GameState.charSize * 17;
                    }
                    if (selection == 2 && anyFloatingCharac1) {
                        GameState.tapPending = true;
                        GameState.tapY = GameState.charSize * 21;
                    }
                    Input.clearFlagsTwo();
                    // The cooldown counts down once per frame; 3 * 60 frames stop repeated Play
                    // Games requests while signed out.
                    if (GameState.playGamesCooldown != 0) {
                        GameState.playGamesCooldown--;
                    }
                    // A touch in the lower-left 10 by 3 cell area restarts the scene and discards
                    // any pending tap.
                    if (Input.isTouchInGrid(0, 23, 10, 3)) {
                        GameState.tapPending = false;
                        Globals.sceneManager.restartScene();
                    } else if (GameState.tapPending) {
                        GameState.tapPending = false;
                        // Fake taps land at rows 13, 17 and 21. The five-row bands overlap: 12-17
                        // and 16-21 share row 16, so the else-if order decides which band wins.
                        if (GameState.tapY >= GameState.charSize * 6 && GameState.tapY < GameState.charSize * 11) {
                            GameState.soundFlags = 2;
                            Globals.renderer.release();
                            if (Globals.player.isSignedIn()) {
                                Globals.player.signOutUser();
                                Analytics.logEvent("GPGS_ManuallyLoggedOff");
                            } else {
                                Globals.player.signIn();
                                Analytics.logEvent("GPGS_ManuallyLoggedOn");
                            }
                        } else if (GameState.tapY >= GameState.charSize * 12 && GameState.tapY < GameState.charSize * 17) {
                            GameState.soundFlags = 2;
                            Globals.renderer.release();
                            if (Globals.player.isSignedIn()) {
                                Globals.player.showLeaderboards();
                                Analytics.logEvent("GPGS_ViewedLeaderboards");
                            } else if (GameState.playGamesCooldown == 0) {
                                Globals.player.showLeaderboards();
                                GameState.playGamesCooldown = (int) 3 * 60;
                            }
                        } else if (GameState.tapY >= GameState.charSize * 16 && GameState.tapY < GameState.charSize * 21) {
                            GameState.soundFlags = 2;
                            Globals.renderer.release();
                            if (Globals.player.isSignedIn()) {
                                Globals.player.showAchievements();
                                Analytics.logEvent("GPGS_ViewedAchievements");
                            } else if (GameState.playGamesCooldown == 0) {
                                Globals.player.showAchievements();
                                GameState.playGamesCooldown = (int) 3 * 60;
                            }
                        } else if (GameState.tapY >= GameState.charSize * 20 && GameState.tapY < GameState.charSize * 25) {
                            // Setting exitRequested makes the next frame take the leave branch
                            // below, back to the main menu.
                            GameState.exitRequested = true;
                        }
                    }
                    break;
                } else {
                    GameState.exitRequested = false;
                    Globals.adBanner.clearLayout();
                    Input.clearFlagsTwo();
                    GameState.soundFlags = 2;
                    // Row 30 is past the last menu row at 24.
                    GameState.cursorY = 30;
                    selection = 4;
                    GameState.screenState = 2;
                }
                break;
            case 5:
                GameState.menuOverlay = true;
                Globals.renderer.release();
                GameState.menuOverlay = false;
                int optionsLeft = (GameState.columns - 28) / 2;
                switch (selection) {
                    case 0:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 6;
                        break;
                    case 1:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 9;
                        break;
                    case 2:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 12;
                        break;
                    case 3:
                        GameState.cursorX = optionsLeft + 21;
                        GameState.cursorY = 15;
                        break;
                    case 4:
                        GameState.cursorX = optionsLeft + 23;
                        GameState.cursorY = 18;
                        break;
                    case 5:
                        GameState.cursorX = optionsLeft + 22;
                        GameState.cursorY = 22;
                        break;
                }
                Globals.adBanner.writeText(optionsTitle, optionsLeft + 3, 2, 0);
                int labelX = optionsLeft + 6;
                Globals.adBanner.writeText(optionsBackLabel, labelX, 22, 3);
                Globals.adBanner.writeText(firstOptionLabel, labelX, 6, 3);
                Globals.adBanner.writeText(secondOptionLabel, labelX, 9, 3);
                Globals.adBanner.writeText(thirdOptionLabel, labelX, 12, 3);
                Globals.adBanner.writeText(fourthOptionLabel, labelX, 15, 3);
                Globals.adBanner.writeText(fifthOptionLabel, optionsLeft + 4, 18, 3);
                // Each option is drawn as off when it is 0 and as on for any other value; the
                // toggles below keep it at 0 or 1.
                if (GameState.firstOption == 0) {
                    Globals.adBanner.writeText(optionOffText, optionsLeft + 16, 6, 3);
                } else {
                    Globals.adBanner.writeText(optionOnText, optionsLeft + 16, 6, 3);
                }
                if (GameState.secondOption == 0) {
                    Globals.adBanner.writeText(optionOffText, optionsLeft + 16, 9, 3);
                } else {
                    Globals.adBanner.writeText(optionOnText, optionsLeft + 16, 9, 3);
                }
                if (GameState.thirdOption == 0) {
                    Globals.adBanner.writeText(optionOffText, optionsLeft + 16, 12, 3);
                } else {
                    Globals.adBanner.writeText(optionOnText, optionsLeft + 16, 12, 3);
                }
                if (GameState.fourthOption == 0) {
                    Globals.adBanner.writeText(optionOffText, optionsLeft + 16, 15, 3);
                } else {
                    Globals.adBanner.writeText(optionOnText, optionsLeft + 16, 15, 3);
                }
                if (GameState.fifthOption == 0) {
                    Globals.adBanner.writeText(optionOffText, optionsLeft + 18, 18, 3);
                } else {
                    Globals.adBanner.writeText(optionOnText, optionsLeft + 18, 18, 3);
                }
                if (GameState.upPressed && --selection < 0) {
                    selection = 5;
                }
                if (GameState.downPressed && ++selection == 6) {
                    selection = 0;
                }
                // Selecting a row toggles its option; the last row leaves the screen
                boolean leaveOptions = false;
                // Unlike the other screens, bomb here toggles a row instead of leaving, while menu
                // counts as a back key.
                if (GameState.firePressed | GameState.bombPressed | GameState.enterPressed
                        | GameState.spacePressed | GameState.startPressed | GameState.tapPressed) {
                    switch (selection) {
                        case 0:
                            GameState.firstOption ^= 1;
                            break;
                        case 1:
                            GameState.secondOption ^= 1;
                            break;
                        case 2:
                            GameState.thirdOption ^= 1;
                            break;
                        case 3:
                            GameState.fourthOption ^= 1;
                            break;
                        case 4:
                            GameState.fifthOption ^= 1;
                            break;
                        case 5:
                            leaveOptions = true;
                            break;
                    }
                }
                boolean anyBackKey = GameState.backPressed | GameState.escapePressed | GameState.menuPressed;
                Input.clearFlagsTwo();
                // Without premium, the options screen is left on the same frame it opens.
                if (!GameState.premiumUnlocked) {
                    GameState.exitRequested = true;
                }
                if (GameState.exitRequested || anyBackKey || leaveOptions) {
                    GameState.exitRequested = false;
                    Globals.adBanner.clearLayout();
                    Input.clearFlagsTwo();
                    // Options are saved each time this screen is left, whichever way it is left.
                    Globals.preferences.saveOptions(MainActivity.getAppContext());
                    GameState.soundFlags = 2;
                    GameState.cursorY = 30;
                    // Returns to the main menu with the options row, row 6, selected.
                    selection = 6;
                    GameState.screenState = 2;
                }
                break;
        }
    }

    /**
     * Sends the screen back to the intro state and stamps its start time.
     */
    void reset() {
        // Change game state
        GameState.subState = 0;
        GameState.screenState = 0;
        GameState.stateStartTime = System.currentTimeMillis();
        GameState.stateChanged = true;
    }
}
