/*
 * Describes one request execution, run synchronously with execute or queued with a Callback, and
 * cancellable. Factory creates calls from requests.
 */
package network;

public interface Call extends Cloneable {
    Request request();
    Response execute();
    void enqueue(Callback callback);
    void cancel();
    boolean isCanceled();

    interface Factory {
        Call newCall(Request request);
    }
}
