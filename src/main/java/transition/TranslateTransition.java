/*
 * Animates a view's TRANSLATION_X the same way whether it appears or disappears, from its current
 * translation plus from widths to its current translation plus to widths. When the animation ends,
 * VisibilityTransition.animate puts the translation back to its value from before.
 */
package transition;

import android.animation.Animator;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves a view sideways from one offset to another, each a fraction of the view's width.
 */
public class TranslateTransition extends VisibilityTransition {
    private final float from;
    private final float to;

    public TranslateTransition(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return translate(view);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues) {
        return translate(view);
    }

    private Animator translate(View view) {
        float x = view.getTranslationX();
        // With width 200, translation 10, from -1 and to 0, it runs from -190 to 10.
        return animate(view, View.TRANSLATION_X, x + from * view.getWidth(), x + to * view.getWidth());
    }
}
