// Stand-in for Play Games' achievements: there is no service to send an unlock to, and its
// screen fails with status code 4 (sign-in required).
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class AchievementsClient {
    public void unlock(String id) {
        Log.i("PlayGames", "unlock " + id);
    }

    public Task<Intent> getAchievementsIntent() {
        return Task.failed(new ApiException(4));
    }
}
