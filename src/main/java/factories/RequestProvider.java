/*
 * Dagger factory for RequestBinder. Each get resolves the single renderer provider and builds a
 * new binder from it.
 */
package factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestProvider implements Factory {
    private final Provider rendererProvider;

    public RequestProvider(Provider rendererProvider) {
        this.rendererProvider = rendererProvider;
    }

    public static RequestProvider create(Provider rendererProvider) {
        return new RequestProvider(rendererProvider);
    }

    /**
     * Direct constructor call for callers that already hold a Renderer.
     */
    public static RequestBinder newInstance(Renderer renderer) {
        return new RequestBinder(renderer);
    }

    @Override
    public RequestBinder get() {
        return newInstance((Renderer) this.rendererProvider.get());
    }
}
