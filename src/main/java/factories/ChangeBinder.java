package factories;

import dagger.Lazy;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ChangeBinder {
    /**
     * A raw dagger Lazy. Its value is made on the first get only.
     */
    final Lazy source;
    final boolean animated;
    final boolean enabled;

    ChangeBinder(Lazy source, boolean animated, boolean enabled) {
        this.source = source;
        this.animated = animated;
        this.enabled = enabled;
    }
}
