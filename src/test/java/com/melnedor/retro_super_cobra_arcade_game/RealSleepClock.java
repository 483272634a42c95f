package com.melnedor.retro_super_cobra_arcade_game;

import android.os.SystemClock;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * SystemClock as a device has it for the run: sleep takes real time (Robolectric's own only moves
 * its clock forward), so a wait for the UI thread lasts while the run idles the main looper.
 * Named in @Config(shadows = ...).
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {
    @Implementation
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, so a caller that checks it or
            // waits afterwards still sees the interrupt.
            Thread.currentThread().interrupt();
        }
    }
}
