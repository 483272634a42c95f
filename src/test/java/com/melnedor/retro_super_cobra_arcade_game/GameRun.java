package com.melnedor.retro_super_cobra_arcade_game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.hardware.input.InputManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the game under Robolectric from a script (not run by the test command; the README says how):
 * each line is a time in milliseconds from the start and an action:
 * "tap X Y", "hold X Y MS", "drag X1 Y1 X2 Y2 MS", "key NAME" (a KeyEvent name such as DPAD_UP,
 * pressed for 100 ms), "save NAME" (the last frame, as target/run/NAME.png) or "gamepad" (a gamepad
 * is attached from the start, whatever the time); "#" starts a comment.
 * It prints the game mode and the score as they change, and the messages that the game's dialogs
 * and toasts show; it ends when the Activity finishes. A screen that the game starts for a result
 * (the Play Games sign-in) returns at once, cancelled, as the stand-ins' sign-in fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BitmapDisplay.class, RealSleepClock.class}, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRun {
    /** One step of the run: at a time, a touch action, a key action or a save. */
    private static final class Step {
        final long at;
        final String what;
        final float x;
        final float y;
        final String name;

        Step(long at, String what, float x, float y, String name) {
            this.at = at;
            this.what = what;
            this.x = x;
            this.y = y;
            this.name = name;
        }
    }

    @Test
    public void run() throws Exception {
        // With no -Dscript property this gets a null path, and the File constructor throws
        // NullPointerException before anything starts.
        List<Step> steps = read(new File(System.getProperty("script")));
        File out = new File("target/run");
        out.mkdirs();
        // Gamepad steps are taken out before the loop, whatever their time. The device is added
        // before the Activity is built, so the game finds it from its first start.
        if (steps.removeIf(step -> step.what.equals("gamepad"))) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class)).addInputDevice(
                    InputDeviceBuilder.newBuilder().setId(1).setName("gamepad").setSources(InputDevice.SOURCE_GAMEPAD).build());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The first MotionEvent loads its classes: done here, so that the game does not see a tap
        // as pressed before the tap's coordinates are written.
        MotionEvent warm = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        warm.getPointerId(0);
        warm.getX();
        warm.recycle();
        // Script times count from here, after setup() has created, started and resumed the
        // Activity.
        long start = System.currentTimeMillis();
        // Stays 0 until the first down, so a move or up with no down before it carries down time
        // 0.
        long downTime = 0;
        // Starting at -1 makes the first pass print the starting mode and score, unless either is
        // -1.
        int mode = -1;
        int score = -1;
        int next = 0;
        AlertDialog dialog = null;
        Toast toast = null;
        // The loop stops right after the last step is taken. Anything that step causes is not
        // printed.
        while (next < steps.size() && !activity.isFinishing()) {
            // Only one result-started screen is answered per pass. Another one is answered on a
            // later pass.
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
            }
            // Compared by reference: a new dialog is printed once, even if its message repeats an
            // earlier one.
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("dialog: " + shadowOf(dialog).getMessage());
            }
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (mode != GameState.screenState || score != GameState.currentScore) {
                mode = GameState.screenState;
                score = GameState.currentScore;
                System.out.println((System.currentTimeMillis() - start) + " ms: mode " + mode + ", score " + score
                        + ", frame " + BitmapDisplay.frames);
            }
            Step step = steps.get(next);
            // Real time, not Robolectric's clock: the game runs on its own thread against the wall
            // clock.
            long wait = step.at - (System.currentTimeMillis() - start);
            if (wait > 0) {
                shadowOf(Looper.getMainLooper()).idle();
                // Waits at most 10 ms at a time, so main-looper work, dialogs and mode changes are
                // seen within about 10 ms while waiting.
                Thread.sleep(Math.min(wait, 10));
                continue;
            }
            // Overdue steps run back to back without idling the looper. A pass that comes late
            // plays every due step in order.
            next++;
            switch (step.what) {
                case "down":
                case "move":
                case "up":
                    int action = step.what.equals("down") ? MotionEvent.ACTION_DOWN
                            : step.what.equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    // The down's time is kept, so every move and the up of one gesture share its
                    // down time.
                    long now = SystemClock.uptimeMillis();
                    if (action == MotionEvent.ACTION_DOWN) {
                        downTime = now;
                    }
                    MotionEvent event = MotionEvent.obtain(downTime, now, action, step.x, step.y, 0);
                    // Delivered straight to the view, without the window's dispatch.
                    activity.gameView.onTouchEvent(event);
                    // Recycled as soon as the call returns, so the game must not keep the event
                    // past onTouchEvent.
                    event.recycle();
                    break;
                case "keydown":
                case "keyup":
                    activity.dispatchKeyEvent(new KeyEvent(step.what.equals("keydown")
                            ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, KeyEvent.keyCodeFromString(step.name)));
                    break;
                // Only "save" reaches here: gamepad steps were removed and read() rejects other
                // actions. A save with no name writes null.png.
                default:
                    try (FileOutputStream png = new FileOutputStream(new File(out, step.name + ".png"))) {
                        // The lock on lastFrame is held for the whole compress, so any writer that
                        // takes the same lock waits until the PNG is done.
                        synchronized (BitmapDisplay.lastFrame) {
                            BitmapDisplay.lastFrame.compress(Bitmap.CompressFormat.PNG, 100, png);
                        }
                    }
                    System.out.println("saved target/run/" + step.name + ".png");
            }
        }
        System.out.println(activity.isFinishing() ? "the Activity finished" : "the script ended");
        controller.pause().stop().destroy();
    }

    private static List<Step> read(File script) throws IOException {
        List<Step> steps = new ArrayList<>();
        for (String line : Files.readAllLines(script.toPath())) {
            // A blank or comment-only line splits to one empty word and is skipped, as is a line
            // with only a time.
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w.length < 2) {
                continue;
            }
            // Times must be whole milliseconds; "1.5" throws NumberFormatException.
            long at = Long.parseLong(w[0]);
            switch (w[1]) {
                case "tap":
                    // A tap is a 50 ms hold at one point.
                    touch(steps, at, at + 50, num(w, 2), num(w, 3), num(w, 2), num(w, 3));
                    break;
                case "hold":
                    // A fractional MS is cut to whole milliseconds.
                    touch(steps, at, at + (long) num(w, 4), num(w, 2), num(w, 3), num(w, 2), num(w, 3));
                    break;
                case "drag":
                    touch(steps, at, at + (long) num(w, 6), num(w, 2), num(w, 3), num(w, 4), num(w, 5));
                    break;
                case "key":
                    String key = w[2].startsWith("KEYCODE_") ? w[2] : "KEYCODE_" + w[2];
                    steps.add(new Step(at, "keydown", 0, 0, key));
                    // A key is held down for 100 ms.
                    steps.add(new Step(at + 100, "keyup", 0, 0, key));
                    break;
                case "save":
                case "gamepad":
                    steps.add(new Step(at, w[1], 0, 0, w.length > 2 ? w[2] : null));
                    break;
                default:
                    throw new IllegalArgumentException("unknown action: " + line);
            }
        }
        // List.sort is stable, so steps at the same time keep their script order. Overlapping
        // touches interleave and share one down time.
        steps.sort((a, b) -> Long.compare(a.at, b.at));
        return steps;
    }

    /** A press at (x1, y1), moves every 20 ms on the way to (x2, y2), a release there. */
    private static void touch(List<Step> steps, long from, long to, float x1, float y1, float x2, float y2) {
        steps.add(new Step(from, "down", x1, y1, null));
        // Moves fall strictly before the release. For 0 to 100 ms they come at 20, 40, 60 and 80
        // with f = 0.2 to 0.8, and the up lands exactly on (x2, y2). When from equals to, no move
        // is made and nothing is divided by zero. A negative MS sorts the up before the down.
        for (long t = from + 20; t < to; t += 20) {
            float f = (t - from) / (float) (to - from);
            steps.add(new Step(t, "move", x1 + f * (x2 - x1), y1 + f * (y2 - y1), null));
        }
        steps.add(new Step(to, "up", x2, y2, null));
    }

    // A missing word throws ArrayIndexOutOfBoundsException, and a non-number throws
    // NumberFormatException.
    private static float num(String[] words, int i) {
        return Float.parseFloat(words[i]);
    }
}
