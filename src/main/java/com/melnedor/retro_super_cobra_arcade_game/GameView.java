/*
 * Runs the game on its own thread inside an Android SurfaceView and feeds touch input into the
 * static fields of GameState. The constructor turns the screen size into landscape form, derives
 * tileSize, pixelScale and aspectClass, builds the shared helper objects and sets the stage start
 * positions and session flags. Nothing updates until startThread starts run on a new thread.
 * onTouchEvent turns the steering finger into a drag point or a virtual stick and a second finger
 * into button coordinates, and get8Direction reads the stick back as one of eight directions. run
 * calls one update per pass, chosen by GameState.screenState, and parks on lock while paused;
 * pause, resume and stop change the flags under that same lock.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;
import android.graphics.Paint;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Random;

/**
 * Surface view that owns the game thread, routes touch input into the shared static GameState and
 * dispatches one update per loop pass by GameState.screenState.
 */
public class GameView extends SurfaceView implements Runnable {

    /**
     * The helpers are static so that other code can reach them through GameView without holding
     * the view. Each new GameView replaces all of them in its constructor.
     */
    static GameRenderer renderer;
    static SpriteManager spriteManager;
    static SoundManager soundManager;
    static UiUtil uiUtil;
    static Progress progress;
    static TimedBonus timedBonus;
    static GameLoop gameLoop;
    static GameScreen gameScreen;
    static Controls controls;
    Thread thread = null;

    /**
     * lock is the monitor for paused and stopped. run and waitWhilePaused wait on it, and resume
     * and stop wake them with notifyAll.
     */
    private Object lock;

    private boolean paused = false;
    private boolean stopped;

    static SurfaceHolder holder;

    /**
     * These hold the pointer ids of the steering finger and the right-hand finger, or -1 when that
     * finger is not down. ACTION_MOVE looks each one up by id because pointer indices shift as
     * other fingers lift.
     */
    private int primaryPointerId = -1;
    private int secondaryPointerId = -1;

    /**
     * The game thread reads running on every pass, while stop clears it from another thread.
     * volatile makes that change visible without taking the lock.
     */
    volatile boolean running;

    /**
     * The stick values are static so that the static get8Direction can read them. onTouchEvent
     * writes them.
     */
    private static float touchDist;
    private static float touchAngle;
    private static int jsOffset;
    private static boolean stickHeld;
    /**
     * jsMinDist is a dead zone: get8Direction returns 0 unless touchDist is strictly greater than
     * it.
     */
    private static int jsMinDist;
    private static int touchDx;
    private static int touchDy;

    static int gameControllerId;
    static long startTime;

    public static void setJsMinDist(int Dist) {
        jsMinDist = Dist;
    }

    public static void setJsOffset(int Offset) {
        jsOffset = Offset;
    }

    /**
     * Returns the angle of the vector in degrees, in the range 0 to 360, measured from the
     * positive x axis. Because screen y grows downward, the angle turns clockwise on screen. atan
     * only gives -90 to 90, so the quadrant branches add 180 or 360. For example, (-10, 10) gives
     * -45 + 180 = 135, and (10, -10) gives -45 + 360 = 315. A zero x with a positive y divides to
     * +Infinity, and atan then gives 90.
     */
    private double calculateAngle(float touchX, float touchY){

        // determine the quadrant...
        // quadrant 4
        if (touchX >= 0 && touchY >= 0) {
                return Math.toDegrees(Math.atan(touchY/touchX));
        }
        // quadrant 3
        else if (touchX < 0 && touchY >= 0) {
                return 180+Math.toDegrees(Math.atan(touchY/touchX));
        }
        // quadrant 2
        else if (touchX < 0 && touchY < 0) {
                return 180+Math.toDegrees(Math.atan(touchY/touchX));
        }
        // quadrant 1
        else if (touchX >= 0 && touchY < 0) {
                return 360+Math.toDegrees(Math.atan(touchY/touchX));
        } else return 0;
    }

    /**
     * Returns 0 when the stick is not held or is inside the dead zone. Otherwise it returns 1 to 8
     * for eight 45 degree sectors. Sector 1 is centred on 270, which is straight up on screen, and
     * the numbers run clockwise: 3 is right, 5 is down and 7 is left. Sector 3 wraps around 0. For
     * example, a touchAngle of 300 falls in 292.5 to 337.5, so the result is 2 (up-right).
     */
    public static int get8Direction(){
        int value = 0;
        if(touchDist > jsMinDist && stickHeld) {
            if (touchAngle >= 247.5 && touchAngle < 292.5) {
                value = 1;
            } else if (touchAngle >= 292.5 && touchAngle < 337.5) {
                value = 2;
            } else if (touchAngle >= 337.5 || touchAngle < 22.5) {
                value = 3;
            } else if (touchAngle >= 22.5 && touchAngle < 67.5) {
                value = 4;
            } else if (touchAngle >= 67.5 && touchAngle < 112.5) {
                value = 5;
            } else if (touchAngle >= 112.5 && touchAngle < 157.5) {
                value = 6;
            } else if (touchAngle >= 157.5 && touchAngle < 202.5) {
                value = 7;
            } else if (touchAngle >= 202.5 && touchAngle < 247.5) {
                value = 8;
            }
        }
        return value;
    }

    //Get a value back from this to see if the game has a controller
    public static boolean isGameControllerConnected() {
        // Queries the platform on every call and stops at the first device that reports a gamepad
        // or joystick source. gameControllerId is reset to 0 first, so it stays 0 when no
        // controller is found.
        int[] devices = InputDevice.getDeviceIds();
        gameControllerId=0;
        for (int deviceId : devices) {
            InputDevice dev = InputDevice.getDevice(deviceId);
            if (dev != null) {
                int sources = dev.getSources();

                // Verify that the device has gamepad buttons, control sticks, or both.
                if (((sources & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD) ||
                        ((sources & InputDevice.SOURCE_JOYSTICK)
                                == InputDevice.SOURCE_JOYSTICK)) {
                    // This device is a game controller. Store its device ID.
                    gameControllerId = deviceId;
                    return true;
                }
            }
        }
        return false;
    }

    public GameView(Context context, int w, int h) {
        super(context);
        // startTime records when the view was built, in wall-clock milliseconds.
        startTime = System.currentTimeMillis();
        lock = new Object();
        paused = false;
        stopped = false;
        // A view made in a process that ran the game before starts at loading too.
        GameState.screenState = 0;
        GameState.flagU = true;
        GameState.screenWidth = w;
        GameState.screenHeight = h;
        // portraitAtStart records whether the size passed in was portrait. After the swap below,
        // screenWidth is never smaller than screenHeight.
        GameState.portraitAtStart = false;
        // keep the longer side in screenWidth
        if (GameState.screenWidth < GameState.screenHeight) {
            int temp = GameState.screenWidth;
            GameState.screenWidth = GameState.screenHeight;
            GameState.screenHeight = temp;
            GameState.portraitAtStart = true;
        }
        // Caps the scale at 1600 px on the short side, then snaps it to whole steps of 1/64. For
        // example, a short side of 1080 gives 0.675*64 = 43.2, which becomes 43, and pixelScale =
        // 43*25/1600 = 0.671875.
        if (GameState.screenHeight >= 1600) {
            // With a short side of 1600 or more, 0.98 * 64 = 62.72 truncates to tileSize 62,
            // giving pixelScale = 62 * 25 / 1600 = 0.96875. In both branches pixelScale ends up
            // equal to tileSize / 64.
            GameState.pixelScale = 0.98f;
            GameState.tileSize = (int)(0.98f * 64.0f);
            GameState.pixelScale = GameState.tileSize * 25.0f / 1600.0f;
        } else {
            GameState.pixelScale = GameState.screenHeight / 1600.0f;
            GameState.tileSize = (int)(GameState.pixelScale * 64.0f);
            GameState.pixelScale = GameState.tileSize * 25.0f / 1600.0f;
        }


        // Buckets the landscape width-to-height ratio into classes 0 to 5. For example, 1920x1080
        // gives 1.78 and class 4, 2400x1080 gives 2.22 and class 5, 1280x800 gives 1.6 and class
        // 2, and 1024x768 gives 1.33 and class 0.
        float ar = (float)GameState.screenWidth / (float)GameState.screenHeight;
        if(ar >= 1.95f) {
            GameState.aspectClass = 5;
        }
        else if(ar >= 1.74f) {
            GameState.aspectClass = 4;
        }
        else if(ar >= 1.63f) {
            GameState.aspectClass = 3;
        }
        else if(ar >= 1.56f) {
            GameState.aspectClass = 2;
        }
        else if(ar >= 1.46f) {
            GameState.aspectClass = 1;
        }
        else GameState.aspectClass = 0;

        GameState.rewardedAdLoaded = false;

        // Progress is built with getRootView(), which is the view itself until the view is
        // attached to a window.
        renderer = new GameRenderer(context);
        spriteManager = new SpriteManager(context);
        soundManager = new SoundManager(context);
        uiUtil = new UiUtil(context);
        progress = new Progress(context, getRootView());
        timedBonus = new TimedBonus(context);
        gameLoop = new GameLoop(context);
        gameScreen = new GameScreen(context);
        controls = new Controls();
        holder = getHolder();
        GameState.paint = new Paint();
        GameState.random = new Random();

        // shift the start positions back by 64 for every step of screenColumns above 28
        int columnShift;
        // Every step of screenColumns above 28 pulls all the later start positions back by 64. For
        // example screenColumns = 30 subtracts 128. stage0Start stays at 0.
        if(GameState.screenColumns > 28) {
            columnShift = (GameState.screenColumns - 28);
            columnShift = columnShift * 64;
        } else columnShift = 0;

        // Every base offset is a multiple of 64, and so is columnShift, so each start position
        // stays a multiple of 64. With no shift stage1Start is 30848; with screenColumns 30 it
        // becomes 30720.
        GameState.stage0Start = 0;
        GameState.stage1Start = 30848 - columnShift;
        GameState.stage2Start = 60544 - columnShift;
        GameState.stage3Start = 83328 - columnShift;
        GameState.stage4Start = 113024 - columnShift;
        GameState.stage5Start = 145152 - columnShift;
        GameState.stage6Start = 177152 - columnShift;
        GameState.stage7Start = 193536 - columnShift;
        GameState.stage8Start = 224000 - columnShift;
        GameState.stage9Start = 260992 - columnShift;
        GameState.stage10Start = 281728 - columnShift;

        gameScreen.reset();
        GameState.soundDisabled = false;

        uiUtil.load(context);
        uiUtil.loadOptionsOrDefaults(context);

        // GameState is static and outlives an earlier view in the same process, so these session
        // flags are cleared again for each new view.
        GameState.flagj2 = false;
        GameState.flagi2 = false;
        GameState.forceInfoPanel = false;
        GameState.flagv1 = false;
        GameState.signedInSessionLogged = false;
        GameState.tapPending = false;
        GameState.flagg0 = false;
        GameState.gameInProgress = false;
        GameState.flagd0 = false;

        GameState.eventParams = new HashMap<String, String>();

        GameState.eventParams.put("0123456789012345678901234567", "012345678901");
        GameState.eventParams.put("012345678901234567890123456a", "01234567890a");
        GameState.eventParams.put("012345678901234567890123456b", "01234567890b");
        GameState.eventParams.put("012345678901234567890123456c", "01234567890c");
        GameState.eventParams.put("012345678901234567890123456d", "01234567890d");
        GameState.eventParams.put("012345678901234567890123456e", "01234567890e");
        GameState.eventParams.put("012345678901234567890123456f", "01234567890f");
        GameState.eventParams.put("012345678901234567890123456g", "01234567890g");
        GameState.eventParams.put("012345678901234567890123456h", "01234567890h");
        GameState.eventParams.put("012345678901234567890123456i", "01234567890i");

        GameState.eventParams.clear();
    }

    /**
     * Blocks the calling thread while paused. The wait sits in a while loop and interrupts are
     * swallowed, so only resume or stop, which both clear paused, let it return.
     */
    void waitWhilePaused() {
        synchronized (lock) {
            while (paused) {
                try {
                    lock.wait();
                } catch (InterruptedException ignored) {}
            }
        }
    }

    // Called to pause the game
    public void pause() {
        // The game thread only checks paused after it finishes its current pass, so one more frame
        // can run after this returns. That is why run stops the sounds a second time.
        synchronized (lock) {
            paused = true;
            soundManager.stopAllSounds();
        }
    }

    // Called to resume the game
    public void resume() {
        // notifyAll wakes the game thread in run as well as any thread in waitWhilePaused.
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    /**
     * running is set before the thread starts, so the loop's first check in run passes.
     */
    void startThread() {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Clearing paused wakes a thread parked in run. With running now false, that thread leaves the
     * loop. stop returns without waiting for it, so saving the high scores happens later on the
     * game thread.
     */
    public void stop() {
        synchronized (lock) {
            paused = false;
            stopped = true;
            running = false;
            lock.notifyAll();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x1;
        float y1;

        switch(event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // tapPending is raised by every first touch and cleared only by ACTION_UP or
                // ACTION_CANCEL.
                GameState.tapPending = true;
                // A first touch on the left half of screenWidth drives the stick or movement pointer,
                // and a first touch on the right half is the secondary pointer.
                if(event.getX() < GameState.screenWidth / 2) {
                    //lefthalf
                    GameState.steerTouchDown = true;
                    primaryPointerId = event.getPointerId(0);
                    GameState.steerTouchX = GameState.touchX = (int) event.getX();
                    GameState.steerTouchY = GameState.touchY = (int) event.getY();
                    GameState.touchOffsetX = GameState.steerTouchX - GameState.lastPlayerX;
                    GameState.touchOffsetY = GameState.steerTouchY - GameState.lastPlayerY;

                    if (GameState.controlMode == 1) {
                        touchDx = GameState.steerTouchX - GameState.joystickCenterX;
                        touchDy = GameState.steerTouchY - GameState.joystickCenterY;
                        // For example, a touch 30 px right of and 40 px below joystickCenterX,
                        // joystickCenterY gives touchDist 50 and an angle of atan(40/30) = 53.13,
                        // which get8Direction maps to sector 4 (down-right).
                        touchDist = (float) Math.sqrt(Math.pow(touchDx, 2) + Math.pow(touchDy, 2));

                        //get the angle
                        touchAngle = (float)calculateAngle(touchDx, touchDy);

                        // The stick knob only follows a touch that lands within the stick radius,
                        // which is half of joystickSize minus jsOffset.
                        if(touchDist <= GameState.joystickSize / 2 - jsOffset) {
                            GameState.joystickKnobX = GameState.steerTouchX;
                            GameState.joystickKnobY = GameState.steerTouchY;
                            // stickHeld is only set when the touch lands inside the radius. A
                            // touch outside it leaves stickHeld false, so ACTION_MOVE ignores that
                            // finger for the stick and get8Direction returns 0 until a new touch
                            // lands inside.
                            stickHeld = true;
                        }
                    }
                } else {
                    //right half
                    GameState.rightTouchDown = true;
                    // Only this first touch writes touchX and touchY; touches from later fingers
                    // leave them unchanged.
                    secondaryPointerId = event.getPointerId(0);
                    GameState.buttonTouchX = GameState.touchX = (int) event.getX();
                    GameState.buttonTouchY = GameState.touchY = (int) event.getY();
                }
                break;
            // Player has touched the screen
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the secondary pointer if the steering finger is down,
                // whatever side it lands on. Otherwise it takes over steering, even on the right
                // half. A third finger while steering replaces secondaryPointerId.
                final int pointerIndex = event.getActionIndex();

                //get the second touch
                if(GameState.steerTouchDown) {
                    GameState.rightTouchDown = true;
                    secondaryPointerId = event.getPointerId(pointerIndex);
                    GameState.buttonTouchX = (int) event.getX(pointerIndex);
                    GameState.buttonTouchY = (int) event.getY(pointerIndex);
                }
                //get the first touch
                else {
                    GameState.steerTouchDown = true;
                    primaryPointerId = event.getPointerId(pointerIndex);
                    GameState.steerTouchX = (int) event.getX(pointerIndex);
                    GameState.steerTouchY = (int) event.getY(pointerIndex);
                    GameState.touchOffsetX = GameState.steerTouchX - GameState.lastPlayerX;
                    GameState.touchOffsetY = GameState.steerTouchY - GameState.lastPlayerY;

                    if (GameState.controlMode == 1) {
                        touchDx = GameState.steerTouchX - GameState.joystickCenterX;
                        touchDy = GameState.steerTouchY - GameState.joystickCenterY;
                        touchDist = (float) Math.sqrt(Math.pow(touchDx, 2) + Math.pow(touchDy, 2));

                        //get the angle
                        touchAngle = (float)calculateAngle(touchDx, touchDy);

                        if(touchDist <= GameState.joystickSize / 2 - jsOffset) {
                            GameState.joystickKnobX = GameState.steerTouchX;
                            GameState.joystickKnobY = GameState.steerTouchY;
                            stickHeld = true;
                        }
                    }
                }
                break;
            // get the location of the pointers on screen
            case MotionEvent.ACTION_MOVE:

                if(primaryPointerId != -1) {
                    final int pointerIndex1 = event.findPointerIndex(primaryPointerId);
                    // findPointerIndex gives -1 when the tracked pointer is not part of this
                    // event, and then its values are left as they were.
                    if (pointerIndex1 != -1) {

                        GameState.steerTouchX = (int) event.getX(pointerIndex1);
                        GameState.steerTouchY = (int) event.getY(pointerIndex1);

                        if (GameState.controlMode == 1) {
                            if(stickHeld) {
                                touchDx = GameState.steerTouchX - GameState.joystickCenterX;
                                touchDy = GameState.steerTouchY - GameState.joystickCenterY;
                                touchDist = (float) Math.sqrt(Math.pow(touchDx, 2) + Math.pow(touchDy, 2));

                                //get the angle
                                touchAngle = (float)calculateAngle(touchDx, touchDy);

                                if(touchDist <= GameState.joystickSize / 2 - jsOffset) {
                                    GameState.joystickKnobX = GameState.steerTouchX;
                                    GameState.joystickKnobY = GameState.steerTouchY;
                                } else if (touchDist > GameState.joystickSize / 2 - jsOffset) {
                                    x1 = (float)((Math.cos(Math.toRadians(calculateAngle(touchDx, touchDy)))) * (GameState.joystickSize / 2 - jsOffset));
                                    y1 = (float)((Math.sin(Math.toRadians(calculateAngle(touchDx, touchDy)))) * (GameState.joystickSize / 2 - jsOffset));
                                    GameState.joystickKnobX = (int) (GameState.joystickCenterX + x1);
                                    GameState.joystickKnobY = (int) (GameState.joystickCenterY + y1);
                                }
                            }
                        }
                    }
                }
                if(secondaryPointerId != -1) {
                    final int pointerIndex2 = event.findPointerIndex(secondaryPointerId);
                    if (pointerIndex2 != -1) {
                        GameState.buttonTouchX = (int) event.getX(pointerIndex2);
                        GameState.buttonTouchY = (int) event.getY(pointerIndex2);
                    }
                }

                try {
                    //throttle the move events
                    Thread.sleep(8);
                } catch (InterruptedException ignored) {}
                break;
            // one of several fingers has been lifted
            case MotionEvent.ACTION_POINTER_UP:
                // Only the pointer that lifted is cleared. Lifting the stick finger also recentres
                // the knob on joystickCenterX, joystickCenterY.
                if(event.getPointerId(event.getActionIndex()) == primaryPointerId) {
                    GameState.steerTouchDown = false;
                    primaryPointerId = -1;
                    if(GameState.controlMode == 1) {
                        GameState.joystickKnobX = GameState.joystickCenterX;
                        GameState.joystickKnobY = GameState.joystickCenterY;
                        stickHeld = false;
                    }
                } else {
                    GameState.rightTouchDown = false;
                    secondaryPointerId = -1;
                }
                break;
            // Player has removed finger from screen, or the gesture was cancelled
            case MotionEvent.ACTION_CANCEL:
            // The last finger leaving, or a cancelled gesture, clears both pointers and
            // tapPending. The knob is recentred only in control mode 1.
            case MotionEvent.ACTION_UP:
                GameState.rightTouchDown = false;
                GameState.steerTouchDown = false;
                secondaryPointerId = -1;
                primaryPointerId = -1;
                GameState.tapPending = false;
                if(GameState.controlMode == 1) {
                    GameState.joystickKnobX = GameState.joystickCenterX;
                    GameState.joystickKnobY = GameState.joystickCenterY;
                    stickHeld = false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * run adds no delay of its own between passes; each pass takes as long as the update it calls.
     */
    @Override
    public void run() {
        // Runs one update per pass, chosen by screenState. A value outside 0..16 runs nothing but still
        // advances the counter tickCounter, which other code uses for parity checks.
        while (running) {
            // screenState is read fresh on every pass, so an update that changes it switches
            // screens from the next pass onward.
            switch(GameState.screenState) {
                case 0: gameScreen.updateLoading(getContext()); break;
                case 1: gameScreen.updateCurtainScreen(getContext()); break;
                case 2: gameScreen.clearRequestsAndShowTitle(getContext()); break;
                case 3: gameScreen.updateTitleScreen(getContext()); break;
                case 4: gameScreen.updateScoreTables(getContext()); break;
                case 5: gameScreen.updateScoreLegend(getContext()); break;
                case 6: gameScreen.updateMenuScreen(getContext()); break;
                case 7: gameLoop.updatePlayScreen(getContext()); break;
                case 8: gameScreen.updateGameOverScreen(getContext()); break;
                case 9: gameScreen.updateQuitDialog(getContext()); break;
                case 10: gameScreen.update(getContext()); break;
                case 11: gameScreen.updateExitScreen(getContext()); break;
                case 12: gameScreen.updateGameInfoScreen(getContext()); break;
                case 13: gameScreen.updateRatingPrompt(getContext()); break;
                case 14: gameLoop.updateLoopCompleteScreen(getContext()); break;
                case 15: gameScreen.updateTapHintScreen(getContext()); break;
                case 16: gameLoop.updatePauseScreen(getContext()); break;
            }
            GameState.tickCounter++;
            synchronized(lock) {
                // A frame that ran on after pause() may have started a looping sound again.
                if (paused) {
                    soundManager.stopAllSounds();
                }
                // The wait sits in a loop so that a wakeup while still paused parks the thread
                // again. After stop, paused is false, and the outer loop then ends because running
                // is false.
                while(paused) {
                    try {
                        lock.wait();
                    } catch(InterruptedException ignored) {}
                }
            }
        }
        //save the current high score
        uiUtil.saveHighScores(getContext());
        soundManager.silenceAll();
    }
}
