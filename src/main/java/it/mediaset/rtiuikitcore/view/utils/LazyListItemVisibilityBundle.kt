/*
 * Bundles a visible list item with its index among the visible items and its on-screen fraction.
 */
package it.mediaset.rtiuikitcore.view.utils

import androidx.annotation.FloatRange
import androidx.compose.foundation.lazy.LazyListItemInfo

data class LazyListItemVisibilityBundle(
    val visibleIndexPosition: Int,
    val lazyListItemInfo: LazyListItemInfo,
    @FloatRange(0.0, 1.0) val visibilityPercentage: Float
)
