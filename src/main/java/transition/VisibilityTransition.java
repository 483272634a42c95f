package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.transition.Visibility;
import android.util.Property;
import android.view.View;

/**
 * A transition that animates views as they appear or disappear.
 */
public abstract class VisibilityTransition extends Visibility {
    /**
     * Animates the property from one value to the other, then gives the view its own value back.
     */
    static Animator animate(View view, Property<View, Float> property, float from, float to) {
        // Read before the animator exists, so the value restored at the end is the one from
        // creation, not from the start of the run.
        float own = property.get(view);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also runs after a cancel, since ObjectAnimator calls onAnimationEnd after
                // onAnimationCancel.
                property.set(view, own);
            }
        });
        return animator;
    }
}
