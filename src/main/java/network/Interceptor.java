/*
 * Hooks into request handling; Chain exposes the request, the call and the continuation.
 */
package network;

public interface Interceptor {
    Response intercept(Chain chain);

    interface Chain {
        Request request();
        Response proceed(Request request);
        Call call();
    }
}
