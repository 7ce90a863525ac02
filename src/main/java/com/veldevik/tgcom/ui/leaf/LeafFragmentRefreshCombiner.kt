/*
 * Pairs a measured size with a refresh flag for updatePageRefreshEnabled.
 */
package com.veldevik.tgcom.ui.leaf

import androidx.compose.ui.unit.IntSize

internal fun combineRefreshState(size: IntSize, enabled: Boolean): Pair<IntSize, Boolean> {
    return size to enabled
}
