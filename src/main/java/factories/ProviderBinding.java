/*
 * Wraps one Module in a package-visible final field and adds no methods.
 */
package factories;

import modules.Module;
import modules.ModuleBinding;

public final class ProviderBinding implements ModuleBinding {
    final Module module;

    public ProviderBinding(Module module) {
        this.module = module;
    }
}
