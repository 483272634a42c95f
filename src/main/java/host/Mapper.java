/*
 * Declares no methods; StateBinder keeps one as mapper.
 */
package host;

public interface Mapper {
}
