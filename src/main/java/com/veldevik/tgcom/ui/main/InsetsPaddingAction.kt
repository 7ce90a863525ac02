/*
 * Converts the four inset sides to dp using the activity, then publishes them as one
 * PaddingValuesInfo under the key "edge_to_edge_screen_padding" in the core's infoHelper.
 */
package com.veldevik.tgcom.ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.core.graphics.Insets
import it.mediaset.rtiuikitcore.PaddingValuesInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.toDp

class InsetsPaddingAction(private val insets: Insets, private val activity: MainActivity) {
    suspend fun applyTo(rtiUIKitCore: RTIUIKitCore) {
        // Each side goes through toDp with the activity before the .dp suffix; left becomes start
        // and right becomes end, with no layout-direction check.
        with(rtiUIKitCore.infoHelper) {
            submitInfo(
                "edge_to_edge_screen_padding",
                PaddingValuesInfo(
                    PaddingValues(
                        start = insets.left.toDp(activity).dp,
                        top = insets.top.toDp(activity).dp,
                        end = insets.right.toDp(activity).dp,
                        bottom = insets.bottom.toDp(activity).dp
                    )
                )
            )
        }
    }
}
