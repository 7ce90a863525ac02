/*
 * Shows an image in Compose through Landscapist's GlideImage, with a Glide request that caches on
 * disk, times out, may decode a GIF and applies either a custom bitmap transformation or a center
 * crop. GlideLoader takes alignment, scale, colour filter, alpha, placeholders and a thumbnail
 * size from an ImageLoaderBundle. It reports each load result as a Boolean through the Glide
 * request listeners. While loading or after a failure it fills the box with a second GlideLoader,
 * which loads a BlurHashModel built from the url and the box size in pixels. The nested loader
 * gets a null url and no progress flag, so the nesting stops after one level.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toIntSize
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.glide.GlideRequestType
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import com.skydoves.landscapist.placeholder.thumbnail.ThumbnailPlugin
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.glide.BlurHashModel
import it.mediaset.rtiuikitcore.view.ThemedCircularProgressIndicator
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale.Companion.toContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.ColorPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.DrawableResPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.PainterResource
import kotlin.math.roundToInt

/**
 * When enabled is true the request decodes a GIF, otherwise a plain drawable. model is what Glide
 * loads, while url only feeds the blur hash shown in the loading and failure slots, so a null url
 * leaves those slots to the placeholder plugins. The listener gets true when a resource is ready
 * and false on failure, and this includes the nested blur hash load.
 */
@Composable
fun GlideLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    url: String?,
    description: String?,
    enabled: Boolean,
    bundle: ImageLoaderBundle,
    transformation: Transformation<Bitmap>?,
    listener: ((Boolean) -> Unit)?,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Both placeholders are remembered per bundle. With errorRes E and placeHolderRes P on API 26
    // or above, loading shows P and failure shows E; without E, both show P.
    val loadingPlaceholder = remember(bundle) {
        derivedStateOf { getLoadingPlaceholder(bundle) }
    }
    val failurePlaceholder = remember(bundle) {
        derivedStateOf { getFailurePlaceholder(bundle) }
    }
    // For CROP_TOP the layer's transform origin moves to the top centre, in line with the
    // TopCenter alignment chosen below.
    val imageModifier = modifier.conditional(bundle.contentScale == ImageLoaderContentScale.CROP_TOP) {
        applyCenterTopOrigin()
    }
    GlideImage(
        imageModel = { model },
        requestBuilder = {
            rememberRequestBuilder(
                context = context,
                enabled = enabled,
                transformation = transformation,
                model = model,
                bundle = bundle,
                listener = listener
            )
        },
        glideRequestType = if (enabled) GlideRequestType.GIF else GlideRequestType.DRAWABLE,
        modifier = imageModifier,
        imageOptions = ImageOptions(
            alignment = if (bundle.contentScale == ImageLoaderContentScale.CROP_TOP) {
                Alignment.TopCenter
            } else {
                bundle.alignment
            },
            contentDescription = description,
            contentScale = bundle.contentScale.toContentScale(),
            colorFilter = bundle.colorFilter,
            alpha = bundle.alpha
        ),
        component = buildImageComponent(
            bundle = bundle,
            density = density,
            loadingPlaceholder = loadingPlaceholder,
            failurePlaceholder = failurePlaceholder
        ),
        loading = {
            loadingOverlayContent(url, bundle, density, description, listener, this)
        },
        failure = { failureState ->
            glideFailureContent(model, url, density, description, bundle, listener, this, failureState)
        }
    )
}

@Composable
private fun Modifier.applyCenterTopOrigin(): Modifier {
    // TransformOrigin(0.5f, 0f) is the horizontal middle of the top edge.
    return graphicsLayer { transformOrigin = TransformOrigin(0.5f, 0f) }
}

internal fun getLoadingPlaceholder(bundle: ImageLoaderBundle): PainterResource? {
    // The loading placeholder is the failure placeholder of a bundle with no error resource.
    return getFailurePlaceholder(bundle.copy(errorRes = null))
}

// Below API 26 a solid fallback colour is used instead of the drawable resource
internal fun getFailurePlaceholder(bundle: ImageLoaderBundle): PainterResource? {
    // On API levels below 26 the colour is returned even when errorRes or placeHolderRes is set.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        ColorPainterResource(bundle.placeHolderFallbackColor)
    } else {
        // The error resource, else the placeholder one; with neither on API 26 and above, the
        // result is null, and no placeholder is shown.
        (bundle.errorRes ?: bundle.placeHolderRes)?.let { DrawableResPainterResource(it) }
    }
}

@Composable
private fun buildImageComponent(
    bundle: ImageLoaderBundle,
    density: Density,
    loadingPlaceholder: State<PainterResource?>,
    failurePlaceholder: State<PainterResource?>,
): ImagePluginComponent {
    // Recomputed only when bundle or density changes; a null size adds no ThumbnailPlugin.
    val targetSizePx by remember(bundle, density) {
        derivedStateOf { glideDensityOptions(density, bundle) }
    }

    // Plugin order is an optional thumbnail at the target size, a 400 ms crossfade, then the
    // loading and failure painters, either of which may be null.
    return rememberImageComponent {
        targetSizePx?.let { size -> +ThumbnailPlugin(size) }
        +CrossfadePlugin(400)
        +PlaceholderPlugin.Loading(loadingPlaceholder.value?.toPainter())
        +PlaceholderPlugin.Failure(failurePlaceholder.value?.toPainter())
    }
}

/**
 * The thumbnail size of [buildImageComponent] in pixels; null without a target size.
 */
fun glideDensityOptions(density: Density, bundle: ImageLoaderBundle): IntSize? =
    bundle.targetSize?.let { size ->
        val sizePx = with(density) { size.toSize().toIntSize() }
        // Each side is at least one pixel: a 0.3 dp side at density 2 is 0.6 px, which toIntSize
        // rounds down to 0 and this line raises to 1.
        val width = sizePx.width.coerceAtLeast(1)
        val height = sizePx.height.coerceAtLeast(1)
        IntSize(width, height)
    }

@Composable
fun rememberRequestBuilder(
    context: Context,
    enabled: Boolean,
    transformation: Transformation<Bitmap>?,
    model: Any?,
    bundle: ImageLoaderBundle,
    listener: ((Boolean) -> Unit)?,
): RequestBuilder<out Drawable> {
    // The builder is kept across recompositions and rebuilt only when context, enabled or
    // transformation changes; model, bundle and listener are taken from the composition that
    // created it for those keys.
    return remember(context, enabled, transformation) {
        derivedStateOf {
            context.buildGlideRequestBuilder(enabled, model, bundle, listener, transformation)
        }
    }.value
}

private fun Context.buildGlideRequestBuilder(
    enabled: Boolean,
    model: Any?,
    bundle: ImageLoaderBundle,
    listener: ((Boolean) -> Unit)?,
    transformation: Transformation<Bitmap>?,
): RequestBuilder<out Drawable> {
    val requestManager = Glide.with(this)
    // ALL caches both the original data and the decoded resource on disk.
    val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    // Each branch attaches the listener for its own resource type, GifDrawable or Drawable.
    var requestBuilder: RequestBuilder<out Drawable> =
        if (enabled) {
            requestManager.asGif()
                .load(model)
                .addListener(gifListener(listener))
        } else {
            requestManager
                .load(model)
                .addListener(drawableListener(listener))
        }

    // The custom transformation is set before the cache options and timeout are applied.
    transformation?.let { requestBuilder = requestBuilder.transform(it) }

    // The timeout comes from the bundle and is passed to Glide, which takes it in milliseconds.
    val builder = requestBuilder
        .apply(options)
        .timeout(bundle.timeout)
    // centerCrop is added only without a custom transformation, since a later centerCrop would
    // replace it. When the bundle's scale maps to Crop, Glide crops the bitmap and Compose then
    // scales it with Crop as well.
    return if (transformation == null && bundle.contentScale.toContentScale() == ContentScale.Crop) {
        builder.centerCrop()
    } else {
        builder
    }
}

/**
 * Reports false on failure and true when the GIF is ready. Returning false lets Glide still pass
 * the result or error on to its target.
 */
private fun gifListener(listener: ((Boolean) -> Unit)?): RequestListener<GifDrawable> =
    object : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.invoke(false)
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.invoke(true)
            return false
        }
    }

/**
 * Does the same as gifListener, for plain drawables.
 */
private fun drawableListener(listener: ((Boolean) -> Unit)?): RequestListener<Drawable> =
    object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener?.invoke(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            listener?.invoke(true)
            return false
        }
    }

/**
 * Fills the GlideImage box with constrained content, so the blur hash can be sized to the box's
 * max width and height.
 */
@Composable
fun loadingOverlayContent(
    url: String?,
    bundle: ImageLoaderBundle,
    density: Density,
    contentDescription: String?,
    listener: ((Boolean) -> Unit)?,
    boxScope: BoxScope,
) {
    with(boxScope) {
        BoxWithConstraints(Modifier.matchParentSize()) {
            loadingBlurHashContent(url, density, contentDescription, bundle, listener)
        }
    }
}

@Composable
fun BoxWithConstraintsScope.loadingBlurHashContent(
    url: String?,
    density: Density,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    listener: ((Boolean) -> Unit)?,
) {
    // A null model, from a null url, draws nothing here and leaves only the optional progress
    // indicator.
    val loadingBlurHash = rememberLoadingBlurHash(url, density)
    when {
        loadingBlurHash != null -> {
            // The nested loader gets a copy of bundle with progress off and a null url, so it
            // shows neither a spinner nor another blur hash. Its own loading falls back to the
            // placeholder plugins.
            GlideLoader(
                modifier = Modifier.matchParentSize(),
                model = loadingBlurHash,
                url = null,
                description = contentDescription,
                enabled = false,
                bundle = bundle.copy(hasLoadingProgress = false),
                transformation = null,
                listener = listener
            )
        }
    }

    when {
        // The indicator is drawn after the blur hash, so it sits on top of it, 20 dp wide and
        // centred.
        bundle.hasLoadingProgress -> {
            ThemedCircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.Center),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * The log of a failed load of [GlideLoader]. A reason that is null is replaced by a
 * RuntimeException so there is always a throwable to log.
 */
fun logGlideFailure(boxScope: BoxScope, failureState: GlideImageState.Failure, model: Any?) {
    boxScope.filteredLog(
        "ImageLoader",
        failureState.reason ?: RuntimeException("Failure with no throwable")
    ) { "ImageLoader (Glide) failed to load $model" }
}

@Composable
fun glideFailureContent(
    model: Any?,
    url: String?,
    density: Density,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    listener: ((Boolean) -> Unit)?,
    boxScope: BoxScope,
    failureState: GlideImageState.Failure,
) {
    // SideEffect runs after each successful composition of this content, so a recomposition of the
    // failure slot logs the failure again.
    SideEffect { logGlideFailure(boxScope, failureState, model) }
    with(boxScope) {
        BoxWithConstraints(Modifier.matchParentSize()) {
            failureBlurHashContent(url, density, contentDescription, bundle, listener)
        }
    }
}

@Composable
fun BoxWithConstraintsScope.failureBlurHashContent(
    url: String?,
    density: Density,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    listener: ((Boolean) -> Unit)?,
) {
    // The failure path shows a blur hash built the same way as the loading one, but never a
    // progress indicator.
    val loadingBlurHash = rememberFailureBlurHash(url, density)
    when {
        loadingBlurHash != null -> {
            // As in the loading path, progress is off and url is null, which stops any further
            // nesting.
            GlideLoader(
                modifier = Modifier.matchParentSize(),
                model = loadingBlurHash,
                url = null,
                description = contentDescription,
                enabled = false,
                bundle = bundle.copy(hasLoadingProgress = false),
                transformation = null,
                listener = listener
            )
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.rememberLoadingBlurHash(url: String?, density: Density): BlurHashModel? {
    // Keyed on url and the box's max constraints, so a resize builds a new model with the new
    // pixel size.
    return remember(url, maxWidth, maxHeight) {
        derivedStateOf { glideSizedRequest(url, density, this) }
    }.value
}

/**
 * The blur hash model of the loading content, sized to the box: a null url gives a null model,
 * and then no blur hash image is drawn.
 */
fun glideSizedRequest(url: String?, density: Density, scope: BoxWithConstraintsScope): BlurHashModel? = with(scope) {
    url?.let {
        // Example: a max width of 120 dp at density 2.625 gives 315 px. The value is rounded here,
        // whereas glideDensityOptions rounds down.
        val maxWidthInPx = density.run { maxWidth.toPx() }.roundToInt()
        val maxHeightInPx = density.run { maxHeight.toPx() }.roundToInt()
        BlurHashModel(url, maxWidthInPx, maxHeightInPx)
    }
}

@Composable
private fun BoxWithConstraintsScope.rememberFailureBlurHash(url: String?, density: Density): BlurHashModel? {
    return remember(url, maxWidth, maxHeight) {
        derivedStateOf { glideSizedPreviewRequest(url, density, this) }
    }.value
}

/**
 * The blur hash model of the failure content, sized to the box.
 */
fun glideSizedPreviewRequest(url: String?, density: Density, scope: BoxWithConstraintsScope): BlurHashModel? = with(scope) {
    url?.let {
        // Uses the same conversion as glideSizedRequest, so for the same url and box both build a
        // model from the same three arguments.
        val maxWidthInPx = density.run { maxWidth.toPx() }.roundToInt()
        val maxHeightInPx = density.run { maxHeight.toPx() }.roundToInt()
        BlurHashModel(url, maxWidthInPx, maxHeightInPx)
    }
}

private fun IntSize.isMoreThan(other: IntSize?): Boolean {
    return (width * height) > (other?.let { it.width * it.height } ?: 0)
}
