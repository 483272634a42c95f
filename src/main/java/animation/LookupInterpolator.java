/*
 * Maps animation progress through a table of evenly spaced samples. It interpolates linearly
 * between the two samples around t, and returns exactly 0 or 1 when t is at or outside those
 * bounds.
 */
package animation;

import android.view.animation.Interpolator;

abstract class LookupInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    protected LookupInterpolator(float[] values) {
        this.values = values;
        step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float t) {
        if (t >= 1f) {
            return 1f;
        } else if (t <= 0f) {
            return 0f;
        }

        // The min keeps position + 1 inside the array. With 5 samples (step 0.25), t 0.6 gives
        // position 2, quantized 0.5 and weight 0.4, so the result is y2 + 0.4 * (y3 - y2).
        int position = Math.min((int) (t * (values.length - 1)), values.length - 2);
        float quantized = position * step;
        float diff = t - quantized;
        float weight = diff / step;

        float y0 = values[position];
        float y1 = values[position + 1];

        return y0 + weight * (y1 - y0);
    }
}
