/*
 * After init registers it, the resume and pause callbacks keep a weak reference that
 * resumedActivity reads; it is null before any resume, after that activity pauses, or once the
 * activity is collected.
 */
package com.appodeal.ads.utils.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the app's resumed activity, following the application's activity lifecycle. Registers
 * with the application once, however often init is called.
 */
internal class TrackerStore : TrackerInitializer, Application.ActivityLifecycleCallbacks {

    private var application: Application? = null
    private var resumed = WeakReference<Activity>(null)

    val resumedActivity: Activity? get() = resumed.get()

    @Synchronized
    override fun init(application: Application) {
        // A later call, even with another Application, returns here.
        if (this.application != null) return
        this.application = application
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { resumed = WeakReference(activity) }
    /**
     * Checks identity so that a late pause of an older activity does not clear a newer one.
     */
    override fun onActivityPaused(activity: Activity) { if (resumed.get() === activity) resumed.clear() }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
