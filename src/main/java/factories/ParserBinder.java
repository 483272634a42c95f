package factories;

import core.Stream;
import data.Cache;
import resources.ResourceManager;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ParserBinder {
    /**
     * Takes the same four types in the same order as ReaderBinder.
     */
    final Renderer renderer;
    final Stream stream;
    final Cache cache;
    final ResourceManager resources;

    ParserBinder(Renderer renderer, Stream stream, Cache cache, ResourceManager resources) {
        this.renderer = renderer;
        this.stream = stream;
        this.cache = cache;
        this.resources = resources;
    }
}
