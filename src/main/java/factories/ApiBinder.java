package factories;

import core.State;
import network.NetworkClient;
import resources.ResourceManager;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ApiBinder {
    /**
     * The fields are final and package-private. The constructor is package-private too, so only
     * classes in factories build one.
     */
    final Renderer renderer;
    final NetworkClient client;
    final State state;
    final ResourceManager resources;

    ApiBinder(Renderer renderer, NetworkClient client, State state, ResourceManager resources) {
        this.renderer = renderer;
        this.client = client;
        this.state = state;
        this.resources = resources;
    }
}
