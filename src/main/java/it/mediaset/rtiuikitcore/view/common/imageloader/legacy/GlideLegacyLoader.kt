package it.mediaset.rtiuikitcore.view.common.imageloader.legacy

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.content.Context
import android.os.Build

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.glide.BlurHashModel
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale.Companion.toContentScale

/**
 * Loads and displays an image using Glide in a versatile and performant way.
 * This composable handles various image loading scenarios, including image previews
 * and error states, by leveraging the power of Glide and Jetpack Compose integration.
 *
 * @param modifier Modifier to be applied to the composable. This is often used for adding padding,
 * setting dimensions, or other layout adjustments. Default is [Modifier].
 * @param model The data model used by Glide to load the image (e.g., a URL string, a File object).
 * @param contentDescription Text used by accessibility services to describe what this image represents.
 * This can be null if the image is purely decorative.
 * @param bundle An [ImageLoaderBundle] containing configuration for placeholder, error images, scaling, and more.
 * @param size The desired size of the image to be loaded. This is used by Glide for performance optimization
 * and to avoid loading larger-than-needed images. If null, the measured component size is used when available.
 * @param onGlideCompleted An optional lambda that is invoked when the Glide image loading process
 * completes or fails. It receives a boolean: `true` if the load failed and no preview could replace it,
 * `false` if the image, or after a failure its preview, is displayed.
 */
@Composable
@JvmName("GlideLegacyLoader")
fun GlideLegacyLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    size: IntSize?,
    onGlideCompleted: ((Boolean) -> Unit)? = null,
) {
    val context = LocalContext.current
    val previewSize: MutableState<Point?> = remember { mutableStateOf(null) }

    val (state, target) = remember(
        context,
        model,
        previewSize.value,
        size
    ) {
        // A new request and state are made whenever context, model, measured preview size or size
        // change; bundle and onGlideCompleted are not keys, so changing only them keeps the
        // running request.
        load(
            context,
            model,
            bundle.placeHolderRes.orZero(),
            bundle.errorRes.orZero(),
            size?.let { Point(it.width, it.height) },
            previewSize.value,
            onGlideCompleted
        )
    }
    // The request made for other keys, or by a loader that leaves the composition, is cleared, so
    // it releases its bitmap and its callbacks no longer fire.
    DisposableEffect(target) {
        onDispose { Glide.with(context.applicationContext).clear(target) }
    }
    // The component size is only measured for models with a preview, because only the preview
    // request uses it.
    val imageModifier = if ((model as? IImage)?.imagePreview != null) {
        modifier.onGloballyPositioned {
            // only the first measured size is kept
            if (previewSize.value == null) {
                // Writing previewSize restarts the load once with the measured size; keeping only
                // the first value stops a resize from reloading again.
                previewSize.value = Point(it.size.width, it.size.height)
            }
        }
    } else modifier

    when (val result = state.value) {
        is GlidePlaceHolder -> {
            Image(
                painter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) painterResource(result.placeHolderRes)
                else ColorPainter(bundle.placeHolderFallbackColor),
                contentDescription = contentDescription,
                modifier = imageModifier,
                alignment = bundle.alignment,
                contentScale = bundle.contentScale.toContentScale(),
                alpha = bundle.alpha,
                colorFilter = bundle.colorFilter,
            )
        }

        is GlideSuccess -> {
            Image(
                painter = BitmapPainter(result.resource),
                contentDescription = contentDescription,
                modifier = imageModifier,
                alignment = bundle.alignment,
                contentScale = bundle.contentScale.toContentScale(),
                alpha = bundle.alpha,
                colorFilter = bundle.colorFilter,
            )
        }

        is GlideProgress -> {
            Box(
                modifier = imageModifier,
                contentAlignment = Alignment.TopStart
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    strokeWidth = 2.dp
                )
            }
        }

        is GlideError -> {
            Image(
                painter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) painterResource(result.errorRes)
                else ColorPainter(bundle.placeHolderFallbackColor),
                contentDescription = contentDescription,
                modifier = imageModifier,
                alignment = bundle.alignment,
                contentScale = bundle.contentScale.toContentScale(),
                alpha = bundle.alpha,
                colorFilter = bundle.colorFilter,
            )
        }

        is GlidePreview -> {
            Image(
                painter = BitmapPainter(result.resource),
                contentDescription = contentDescription,
                modifier = imageModifier,
                alignment = bundle.alignment,
                contentScale = ContentScale.Crop, // always crop preview!!!
                alpha = bundle.alpha,
                colorFilter = bundle.colorFilter,
            )
        }

        is GlideClear -> {
            Box(modifier = imageModifier)
        }
    }
}

private fun load(
    context: Context,
    model: Any?,
    @DrawableRes placeHolderRes: Int,
    @DrawableRes errorRes: Int,
    targetSizePx: Point?,
    componentSizePx: Point?,
    onGlideCompleted: ((Boolean) -> Unit)?
): Pair<MutableState<GlideState>, CustomTarget<Bitmap>> {
    Unit.filteredLog("GlideImage") { "LOAD PICTURE size($targetSizePx)${model}" }

    val imagePreview = (model as? IImage)?.imagePreview

    // With placeHolderRes 0 the progress spinner is shown until Glide reports back.
    val state = mutableStateOf<GlideState>(
        if (placeHolderRes > 0) GlidePlaceHolder(placeHolderRes) else
            GlideProgress()
    )

    val result: CustomTarget<Bitmap> =
        object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                filteredLog("GlideImage") { "LOAD CLEARED $model" }
                // After a clear the spinner is not restored: it falls back to the placeholder or
                // an empty box.
                state.value =
                    if (placeHolderRes > 0) GlidePlaceHolder(placeHolderRes) else GlideClear()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                filteredLog("GlideImage") { "PICTURE FAIL $model" }
                // With no preview the failure is final and reported as true; the error drawable
                // wins over the placeholder.
                if (imagePreview == null) {
                    state.value = if (errorRes > 0) GlideError(errorRes) else {
                        if (placeHolderRes > 0)
                            GlidePlaceHolder(placeHolderRes) else GlideClear()
                    }
                    onGlideCompleted?.invoke(true)
                } else {
                    // With a preview, a failure that follows a bitmap already shown keeps that
                    // bitmap as a preview and counts as displayed; otherwise it reports true and
                    // leaves the state unchanged.
                    when (val previousState = state.value) {
                        is GlideSuccess -> {
                            state.value = GlidePreview(previousState.resource)
                            onGlideCompleted?.invoke(false)
                        }

                        else -> {
                            onGlideCompleted?.invoke(true)
                        }
                    }
                }
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                filteredLog("GlideImage") {
                    "PICTURE READY  $model size is (${resource.width}x${resource.height})"
                }
                // The bitmap is prepared here, off the composition, so the first draw does not pay
                // for it.
                val bitmap = resource.asImageBitmap().apply {
                    prepareToDraw()
                }
                state.value = GlideSuccess(bitmap)
                onGlideCompleted?.invoke(false)
            }
        }

    // The blur-hash request is built always but kept only when a preview exists; the measured
    // component size sets its dimensions, null before the first layout.
    val previewRequest: RequestBuilder<Bitmap>? = Glide.with(context)
        .asBitmap()
        .load(BlurHashModel(imagePreview, componentSizePx?.x, componentSizePx?.y))
        .takeIf { imagePreview != null }

    val options = Glide.with(context).asBitmap().run {
            // An explicit target size wins over the measured component size; with neither, the
            // request keeps Glide's default sizing.
            targetSizePx?.let {
                this.override(it.x, it.y)
            } ?: componentSizePx?.let {
                this.override(it.x, it.y)
            } ?: this
        }

    // Fit-center downsampling is applied to the main request before the preview request is
    // attached.
    var request = options
        .fitCenter()
        .load(model)

    if (previewRequest != null) {
        // The preview request is attached only when present.
        request = request.thumbnail(previewRequest)
    }
    // Placeholder and error ids are also set on the request even when zero; the state shown above
    // follows the same positive-id checks independently.
    request = request
        .placeholder(placeHolderRes)
        .error(errorRes)

    // The callbacks run on the main thread and update the Compose state held by the returned
    // object.
    request.into(result)
    // The state is returned right away, holding the placeholder or progress value until a callback
    // replaces it, with the target that clearing the request needs.
    return state to result
}
