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
    static MainActivity instance;
    static MainActivity activity;
    static MainActivity m;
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

    static Context getSettings() {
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
        instance = activity = m = this;
        billing = new Billing(() -> GameView.player.setCoins(GameView.player.getCoins() + 999));
        consentManager = new ConsentManager(this);
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(size);
        gameView = new GameView(this, Math.max(size.x, size.y), Math.min(size.x, size.y));
        setContentView(gameView);
        gameView.start2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameState.flagN0 = GameView.getGameControllerId();
        gameView.resume();
    }

    @Override
    protected void onPause() {
        gameView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        gameView.stop();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GameView.player.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return setKey(keyCode, true) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return setKey(keyCode, false) || super.onKeyUp(keyCode, event);
    }

    /** The gamepad's stick steers like the d-pad. */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        if (!event.isFromSource(InputDevice.SOURCE_JOYSTICK) || event.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onGenericMotionEvent(event);
        }
        float x = event.getAxisValue(MotionEvent.AXIS_X);
        float y = event.getAxisValue(MotionEvent.AXIS_Y);
        GameState.flagO0 = GameState.upPressed = GameState.controlUp = y < -0.5f;
        GameState.flagP0 = GameState.downPressed = GameState.controlDown = y > 0.5f;
        GameState.flagQ0 = GameState.leftPressed = GameState.keyLeft = GameState.controlL = x < -0.5f;
        GameState.flagR0 = GameState.rightPressed = GameState.keyRight = GameState.controlR = x > 0.5f;
        return true;
    }

    /** Sets the game's flags for a key while it is held; false for a key the game doesn't use. */
    private static boolean setKey(int keyCode, boolean down) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                GameState.backPressed = GameState.backRequested = GameState.keyBack = down;
                return true;
            case KeyEvent.KEYCODE_ESCAPE:
                GameState.escapePressed = GameState.keyCancel = down;
                return true;
            case KeyEvent.KEYCODE_MENU:
                GameState.menuPressed = GameState.optionsRequested = down;
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                GameState.flagO0 = GameState.upPressed = GameState.controlUp = down;
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                GameState.flagP0 = GameState.downPressed = GameState.controlDown = down;
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                GameState.flagQ0 = GameState.leftPressed = GameState.keyLeft = GameState.controlL = down;
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                GameState.flagR0 = GameState.rightPressed = GameState.keyRight = GameState.controlR = down;
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_BUTTON_A:
                GameState.flagS0 = GameState.firePressed = GameState.keyConfirm = GameState.controlA = down;
                return true;
            case KeyEvent.KEYCODE_ENTER:
                GameState.enterPressed = GameState.keyConfirm = down;
                return true;
            case KeyEvent.KEYCODE_SPACE:
                GameState.spacePressed = GameState.firePressed = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_B:
                GameState.flagT0 = GameState.bombPressed = GameState.controlB = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_X:
                GameState.flagU0 = GameState.controlC = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_Y:
                GameState.flagV0 = GameState.controlD = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_R1:
                GameState.flagW0 = GameState.controlE = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_START:
                GameState.startPressed = GameState.keyStart = GameState.pauseRequested = down;
                return true;
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                GameState.keySelect = down;
                return true;
            default:
                return false;
        }
    }
}
