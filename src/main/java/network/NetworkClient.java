/*
 * Declares no methods; ApiBinder, ResponseBinder and ServiceBinder each keep one as client.
 */
package network;

public interface NetworkClient {
}
