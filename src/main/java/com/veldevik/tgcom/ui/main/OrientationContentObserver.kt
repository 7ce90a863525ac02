/*
 * Content observer that, on each change, asks the activity to update its orientation sensor state,
 * running on the given handler.
 */
package com.veldevik.tgcom.ui.main

import android.database.ContentObserver
import android.os.Handler

class OrientationContentObserver(
    handler: Handler,
    private val activity: MainActivity
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        activity.updateOrientationSensorState()
    }
}
