/*
 * Checks that five evenly spaced samples are interpolated linearly and that inputs outside 0 to 1
 * clamp to the ends.
 */
package animation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LookupInterpolatorTest {
    private final LookupInterpolator interpolator =
            new LookupInterpolator(new float[] {0f, 0.5f, 0.6f, 0.9f, 1f}) {};

    @Test
    public void interpolatesBetweenSamplesAndClamps() {
        assertEquals(0.5f, interpolator.getInterpolation(0.25f), 1e-6f);
        // 0.6 lies 0.4 of the way from 0.5 (sample 0.6) to 0.75 (sample 0.9): 0.6 + 0.4 × 0.3 =
        // 0.72.
        assertEquals(0.72f, interpolator.getInterpolation(0.6f), 1e-6f);
        assertEquals(0.95f, interpolator.getInterpolation(0.875f), 1e-6f);
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f);
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f);
    }
}
