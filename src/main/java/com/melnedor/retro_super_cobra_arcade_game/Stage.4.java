package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

class Stage {

    static int      languageIndex;
    private int     deathCounter;
    private boolean rateMeLogged;
    // Selected button of the quit dialog: 0 = confirm, 1 = cancel
    private int     selectedButton;
    private char[]  screenText;
    private char[]  labelText;
    private char[]  captionText;
    private boolean menuShown;
    private char[]  messageText;
    char[]          blankLine;
    private char[]  headerText;
    private char[]  footerText;
    private char[]  titleText;
    private char[]  subtitleText;
    private char[]  promptText;
    private char[]  infoText;
    private char[]  hintText;
    private char[]  borderSprite;
    private char[]  noticeText;
    private char[]  statusText;
    private char[]  creditsText;
    private char[]  rateMeLine;
    private char[]  shareLine;
    private char[]  facebookLine;
    private char[]  moreGamesLabel;
    private char[]  scramblerTitle;
    private char[]  iconCaption;
    private char[]  pleiadesTitle;

    /**
     * Runs the quit dialog one frame at a time, with GameState.modeStep as its state: step 0 sets
     * the dialog up once and step 1 draws it and handles input every frame. Leaving the dialog
     * restores GameState.savedMode and GameState.savedStep, so these must hold the interrupted
     * mode before this runs.
     */
    void updateGameFrame(Context context) {

        int step = GameState.modeStep;

        if (step == 0) {
            GameState.touchPending = false;
            GameState.soundFlags |= 2;
            // The dialog opens with cancel preselected, so a stray confirm or start key cannot
            // quit the game by accident.
            selectedButton = 1;
            GameState state = GameServices.state;
            UiUtil.clearFlagsTwo();
            GameState.modeStep = 1;

        } else if (step == 1) {

            // Sounds are paused on every frame the dialog is shown, not only once on entry.
            GameServices.soundManager.pauseSounds();

            // Panel position in grid cells:
            int panelLeft = (GameState.gridColumns - 28) / 2;
            // A shifted layout moves the panel 10 cells right, so 6 becomes 16. The cursor
            // positions below are built on the same panelLeft.
            if (GameState.layoutShift != 0)
                panelLeft += 10;

            // The grey box starts 3 cells into the panel and spans 22 x 15 cells from row 5. With
            // cellSize 20 and panelLeft 6, that is x 180, y 100, 440 x 300 pixels.
            int mx = (panelLeft + 3) * GameState.cellSize;
            int my = 5 * GameState.cellSize;
            int mw = 22 * GameState.cellSize;
            int mh = GameState.cellSize * 15;

            // We're going to center these:
            int pcX = mw / 2 + mx;
            // Labels may use up to 95% of the box width; the two buttons get half of that each.
            float tsize = 0.95f * mw;

            // Touch areas of the drawn labels; they stay empty when nothing could be drawn:
            float toggleLeft    = 0.0f;
            float toggleTop     = 0.0f;
            float toggleWidth   = 0.0f;
            float toggleHeight  = 0.0f;
            float confirmLeft   = 0.0f;
            float confirmTop    = 0.0f;
            float confirmWidth  = 0.0f;
            float confirmHeight = 0.0f;
            float cancelLeft    = 0.0f;
            float cancelTop     = 0.0f;
            float cancelWidth   = 0.0f;
            float cancelHeight  = 0.0f;

            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.adBanner.drawBackground(GameState.canvas);

                    GameServices.adBanner.drawOverlay(GameState.canvas);

                    GameServices.adInterstitial.draw(GameState.canvas);

                    GameServices.preferences.drawStatus(GameState.canvas, GameState.paint);

                    GameState.paint.setColor(Color.WHITE);
                    // A white frame 5 pixels wider on every side is drawn first; the grey box over
                    // it leaves a 5-pixel border.
                    GameState.canvas.drawRect(mx - 5, my - 5, mx + mw + 5, 5 + my + mh, GameState.paint);

                    GameState.paint.setColor(Color.GRAY);
                    GameState.canvas.drawRect(mx, my, mx + mw, my + mh, GameState.paint);

                    GameState.paint.setTextAlign(Paint.Align.CENTER);

                    // Slightly larger text for languages 13 and 16
                    float il3;
                    if ((languageIndex != 13) && (languageIndex != 16))
                        il3 = 1.0f;
                    else
                        il3 = 1.1f;

                    UiUtil.drawFittedLabelCentered(36, pcX, 8 * GameState.cellSize, 96 * il3, tsize, Color.YELLOW);

                    // The two buttons sit a quarter of the box width left and right of centre, on
                    // the same row (10.5 cells).
                    int dx6 = mw / 4;

                    int y4 = (10 * GameState.cellSize + GameState.cellSize / 2);
                    UiUtil.drawFittedLabelCentered(41, pcX - dx6, y4, 96 * il3, tsize / 2, Color.GREEN);
                    // The confirm hit area is taken straight from the label just drawn, so it
                    // follows the fitted text size.
                    confirmLeft   = UiUtil.labelLeft;
                    confirmTop    = UiUtil.labelTop;
                    confirmWidth  = UiUtil.labelWidth;
                    confirmHeight = UiUtil.labelHeight;

                    UiUtil.drawFittedLabelCentered(35, pcX + dx6, 10 * GameState.cellSize + GameState.cellSize / 2, 96 * il3, tsize / 2, Color.RED);
                    // The cancel hit area is read right after its own label, before the next draw
                    // changes UiUtil.labelLeft and the other label fields.
                    cancelLeft   = UiUtil.labelLeft;
                    cancelTop    = UiUtil.labelTop;
                    cancelWidth  = UiUtil.labelWidth;
                    cancelHeight = UiUtil.labelHeight;

                    UiUtil.drawFittedLabelCentered(37, pcX, 13 * GameState.cellSize, 88 * il3, tsize, Color.YELLOW);

                    // full width separator line:
                    UiUtil.drawPlainText("--------------------------------", pcX, 15 * GameState.cellSize, 96, Color.YELLOW);

                    // two mains:
                    float dx3 = 0.19f * mw;
                    // Left label at 19% and right label at 30% of the box width from centre.
                    // Language 16 swaps the two sides.
                    float x3 = pcX - dx3;

                    float dx5 = 0.30f * mw;
                    float x5 = pcX + dx5;

                    // Mirrored layout for language 16
                    if (languageIndex == 16) {
                        x5 = pcX - dx5;
                        x3 = dx3 + pcX;
                    }

                    int cfy = (17 * GameState.cellSize + GameState.cellSize / 2);

                    UiUtil.drawFittedLabelCentered(38, x3, cfy, 96 * il3, tsize * 0.62f, Color.WHITE);
                    // The toggle hit area covers the full box width and 1.3 times the label
                    // height, so a touch anywhere on that row toggles. Only its top and height
                    // come from the label.
                    toggleLeft   = mx;
                    toggleTop    = UiUtil.labelTop;
                    toggleWidth  = mw;
                    toggleHeight = UiUtil.labelHeight * 1.3f;

                    // The right-hand label shows the current value of GameState.dropStarted, which
                    // the toggle below flips.
                    if (!GameState.dropStarted) {
                        UiUtil.drawFittedLabelCentered(39, x5, cfy, 96 * il3, tsize / 2, Color.WHITE);
                    } else {
                        UiUtil.drawFittedLabelCentered(40, x5, cfy, 96 * il3, tsize / 2, Color.WHITE);
                    }

                    // The cursor is only drawn in controller mode and when bit 4 of settingsFlags
                    // is clear.
                    if ((GameState.controllerMode) && ((GameState.settingsFlags & 4) == 0)) {
                        GameServices.adBanner.drawCursor(GameState.cursorX, GameState.cursorY, GameState.canvas);
                    }

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);
                }
            }

            // Left/right keys switch between the two buttons:
            if ((GameState.keyLeft) || (GameState.keyRight)) {
                // One press flips between confirm (0) and cancel (1). A flag that stays set flips
                // it again on every frame.
                selectedButton ^= 1;
            }

            // Cursor cells line up with the two buttons: panelLeft + 11 for confirm and panelLeft
            // + 22 for cancel, on row 10.
            GameState.cursorY = 10;
            if (selectedButton == 0) {
                GameState.cursorX = panelLeft + 11;
            } else {
                GameState.cursorX = panelLeft + 22;
            }

            // Any of the select, confirm or start keys activates the highlighted button.
            boolean checka = GameState.keySelect | GameState.keyConfirm | GameState.keyStart;

            UiUtil.clearFlagsTwo();

            // The dialog stays open only while backPressed is set. Once it is cleared elsewhere,
            // the saved mode and step come back without quitting.
            if (!GameState.backPressed) {
                GameState.soundFlags |= 2;
                GameState.currentMode = GameState.savedMode;
                GameState.modeStep = GameState.savedStep;
                GameState.paint.setTextAlign(Paint.Align.LEFT);
            }
            else if (GameState.dismissRequested) {
                GameState.currentMode = GameState.savedMode;
                GameState.modeStep = GameState.savedStep;
                GameState.dismissRequested = false;
                GameState.paint.setTextAlign(Paint.Align.LEFT);
            }
            else
            {
                // This toggle is tested before confirm and cancel. A touch in an area shared with
                // either of them also flips dropStarted in the same frame.
                if (UiUtil.isTouchInRectF(toggleLeft, toggleTop, toggleWidth, toggleHeight)) {
                    GameState.dropStarted ^= true;
                    GameState.soundFlags |= 2;
                    GameState.touchPending = false;
                }

                // Confirm wins when its area is touched or an activation key is pressed with
                // confirm selected. Otherwise cancel is tested, and with neither, the dialog stays
                // open.
                if (!UiUtil.isTouchInRectF(confirmLeft, confirmTop, confirmWidth, confirmHeight) && (!checka || selectedButton != 0)) {
                    if (UiUtil.isTouchInRectF(cancelLeft, cancelTop, cancelWidth, cancelHeight) || (checka && (selectedButton == 1))) {
                        GameState.soundFlags |= 2;
                        // Cancel clears backPressed before going back, so the dialog is not shown
                        // again on the next frame.
                        GameState.backPressed = false;
                        GameState.currentMode = GameState.savedMode;
                        GameState.modeStep = GameState.savedStep;
                        GameState.paint.setTextAlign(Paint.Align.LEFT);
                    }
                } else {
                    GameState.soundFlags |= 2;

                    GameServices.screenRenderer.resetScreen();

                    int games = GameState.gamesPlayed;
                    // When no game has been counted yet, the best run and maxima are zeroed.
                    // Otherwise the counter goes up before it is sent in the event below.
                    if (games == 0) {
                        GameState.bestRun = 0;
                        GameState.maxStage = 0;
                        GameState.maxDistance = 0;
                    } else {
                        GameState.gamesPlayed = games + 1;
                    }

                    GameServices.player.startStage(GameState.stage);

                    Analytics.trackScreen("RET_AGameStarted");

                    GameState.eventParams.clear();
                    GameState.eventParams.put("Stage", "" + GameState.stage);
                    // The cast binds before the division, so a distance of 200.7 becomes 200 / 64
                    // = 3.
                    GameState.eventParams.put("Dist", "" + (int) GameState.distance / 64);
                    GameState.eventParams.put("StageDist", "" + GameState.stageDistance);
                    GameState.eventParams.put("Games", "" + GameState.gamesPlayed);
                    GameState.eventParams.put("NM", "" + GameState.nmMode);
                    GameState.eventParams.put("NMHalf", "" + GameState.nmHalf);
                    GameState.eventParams.put("maxDist", "" + GameState.maxDistance);
                    GameState.eventParams.put("MaxStage", "" + GameState.maxStage);

                    Analytics.trackEvent("RET_QuitGame", GameState.eventParams);

                    // Progress is saved and rendering stopped and paused before the restart flag
                    // is set and the view reset.
                    GameServices.preferences.save(context, 1, 0, 0);
                    GameServices.screenRenderer.stop();
                    GameServices.screenRenderer.setPaused(true);

                    GameServices.adBanner.clear();

                    GameState.restartRequested = true;

                    GameServices.screenRenderer.resetView();

                    GameState.paint.setTextAlign(Paint.Align.LEFT);

                    // With a timed bonus active, the thread blocks for 640 ms before the reset.
                    if (GameServices.timedBonus.isActive()) {
                        SystemClock.sleep(640L);
                    }

                    GameState.backPressed = false;
                    resetGame(context);
                }
            }
        }
    }

    /**
     * Runs the exit screen by modeStep: step 0 saves and stops rendering, step 1 shows black for
     * about 100 ms, and step 2 draws the panel and handles touches on every frame.
     */
    void updateExitScreen(Context context) {

        boolean showRate;
        // The rate line appears only after at least 3 launches and 5 games. Its analytics action
        // is logged at most once per Stage instance.
        if (GameServices.preferences.getLaunchCount() >= 3 && GameState.gamesPlayed >= 5) {
            if (!rateMeLogged) {
                Analytics.trackAction("ExitScreen_ShowRATEME");
                rateMeLogged = true;
            }
            showRate = true;
        } else {
            showRate = false;
        }

        int step = GameState.modeStep;

        if (step == 0) {

            GameState.touchPending = false;
            GameServices.player.saveProgress(context);
            GameServices.screenRenderer.stop();
            GameServices.screenRenderer.setPaused(true);

            GameServices.adBanner.clear();

            // stateTime marks the start of each step and is used for the 100 ms delay here.
            GameState.stateTime = System.currentTimeMillis();
            GameState.modeStep = 1;

            GameServices.adBanner.prepareIcons();
            GameServices.adBanner.prepareBanner();
        }

        // Clear black screen:
        else if (step == 1) {
            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);
                }
            }

            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                GameState.modeStep = 2;
                // stateTime is reset on entering step 2, so input becomes ready 500 ms later.
                GameState.stateTime = System.currentTimeMillis();
            }
        }

        // Exit panel:
        else if (step == 2) {

            GameServices.preferences.update();

            if (System.currentTimeMillis() > GameState.stateTime + 500L) {
                GameState.inputReady = true;
            }

            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.adBanner.drawBackground(GameState.canvas);

                    GameServices.adBanner.drawOverlay(GameState.canvas);

                    GameServices.adBanner.drawBanner(GameState.bannerIndex, 0, GameState.canvas);

                    if (showRate)  {
                        GameServices.adBanner.drawRateHeader(14, 1, GameState.canvas);
                    } else {
                        GameServices.adBanner.drawHeader(14, 1, GameState.canvas);
                    }

                    GameServices.adBanner.drawScramblerIcon(2, 13, GameState.canvas, context);

                    GameServices.adBanner.drawPleiadesIcon(19, 13, GameState.canvas, context);

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            GameServices.adBanner.drawTextLine(borderSprite, 4, 1, 3);

            if (showRate)  {
                GameServices.adBanner.drawTextLine(rateMeLine, 18, 2, 3);
                // Blink the line by drawing a blank line over it:
                if ((GameState.savedMode >= 0) && (GameState.savedMode < 30) && ((GameState.settingsFlags & 2) == 2)) {
                    GameServices.adBanner.drawTextLine(blankLine, 18, 2, 3);
                }
            }

            GameServices.adBanner.drawTextLine(shareLine, 18, 5, 3);
            if ((GameState.savedMode >= 30) && (GameState.savedMode < 60) && ((GameState.settingsFlags & 2) == 2)) {
                GameServices.adBanner.drawTextLine(blankLine, 18, 5, 3);
            }

            GameServices.adBanner.drawTextLine(facebookLine, 18, 8, 3);
            if ((GameState.savedMode >= 60) && (GameState.savedMode < 90) && ((GameState.settingsFlags & 2) == 2)) {
                GameServices.adBanner.drawTextLine(blankLine, 18, 8, 3);
            }

            // Other game options:
            GameServices.adBanner.drawTextLine(borderSprite, 4, 10, 3);
            GameServices.adBanner.drawTextLine(moreGamesLabel, 7, 11, 0);

            int colorIndex;

            // Bits 3–4 of settingsFlags pick the text colour: 1 maps to 2, 2 to 1, 3 to 3, and 0
            // to 0.
            int flags0 = GameState.settingsFlags >> 3 & 0x03;

            switch (flags0) {
                case 1: colorIndex = 2; break;
                case 2: colorIndex = 1; break;
                case 3: colorIndex = 3; break;
                default: colorIndex = 0; break;
            }

            GameServices.adBanner.drawTextLine(scramblerTitle, 4, 21, colorIndex);
            GameServices.adBanner.drawTextLine(iconCaption, 1, 23, colorIndex);
            GameServices.adBanner.drawTextLine(pleiadesTitle, 22, 21, colorIndex);
            GameServices.adBanner.drawTextLine(iconCaption, 19, 23, colorIndex);

            GameServices.adBanner.drawTextLine(borderSprite, 4, 24, 3);

            // These icon hit areas are 15 x 15 cells starting at columns 0 and 19, row 13,
            // covering the icons drawn at 2,13 and 19,13.
            if (UiUtil.isTouchInGrid(0, 13, 15, 15)) {
                GameServices.soundManager.playClick();

                GameState.touchPending = false;

                GameState.eventParams.clear();
                GameState.eventParams.put("Scrambler", "");
                Analytics.trackEvent("ExitScreen", GameState.eventParams);

                openStorePage(0);
            }

            if (UiUtil.isTouchInGrid(19, 13, 15, 15)) {
                GameServices.soundManager.playClick();
                GameState.touchPending = false;

                GameState.eventParams.clear();
                GameState.eventParams.put("Pleiades", "");
                Analytics.trackEvent("ExitScreen", GameState.eventParams);

                openStorePage(3);
            }

            // Blink counter, 90 frames per cycle:
            GameState.savedMode++;

            // The counter wraps from 89 back to 0, so it never reaches 90 and the three blink
            // windows keep cycling.
            if (GameState.savedMode == 90)
            {
                GameState.savedMode = 0;
            }

            // The rate row is only touchable while it is shown. A touch there opens both the
            // rating page and store page 2.
            if (showRate)
                if (UiUtil.isTouchInGrid(0, 1, 50, 3)) {
                    GameServices.soundManager.playClick();
                    GameState.touchPending = false;
                    deathCounter = 60;
                    Analytics.trackAction("ExitScreen_Rated");
                    GameServices.preferences.openRatingPage(MainActivity.getInstance());
                    openStorePage(2);
                }

            // The share and Facebook rows are full-width bands 3 cells high, starting at rows 4
            // and 7.
            if (UiUtil.isTouchInGrid(0,4,50,3)) {
                GameServices.soundManager.playClick();
                GameState.touchPending = false;
                Analytics.trackAction("ExitScreen_Shared");
                shareGame();
            }

            if (UiUtil.isTouchInGrid(0,7,50,3)) {
                GameServices.soundManager.playClick();
                GameState.touchPending = false;
                Analytics.trackAction("ExitScreen_VisitFB");
                openFacebookPage();
            }
        }

    }

    /**
     * Runs the two info pages by modeStep: step 0 sets up, step 1 shows black, step 2 is page one,
     * step 3 is a black transition, and step 4 is page two. savedMode tells step 3 where to go
     * next.
     */
    void updateOptionsScreen(Context context) {

        int step = GameState.modeStep;

        if (step == 0) {
            GameState.touchPending = false;
            GameServices.screenRenderer.stop();
            GameServices.screenRenderer.setPaused(true);
            GameServices.adBanner.clear();
            GameState.stateTime = System.currentTimeMillis();
            GameState.modeStep = 1;
        }

        // Black screen before the first page:
        else if (step == 1) {
            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);

                }
            }

            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                GameState.modeStep = 2;
            }
        }

        // First info page:
        else if (step == 2) {

            GameServices.preferences.update();

            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.adBanner.drawOverlay(GameState.canvas);

                    // Layout values are scaled by GameState.scale. Text may take 98% of the screen
                    // width.
                    float leftMargin = GameState.scale * 27.0f;
                    float textWidth2 = GameState.screenWidth * 0.98f;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                    GameState.paint.setFakeBoldText(false);

                    // blank space:
                    float blanks = GameState.scale * 14.0f;

                    GameState.paint.setColor(Color.RED);
                    GameState.paint.setTextSize(GameState.scale * 96.0f);

                    // Close button:
                    if ((GameState.settingsFlags & 4) == 0) {
                        GameState.canvas.drawText("X", GameState.screenWidth - GameState.scale * 112.0f, GameState.scale * 96.0f, GameState.paint);
                    }

                    float top;
                    float rowHeight;

                    // Centered, narrower title for language 16
                    if (languageIndex == 16) {
                        float centerX = GameState.screenWidth / 2;
                        top = GameState.scale * 20.0f;
                        rowHeight = UiUtil.drawFittedLabelBelow(43, centerX - GameState.scale * 100.0f, top, 96.0f, GameState.screenWidth * 0.45f, Color.YELLOW) * 1.5f;
                    } else {
                        top = GameState.scale * 20.0f;
                        rowHeight = UiUtil.drawFittedLabelBelow(43, leftMargin, top, 96.0f, textWidth2, Color.YELLOW);
                    }

                    if ((GameState.settingsFlags & 0x40) != 64) {
                        GameServices.adBanner.drawSprite(getOffsetX() + 1, 1, 3.0f, GameState.canvas);
                    } else {
                        GameServices.preferences.drawIcon(getOffsetX(), 0, 0.4f, GameState.canvas);
                    }

                    // After the title comes a gap of half the title height; for example, a
                    // 60-pixel title puts the next row 90 pixels below its top.
                    float rowTop = top + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(44, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;

                    // All following lines are spaced by the height of this one:
                    float lineHeight = UiUtil.drawFittedLabelBelow(45, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(46, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(47, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(48, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    // Optional lines:
                    if (!UiUtil.isTextEmpty(49)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(49, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    if (!UiUtil.isTextEmpty(50)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(50, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    if (!UiUtil.isTextEmpty(51)) {
                        rowTop = rowTop + lineHeight + blanks;
                        UiUtil.drawFittedLabelBelow(51, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    }

                    rowTop = rowTop + lineHeight + lineHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(52, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowHeight = UiUtil.drawFittedLabelBelow(53, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    // The tile block and the score are placed by their own getters, not by rowTop.
                    GameServices.adBanner.drawTiles(getColumnCount(), getRowCount(), 212, 213, 214, 215);

                    GameServices.preferences.drawScore(getScoreColumn(), getScoreRow(), GameState.canvas);

                    rowTop = rowTop + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(54, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowHeight = UiUtil.drawFittedLabelBelow(55, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);
                    rowTop = rowTop + rowHeight + rowHeight;

                    // Keep the last line on screen:
                    float yd = GameState.scale * 100.0f;
                    // rowTop is clamped so the last line starts at least 100 * scale above the
                    // bottom edge.
                    if ((yd + rowTop) > GameState.screenHeight)  rowTop = GameState.screenHeight - GameState.scale * 100.0f;

                    // Bit 3 of settingsFlags picks which of two closing lines is shown.
                    if ((GameState.settingsFlags & 8) != 8) {
                        UiUtil.drawFittedLabelBelow(56, leftMargin, rowTop, 100.0f, textWidth2, Color.CYAN);
                    } else {
                        UiUtil.drawFittedLabelBelow(57, leftMargin, rowTop, 100.0f, textWidth2, Color.CYAN);
                    }

                    int[] align = UiUtil.frameCodes;
                    align = UiUtil.frameCodes;

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            // The back, left and cancel keys, or a pending back press, close the page just as a
            // touch on the close box does.
            boolean mx = (GameState.keyLeft | GameState.keyBack | GameState.keyCancel);
            if (!GameState.backPressed && !mx) {
                float x2 = GameState.screenWidth - 112.0f * GameState.scale;
                float w2 = 112.0f * GameState.scale;
                float h2 = 112.0f * GameState.scale;
                // The close box is a 112 * scale square in the top-right corner.
                if (!UiUtil.isTouchInRectF(x2, 0.0f, w2, h2)) {
                    // Touch in the middle third or a "next" key opens the second page:
                    if (!(GameState.keyRight | GameState.keyConfirm | GameState.keyStart)) {
                        // The tested area runs from one third of the screen height to the bottom.
                        // With a height of 1200, that is y 400 to 1200. A touch above it does
                        // nothing.
                        if (!UiUtil.isTouchInRectF(0.0f, GameState.screenHeight / 3, GameState.screenWidth, GameState.screenHeight - GameState.screenHeight / 3)) {
                            return;
                        }
                    }
                    GameServices.soundManager.playClick();
                    Analytics.trackAction("Options_GameInfo2");
                    GameState.stateTime = System.currentTimeMillis();
                    // savedMode 1 makes the transition open page two.
                    GameState.savedMode = 1;
                    GameState.modeStep = 3;
                    return;
                }
            }

            // Close the options:
            GameServices.soundManager.playClick();
            GameState.stateTime = System.currentTimeMillis();
            // savedMode 0 makes the transition reset the game. optionsActive is cleared at the
            // same time.
            GameState.savedMode = 0;
            GameState.backPressed = false;
            GameState.optionsActive = false;
            GameState.modeStep = 3;
        }

        // Transition; the target is chosen by savedMode:
        else if (step == 3) {

            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            // The target step is only chosen after 100 ms of black.
            if (System.currentTimeMillis() > GameState.stateTime + 100L) {
                // After resetGame, modeStep is still set to 1 below, because only savedMode 1
                // leads to step 4.
                if (GameState.savedMode == 0) {
                    resetGame(context);
                    UiUtil.clearFlagsTwo();
                    GameState.touchPending = false;
                    GameState.backPressed = false;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);
                }
                if (GameState.savedMode == 1) {
                    GameState.modeStep = 4;
                    GameState.touchPending = false;
                    GameState.backPressed = false;
                } else {
                    GameState.modeStep = 1;
                    GameState.touchPending = false;
                    GameState.backPressed = false;
                }
            }
        }

        // Second info page:
        else if (step == 4) {
            GameServices.preferences.update();
            if (GameServices.holder.getSurface().isValid()) {
                GameState.canvas = GameServices.holder.lockCanvas();
                if (GameState.canvas != null) {

                    GameState.canvas.drawColor(Color.argb(255, 0, 0, 0));

                    float leftMargin = GameState.scale * 27.0f;
                    float textWidth2 = GameState.screenWidth * 0.98f;
                    GameState.paint.setTextAlign(Paint.Align.LEFT);

                    // blank space:
                    float blanks = GameState.scale * 14.0f;

                    GameState.paint.setColor(Color.RED);
                    GameState.paint.setTextSize(GameState.scale * 96.0f);

                    // Close button:
                    if ((GameState.settingsFlags & 4) == 0) {
                        GameState.canvas.drawText("X", GameState.screenWidth - GameState.scale * 96.0f, GameState.scale * 96.0f, GameState.paint);
                    }

                    float top = GameState.scale * 20.0f;
                    float rowHeight = UiUtil.drawFittedLabelBelow(58, leftMargin, top, 96.0f, textWidth2, Color.YELLOW);

                    float rowTop = top + rowHeight + rowHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(59, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;

                    float lineHeight = UiUtil.drawFittedLabelBelow(60, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(61, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + blanks;
                    UiUtil.drawFittedLabelBelow(62, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    rowTop = rowTop + lineHeight + lineHeight / 2.0f;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(63, leftMargin, rowTop, 96.0f, textWidth2, Color.YELLOW) + blanks;
                    rowTop = rowTop + UiUtil.drawFittedLabelBelow(64, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE) + blanks;
                    UiUtil.drawFittedLabelBelow(65, leftMargin, rowTop, 80.0f, textWidth2, Color.WHITE);

                    GameServices.holder.unlockCanvasAndPost(GameState.canvas);

                }

            }

            // Page two only has a way back: the close box, back, left or cancel. Any other input
            // keeps it shown.
            boolean mx = (GameState.keyLeft | GameState.keyBack | GameState.keyCancel);
            if (!GameState.backPressed && !mx) {
                float x2 = GameState.screenWidth - 112.0f * GameState.scale;
                float w2 = 112.0f * GameState.scale;
                float h2 = 112.0f * GameState.scale;
                if (!UiUtil.isTouchInRectF(x2, 0.0f, w2, h2)) {
                    return;
                }
            }

            GameServices.soundManager.playClick();
            GameState.stateTime = System.currentTimeMillis();
            // savedMode 2 makes the transition go to step 1, and from there back to page one.
            GameState.savedMode = 2;
            GameState.modeStep = 3;
        }

    }

}
