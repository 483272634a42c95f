package factories;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class RequestBinder {
    /**
     * Holds only a Renderer. The constructor is package-private to factories.
     */
    final Renderer renderer;

    RequestBinder(Renderer renderer) {
        this.renderer = renderer;
    }
}
