package transition;

import android.animation.Animator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades an appearing view in from the given alpha, and a disappearing one out to it.
 */
public class FadeTransition extends VisibilityTransition {
    private final float alpha;

    public FadeTransition(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // Runs from the given alpha up to the view's current alpha, which animate also restores at
        // the end.
        return animate(view, View.ALPHA, alpha, view.getAlpha());
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        // Ends at the given alpha, but animate sets the starting alpha back once the run ends.
        return animate(view, View.ALPHA, view.getAlpha(), alpha);
    }
}
