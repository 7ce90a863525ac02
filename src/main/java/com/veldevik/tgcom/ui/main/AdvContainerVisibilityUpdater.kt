/*
 * Shows or hides the activity's ad container; GONE frees its layout space.
 */
package com.veldevik.tgcom.ui.main

import android.view.View

class AdvContainerVisibilityUpdater(private val activity: MainActivity) {
    fun update(visible: Boolean) {
        activity._binding.adViewContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
