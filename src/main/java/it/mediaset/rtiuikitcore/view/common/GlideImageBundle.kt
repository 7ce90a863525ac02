/*
 * Immutable set of image display options that the deprecated GlideImage composable reads and
 * copies into an ImageLoader bundle.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize

import it.mediaset.rtiuikitcore.utils.sec

/**
 * Building this class directly gives hasLoadingProgress a default of true.
 * rememberGlideImageBundle instead defaults it to false whenever a placeholder resource is given.
 */
@Deprecated("Use ImageLoader instead. This function will be removed in future releases.")
data class GlideImageBundle(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ContentScale = ContentScale.Fit,
    val alpha: Float = DefaultAlpha,
    val placeHolderRes: Int? = null,
    val errorRes: Int? = null,
    val placeHolderFallbackColor: Color = Color.Unspecified,
    val hasLoadingProgress: Boolean = true,
    val targetSize: DpSize? = null,
    val isTargetSizeRoundedToPx: Boolean = false,
    val colorFilter: ColorFilter? = null,
    /**
     * Default timeout for Glide tasks
     */
    val timeout: Int = 30.sec.toInt()
)
