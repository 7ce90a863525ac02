/*
 * Runs posted events on the UI thread for an activity that implements EventHandler; other events
 * are dropped.
 */
package com.veldevik.tgcom.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class EventBus : DefaultLifecycleObserver {

    var activity: AppCompatActivity? = null

    fun post(event: Any) {
        // The activity is re-read when the runnable runs, so an event posted before onDestroy is
        // dropped.
        activity?.runOnUiThread { (activity as? EventHandler)?.handleEvent(event) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        activity = null
    }
}
