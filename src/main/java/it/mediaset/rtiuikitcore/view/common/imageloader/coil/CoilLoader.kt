/*
 * Shows an image in Compose by handing a Coil request to Landscapist's CoilImage, with sizing,
 * placeholders, crossfade and display options taken from an ImageLoaderBundle. CoilLoader turns
 * the bundle into a pixel target size and loading and failure painters, builds the request through
 * createRequest, and sends CoilImage's loading and failure slots to composables that can draw a
 * blur hash through GlideLoader, plus a spinner while loading. The file-level map is shared by
 * every CoilLoader: a request that errors while hardware bitmaps are allowed writes false for its
 * model, and later compositions with that model start with hardware off. onLoadCompleted is called
 * by the request listener and is also passed to the nested blur hash loader.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.coil

import android.content.Context
import android.os.Build
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntSize
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil3.CoilImage
import com.skydoves.landscapist.coil3.CoilImageState
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import com.skydoves.landscapist.placeholder.thumbnail.ThumbnailPlugin
import it.mediaset.rtiuikitcore.CoilLibraryImageLoader
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.glide.BlurHashModel
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.ThemedCircularProgressIndicator
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.ColorPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.DrawableResPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.PainterResource
import kotlin.math.roundToInt

// Remembers models whose hardware-bitmap decoding failed, so later requests disable it
private val ALLOW_HARDWARE_ENABLED_MAP: MutableMap<Any?, Boolean> = mutableMapOf()

/**
 * The states below are remembered per bundle, density or model, so the request and plugin lambdas
 * reuse them across recompositions and change only when those keys change.
 */
@Composable
fun CoilLoader(
    modifier: Modifier,
    model: Any?,
    blurHash: String?,
    isGif: Boolean,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    onLoadCompleted: ((isFailure: Boolean) -> Unit)?
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Recomputed when bundle or density changes; read by the request for its size and by the
    // plugin list for the thumbnail.
    val localTargetSize: State<IntSize?> = remember(bundle, density) {
        derivedStateOf { coilDensityOptions(density, bundle) }
    }
    // Keyed only on bundle, because the API-level branch in coilPlaceholder cannot change on a
    // running device.
    val localPlaceholder: State<PainterResource?> = remember(bundle) {
        derivedStateOf { coilPlaceholder(bundle) }
    }
    val localFailure: State<PainterResource?> = remember(bundle) {
        derivedStateOf { coilFailurePlaceholder(bundle) }
    }
    // Keyed on model, so switching to another model rereads the shared map; a model whose earlier
    // request failed with hardware bitmaps starts with false, and an absent entry goes through
    // safe(true).
    val allowHardwareMutable = remember(model) {
        mutableStateOf(ALLOW_HARDWARE_ENABLED_MAP[model].safe(true))
    }
    // isGif picks getForGif over get. No success content is given, only loading and failure
    // content. CROP_TOP replaces bundle.alignment with TopCenter, so a cropped image keeps its top
    // edge.
    CoilImage(
        imageRequest = {
            createRequest(context, model, localTargetSize.value, allowHardwareMutable.value, onLoadCompleted)
        },
        modifier = modifier,
        imageLoader = {
            if (isGif) CoilLibraryImageLoader.getForGif(context) else CoilLibraryImageLoader.get(context)
        },
        component = rememberImageComponent { imageComponentContent(localTargetSize, localPlaceholder, localFailure, this) },
        previewPlaceholder = null,
        loading = { state ->
            loadingContent(blurHash, bundle, density, contentDescription, onLoadCompleted, this, state)
        },
        failure = { state ->
            failureContent(model, blurHash, density, contentDescription, bundle, onLoadCompleted, this, state)
        },
        success = null,
        imageOptions = ImageOptions(
            alignment = if (bundle.contentScale == ImageLoaderContentScale.CROP_TOP) Alignment.TopCenter else bundle.alignment,
            contentDescription = contentDescription,
            contentScale = with(ImageLoaderContentScale) { bundle.contentScale.toContentScale() },
            colorFilter = bundle.colorFilter,
            alpha = bundle.alpha
        )
    )
}

/**
 * The target size of [CoilLoader] in pixels, each side at least 1; null without a target size.
 */
fun coilDensityOptions(density: Density, bundle: ImageLoaderBundle): IntSize? {
    // Without a target size there is no thumbnail plugin and no size on the request.
    val targetSize = bundle.targetSize ?: return null
    // Converts dp to px and rounds; e.g. at density 2.0 a 0.2 × 50 target is 0.4 × 100 px, rounds
    // to 0 × 100, and the coercion below makes it 1 × 100, so neither side is ever zero.
    val imageSizePixels = with(density) { targetSize.toSize() }.roundToIntSize()
    return IntSize(
        width = imageSizePixels.width.coerceAtLeast(1),
        height = imageSizePixels.height.coerceAtLeast(1)
    )
}

/**
 * The loading placeholder of [CoilLoader]: on API 26 and above, the drawable resource is used when
 * one is set, and there is no placeholder otherwise. Below 26, the fallback color is always used.
 */
internal fun coilPlaceholder(bundle: ImageLoaderBundle): PainterResource? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) bundle.placeHolderRes
        ?.let { DrawableResPainterResource(it.toInt()) }
    else ColorPainterResource(bundle.placeHolderFallbackColor)

/**
 * The failure placeholder of [CoilLoader]: the error resource, or the loading placeholder's when
 * none is set, by the same rules as the loading placeholder.
 */
internal fun coilFailurePlaceholder(bundle: ImageLoaderBundle): PainterResource? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) (bundle.errorRes ?: bundle.placeHolderRes)
        ?.let { DrawableResPainterResource(it.toInt()) }
    else ColorPainterResource(bundle.placeHolderFallbackColor)

/**
 * Fills the image box and exposes its constraints, so the blur hash is built at the box's pixel
 * size.
 */
@Composable
fun loadingContent(
    blurHash: String?,
    bundle: ImageLoaderBundle,
    density: Density,
    contentDescription: String?,
    onLoadCompleted: ((isFailure: Boolean) -> Unit)?,
    scope: BoxScope,
    loading: CoilImageState.Loading
) {
    // matchParentSize needs CoilImage's BoxScope, hence the with(scope).
    BoxWithConstraints(modifier = with(scope) { Modifier.matchParentSize() }) {
        loadingBlurHashContent(blurHash, bundle, density, contentDescription, onLoadCompleted, this)
    }
}

/**
 * The log of a failed load of [CoilLoader]. A throwable is substituted so the log call always
 * receives one, even when the failure has no reason.
 */
fun logCoilFailure(scope: BoxScope, failure: CoilImageState.Failure, model: Any?) {
    val throwable = failure.reason ?: RuntimeException("Failure with no throwable")
    scope.filteredLog("ImageLoader", throwable) { failureMessage(model) }
}

/**
 * Logs the failure and shows the same blur hash as the loading slot, but with no spinner.
 */
@Composable
fun failureContent(
    model: Any?,
    blurHash: String?,
    density: Density,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    onLoadCompleted: ((isFailure: Boolean) -> Unit)?,
    scope: BoxScope,
    failure: CoilImageState.Failure
) {
    // SideEffect runs after each successful composition of this slot, so logging stays out of
    // composition itself and repeats if the slot recomposes.
    SideEffect { logCoilFailure(scope, failure, model) }
    BoxWithConstraints(with(scope) { Modifier.matchParentSize() }) {
        failureBlurHashContent(blurHash, density, contentDescription, bundle, onLoadCompleted, this)
    }
}

/**
 * Draws the blur hash, if any, under an optional centered 20 dp spinner.
 */
@Composable
fun loadingBlurHashContent(
    blurHash: String?,
    bundle: ImageLoaderBundle,
    density: Density,
    contentDescription: String?,
    onLoadCompleted: ((isFailure: Boolean) -> Unit)?,
    scope: BoxWithConstraintsScope
) {
    // Rebuilt when the available width, height or hash changes; a null hash gives null, and
    // nothing is drawn under the spinner.
    val localResourceLoader: State<BlurHashModel?> = remember(scope.maxWidth, blurHash, scope.maxHeight) {
        derivedStateOf { blurHashModel(blurHash, density, scope) }
    }
    localResourceLoader.value?.let {
        // The nested loader gets a bundle copy with hasLoadingProgress off and the same
        // onLoadCompleted; the spinner here is driven by the original bundle's flag.
        GlideLoader(
            with(scope) { Modifier.matchParentSize() },
            it,
            null,
            contentDescription,
            false,
            bundle.copy(hasLoadingProgress = false),
            null,
            onLoadCompleted
        )
    }
    if (bundle.hasLoadingProgress) ThemedCircularProgressIndicator(
        modifier = with(scope) {
            Modifier
                .size(20.dp)
                .align(Alignment.Center)
        },
        strokeWidth = 2.dp
    )
}

@Composable
fun failureBlurHashContent(
    blurHash: String?,
    density: Density,
    contentDescription: String?,
    bundle: ImageLoaderBundle,
    onLoadCompleted: ((isFailure: Boolean) -> Unit)?,
    scope: BoxWithConstraintsScope
) {
    // Same keys as the loading slot, so a failure box that is resized rebuilds the model at the
    // new size.
    val localResourceLoader: State<BlurHashModel?> = remember(scope.maxWidth, blurHash, scope.maxHeight) {
        derivedStateOf { blurHashModel(blurHash, density, scope) }
    }
    localResourceLoader.value?.let {
        GlideLoader(
            with(scope) { Modifier.matchParentSize() },
            it,
            null,
            contentDescription,
            false,
            bundle.copy(hasLoadingProgress = false),
            null,
            onLoadCompleted
        )
    }
}

// Builds a blur hash model sized in pixels to the available constraints
fun blurHashModel(
    blurHash: String?,
    density: Density,
    scope: BoxWithConstraintsScope
): BlurHashModel? {
    if (blurHash == null) return null
    // Constraints are converted to pixels; e.g. maxWidth 120 dp at density 3.0 gives 360 px. An
    // unbounded constraint is infinite in px, and roundToInt turns it into Int.MAX_VALUE.
    val size = IntSize(
        with(density) { scope.maxWidth.toPx() }.roundToInt(),
        with(density) { scope.maxHeight.toPx() }.roundToInt()
    )
    return BlurHashModel(blurHash, size.width, size.height)
}

/**
 * A thumbnail at the target pixel size is added only when one exists, then a 200 ms crossfade,
 * then loading and failure placeholders whose painters may be null.
 */
@Composable
private fun imageComponentContent(
    targetSize: State<IntSize?>,
    placeholder: State<PainterResource?>,
    failure: State<PainterResource?>,
    component: ImagePluginComponent
) {
    targetSize.value?.let { component.add(ThumbnailPlugin(it)) }
    component.add(CrossfadePlugin(duration = 200))
    component.add(PlaceholderPlugin.Loading(placeholder.value?.toPainter()))
    component.add(PlaceholderPlugin.Failure(failure.value?.toPainter()))
}

private fun failureMessage(model: Any?): String = "ImageLoader (COIL) failed to load $model"

private fun IntSize.isMoreThan(other: IntSize?): Boolean {
    val thisSurface = width * height
    val otherSurface = if (other != null) other.width * other.height else 0
    return thisSurface > otherSurface
}

/**
 * The listener reports success as false and a final failure as true; start and cancel report
 * nothing.
 */
private fun createRequest(
    localContext: Context,
    model: Any?,
    size: IntSize?,
    allowHardware: Boolean,
    onLoadCompleted: ((Boolean) -> Unit)?
): ImageRequest {
    // A mutable copy that the listener can change after the builder has read it once, before any
    // callback runs.
    var allowHardware1 = allowHardware
    return ImageRequest.Builder(localContext).apply {
        data(model)
        allowHardware(allowHardware1)
        listener(
            object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    onLoadCompleted?.invoke(false)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    // A failure with hardware bitmaps disables them for this model instead of reporting it
                    if (allowHardware1) {
                        // The map is read when a CoilLoader remembers its flag for this model, so
                        // only later compositions see the change, not this request.
                        ALLOW_HARDWARE_ENABLED_MAP[model] = false
                        // Clearing the captured flag sends a second error on this same listener to
                        // the else branch, which reports the failure.
                        allowHardware1 = false
                    } else onLoadCompleted?.invoke(true)
                }
                override fun onStart(request: ImageRequest) = Unit
                override fun onCancel(request: ImageRequest) = Unit
            }
        )
        // Without a target size, no explicit size is set on the request.
        size?.let { size(it.width, it.height) }
    }.build()
}
