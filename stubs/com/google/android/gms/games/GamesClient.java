// Stand-in for Play Games' client that places its pop-ups; there are none here.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;

public class GamesClient {
    public Task<Void> setViewForPopups(View view) {
        return Task.succeeded(null);
    }
}
