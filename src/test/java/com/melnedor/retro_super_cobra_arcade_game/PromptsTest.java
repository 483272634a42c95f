package com.melnedor.retro_super_cobra_arcade_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The attract loop's score tables, the prompts between rounds (mode 10) with their videos and
 * ads, the rating prompt after a game and the Play Games messages: the game is started and loaded
 * by MainActivity, its thread is stopped, and each screen is stepped on the test thread, as
 * GameView's loop steps it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapDisplay.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PromptsTest {
    private ActivityController<MainActivity> controller;
    private Context context;
    private GameScreen screen;

    @Before
    public void load() throws Exception {
        controller = TestGames.start();
        // The game thread is stopped here, so every screen below changes only when this test steps
        // it.
        GameView view = TestGames.loadAndStop(controller);
        context = view.getContext();
        screen = GameView.gameScreen;
    }

    @After
    public void stop() {
        TestGames.end(controller);
    }

    @Test
    public void everyAttractCycleShowsTheNormalThenTheBrutalTable() {
        // Two cycles: the normal-then-brutal order must hold on each pass, not only the first.
        for (int cycle = 0; cycle < 2; cycle++) {
            // The title's bonus screen, untouched, runs out into the score tables.
            GameState.screenState = 3;
            GameState.screenStep = 1;
            // With stepTime 0, the bonus screen's wait is over at this update.
            GameState.stepTime = 0;
            screen.updateTitleScreen(context);
            assertEquals(4, GameState.screenState);
            StringBuilder pages = new StringBuilder();
            // At most 20 updates; the loop ends as soon as the tables leave mode 4.
            for (int i = 0; i < 20 && GameState.screenState == 4; i++) {
                // Read before the update, which may move the step on.
                boolean drawing = GameState.screenStep == 1;
                GameState.stepTime = 0;
                screen.updateScoreTables(context);
                if (drawing) {
                    // Column 16 of the 28-column box centred on the screen. With 40 columns the
                    // box starts at 6, so this is column 22.
                    pages.append(letterAt((GameState.screenColumns - 28) / 2 + 16, 2));
                }
            }
            assertEquals("cycle " + cycle + ": normal, then brutal", "nb", pages.toString());
        }
    }

    @Test
    public void aKeyInTheDemoGameOpensTheMenuEveryTime() {
        // Run twice: the second demo must open the menu as well.
        for (int n = 0; n < 2; n++) {
            // The demo game, as the score legend starts it.
            GameState.demoRunning = true;
            GameView.gameLoop.startGameFromTitle();
            GameState.stateTime = 0;
            GameView.gameLoop.updatePlayScreen(context);
            key(KeyEvent.ACTION_DOWN);
            // The key goes down between two updates, so one update sees it held.
            GameView.gameLoop.updatePlayScreen(context);
            key(KeyEvent.ACTION_UP);
            assertEquals(6, GameState.screenState);
            // The wipe, then the menu's first frame.
            for (int i = 0; i < 60 && GameState.screenStep != 2; i++) {
                screen.updateMenuScreen(context);
            }
            assertEquals("the menu, time " + n, 2, GameState.screenStep);
        }
    }

    @Test
    public void aPromptFrameShowsItsOfferAndItsQuestion() {
        GameView.gameLoop.clearPlayField();
        GameView.renderer.clearLayout();
        screen.showPrompt(7);
        screen.update(context);
        // Two updates settle the prompt before frames are counted.
        screen.update(context);
        int frames = BitmapDisplay.frames;
        screen.update(context);
        assertEquals("one frame a pass", frames + 1, BitmapDisplay.frames);
        // The left column of the 28-column box, centred on the screen.
        int x = (GameState.screenColumns - 28) / 2;
        assertEquals("the offer: watch a short video to", 'w', letterAt(x + 3, 10));
        assertEquals("no one moment... over it", ' ', letterAt(x + 7, 11));
        // The question under the offer, drawn in yellow on row 12, inside the box's sides.
        int cell = GameState.tileSize;
        int yellow = 0;
        // From the middle of row 11 to the end of row 12. With 16-pixel tiles that is py 184 to
        // 207.
        for (int py = (int) (11.5F * cell); py < 13 * cell; py++) {
            // Columns x+2 to x+25, inside the box's sides.
            for (int px = (x + 2) * cell; px < (x + 26) * cell; px++) {
                if (BitmapDisplay.lastFrame.getPixel(px, py) == Color.YELLOW) {
                    yellow++;
                }
            }
        }
        assertTrue("the question is drawn", yellow > 50);
    }

    @Test
    public void theCreditsVideoGivesTheCreditsItOffers() {
        int offered = watchTheCreditsVideo();
        // With 0 credits, 5 are offered, and all 5 are credited after the video.
        assertEquals("no credits left: five on offer", 5, offered);
        assertEquals(5, GameView.progress.getCoins());
        assertTrue("the next video is loaded", GameView.timedBonus.checkAdAvailable());
    }

    @Test
    public void theMenuDoesNotResumeTheGameSavedBeforeAVideo() {
        watchTheCreditsVideo();
        TestGames.openTheMenu(context);
        screen.updateMenuScreen(context);
        // The game saved before the video is not resumed: the menu (6) does not go to play (7).
        assertEquals("the menu stays", 6, GameState.screenState);
    }

    @Test
    public void theRatingPromptOpensAfterItsLaunchesAndGamesAndRemindMeTwoGamesLater() throws Exception {
        // The menu keeps the counts with the options; a device that has had three starts and
        // thirteen games starts again.
        TestGames.openTheMenu(context);
        SharedPreferences options = context.getSharedPreferences("SuperCobraOpts", 0);
        assertEquals(GameState.launchCount, options.getInt("Sessions", -1));
        // commit() writes at once, so the reload below reads 3 starts and 13 games.
        options.edit().putInt("Sessions", 3).putInt("Games", 13).commit();
        TestGames.end(controller);
        // @Before runs again inside the test. The new controller replaces the field and is ended
        // by @After.
        load();
        assertEquals("this start counted", 4, GameState.launchCount);
        GameState.rateResponse = 0;
        GameState.ratePromptCountdown = 0;
        GameState.maxStage = 0;
        // This game makes 14, and with 4 starts the prompt opens.
        endTheGame();
        assertEquals("the rating prompt", 13, GameState.screenState);
        // REMIND ME (rate mode 14): not after the next game, after the one after it.
        GameState.rateResponse = 14;
        // With REMIND ME, the next game ends on the score table (4).
        endTheGame();
        assertEquals("the table", 4, GameState.screenState);
        endTheGame();
        assertEquals("the rating prompt again", 13, GameState.screenState);
    }

    @Test
    public void aNewTopScoreBlinksOnItsTableWhichThenOffersToShareIt() throws Exception {
        GameState.rateResponse = 7;
        GameState.gameType = 0;
        // 100 points above slot 0, a new top score for the normal table (gameType 0).
        int score = GameState.scoreSlots[0] + 100;
        GameState.currentScore = score;
        endTheGame();
        assertEquals("the table after the game", 4, GameState.screenState);
        screen.updateScoreTables(context);
        StringBuilder rows = new StringBuilder();
        // The tick counter advances each frame, so across four frames the row must be both shown
        // and hidden.
        for (int frame = 0; frame < 4; frame++) {
            screen.updateScoreTables(context);
            rows.append(letterAt((GameState.screenColumns - 28) / 2 + 6, 5));
            GameState.tickCounter++;
        }
        assertTrue("the top row, first, shows and hides: " + rows, rows.indexOf("s") >= 0 && rows.indexOf(" ") >= 0);
        // The table's time is up: the share is offered, and A takes it.
        GameState.stepTime = 0;
        for (int frame = 0; frame < 4 && GameState.stepCounter == 1; frame++) {
            screen.updateScoreTables(context);
            GameState.tickCounter++;
        }
        screen.updateScoreTables(context);
        key(KeyEvent.ACTION_DOWN);
        screen.updateScoreTables(context);
        key(KeyEvent.ACTION_UP);
        // The started screen is a chooser; the share intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // String.format groups digits by the default locale: 12345 becomes "12,345" with a comma
        // separator.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(String.format("%,d", score)));
        // The picture, as the app shared with reads it (left open: Robolectric can't close a
        // provider's file on Java 17).
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        InputStream in = context.getContentResolver().openInputStream(picture);
        // A JPEG file begins with the bytes FF D8.
        assertEquals("a JPEG picture", 0xFF, in.read());
        assertEquals(0xD8, in.read());
    }

    @Test
    public void theBonusScreenShowsItsChopperFlyingIn() {
        GameState.screenState = 3;
        GameState.screenStep = 0;
        // 60 frames give the chopper time to fly in.
        for (int frame = 0; frame < 60; frame++) {
            screen.updateTitleScreen(context);
        }
        int green = 0;
        // A box two tiles wide and one tile high at the player's screen position.
        for (int py = GameState.playerScreenY; py < GameState.playerScreenY + GameState.tileSize; py++) {
            for (int px = GameState.playerScreenX; px < GameState.playerScreenX + 2 * GameState.tileSize; px++) {
                int pixel = BitmapDisplay.lastFrame.getPixel(px, py);
                if (Color.green(pixel) > 150 && Color.red(pixel) < 120 && Color.blue(pixel) < 120) {
                    green++;
                }
            }
        }
        assertTrue("the chopper is drawn where it flies", green > 50);
    }

    @Test
    public void theNextBonusKeepsItsTimeForTheNextStart() {
        // With a due time of 0, the bonus is due now.
        GameState.bonusDueTime = 0;
        GameState.screenState = 3;
        GameState.screenStep = 1;
        TestGames.tap(GameState.tileSize, 22 * GameState.tileSize);
        screen.updateTitleScreen(context);
        long next = GameState.bonusDueTime;
        // 39 minutes, not 40, leaves slack for time passed between setting and reading.
        assertTrue("the next bonus is 40 minutes away", next > System.currentTimeMillis() + 39 * 60000L);
        // A new start: the timer is read back with the save block at loading.
        GameState.bonusDueTime = 0;
        GameState.bonusIntervalIndex = 0;
        GameView.timedBonus.onGameStart(context);
        // Compared in whole seconds: 1,234,567 ms and 1,234,999 ms both give 1234.
        assertEquals(next / 1000, GameState.bonusDueTime / 1000);
        assertEquals("the next interval", 1, GameState.bonusIntervalIndex);
    }

    @Test
    public void aFailedSignInShowsItsMessage() {
        MainActivity activity = controller.get();
        // The sign-in fails here. Its screen is answered as cancelled, and the failure dialog must
        // show.
        GameView.progress.signIn();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(activity.getString(R.string.sign_in_failed), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void brutalOpensAfterThreeInterstitials() throws Exception {
        // Set by reflection. Renaming the private field breaks this test only when it runs, not at
        // compile time.
        Field due = TimedBonus.class.getDeclaredField("nextBonusTime");
        due.setAccessible(true);
        for (int i = 0; i < 3; i++) {
            // Cleared before each try, so each of the three interstitials is due.
            due.setLong(GameView.timedBonus, 0L);
            assertTrue("an interstitial shows", GameView.timedBonus.tryShowInterstitial());
        }
        // The main menu, and a tap on BRUTAL (rows 6 to 9).
        TestGames.openTheMenu(context);
        // Column 11, row 7: inside BRUTAL's rows 6 to 9.
        TestGames.tap(11 * GameState.tileSize, 7 * GameState.tileSize);
        screen.updateMenuScreen(context);
        assertEquals("a brutal game", 1, GameState.gameType);
        assertEquals(7, GameState.screenState);
    }

    /** Game over, after the offers: the records (one game more), then the wait before the table. */
    private void endTheGame() {
        GameState.screenState = 8;
        GameState.screenStep = 3;
        // The first update records the game. waitStartTime 0 then ends the wait on the second.
        screen.updateGameOverScreen(context);
        GameState.waitStartTime = 0;
        screen.updateGameOverScreen(context);
    }

    /**
     * With no credits left, offers the credits video (prompt 8), takes it with YES and plays it;
     * returns the credits offered.
     */
    private int watchTheCreditsVideo() {
        // Zero credits make the fallback prompt the credits video, type 8.
        GameView.progress.setCoins(0);
        GameView.gameLoop.clearPlayField();
        GameView.timedBonus.cacheAd();
        // Runs the main looper's posted work before the prompt is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        int type = GameView.timedBonus.selectFallbackPrompt();
        assertEquals(8, type);
        screen.showPrompt(type);
        screen.update(context);
        screen.update(context);
        // Read while the offer is on screen, before YES is given.
        int offered = GameState.creditsOffered;
        key(KeyEvent.ACTION_DOWN);
        screen.update(context);
        key(KeyEvent.ACTION_UP);
        assertEquals("the video plays", 2, GameState.screenStep);
        // The video's posted work runs here; the two passes after it let the screen act on the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        screen.update(context);
        screen.update(context);
        return offered;
    }

    private void key(int action) {
        // Only BUTTON_A is sent: it answers YES on prompts and takes the share.
        controller.get().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BUTTON_A));
    }

    /** The letter of the screen's text at a cell, written in colour 3; ' ' for an empty cell. */
    private static char letterAt(int column, int row) {
        int tile = GameState.tileMap[row * 4624 + column];
        return tile == 0 ? ' ' : (char) ('a' + tile - 169);
    }
}
