/*
 * Tracks the app's activities by registering itself as lifecycle callbacks on an Application. It
 * keeps every created, not yet destroyed activity in a concurrent map and publishes the most
 * recently created, started or resumed one through a StateFlow. Callers can read that activity
 * directly or suspend until one appears. When the current activity is destroyed, the flow falls
 * back to another tracked one. Nothing is recorded until register has been called.
 */
package it.mediaset.rtiuikitcore.utils.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class ActivityTracker : SimpleActivityLifecycleCallbacks {

    private val _currentActivity = MutableStateFlow<Activity?>(null)
    val currentActivityFlow = _currentActivity.asStateFlow()

    /**
     * Keys act as a concurrent set of tracked activities, and their iteration order is
     * unspecified.
     */
    private val activities = ConcurrentHashMap<Activity, Unit>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity] = Unit
        _currentActivity.value = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // Only replaces the current value when the destroyed activity is the current one; an empty
        // map yields null.
        if (_currentActivity.value == activity) {
            _currentActivity.value = activities.keys.lastOrNull()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        _currentActivity.value = activity
    }

    override fun onActivityStarted(activity: Activity) {
        _currentActivity.value = activity
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun getCurrentActivity(): Activity? {
        return _currentActivity.value
    }
    
    fun isActivityActive(activity: Activity): Boolean {
        // A tracked activity can already be finishing before onActivityDestroyed removes it, so
        // both flags are checked too.
        return activities.containsKey(activity) && !activity.isFinishing && !activity.isDestroyed
    }
    
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> findActivityByClass(activityClass: Class<T>): T? {
        return activities.keys.find { activityClass.isInstance(it) } as? T
    }
    
    fun getActiveActivities(): List<Activity> {
        return activities.keys.toList()
    }
    
    fun clear() {
        activities.clear()
        _currentActivity.value = null
    }
    
    /**
     * Suspends until a non-null Activity is available and returns it.
     * Useful when an Activity might not be available immediately at startup.
     */
    suspend fun waitCurrentActivity(): Activity? {
        // Returns at once if the value is already non-null; otherwise suspends on the StateFlow
        // until one is set.
        return _currentActivity
            .first { it != null }
    }
}
