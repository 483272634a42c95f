/*
 * Tests TransitionBuilder.buildTransition, which turns an AnimationModel (a type plus optional
 * start and end values) into an android.transition.Visibility. Each check asks the transition for
 * the animator it gives one view through onAppear or onDisappear. It then seeks that animator to a
 * play time and reads the values it wrote to the view. This covers the fade, translate and scale
 * limits, the defaults used when a value is null, the appear and disappear modes, and the null
 * result for NO_ANIMATION.
 */
package factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.transition.Visibility;
import android.view.View;
import model.AnimationModel;
import model.AnimationModel.Type;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionBuilderTest {
    /**
     * Animators write into this one view, so a test resets the properties it reads before starting
     * the next animator.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * The model's fields are functions of a resolver; these lambdas ignore it and return
     * constants. A null start or end leaves the field null, which is how the tests reach the
     * defaults.
     */
    private static AnimationModel model(Type type, Double start, Double end) {
        AnimationModel model = new AnimationModel();
        model.type = resolver -> type;
        model.startValue = start == null ? null : resolver -> start;
        model.endValue = end == null ? null : resolver -> end;
        return model;
    }

    /** Builds the transition and returns its animator for the view, run to its start. */
    private Animator start(AnimationModel model, boolean appearing) {
        // The cast fails with ClassCastException if a type builds a Transition that is not a
        // Visibility.
        Visibility transition = (Visibility) TransitionBuilder.buildTransition(model, appearing, null);
        // Only the view argument is given; the scene root and transition values are null.
        Animator animator = appearing ? transition.onAppear(null, view, null, null) : transition.onDisappear(null, view, null, null);
        // Seeking to 0 writes the start value to the view at once, without running a looper.
        seek(animator, 0);
        return animator;
    }

    /**
     * Animator itself has no setCurrentPlayTime, so the method dispatches to AnimatorSet or
     * ValueAnimator. Any other subtype would fail the cast.
     */
    private static void seek(Animator animator, long time) {
        if (animator instanceof AnimatorSet) {
            ((AnimatorSet) animator).setCurrentPlayTime(time);
        } else {
            ((ValueAnimator) animator).setCurrentPlayTime(time);
        }
    }

    @Test
    public void fadeClampsToUnitAndSetsTheMode() {
        Visibility appear = (Visibility) TransitionBuilder.buildTransition(model(Type.FADE, 0.3, -0.5), true, null);
        Visibility disappear = (Visibility) TransitionBuilder.buildTransition(model(Type.FADE, 0.3, -0.5), false, null);
        // The same model gives MODE_IN when appearing and MODE_OUT when disappearing.
        assertEquals(Visibility.MODE_IN, appear.getMode());
        assertEquals(Visibility.MODE_OUT, disappear.getMode());

        start(model(Type.FADE, 0.3, -0.5), true);
        assertEquals(0.3F, view.getAlpha(), 1e-6);
        // At 300 ms the disappearing fade is expected to have reached its end value: -0.5 is
        // clamped to 0.0.
        seek(start(model(Type.FADE, 0.3, -0.5), false), 300);
        assertEquals(0.0F, view.getAlpha(), 1e-6);
        view.setAlpha(1.0F);
        // A start of 1.4 is expected to be clamped to 1.0.
        start(model(Type.FADE, 1.4, null), true);
        assertEquals(1.0F, view.getAlpha(), 1e-6);
        view.setAlpha(0.2F);
        start(model(Type.FADE, null, null), true);
        // With both values null, the appearing fade is expected to start at alpha 1.0 even though
        // the view held 0.2.
        assertEquals(1.0F, view.getAlpha(), 1e-6);
    }

    @Test
    public void translateClampsToSignedUnitAndDefaultsFromMinusOneToZero() {
        // The view is 100 wide, so a translate fraction f is expected to move it by f × 100
        // pixels.
        view.layout(0, 0, 100, 40);
        Animator appear = start(model(Type.TRANSLATE, 1.7, -0.3), true);
        // A start of 1.7 is clamped to 1, giving 1 × 100 = 100.
        assertEquals(100.0F, view.getTranslationX(), 1e-4);
        seek(appear, 300);
        // The end of -0.3 gives -0.3 × 100 = -30.
        assertEquals(-30.0F, view.getTranslationX(), 1e-4);

        view.setTranslationX(0.0F);
        start(model(Type.TRANSLATE, 1.7, -0.3), false);
        // When disappearing, the same model is expected to begin at the end value's offset, -30,
        // rather than at the start value's.
        assertEquals(-30.0F, view.getTranslationX(), 1e-4);

        view.setTranslationX(0.0F);
        start(model(Type.TRANSLATE, null, null), true);
        // With both values null, the start defaults to -1, giving -100.
        assertEquals(-100.0F, view.getTranslationX(), 1e-4);
    }

    @Test
    public void scaleClampsAtZeroAboutTheCentreAndDefaultsToOne() {
        // A 100 × 40 layout puts the expected pivot at its centre, (50, 20).
        view.layout(0, 0, 100, 40);
        start(model(Type.SCALE, 1.7, -2.0), true);
        // A start of 1.7 is kept above 1 and applied to both axes.
        assertEquals(1.7F, view.getScaleX(), 1e-6);
        assertEquals(1.7F, view.getScaleY(), 1e-6);
        assertEquals(50.0F, view.getPivotX(), 1e-6);
        assertEquals(20.0F, view.getPivotY(), 1e-6);

        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
        seek(start(model(Type.SCALE, 1.7, -2.0), false), 299);
        // The end of -2.0 is expected to be clamped at 0; the value is read at 299 ms and within
        // 1e-3.
        assertEquals(0.0F, view.getScaleX(), 1e-3);

        view.setScaleX(0.5F);
        view.setScaleY(0.5F);
        start(model(Type.SCALE, null, null), true);
        // With both values null, the scale is expected to start at 1.0 even though the view held
        // 0.5.
        assertEquals(1.0F, view.getScaleY(), 1e-6);
    }

    @Test
    public void noAnimationGivesNoTransition() {
        // NO_ANIMATION gives null whatever start and end values it carries.
        assertNull(TransitionBuilder.buildTransition(model(Type.NO_ANIMATION, 1.0, 0.0), true, null));
    }
}
