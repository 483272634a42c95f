package factories;

import data.Repository;
import host.Host;
import resources.ResourceManager;
import settings.Settings;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ControllerBinder {
    /**
     * Takes five references and then the enabled flag. The constructor is package-private to
     * factories.
     */
    final Renderer renderer;
    final Host host;
    final Settings settings;
    final Repository repository;
    final ResourceManager resources;
    final boolean enabled;

    ControllerBinder(Renderer renderer, Host host, Settings settings, Repository repository, ResourceManager resources, boolean enabled) {
        this.renderer = renderer;
        this.host = host;
        this.settings = settings;
        this.repository = repository;
        this.resources = resources;
        this.enabled = enabled;
    }
}
