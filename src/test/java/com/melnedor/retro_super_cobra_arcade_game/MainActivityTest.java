/*
 * Starts MainActivity under Robolectric and steps the main looper until the shared GameState
 * reaches the title (mode 3) or 20 seconds pass. It then checks that BitmapDisplay's frame counter
 * keeps rising and that an Analytics log line carries the session count.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BitmapDisplay.class, qualifiers = "w1280dp-h720dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void startReachesTheTitleWithAFrameDrawn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // If loading never reaches mode 3, the loop ends at this deadline and the assertion below
        // fails with the mode in its message.
        long end = System.currentTimeMillis() + 20000;
        // Loading (mode 0) and the intro lead to the title (mode 3).
        while (GameState.screenState != 3 && System.currentTimeMillis() < end) {
            // Idling runs the work posted to the main thread while the game's own thread draws.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Counting again after half a second shows the title keeps drawing, not just that one
        // frame appeared.
        int framesAtTitle = BitmapDisplay.frames;
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Teardown comes before the assertions, so a failure still leaves the Activity destroyed.
        controller.pause().stop().destroy();
        // ">= 3" also accepts a later mode reached during the wait.
        assertTrue("reached the title, mode " + GameState.screenState, GameState.screenState >= 3);
        assertTrue("frames drawn at the title", BitmapDisplay.frames > framesAtTitle);
        // The intro reports the session with the starts counted so far, this one included.
        assertTrue(GameState.launchCount > 0 && ShadowLog.getLogsForTag("Analytics").stream().anyMatch(
                log -> log.msg.startsWith("Misc_Session") && log.msg.contains("Sessions=" + GameState.launchCount + ",")));
    }
}
