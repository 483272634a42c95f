package model;

import expression.Expression;

/**
 * One animation: its kind, and the values it starts and ends with (either may be absent).
 */
public class AnimationModel {
    /**
     * All three fields are public and start null until assigned; nothing here checks them.
     */
    public Expression<Type> type;
    public Expression<? extends Number> startValue;
    public Expression<? extends Number> endValue;

    public enum Type {
        FADE, TRANSLATE, SCALE, NO_ANIMATION
    }
}
