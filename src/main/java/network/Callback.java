/*
 * Receives the outcome of a queued Call: either a Response or an IOException.
 */
package network;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface Callback {
    void onResponse(Call call, Response response) throws FileNotFoundException;

    void onFailure(Call call, IOException e);
}
