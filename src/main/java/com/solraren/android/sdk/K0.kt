/*
 * Keeps only a weak reference to the latest resumed activity, so this holder does not keep a
 * finished activity alive. A pause clears it only when it is that same activity.
 */
package com.solraren.android.sdk

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Follows the activity in front: sdk.callbacks.ActivityConsumer hands it the resumed activity
 * (kind 0, [b]) and the paused one (other kinds, [a]). A shown activity is reported to the tracker.
 */
class K0(private val tracker: x4?) {
    private var current: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = current?.get()

    companion object {
        /** The activity left the front. */
        @JvmStatic
        fun a(owner: K0, activity: Activity) {
            // Identity check: a late pause of an older activity, after a newer one resumed, leaves
            // the newer one in place.
            if (owner.current?.get() === activity) owner.current = null
        }

        /** The activity came to the front. */
        @JvmStatic
        fun b(owner: K0, activity: Activity) {
            owner.current = WeakReference(activity)
            owner.tracker?.a(activity)
        }
    }
}
