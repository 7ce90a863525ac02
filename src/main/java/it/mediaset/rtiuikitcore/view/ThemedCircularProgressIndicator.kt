package it.mediaset.rtiuikitcore.view

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.view.utils.toColor

/**
 * Progress indicator shown by the Composable component
 *
 * @param modifier: Modifier for the generated element
 * @param strokeWidth: Width of the activity indicator
 * @param strokeCap: Shape of the activity indicator
 * @param color: Color of the activity indicator
 * @param backgroundColor: Color of the activity indicator background
 */
@Composable
fun ThemedCircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Dp? = null,
    strokeCap: StrokeCap? = null,
    color: Color? = null,
    backgroundColor: Color? = null
) {

    // Cache the progress indicator color
    val cachedProgressIndicatorColor = remember {
        // Read once per composition entry by remember; a later change to the configured color is
        // not picked up until the composable leaves and re-enters.
        RTIUIKitCore.singletonSafe()?.getProgressIndicatorColor()?.toColor()
    }

    // Precedence: explicit color, then the configured color, then the theme primary color.
    val indicatorColor = color ?: cachedProgressIndicatorColor ?: MaterialTheme.colors.primary

    CircularProgressIndicator(
        modifier = modifier,
        color = indicatorColor,
        strokeWidth = strokeWidth ?: ProgressIndicatorDefaults.StrokeWidth,
        backgroundColor = backgroundColor ?: Color.Unspecified,
        strokeCap = strokeCap ?: StrokeCap.Square
    )
}
