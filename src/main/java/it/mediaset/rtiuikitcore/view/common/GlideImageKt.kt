/*
 * Keeps the deprecated image API working by turning its calls into ImageLoader calls.
 * rememberGlideImageBundle builds a GlideImageBundle and remembers it. GlideImage reads that
 * bundle's display fields and converts its ContentScale through ImageLoaderContentScale. It wraps
 * the fields in a remembered ImageLoader bundle with the AUTOMATIC loader type, then passes on the
 * model, label, transformation and callback.
 */
@file:JvmName("GlideImageKt")

package it.mediaset.rtiuikitcore.view.common

import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize

import com.bumptech.glide.load.Transformation

import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle

/**
 * The label becomes the content description. onState is passed as onLoadCompleted, so it gets the
 * success flag. When no bundle is given, the default comes from rememberGlideImageBundle, which
 * keeps it across recompositions.
 */
@Deprecated("Use ImageLoader instead. This function will be removed in future releases.")
@Composable
fun GlideImage(
    modifier: Modifier = Modifier,
    model: Any?,
    label: String?,
    bundle: GlideImageBundle = rememberGlideImageBundle(),
    transformation: Transformation<Bitmap>? = null,
    onState: ((isSuccess: Boolean) -> Unit)? = null
) = ImageLoader(
    modifier = modifier,
    model = model,
    contentDescription = label,
    bundle = rememberImageLoaderBundle(
        alignment = bundle.alignment,
        scale = with(ImageLoaderContentScale) { bundle.contentScale.toImageLoaderContentScale() },
        alpha = bundle.alpha,
        placeHolderRes = bundle.placeHolderRes,
        errorRes = bundle.errorRes,
        placeHolderFallbackColor = bundle.placeHolderFallbackColor,
        hasLoadingProgress = bundle.hasLoadingProgress,
        targetSize = bundle.targetSize,
        isTargetSizeRoundedToPx = bundle.isTargetSizeRoundedToPx,
        colorFilter = bundle.colorFilter,
        imageLoaderType = ImageLoaderType.AUTOMATIC
    ),
    transformation = transformation,
    onLoadCompleted = onState
)

/**
 * The remember call is keyed on all ten arguments, so a new bundle is built only when one of them
 * changes. hasLoadingProgress is false by default when placeHolderRes is non-null, for example 42,
 * and true when it is null.
 */
@Deprecated("Use ImageLoader instead. This function will be removed in future releases.")
@Composable
fun rememberGlideImageBundle(
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    placeHolderRes: Int? = null,
    errorRes: Int? = null,
    placeHolderFallbackColor: Color = Color.Unspecified,
    hasLoadingProgress: Boolean = placeHolderRes == null,
    targetSize: DpSize? = null,
    isTargetSizeRoundedToPx: Boolean = false,
    filter: ColorFilter? = null,
) = remember(
    alignment,
    scale,
    alpha,
    placeHolderRes,
    errorRes,
    placeHolderFallbackColor,
    hasLoadingProgress,
    targetSize,
    isTargetSizeRoundedToPx,
    filter
) {
    // Arguments are passed by position, so their order must match the GlideImageBundle
    // constructor. timeout is not passed and keeps its default.
    GlideImageBundle(
        alignment,
        scale,
        alpha,
        placeHolderRes,
        errorRes,
        placeHolderFallbackColor,
        hasLoadingProgress,
        targetSize,
        isTargetSizeRoundedToPx,
        filter
    )
}
