/*
 * Wraps content in a Box whose modifier chain adds clipAbsoluteThreshold with the given threshold
 * and direction, Start by default; unlike AbsoluteSizeThresholdContainer, content receives no
 * size.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.utils.ThresholdDirection
import it.mediaset.rtiuikitcore.utils.clipAbsoluteThreshold

@Composable
fun ClipAbsoluteThresholdContainer(
    modifier: Modifier,
    threshold: Float,
    direction: ThresholdDirection = ThresholdDirection.Start,
    content: @Composable () -> Unit
) {
    val modifier = modifier
        .clipAbsoluteThreshold(threshold, direction)

    Box(
        modifier,
    ) {
        content()
    }
}
