package com.melnedor.retro_super_cobra_arcade_game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts and ends the game for a test as a new process does: from loading, by MainActivity. The
 * game's state is static, so each test and the next class begin it at loading again.
 */
final class TestGames {
    private TestGames() {
    }

    static ActivityController<MainActivity> start() {
        toLoading();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Lets the game load, then stops its thread, so that the test steps the game itself. */
    static GameView loadAndStop(ActivityController<MainActivity> controller) throws InterruptedException {
        // The wait does not fail on a timeout: after 30 s it goes on even if the game is still
        // loading.
        waitFor(() -> GameState.screenState != 0, 30000);
        GameView view = controller.get().gameView;
        view.stop();
        // Joining makes the thread finish its last frame before the test writes game state.
        view.thread.join();
        return view;
    }

    static void end(ActivityController<MainActivity> controller) {
        // Runs the main-thread work that is still posted, before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        toLoading();
    }

    /**
     * The main menu, as the screens open it, up to its first frame; for a game whose thread is
     * stopped.
     */
    static void openTheMenu(Context context) {
        GameView.gameScreen.spendCreditAndOpenMenu();
        // Steps the menu until screenStep reaches 2, for at most 60 frames; the call after the
        // loop draws its first frame.
        for (int i = 0; i < 60 && GameState.screenStep != 2; i++) {
            GameView.gameScreen.updateMenuScreen(context);
        }
        GameView.gameScreen.updateMenuScreen(context);
    }

    /** A touch at (x, y) pending for the next frame, as GameView reports one. */
    static void tap(int x, int y) {
        GameState.touchX = x;
        GameState.touchY = y;
        GameState.tapPending = true;
    }

    /** Lets the game run, with the UI thread's work done, until the condition holds or the time is up. */
    static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Idling runs the work the game thread posted to the main looper, and the sleep gives
            // that thread real time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void toLoading() {
        GameState.screenState = 0;
        GameState.screenStep = 0;
    }
}
