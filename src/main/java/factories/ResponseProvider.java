/*
 * Dagger factory for ResponseBinder. Each get resolves renderer, stream and network client, then
 * unboxes the streaming flag and builds a new binder. A null streaming value throws
 * NullPointerException during unboxing, and a wrong type throws ClassCastException at the cast.
 */
package factories;

import core.Stream;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkClient;

public final class ResponseProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider streamProvider;

    private final Provider clientProvider;

    /**
     * Must yield a non-null Boolean, which becomes the streaming argument.
     */
    private final Provider streamingProvider;

    public ResponseProvider(Provider rendererProvider, Provider streamProvider, Provider clientProvider, Provider streamingProvider) {
        this.rendererProvider = rendererProvider;
        this.streamProvider = streamProvider;
        this.clientProvider = clientProvider;
        this.streamingProvider = streamingProvider;
    }

    public static ResponseProvider create(Provider rendererProvider, Provider streamProvider, Provider clientProvider, Provider streamingProvider) {
        return new ResponseProvider(rendererProvider, streamProvider, clientProvider, streamingProvider);
    }

    /**
     * Builds from resolved values; streaming is already a primitive here.
     */
    public static ResponseBinder newInstance(Renderer renderer, Stream stream, NetworkClient client, boolean streaming) {
        return new ResponseBinder(renderer, stream, client, streaming);
    }

    @Override
    public ResponseBinder get() {
        return newInstance((Renderer) this.rendererProvider.get(), (Stream) this.streamProvider.get(), (NetworkClient) this.clientProvider.get(), ((Boolean) this.streamingProvider.get()).booleanValue());
    }
}
