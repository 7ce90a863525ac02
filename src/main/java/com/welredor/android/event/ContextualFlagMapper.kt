/*
 * Maps two inputs to one of three flags with a fixed precedence.
 */
package com.welredor.android.event

import com.welredor.android.event.api.model.ContextualState

/**
 * Decides how a page's contextual information is had: from its state alone when segmentation is
 * off, from a segmentation request when it is on, and none yet while the page still awaits
 * segmentation.
 */
internal class ContextualFlagMapper {
    enum class ContextualFlag {
        SEGMENTATION_DISABLED,
        SEGMENTATION_ENABLED,
        REQUIRES_SEGMENTATION,
    }

    /**
     * The checks run in order, so a disabled setting wins: disabled with segmentationRequired true
     * still gives SEGMENTATION_DISABLED. Only an enabled setting with no requirement gives
     * SEGMENTATION_ENABLED.
     */
    fun map(segmentationEnabled: Boolean, state: ContextualState): ContextualFlag = when {
        !segmentationEnabled -> ContextualFlag.SEGMENTATION_DISABLED
        state.segmentationRequired -> ContextualFlag.REQUIRES_SEGMENTATION
        else -> ContextualFlag.SEGMENTATION_ENABLED
    }
}
