package factories;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class LoaderBinder {
    /**
     * Holds only a Renderer and a Scheduler. The constructor is package-private.
     */
    final Renderer renderer;
    final Scheduler scheduler;

    LoaderBinder(Renderer renderer, Scheduler scheduler) {
        this.renderer = renderer;
        this.scheduler = scheduler;
    }
}
