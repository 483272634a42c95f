/*
 * Gives a tracker the Application, where TrackerStore registers lifecycle callbacks.
 */
package com.appodeal.ads.utils.tracker

import android.app.Application

interface TrackerInitializer {
    fun init(application: Application)
}
