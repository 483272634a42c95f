// Stand-in for Play Games' leaderboards: there is no service to send a score to, and its screen
// fails with status code 4 (sign-in required).
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    public void submitScore(String id, long score) {
        Log.i("PlayGames", "score " + score + " for " + id);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Task.failed(new ApiException(4));
    }
}
