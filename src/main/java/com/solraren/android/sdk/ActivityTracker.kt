/*
 * Tracks the foreground activity: the tracker registers itself for application lifecycle callbacks
 * when it is constructed and holds the resumed activity only through a weak reference.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

internal class ActivityTracker(application: Application) : Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Mutable and null by default, and nothing in this class assigns it.
         */
        var instance: ActivityTracker? = null
    }

    var currentActivity = WeakReference<Activity>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears the reference without checking which activity paused, so it stays empty until the
        // next activity resumes.
        currentActivity = WeakReference(null)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
