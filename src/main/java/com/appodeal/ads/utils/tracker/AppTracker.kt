/*
 * A single shared tracker whose init passes the Application to its own TrackerStore.
 */
package com.appodeal.ads.utils.tracker

import android.app.Application

class AppTracker private constructor() : TrackerInitializer {

    private val initializer = TrackerStore()

    override fun init(application: Application) {
        initializer.init(application)
    }

    companion object {

        /**
         * Java callers see a static field rather than a getter.
         */
        @JvmField
        val instance: AppTracker = AppTracker()
    }
}
