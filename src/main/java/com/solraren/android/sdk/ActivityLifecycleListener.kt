/*
 * Adapter base for Application.ActivityLifecycleCallbacks that lets an implementation supply only
 * activity-creation handling.
 */
package com.solraren.android.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Subclasses only provide onActivityCreated; every other callback is a no-op.
internal abstract class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    /**
     * Declared final, so a subclass cannot override this or the other empty callbacks, even to add
     * behaviour.
     */
    final override fun onActivityStarted(activity: Activity) {}

    final override fun onActivityResumed(activity: Activity) {}

    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStopped(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    final override fun onActivityDestroyed(activity: Activity) {
    }
}
