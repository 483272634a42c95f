/*
 * Declares no methods; six binders, ApiBinder to WidgetBinder, keep one as resources.
 */
package resources;

public interface ResourceManager {
}
