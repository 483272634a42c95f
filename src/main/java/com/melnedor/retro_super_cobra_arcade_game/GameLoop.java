package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The play loop (mode 7), the pause (mode 16) and the screen after a completed loop (mode 14),
 * and the frame renderer that every screen draws with: the stars, the tile layer, the sprites, the
 * HUD and the menu cursor, posted to the surface.
 */
class GameLoop {

    /**
     * Key table of the save blocks: the save code multiplies pairs of its entries (indices up to
     * 14) into the keys it encodes and checks the blocks with.
     */
    static char[] missionText = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    // The ship and the view move 8.25 units a frame, as SpriteManager moves the ship.
    private static final float SCROLL_STEP = 8.25F;
    // The view stops at END_COLUMN, before the booty; carried, the booty leaves the map at
    // EXIT_COLUMN. The view and the object scans ahead of it stay inside the map.
    private static final int END_COLUMN = 4540;
    /**
     * Columns are 64 scroll units. The view stops at 4540 × 64 = 290560 and the booty leaves at
     * 4566 × 64 = 292224, 1664 units or about 202 frames of SCROLL_STEP further on.
     */
    private static final int EXIT_COLUMN = 4566;
    // Fuel lasts 255 steps of 8 frames; below 64 the low fuel warning loops.
    private static final int LOW_FUEL = 64;
    /**
     * Mode 7's step 1 holds the view this long before play, after a start, a lost ship or the
     * pause.
     */
    private static final long READY_MILLIS = 2000L;
    // Frames the HUD's stage marker blinks for when a stage begins.
    private static final int STAGE_BLINK = 128;
    /**
     * How long mode 14 flashes the map before the next loop starts.
     */
    private static final long LOOP_DONE_MILLIS = 4000L;

    private final Context context;
    // True while a screen other than the play field shows: the sprites are not drawn unless the
    // screen asks for them.
    private boolean paused = true;
    // A touch or a key resumes from the pause only once the fingers and keys held in play,
    // the START key that paused among them, have been let go.
    private boolean resumeArmed;

    GameLoop(Context context) {
        this.context = context;
    }

    /**
     * The game type (0 normal, otherwise brutal) that the hints and the special state depend on.
     */
    static int currentMode() {
        return GameState.gameType;
    }

    /**
     * Plays the sounds that the screen has asked for, then draws one frame on the surface. A frame
     * is skipped while the surface is not valid.
     */
    void renderFrame() {
        // Sounds are updated before the surface check, so they play even on a frame that is not
        // drawn.
        GameView.soundManager.update();
        if (!GameView.holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = GameView.holder.lockCanvas();
        // lockCanvas can return null, as while the surface is being destroyed; the frame is then
        // dropped.
        if (canvas == null) {
            return;
        }
        GameState.canvas = canvas;
        canvas.drawColor(Color.BLACK);
        // The stars and the map, with the text that the screens write into it, are drawn on
        // every frame: the bonus screen's wait (mode 3, step 1) holds its text with the
        // terrain flag set.
        GameView.renderer.drawStarfield(canvas);
        GameView.renderer.drawTileMap(canvas);
        // Off the play field the sprites show only where a screen asks for them as they stand
        // (skipSpriteUpdate): the bonus screen's chopper, flying in and then waiting for the tap.
        // That screen has no enemies for its skipEnemyDraw to leave out.
        if (!paused || GameState.skipSpriteUpdate) {
            GameView.spriteManager.draw(canvas);
        }
        if (!GameState.skipHudDraw) {
            GameView.uiUtil.drawHudForControlMode(canvas, GameState.paint);
        }
        // The main menu's two game buttons, normal and brutal.
        if (GameState.titleOverlay) {
            GameView.uiUtil.drawMenuItems(canvas);
        }
        // A prompt's question line (mode 10), in the player's language, under its offer: the
        // continue (UiUtil's text 67) or the credits on offer (68 to 72). The prompt asks for it
        // on each pass and raises promptOverlay for that pass's frame; each frame uses it up.
        if (GameState.promptOverlay && (GameState.creditsOffered != 0 || GameState.hudProgressPercent != 0)) {
            GameState.paint.setTextAlign(Paint.Align.CENTER);
            // The prompt's box, 28 columns wide, at its column on the screen.
            float left = (GameState.screenColumns - 28) / 2 + 10 * GameState.controlMode;
            // creditsOffered 1 to 5 picks texts 68 to 72, and 0 picks the continue's 67. E.g. 40
            // columns in control mode 1: left is 16, the question is centred at column 30, NO at
            // 19 and YES at 40.5.
            UiUtil.drawFittedLabelCentered(GameState.creditsOffered != 0 ? 67 + GameState.creditsOffered : 67,
                    (left + 14) * GameState.tileSize,
                    12.8F * GameState.tileSize, 88.0F, 26 * GameState.tileSize, Color.YELLOW);
            // These prompts write the box's side over the tile line "no ... yes" (row 16): NO and
            // YES (texts 35 and 41) stand there instead, over the touch areas that answer them.
            UiUtil.drawFittedLabelCentered(35, (left + 3) * GameState.tileSize, 16.8F * GameState.tileSize,
                    88.0F, 6 * GameState.tileSize, Color.RED);
            UiUtil.drawFittedLabelCentered(41, (left + 24.5F) * GameState.tileSize, 16.8F * GameState.tileSize,
                    88.0F, 6 * GameState.tileSize, Color.GREEN);
            GameState.paint.setTextAlign(Paint.Align.LEFT);
        }
        GameState.creditsOffered = 0;
        GameState.hudProgressPercent = 0;
        // The cursor is shown to controller players (gamepadConnected) on the screens that have one, which
        // raise menuOverlay (the menus) or promptOverlay (the prompts) for their frame; the quit
        // dialog draws its own.
        if (GameState.gamepadConnected && (GameState.menuOverlay || GameState.promptOverlay) && (GameState.settingsFlags & 4) == 0) {
            GameView.renderer.drawPlayerSprite(GameState.cursorX, GameState.cursorY + 0.5F, 1.0F, canvas, false);
        }
        // Every path after a successful lock reaches this post; an early return between them would
        // leave the surface locked.
        GameView.holder.unlockCanvasAndPost(canvas);
    }

    /**
     * Clears the play field before a new screen: the view goes back to column 0, where the screens
     * write their text, and every sprite is removed.
     */
    void clearPlayField() {
        // gameInPlay stays false until startLevel sets it again.
        GameState.scrollX = 0.0F;
        GameView.spriteManager.reset();
        GameState.gameInPlay = false;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void clearScreenTiles() {
        GameView.renderer.clearLayout();
    }

    void requestCongratsSound() {
        GameState.soundFlags |= 0x10000;
    }

    /**
     * The game is saved before a video ad, in case the app restarts; the menu offers it back.
     */
    void prepareForAd() {
        GameView.uiUtil.saveGameState(context, 2, 0, 0);
        GameView.soundManager.stopAllSounds();
    }

    void reloadSounds(Context context) {
        GameView.soundManager.loadSounds(context);
    }

    void silenceSounds() {
        GameView.soundManager.stopAllSounds();
    }

    /**
     * Starts a game from the title screens: the demo game when demoRunning is set, the saved game
     * that the menu has restored when startPending is set, else a new game of the type picked in
     * the menu.
     */
    void startGameFromTitle() {
        // A restored save keeps its score, lives and stage; only the per-life values are reset.
        if (GameState.startPending) {
            GameState.startPending = false;
            resetLevel(false);
        } else {
            if (!GameState.demoRunning) {
                GameState.gameType = GameState.selectedGameType;
            }
            resetLevel(true);
        }
        // Only the normal game (0) has the terrain avoidance that steerMode 0 turns on.
        GameState.steerMode = GameState.gameType;
        startLevel();
    }

    /**
     * Resets what a life starts with; a new game also resets the score, the lives and the stage.
     */
    void resetLevel(boolean newGame) {
        if (newGame) {
            GameState.currentScore = 0;
            // The ships in reserve, as the continue (three lives, two in reserve) counts them.
            GameState.lives = 2;
            GameState.stage = 0;
            GameState.loopCount = 0;
            // No continue has been taken in a new game.
            GameState.continueTaken = false;
            GameState.nearHighContinueTaken = false;
        }
        // Every life starts with full fuel, 255, which lasts 255 × 8 = 2040 frames of play.
        GameState.fuel = 255;
        GameState.deathState = 0;
        GameState.treasureState = 0;
        GameState.spawnsPaused = false;
    }

    /**
     * Rebuilds the map, with its objects, and starts the current stage in mode 7.
     */
    void startLevel() {
        GameRenderer renderer = GameView.renderer;
        // The map is decoded afresh on every start, so a new loop or game has every destroyed
        // object back.
        renderer.decodeLayout();
        renderer.decodeAttributes();
        renderer.decodeTiles();
        // The normal game flies the easier caves.
        if (GameState.gameType == 0) {
            renderer.initTileMap();
        }
        renderer.writeBrandText();
        renderer.resetOrRestoreFrame(true);
        // One advanceFrame per stage already passed, as playFrame calls it at each stage change;
        // starting at stage 3 makes three calls.
        for (int i = 0; i < GameState.stage; i++) {
            renderer.advanceFrame();
        }
        GameState.gameInPlay = !GameState.demoRunning;
        GameState.blinkCountdown = STAGE_BLINK;
        paused = false;
        // The ship is placed here and the screen begins at step 1, so step 0 does not place it
        // twice.
        placeShip();
        GameState.soundFlags |= 0x40000;
        GameState.screenState = 7;
        GameState.screenStep = 1;
        GameState.stateTime = System.currentTimeMillis();
    }

    /**
     * Mode 7, by step: 0 puts a new life at the start of its stage, 1 holds the view for a moment,
     * 2 is a frame of play. The screens come back to step 1 after a prompt.
     */
    void updatePlayScreen(Context context) {
        switch (GameState.screenStep) {
            case 0:
                // Step 0 follows a lost ship: placeShip resets the fuel, the sprites and the booty
                // before the hold.
                placeShip();
                GameState.stateTime = System.currentTimeMillis();
                GameState.screenStep = 1;
                break;
            case 1:
                renderFrame();
                if (System.currentTimeMillis() > GameState.stateTime + READY_MILLIS) {
                    GameState.screenStep = 2;
                }
                break;
            default:
                playFrame(context);
                break;
        }
    }

    /**
     * A life lost in a stage restarts at that stage's start, e.g. stage4Start for stage 4.
     */
    private void placeShip() {
        GameState.scrollX = stageStart(GameState.stage);
        GameState.fuel = 255;
        GameState.deathState = 0;
        // A booty lost with the ship is back in its place.
        GameState.treasureState = 0;
        GameView.renderer.placeBootyTiles();
        GameView.spriteManager.reset();
        GameView.spriteManager.randomizeGroundTimer();
    }

    private void playFrame(Context context) {
        if (GameState.demoRunning) {
            // A key, or a touch on the play field, in the demo game goes to the menu.
            if (GameState.firePressed || GameState.bombPressed || GameState.upPressed || GameState.downPressed
                    || GameState.leftPressed || GameState.rightPressed || GameState.startPressed
                    || UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25)) {
                GameView.gameScreen.spendCreditAndOpenMenu();
                return;
            }
            // The demo flies itself and burns no fuel.
            GameView.spriteManager.autoPilot();
        } else {
            GameView.uiUtil.updateControls();
            if (GameState.backPressed) {
                GameView.gameScreen.openQuitDialog(7, 2);
                return;
            }
            if (GameState.pauseRequested) {
                GameState.screenState = 16;
                GameState.screenStep = 0;
                return;
            }
            // One unit every 8 frames, counted before frameCount advances. Below LOW_FUEL, at 63
            // or less, about 63 × 8 = 504 frames remain.
            if ((GameState.frameCount & 7) == 0 && GameState.fuel > 0 && GameState.deathState == 0) {
                GameState.fuel--;
            }
        }
        GameState.frameCount++;
        if (GameState.deathState == 0) {
            // While the booty is carried (treasureState 1), the view keeps scrolling past
            // END_COLUMN towards EXIT_COLUMN.
            if (GameState.scrollX < END_COLUMN * 64 || GameState.treasureState == 1) {
                GameState.scrollX += SCROLL_STEP;
            } else if (GameState.treasureState == 0) {
                // The view stands; the ship flies on to the booty.
                GameState.treasureState = 2;
            }
        }
        GameView.spriteManager.update();
        // As scroll only grows, stageAt only raises the stage here, and each change calls
        // advanceFrame once, matching startLevel's count.
        int stage = stageAt(GameState.scrollX);
        if (stage != GameState.stage) {
            GameState.stage = stage;
            GameState.blinkCountdown = STAGE_BLINK;
            GameView.renderer.advanceFrame();
            GameState.soundFlags |= 0x40000;
            if (!GameState.demoRunning) {
                queueStageUnlock(stage, context);
            }
        }
        if (!GameState.demoRunning && GameState.deathState == 0) {
            GameState.soundFlags |= 0x800;
            if (GameState.fuel < LOW_FUEL) {
                GameState.soundFlags |= 0x400;
            }
        }
        // The HUD shows the fuel and the stage; touch steering follows the ship on the screen.
        GameState.sightPosition = GameState.fuel;
        GameState.markerIndex = GameState.stage;
        renderFrame();
        GameState.lastPlayerX = GameState.playerScreenX;
        GameState.lastPlayerY = GameState.playerScreenY;
        if (GameState.demoRunning) {
            // The demo game shows the first stage.
            if (GameState.deathState == 2 || GameState.stage != 0) {
                GameView.gameScreen.resetGame(context);
            }
            return;
        }
        GameView.progress.updateSkillRating();
        // Carrying the booty off the map wins over a death on the same frame.
        if (GameState.treasureState == 1 && GameState.scrollX >= EXIT_COLUMN * 64) {
            GameView.progress.queueBootyUnlock(context);
            GameState.screenState = 14;
            GameState.screenStep = 0;
        } else if (GameState.deathState == 2) {
            loseLife();
        }
    }

    private void loseLife() {
        // Counted for every lost ship, the normal game's booty stage included.
        GameState.deathCount++;
        // Stays 0 on the normal game's stage 10, where no ship is taken, so the ship is simply
        // placed again.
        int offer = 0;
        // The normal game loses no lives on the booty stage.
        if (GameState.gameType != 0 || GameState.stage != 10) {
            // No ship in reserve means this was the last one: the game ends with no offer.
            if (GameState.lives == 0) {
                GameState.gameInPlay = false;
                GameView.gameScreen.enterGameOverState();
                return;
            }
            // The offer for a lost ship (prompts 1 to 6, or none) reads the ships in reserve
            // before the loss takes one.
            offer = GameView.timedBonus.chooseBonusType();
            GameState.lives--;
        }
        // With no offer, screenState stays 7 and step 0 puts the ship back on the next pass.
        GameState.screenStep = 0;
        if (offer != 0) {
            // The prompt writes where the screens write, at column 0 of a cleared view, with no
            // sprite shown, as after the last ship.
            clearPlayField();
            setPaused(true);
            clearScreenTiles();
            GameView.gameScreen.showPrompt(offer);
        }
    }

    /**
     * Reaching stages 1 to 10 queues that stage's achievement; the booty carried off the map
     * queues queueBootyUnlock's and a completed loop queueLoopUnlock's.
     */
    private void queueStageUnlock(int stage, Context context) {
        Progress progress = GameView.progress;
        switch (stage) {
            case 1: progress.queueStage1Unlock(context); break;
            case 2: progress.queueStage2Unlock(context); break;
            case 3: progress.queueStage3Unlock(context); break;
            case 4: progress.queueStage4Unlock(context); break;
            case 5: progress.queueStage5Unlock(context); break;
            case 6: progress.queueStage6Unlock(context); break;
            case 7: progress.queueStage7Unlock(context); break;
            case 8: progress.queueStage8Unlock(context); break;
            case 9: progress.queueStage9Unlock(context); break;
            case 10: progress.queueStage10Unlock(context); break;
        }
    }

    /**
     * Mode 14, once the booty is carried off the map: the map flashes through its colours, then
     * the next loop starts at stage 0, with the destroyed objects back in place.
     */
    void updateLoopCompleteScreen(Context context) {
        if (GameState.screenStep == 0) {
            // Step 0 runs once: spawns stop and the targets are cleared before the flashing
            // starts.
            GameState.spawnsPaused = true;
            GameView.spriteManager.clearTargets();
            GameState.soundFlags |= 0x10000;
            GameState.stateTime = System.currentTimeMillis();
            GameState.screenStep = 1;
        }
        // The colour cycle advances on every frame of LOOP_DONE_MILLIS.
        GameView.renderer.advanceCycleIndex();
        renderFrame();
        if (System.currentTimeMillis() > GameState.stateTime + LOOP_DONE_MILLIS) {
            GameView.progress.queueLoopUnlock(context);
            // resetLevel(false) keeps the score and lives across loops; startLevel rebuilds the
            // map at stage 0.
            GameState.loopCount++;
            GameState.stage = 0;
            resetLevel(false);
            startLevel();
        }
    }

    /**
     * Mode 16: the play field stands still, with the sounds paused, until a touch or a key; play
     * then goes on from a short hold.
     */
    void updatePauseScreen(Context context) {
        if (GameState.screenStep == 0) {
            GameView.soundManager.stopAllSounds();
            GameState.pauseRequested = false;
            UiUtil.clearKeyPresses();
            resumeArmed = false;
            GameState.screenStep = 1;
        }
        renderFrame();
        // Armed only on a frame with no tap, fire, bomb or START held.
        if (!GameState.tapPending && !GameState.firePressed && !GameState.bombPressed && !GameState.startPressed) {
            resumeArmed = true;
        }
        if (resumeArmed && (GameState.firePressed || GameState.bombPressed || GameState.startPressed
                || UiUtil.isTouchInGrid(GameState.playAreaX, 0, GameState.playAreaWidth, 25))) {
            GameState.pauseRequested = false;
            // Clearing the keys keeps the resuming key from firing or bombing in play; step 1 then
            // holds for READY_MILLIS.
            UiUtil.clearKeyPresses();
            GameState.screenState = 7;
            GameState.screenStep = 1;
            GameState.stateTime = System.currentTimeMillis();
        }
    }

    /**
     * Scroll position where stage i starts (GameView sets the starts for the screen width).
     */
    private static float stageStart(int i) {
        switch (i) {
            case 1: return GameState.stage1Start;
            case 2: return GameState.stage2Start;
            case 3: return GameState.stage3Start;
            case 4: return GameState.stage4Start;
            case 5: return GameState.stage5Start;
            case 6: return GameState.stage6Start;
            case 7: return GameState.stage7Start;
            case 8: return GameState.stage8Start;
            case 9: return GameState.stage9Start;
            case 10: return GameState.stage10Start;
            // Stage 0 and any value outside 1 to 10 start at stage0Start.
            default: return GameState.stage0Start;
        }
    }

    private static int stageAt(float scroll) {
        // Counts down from 10 to the last stage whose start is at or before scroll, e.g. just past
        // stage4Start gives 4. This holds only while the starts rise with the stage.
        int stage = 10;
        while (stage > 0 && scroll < stageStart(stage)) {
            stage--;
        }
        return stage;
    }
}
