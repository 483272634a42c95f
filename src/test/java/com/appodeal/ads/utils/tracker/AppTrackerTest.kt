/*
 * Checks that initialising the shared AppTracker twice with one Application registers its activity
 * lifecycle callbacks only once.
 */
package com.appodeal.ads.utils.tracker

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTrackerTest {

    @Test
    fun initRegistersTheTrackerWithTheApplicationOnce() {
        val registered = mutableListOf<Application.ActivityLifecycleCallbacks>()
        // This Application subclass records callbacks instead of registering them, so the test can
        // count the registrations directly.
        val application = object : Application() {
            override fun registerActivityLifecycleCallbacks(callback: ActivityLifecycleCallbacks) {
                registered += callback
            }
        }
        AppTracker.instance.init(application)
        AppTracker.instance.init(application)

        assertEquals(1, registered.size)
    }
}
