// Stand-in for Play Games' players client: with no service there is no current player, so the
// request fails with status code 4 (sign-in required).
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        return Task.failed(new ApiException(4));
    }
}
