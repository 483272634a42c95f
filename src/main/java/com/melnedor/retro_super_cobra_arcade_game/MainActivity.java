package com.melnedor.retro_super_cobra_arcade_game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Starts the game: builds GameView at the screen's size (longer side first), shows it and starts
 * its thread once, and delivers the keys, gamepad buttons and stick that the game reads.
 */
public class MainActivity extends Activity {
    /**
     * Set by onCreate. Before that, getAppContext throws a NullPointerException and the other two
     * getters return null.
     */
    static MainActivity instance;
    static boolean consentGiven;
    static Billing billing;
    ConsentManager consentManager;
    GameView gameView;

    static Context getAppContext() {
        return instance.getApplicationContext();
    }

    static Context getContext() {
        return instance;
    }

    static MainActivity getInstance() {
        return instance;
    }

    /** Called on the game thread; the game goes on until the Activity is destroyed. */
    void exitGame() {
        runOnUiThread(this::finish);
    }

    void onOutOfMemory() {
        exitGame();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        GameState.dialogsEnabled = true;
        // Billing runs this callback to add 999 coins to the saved progress, so 120 coins become
        // 1119.
        billing = new Billing(() -> GameView.progress.setCoins(GameView.progress.getCoins() + 999));
        consentManager = new ConsentManager(this);
        Point size = new Point();
        // getRealSize counts the system bars too, so the game gets the whole panel.
        getWindowManager().getDefaultDisplay().getRealSize(size);
        // The longer side is the width in either orientation: a 1080 by 2400 panel gives
        // GameView(2400, 1080).
        gameView = new GameView(this, Math.max(size.x, size.y), Math.min(size.x, size.y));
        setContentView(gameView);
        // The thread is started only here. onResume and onPause go through resume and pause rather
        // than starting it again.
        gameView.startThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, since a controller can be plugged in or removed while the game
        // is in the background.
        GameState.gamepadConnected = GameView.isGameControllerConnected();
        gameView.resume();
    }

    @Override
    protected void onPause() {
        // The game pauses before the Activity's own pause work runs.
        gameView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The game thread is stopped before the Activity is torn down.
        gameView.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameView.progress.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that setKey doesn't take, such as volume, get Android's default handling.
        return setKey(keyCode, true) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return setKey(keyCode, false) || super.onKeyUp(keyCode, event);
    }

    /** The gamepad's stick steers like the d-pad; pushing it a way presses that way once. */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Only stick moves are handled here. Other motion goes to the default handler.
        if (!event.isFromSource(InputDevice.SOURCE_JOYSTICK) || event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onGenericMotionEvent(event);
        }
        float x = event.getAxisValue(MotionEvent.AXIS_X);
        float y = event.getAxisValue(MotionEvent.AXIS_Y);
        // Acts only when an axis crosses 0.5 either way. A stick held at -0.8 sets upPressed once,
        // not on every move event, and coming back inside 0.5 releases it.
        if (GameState.dpadUpHeld != (y < -0.5f)) setKey(KeyEvent.KEYCODE_DPAD_UP, y < -0.5f);
        if (GameState.dpadDownHeld != (y > 0.5f)) setKey(KeyEvent.KEYCODE_DPAD_DOWN, y > 0.5f);
        if (GameState.dpadLeftHeld != (x < -0.5f)) setKey(KeyEvent.KEYCODE_DPAD_LEFT, x < -0.5f);
        if (GameState.dpadRightHeld != (x > 0.5f)) setKey(KeyEvent.KEYCODE_DPAD_RIGHT, x > 0.5f);
        return true;
    }

    /**
     * Sets the game's flags for a key: the gamepad flags that play steers by (dpadUpHeld to buttonR1Held)
     * while it is held, and the presses that the screens read when it goes down, left for the
     * game to clear (UiUtil.clearKeyPresses, and backPressed by the screens that act on it). False
     * for a key that the game doesn't use, and for BACK on the exit screen, where BACK finishes
     * the Activity as Android does.
     */
    private static boolean setKey(int keyCode, boolean down) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // No flags are set on this screen, on key down or on key up.
                if (GameState.screenState == 11) {
                    return false;
                }
                // The quit dialog (mode 9) stays open while backPressed is set: BACK there
                // clears it.
                if (down) {
                    GameState.backPressed = GameState.screenState != 9;
                }
                // Key up never clears these. They stay set until the game clears them after
                // reading.
                GameState.backRequested |= down;
                GameState.keyBack |= down;
                return true;
            case KeyEvent.KEYCODE_ESCAPE:
                GameState.escapePressed |= down;
                GameState.keyCancel |= down;
                return true;
            case KeyEvent.KEYCODE_MENU:
                GameState.menuPressed |= down;
                GameState.optionsRequested |= down;
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                // The Held flag follows both down and up. The Pressed flags latch until the game
                // clears them.
                GameState.dpadUpHeld = down;
                GameState.upPressed |= down;
                GameState.dpadUpPressed |= down;
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                GameState.dpadDownHeld = down;
                GameState.downPressed |= down;
                GameState.dpadDownPressed |= down;
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                GameState.dpadLeftHeld = down;
                GameState.leftPressed |= down;
                GameState.keyLeft |= down;
                GameState.dpadLeftPressed |= down;
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                GameState.dpadRightHeld = down;
                GameState.rightPressed |= down;
                GameState.keyRight |= down;
                GameState.dpadRightPressed |= down;
                return true;
            // Center and A are one button: both fire and confirm.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
                GameState.buttonAHeld = down;
                GameState.firePressed |= down;
                GameState.keyConfirm |= down;
                GameState.buttonAPressed |= down;
                return true;
            // Enter confirms but does not fire. Space, below, fires but does not confirm.
            case KeyEvent.KEYCODE_ENTER:
                GameState.enterPressed |= down;
                GameState.keyConfirm |= down;
                return true;
            case KeyEvent.KEYCODE_SPACE:
                GameState.spacePressed |= down;
                GameState.firePressed |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_B:
                GameState.buttonBHeld = down;
                GameState.bombPressed |= down;
                GameState.buttonBPressed |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_X:
                GameState.buttonXHeld = down;
                GameState.buttonXPressed |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_Y:
                GameState.buttonYHeld = down;
                GameState.buttonYPressed |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_R1:
                GameState.buttonR1Held = down;
                GameState.buttonR1Pressed |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_START:
                GameState.startPressed |= down;
                GameState.keyStart |= down;
                GameState.pauseRequested |= down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                GameState.keySelect |= down;
                return true;
            default:
                return false;
        }
    }
}
