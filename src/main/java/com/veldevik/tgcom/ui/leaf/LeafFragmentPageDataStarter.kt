/*
 * Loads page data only while resumed, cancelling on pause and restarting on resume.
 */
package com.veldevik.tgcom.ui.leaf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LeafFragment.initPageData() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        loadPageData(this)
    }
}
