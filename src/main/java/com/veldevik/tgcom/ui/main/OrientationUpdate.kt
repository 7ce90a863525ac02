/*
 * Applies the orientation to the activity immediately and stores it as its orientation state.
 */
package com.veldevik.tgcom.ui.main

internal class OrientationUpdate(
    private val activity: MainActivity,
    private val orientation: Int,
) {
    suspend operator fun invoke() {
        activity.requestedOrientation = orientation
        activity.orientationState = orientation
    }
}
