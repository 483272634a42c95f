/*
 * Dagger factory for ControllerBinder with six providers. Each get resolves all six in field
 * order, casts each to the constructor parameter at the same position, and unboxes the last one
 * into a boolean. No result is cached, so repeated calls build separate binders, and the providers
 * themselves decide whether they hand back shared or new objects.
 */
package factories;

import data.Repository;

import dagger.internal.Factory;

import host.Host;

import javax.inject.Provider;

import resources.ResourceManager;

import settings.Settings;

public final class ControllerProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider hostProvider;

    private final Provider settingsProvider;

    private final Provider repositoryProvider;

    private final Provider resourcesProvider;

    /**
     * Supplies the boolean enabled flag; the value must be a non-null Boolean.
     */
    private final Provider enabledProvider;

    public ControllerProvider(Provider rendererProvider, Provider hostProvider, Provider settingsProvider, Provider repositoryProvider, Provider resourcesProvider, Provider enabledProvider) {
        this.rendererProvider = rendererProvider;
        this.hostProvider = hostProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.enabledProvider = enabledProvider;
    }

    public static ControllerProvider create(Provider rendererProvider, Provider hostProvider, Provider settingsProvider, Provider repositoryProvider, Provider resourcesProvider, Provider enabledProvider) {
        return new ControllerProvider(rendererProvider, hostProvider, settingsProvider, repositoryProvider, resourcesProvider, enabledProvider);
    }

    /**
     * Direct construction path for callers that already hold the six dependencies, with no
     * provider lookups or casts.
     */
    public static ControllerBinder newInstance(Renderer renderer, Host host, Settings settings, Repository repository, ResourceManager resources, boolean enabled) {
        return new ControllerBinder(renderer, host, settings, repository, resources, enabled);
    }

    @Override
    public ControllerBinder get() {
        // resourcesProvider must yield a ResourceManager; enabledProvider must yield a non-null
        // Boolean, since unboxing null throws NullPointerException.
        return newInstance((Renderer) this.rendererProvider.get(), (Host) this.hostProvider.get(), (Settings) this.settingsProvider.get(), (Repository) this.repositoryProvider.get(), (ResourceManager) this.resourcesProvider.get(), ((Boolean) this.enabledProvider.get()).booleanValue());
    }
}
