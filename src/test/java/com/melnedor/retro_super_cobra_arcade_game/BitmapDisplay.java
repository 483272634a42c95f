package com.melnedor.retro_super_cobra_arcade_game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The display that Robolectric lacks: SurfaceView's holder draws into a Bitmap, and each posted
 * frame is copied into one kept Bitmap so that a run or a test can look at it. As on a device, a
 * post waits for the next refresh: it returns no sooner than 1/60 s after the previous one.
 * Named in @Config(shadows = ...).
 */
@Implements(SurfaceView.class)
public class BitmapDisplay extends ShadowSurfaceView {
    /**
     * Both bitmaps are static: every SurfaceView in the process draws into and posts from the same
     * pair.
     */
    static final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    static final Bitmap lastFrame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    /**
     * volatile so that a thread other than the poster reads the current count.
     */
    static volatile int frames;
    private static final Canvas lastFrameCanvas = new Canvas(lastFrame);
    /**
     * 1,000,000,000 / 60 = 16,666,666 ns, one refresh at 60 Hz.
     */
    private static final long REFRESH_NANOS = 1_000_000_000L / 60;
    private static long lastPost;

    /**
     * isValid always returns true, so code that checks the surface before drawing goes on to draw.
     */
    private static final Surface surface = new Surface(new SurfaceTexture(false)) {
        @Override
        public boolean isValid() {
            return true;
        }
    };

    private static final SurfaceHolder holder = new SurfaceHolder() {
        @Override public void addCallback(Callback callback) {}
        @Override public void removeCallback(Callback callback) {}
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) {}
        @Override public void setFixedSize(int width, int height) {}
        @Override public void setSizeFromLayout() {}
        @Override public void setFormat(int format) {}
        @Override public void setKeepScreenOn(boolean screenOn) {}
        // Each lock wraps the same screen bitmap, so the last frame's pixels remain unless the
        // drawing clears them.
        @Override public Canvas lockCanvas() { return new Canvas(screen); }
        // The dirty rectangle is ignored; the whole screen can be drawn.
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, screen.getWidth(), screen.getHeight()); }
        @Override public Surface getSurface() { return surface; }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            // Copied while holding lastFrame's lock, so a reader that takes the same lock sees a
            // whole frame, not one mid-copy.
            synchronized (lastFrame) {
                lastFrameCanvas.drawBitmap(screen, 0, 0, null);
            }
            frames++;
            // Time left until one refresh after the previous post; when drawing already took
            // longer this is negative and there is no wait.
            long wait = lastPost + REFRESH_NANOS - System.nanoTime();
            if (wait > 0) {
                try {
                    // Splits the wait into milliseconds and leftover nanoseconds: 16,666,666 ns is
                    // 16 ms plus 666,666 ns.
                    Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the caller can still see it.
                    Thread.currentThread().interrupt();
                }
            }
            // Taken after the sleep, so the next frame's 1/60 s counts from when this post
            // returns.
            lastPost = System.nanoTime();
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        // Every SurfaceView gets this one holder.
        return holder;
    }
}
