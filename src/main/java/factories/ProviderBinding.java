package factories;

import modules.Module;
import modules.ModuleBinding;

/**
 * Holds the module given at construction in a package-visible field.
 */
public final class ProviderBinding implements ModuleBinding {
    final Module binding;

    public ProviderBinding(Module module) {
        this.binding = module;
    }
}
