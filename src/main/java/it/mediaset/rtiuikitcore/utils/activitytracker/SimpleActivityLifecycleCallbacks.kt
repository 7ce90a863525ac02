package it.mediaset.rtiuikitcore.utils.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A simplified version of [Application.ActivityLifecycleCallbacks] that provides default implementations
 * for all callback methods, allowing clients to override only the methods they need.
 * This makes observing activity lifecycle events more convenient and cleaner.
 */
@Suppress("EmptyFunctionBlock")
interface SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Every callback defaults to a no-op, so implementers override only the events they need.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    /**
     * Pause, stop and state-saving events are often left to these defaults, making them silent for
     * implementers.
     */
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
