/*
 * Turns an AnimationModel into an Android Transition by evaluating its expressions through a
 * Resolver. The model's type picks the transition: translate, scale, no animation (which yields
 * null), or, for every other type, a fade. The appearing flag picks the direction: appearing reads
 * startValue as the first value, while disappearing reads endValue first. Each value is clamped to
 * the range its transition accepts, and missing values fall back to fixed defaults.
 */
package factories;

import android.transition.Transition;
import android.transition.Visibility;

import expression.Expression;
import expression.Resolver;

import model.AnimationModel;

import kotlin.ranges.RangesKt;

import transition.FadeTransition;
import transition.ScaleTransition;
import transition.TranslateTransition;
import transition.VisibilityTransition;

public abstract class TransitionBuilder {
    /**
     * Public entry point; it delegates unchanged, so it may return null for NO_ANIMATION.
     */
    public static Transition buildTransition(AnimationModel model, boolean appearing, Resolver resolver) {
        return createTransition(model, appearing, resolver);
    }

    /**
     * Clamps into [0, 1] and passes null through; for example 1.4 becomes 1.0 and -0.2 becomes
     * 0.0.
     */
    private static Float clampUnit(Double value) {
        return value != null ? Float.valueOf(RangesKt.coerceIn((float) value.doubleValue(), 0.0F, 1.0F)) : null;
    }

    /**
     * Clamps into [-1, 1] and passes null through; for example -3.0 becomes -1.0.
     */
    private static Float clampSigned(Double value) {
        return value != null ? Float.valueOf(RangesKt.coerceIn((float) value.doubleValue(), -1.0F, 1.0F)) : null;
    }

    /**
     * Raises negatives to 0 with no upper bound; for example -0.5 becomes 0.0 and 2.5 stays 2.5.
     */
    private static Float clampNonNegative(Double value) {
        return value != null ? Float.valueOf(RangesKt.coerceAtLeast((float) value.doubleValue(), 0.0F)) : null;
    }

    private static Transition createTransition(AnimationModel model, boolean appearing, Resolver resolver) {
        // The type itself is an expression, so the chosen branch depends on the resolver.
        AnimationModel.Type type = model.type.evaluate(resolver);
        // Left null by the NO_ANIMATION case, which therefore makes the method return null.
        VisibilityTransition transition = null;
        switch (type) {
            case TRANSLATE: {
                Float from;
                if (appearing) {
                    Expression start = model.startValue;
                    // Reads the result as any Number, so integer results also convert here.
                    from = start != null ? clampSigned(((Number) start.evaluate(resolver)).doubleValue()) : null;
                } else {
                    Expression end = model.endValue;
                    from = end != null ? clampSigned(((Number) end.evaluate(resolver)).doubleValue()) : null;
                }
                Float to;
                if (appearing) {
                    Expression end = model.endValue;
                    // Here the evaluated result is cast straight to Double, so the expression must
                    // produce a Double.
                    to = clampSigned(end != null ? (Double) end.evaluate(resolver) : null);
                } else {
                    Expression start = model.startValue;
                    to = clampSigned(start != null ? (Double) start.evaluate(resolver) : null);
                }
                // Defaults are -1.0 for a missing from and 0.0 for a missing to. Appearing with
                // start 0.5 and no end gives TranslateTransition(0.5, 0.0).
                transition = new TranslateTransition(from != null ? from.floatValue() : -1.0F, to != null ? to.floatValue() : 0.0F);
                break;
            }
            case SCALE: {
                Float scale;
                if (appearing) {
                    Expression start = model.startValue;
                    // Scale values are clamped only below, so factors above 1 pass through.
                    scale = clampNonNegative(start != null ? (Double) start.evaluate(resolver) : null);
                } else {
                    Expression end = model.endValue;
                    scale = clampNonNegative(end != null ? (Double) end.evaluate(resolver) : null);
                }
                // A missing scale defaults to 1.0; the other four arguments are fixed constants.
                transition = new ScaleTransition(scale != null ? scale.floatValue() : 1.0F, 0.0F, 0.0F, 6, null);
                break;
            }
            // Produces no transition at all.
            case NO_ANIMATION:
                break;
            // Fade handles every type other than translate, scale and none.
            default: {
                Float alpha;
                if (appearing) {
                    Expression start = model.startValue;
                    // Alpha is clamped into [0, 1]; for example 1.3 becomes 1.0.
                    alpha = clampUnit(start != null ? (Double) start.evaluate(resolver) : null);
                } else {
                    Expression end = model.endValue;
                    alpha = clampUnit(end != null ? (Double) end.evaluate(resolver) : null);
                }
                // A missing alpha defaults to 1.0.
                transition = new FadeTransition(alpha != null ? alpha.floatValue() : 1.0F);
                // Only the fade branch sets a mode: MODE_IN when appearing and MODE_OUT otherwise.
                transition.setMode(appearing ? Visibility.MODE_IN : Visibility.MODE_OUT);
                break;
            }
        }
        return transition;
    }
}
