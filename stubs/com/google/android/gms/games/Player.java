// Stand-in for Play Games' player; the game reads only its name.
package com.google.android.gms.games;

public interface Player {
    String getDisplayName();
}
