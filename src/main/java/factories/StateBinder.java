package factories;

import data.Repository;
import host.Mapper;
import store.Store;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class StateBinder {
    /**
     * Holds four references. The constructor is package-private to factories.
     */
    final Renderer renderer;
    final Repository repository;
    final Mapper mapper;
    final Store store;

    StateBinder(Renderer renderer, Repository repository, Mapper mapper, Store store) {
        this.renderer = renderer;
        this.repository = repository;
        this.mapper = mapper;
        this.store = store;
    }
}
