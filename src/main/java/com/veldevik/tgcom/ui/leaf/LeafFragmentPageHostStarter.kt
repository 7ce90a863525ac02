/*
 * Collects page hosts only while resumed, restarting collection after each pause.
 */
package com.veldevik.tgcom.ui.leaf

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LeafFragment.initPageHostCollect() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectPageHost()
    }
}
