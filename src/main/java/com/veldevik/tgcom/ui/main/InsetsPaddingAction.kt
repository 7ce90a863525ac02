package com.veldevik.tgcom.ui.main

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.core.graphics.Insets
import it.mediaset.rtiuikitcore.PaddingValuesInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.toDp

/**
 * Converts window insets from pixels to dp using the activity's display metrics, then publishes
 * them to the UI kit as edge-to-edge padding.
 */
class InsetsPaddingAction(private val insets: Insets, private val activity: MainActivity) {
    suspend fun applyTo(rtiUIKitCore: RTIUIKitCore) {
        with(rtiUIKitCore.infoHelper) {
            // Left and right map to start and end directly, so right-to-left layouts are not
            // mirrored here.
            submitInfo(
                "edge_to_edge_screen_padding",
                PaddingValuesInfo(
                    PaddingValuesImpl(
                        start = toDp(insets.left, activity),
                        top = toDp(insets.top, activity),
                        end = toDp(insets.right, activity),
                        bottom = toDp(insets.bottom, activity)
                    )
                )
            )
        }
    }
}
