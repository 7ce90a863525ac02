/*
 * Adapts ActivityTracker to LiveActivityProvider.
 */
package com.solraren.android.sdk

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front, as the activity tracker follows it. */
internal class TrackerActivityProvider(private val tracker: ActivityTracker) : LiveActivityProvider {
    /**
     * Read from the tracker on every access and never cached, so it follows the tracker's current
     * activity.
     */
    override val activityReference: WeakReference<Activity>
        get() = tracker.currentActivity
}
