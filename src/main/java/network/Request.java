/*
 * Declares no methods, so implementing it asks nothing of a class.
 */
package network;

public interface Request {
}
