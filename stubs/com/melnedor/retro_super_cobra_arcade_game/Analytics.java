// Stand-in for the analytics service the game reports to: each event, with its parameters, is
// written to the Android log under the tag "Analytics".
package com.melnedor.retro_super_cobra_arcade_game;

import android.util.Log;

import java.util.Map;

final class Analytics {
    private Analytics() {
    }

    static void trackEvent(String name, Map<String, String> params) {
        Log.i("Analytics", name + " " + params);
    }

    static void trackAction(String name) {
        Log.i("Analytics", name);
    }

    static void logEvent(String name) {
        Log.i("Analytics", name);
    }

    static void logEventWithParams(String name, Map<String, String> params) {
        Log.i("Analytics", name + " " + params);
    }

    static void trackScreen(String name) {
        Log.i("Analytics", "screen " + name);
    }
}
