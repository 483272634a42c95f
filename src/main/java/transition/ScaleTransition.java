package transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Scales an appearing view up from the given scale, and a disappearing one down to it, about a
 * pivot given as fractions of the view's size (the centre by default).
 */
public class ScaleTransition extends VisibilityTransition {
    private final float scale;
    private final float pivotX;
    private final float pivotY;

    public ScaleTransition(float scale, float pivotX, float pivotY) {
        this.scale = scale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    /**
     * The default-argument form: bit 1 of mask leaves pivotX to its default, bit 2 pivotY.
     */
    public ScaleTransition(float scale, float pivotX, float pivotY, int mask, DefaultConstructorMarker marker) {
        // Mask 2 defaults pivotX and mask 4 defaults pivotY, each to 0.5; mask 6 gives the centre.
        this(scale, (mask & 2) != 0 ? 0.5F : pivotX, (mask & 4) != 0 ? 0.5F : pivotY);
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // Both axes start at the given scale and end at the view's current scale.
        return scale(view, scale, view.getScaleX(), scale, view.getScaleY());
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return scale(view, view.getScaleX(), scale, view.getScaleY(), scale);
    }

    private Animator scale(View view, float fromX, float toX, float fromY, float toY) {
        // The pivot is set in pixels when the animator is built: pivotX 0.5 on a 200-pixel-wide
        // view gives 100. A view still 0 wide pivots at 0.
        view.setPivotX(pivotX * view.getWidth());
        view.setPivotY(pivotY * view.getHeight());
        AnimatorSet set = new AnimatorSet();
        // The two axes run together, and each gets its own scale back when it ends.
        set.playTogether(animate(view, View.SCALE_X, fromX, toX), animate(view, View.SCALE_Y, fromY, toY));
        return set;
    }
}
