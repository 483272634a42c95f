// Stand-in for Play Games' events client; the game only keeps it.
package com.google.android.gms.games;

public class EventsClient {
}
