/*
 * Describes how an image should be placed, scaled, tinted and sized while it loads, and which
 * loader should fetch it. The composable builds an ImageLoaderBundle inside remember, keyed on
 * every argument it takes, so it returns the same object across recompositions until one of those
 * arguments changes.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.DpSize
import it.mediaset.rtiuikitcore.utils.sec

/**
 * Image display options; as a data class, equal bundles compare equal, so it can serve as a
 * remember key. Timeout defaults to 30.sec converted to Int.
 */
data class ImageLoaderBundle(
    val alignment: Alignment = Alignment.Center,
    val contentScale: ImageLoaderContentScale = ImageLoaderContentScale.FIT,
    val alpha: Float = 1.0f,
    val placeHolderRes: Int? = null,
    val errorRes: Int? = null,
    val placeHolderFallbackColor: Color = Color.Unspecified,
    val hasLoadingProgress: Boolean = true,
    val targetSize: DpSize? = null,
    val isTargetSizeRoundedToPx: Boolean = false,
    val colorFilter: ColorFilter? = null,
    val timeout: Int = 30.sec.toInt(),
    val imageLoaderType: ImageLoaderType = ImageLoaderType.AUTOMATIC
)

/**
 * The hasLoadingProgress default differs from the data class: it is true only when no placeholder
 * resource is given. For example, placeHolderRes = null gives true, and any id gives false.
 * Timeout is not a parameter, so bundles built here always carry the data class default.
 */
@Composable
fun rememberImageLoaderBundle(
    alignment: Alignment = Alignment.Center,
    scale: ImageLoaderContentScale = ImageLoaderContentScale.FIT,
    alpha: Float = 1.0f,
    placeHolderRes: Int? = null,
    errorRes: Int? = null,
    placeHolderFallbackColor: Color = Color.Unspecified,
    hasLoadingProgress: Boolean = placeHolderRes == null,
    targetSize: DpSize? = null,
    isTargetSizeRoundedToPx: Boolean = false,
    colorFilter: ColorFilter? = null,
    imageLoaderType: ImageLoaderType = ImageLoaderType.AUTOMATIC
) = remember(
    alignment, scale, alpha, placeHolderRes, errorRes,
    placeHolderFallbackColor, hasLoadingProgress, targetSize,
    isTargetSizeRoundedToPx, colorFilter, imageLoaderType
) {
    /**
     * The scale argument is stored as contentScale, and any change to it or the other keys
     * rebuilds a new bundle.
     */
    ImageLoaderBundle(
        alignment = alignment,
        contentScale = scale,
        alpha = alpha,
        placeHolderRes = placeHolderRes,
        errorRes = errorRes,
        placeHolderFallbackColor = placeHolderFallbackColor,
        hasLoadingProgress = hasLoadingProgress,
        targetSize = targetSize,
        isTargetSizeRoundedToPx = isTargetSizeRoundedToPx,
        colorFilter = colorFilter,
        imageLoaderType = imageLoaderType,
    )
}
