package factories;

import core.Stream;
import network.NetworkClient;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ResponseBinder {
    /**
     * The streaming flag comes last, after the three references.
     */
    final Renderer renderer;
    final Stream stream;
    final NetworkClient client;
    final boolean streaming;

    ResponseBinder(Renderer renderer, Stream stream, NetworkClient client, boolean streaming) {
        this.renderer = renderer;
        this.stream = stream;
        this.client = client;
        this.streaming = streaming;
    }
}
