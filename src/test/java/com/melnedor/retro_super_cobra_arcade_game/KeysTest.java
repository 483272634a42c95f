package com.melnedor.retro_super_cobra_arcade_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Keys and touches as a player gives them, to the game running on its own thread from
 * MainActivity's start: each test begins at the title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapDisplay.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeysTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void startAtTheTitle() throws Exception {
        controller = TestGames.start();
        // The first MotionEvent loads its classes before a touch is given, as GameRun does.
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0).getX();
        // Waits up to 20 s for loading and the intro to reach the title, mode 3.
        TestGames.waitFor(() -> GameState.screenState == 3, 20000);
    }

    @After
    public void stop() {
        TestGames.end(controller);
    }

    @Test
    public void aKeyPressIsReadOnce() throws Exception {
        press(KeyEvent.KEYCODE_BUTTON_A);
        // The condition is never true, so this only waits the full time while the game's thread
        // runs.
        TestGames.waitFor(() -> false, 1500);
        // Still mode 6 after 1.5 s: the one press was not read again on later frames.
        assertEquals("A on the title opens the menu, and the menu stays", 6, GameState.screenState);
        assertEquals("the cursor on the first row", 4, GameState.cursorY);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        TestGames.waitFor(() -> false, 500);
        // One DPAD_DOWN moves the cursor from 4 to 7, three units a row.
        assertEquals("one row down", 7, GameState.cursorY);
    }

    @Test
    public void backOpensTheQuitDialogUntilBackIsPressedAgain() throws Exception {
        press(KeyEvent.KEYCODE_BUTTON_A);
        TestGames.waitFor(() -> GameState.screenState == 6, 2000);
        press(KeyEvent.KEYCODE_BUTTON_A);
        TestGames.waitFor(() -> GameState.screenState == 7 && GameState.screenStep == 2, 4000);
        press(KeyEvent.KEYCODE_BACK);
        TestGames.waitFor(() -> false, 1000);
        // Mode 9 is the quit dialog, still open after BACK was let go.
        assertEquals("pressed and let go, the dialog stays", 9, GameState.screenState);
        press(KeyEvent.KEYCODE_BACK);
        TestGames.waitFor(() -> false, 500);
        assertEquals("a second BACK goes back to play", 7, GameState.screenState);
    }

    @Test
    public void theJoystickChoiceSteersPlayByTheStick() throws Exception {
        press(KeyEvent.KEYCODE_BUTTON_A);
        TestGames.waitFor(() -> GameState.screenState == 6, 2000);
        TestGames.waitFor(() -> false, 1000);
        // Down to the JOYSTICK row, A to switch it, back up to NORMAL and A to start.
        pressTimes(KeyEvent.KEYCODE_DPAD_DOWN, 5);
        pressTimes(KeyEvent.KEYCODE_BUTTON_A, 1);
        pressTimes(KeyEvent.KEYCODE_DPAD_UP, 5);
        pressTimes(KeyEvent.KEYCODE_BUTTON_A, 1);
        TestGames.waitFor(() -> GameState.screenState == 7 && GameState.screenStep == 2, 4000);
        assertEquals("the on-screen joystick", 1, GameState.controlMode);
        // The start height is read once play runs, before the touch.
        float y = GameView.spriteManager.getPlayerY();
        // Held still above the stick's centre, the stick steers up; a relative touch would not.
        touch(GameState.joystickCenterX, GameState.joystickCenterY - 60, 500);
        assertTrue("steered up", GameView.spriteManager.getPlayerY() < y - 50);
    }

    @Test
    public void backOnTheExitScreenFinishesTheActivityAndOneOpenedAgainLoads() throws Exception {
        press(KeyEvent.KEYCODE_BACK);
        TestGames.waitFor(() -> GameState.screenState == 11, 2000);
        press(KeyEvent.KEYCODE_BACK);
        // Checked with no wait: the second BACK finishes the Activity during the key dispatch
        // itself.
        assertTrue(controller.get().isFinishing());
        // Opened again in the same process, it loads and comes to the title.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestGames.waitFor(() -> GameState.screenState == 3, 20000);
        assertEquals(3, GameState.screenState);
    }

    private void press(int code) throws InterruptedException {
        // The key is held 100 ms between down and up, so the game's own thread has time to see it
        // down.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        TestGames.waitFor(() -> false, 100);
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** Presses the key n times, each let go and read before the next. */
    private void pressTimes(int code, int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            press(code);
            // After each release there is a 150 ms pause, so presses are not merged.
            TestGames.waitFor(() -> false, 150);
        }
    }

    private void touch(float x, float y, long millis) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        // Down and up carry the same down and event time. Neither event is recycled.
        controller.get().gameView.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        TestGames.waitFor(() -> false, millis);
        controller.get().gameView.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
    }
}
