/*
 * Picks an image loading strategy for a model and renders it in Compose: a Glide, Coil or legacy
 * Glide loader, a drawable resource, or a placeholder while the choice is pending. The target size
 * is worked out from the bundle first. The model is then turned into a concrete URL, with or
 * without device density, and that solved model is handed to the chosen loader. Two process-wide
 * maps are shared across every call: one remembers that a model should be solved without density,
 * and the other caches the loader type chosen for each solved model. AUTOMATIC and fallback cases
 * re-enter ImageLoader with a copied bundle holding a concrete loader type.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.load.Transformation
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.graph.getDeviceDensity
import it.mediaset.rtiuikitcore.utils.graph.getSolvedUrl
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.CoilLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.legacy.GlideLegacyLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.ColorPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.DrawableResPainterResource
import it.mediaset.rtiuikitcore.view.common.imageloader.resource.PainterResource
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Keyed by the caller's original model. Only onDensityMismatch writes here, and it only stores
 * false, so a model that once loaded through Glide with density is later solved without it from
 * the start.
 */
private val IS_RESOLVE_WITH_DENSITY_MAP = mutableMapOf<Any?, Boolean>()
/**
 * Keyed by the solved model, not the original one. It is filled by the AUTOMATIC branch, so the
 * network probe for a given solved URL runs once per process.
 */
private val SOLVED_MODEL_IMAGE_LOADER_TYPE_MAP = mutableMapOf<Any?, ImageLoaderType>()

/**
 * A successful load that was solved with density does not report completion straight away. It
 * flips resolveWithDensity to false, which changes the remember keys of solvedModel, so the image
 * loads again without density. onLoadCompleted then fires on that second result, or right away on
 * a failure.
 */
@Composable
fun ImageLoader(
    modifier: Modifier = Modifier,
    model: Any?,
    contentDescription: String?,
    bundle: ImageLoaderBundle = rememberImageLoaderBundle(),
    transformation: Transformation<Bitmap>? = null,
    onLoadCompleted: ((Boolean) -> Unit)? = null
) {

    val context = LocalContext.current
    val density = LocalDensity.current
    val resources = LocalResources.current

    // Size
    val imageSize: State<IntSize?> = remember(bundle, model, context, density) {
        derivedStateOf { resolveTargetSizePx(bundle, model, context, density) }
    }

    val resolveWithDensity = remember(model, imageSize.value) {
        // The value IS_RESOLVE_WITH_DENSITY_MAP may be updated in the onLoadCompleted callback
        mutableStateOf(IS_RESOLVE_WITH_DENSITY_MAP[model].safe(true))
    }

    // Solved model
    val solvedModel: State<Any?> = remember(context, model, imageSize.value, resolveWithDensity.value) {
        derivedStateOf { resolveSolvedModel(model, context, imageSize, resolveWithDensity) }
    }

    // Extract gif flag
    val isGif: State<Boolean> = remember(solvedModel.value) {
        derivedStateOf { solvedModel.value.extractIsGifModel }
    }

    val imagePreview: State<String?> = remember { derivedStateOf { model.extractImagePreview() } }

    // Runs after every successful recomposition. A recursive AUTOMATIC call therefore logs again
    // once a concrete type is picked.
    SideEffect {
        logLoadRequest(bundle, model, imageSize, imagePreview, isGif, solvedModel)
    }

    when (bundle.imageLoaderType) {
        // The Glide path also records the density outcome in IS_RESOLVE_WITH_DENSITY_MAP.
        ImageLoaderType.GLIDE -> GlideLoader(
            modifier,
            solvedModel.value,
            imagePreview.value,
            contentDescription,
            isGif.value,
            bundle,
            transformation
        ) { success -> onDensityMismatch(model, onLoadCompleted, resolveWithDensity, success) }

        // The Coil path resets only local state, so a fresh remember for the same model repeats
        // the two-step load.
        ImageLoaderType.COIL -> CoilLoader(
            modifier,
            solvedModel.value,
            imagePreview.value,
            isGif.value,
            contentDescription,
            bundle
        ) { success -> onDensityResolved(onLoadCompleted, resolveWithDensity, success) }

        ImageLoaderType.RES_ID -> {
            // Int models pass through getSolvedModel unchanged, so a resource id arrives here
            // as-is. Any other type makes this null.
            val resourceId = solvedModel.value as? Int

            if (resourceId != null) {
                // Ids that are not drawables, or whose lookup throws, are handed to CoilLoader
                // instead of painterResource.
                val isDrawable = remember(resources, resourceId) {
                    derivedStateOf { resources.isDrawableResource(resourceId) }
                }
                if (isDrawable.value) {
                    // Keyed by resourceId, so success is reported once per id rather than on every
                    // recomposition.
                    LaunchedEffect(resourceId) {
                        onLoadCompleted?.invoke(true)
                    }
                    val painter = painterResource(id = resourceId)
                    Image(
                        painter = painter,
                        contentDescription = contentDescription,
                        modifier = modifier.conditional(bundle.contentScale == ImageLoaderContentScale.CROP_TOP) {
                            this.withTopCenterOrigin()
                        },
                        alignment = bundle.alignment,
                        contentScale = with(ImageLoaderContentScale) { bundle.contentScale.toContentScale() },
                        alpha = bundle.alpha,
                        colorFilter = bundle.colorFilter
                    )
                } else {
                    CoilLoader(modifier, resourceId, imagePreview.value, isGif.value, contentDescription, bundle, onLoadCompleted)
                }
            } else {
                // The model is not a resource id, so the decision goes back to automatic selection
                // with the original model.
                ImageLoader(
                    modifier = modifier,
                    model = model,
                    contentDescription = contentDescription,
                    bundle = remember(bundle) { bundle.copy(imageLoaderType = ImageLoaderType.AUTOMATIC) },
                    transformation = transformation,
                    onLoadCompleted = onLoadCompleted
                )
            }
        }

        ImageLoaderType.GLIDE_LEGACY -> {
            // A resource id is routed through the RES_ID branch. Anything else goes to the legacy
            // loader, which, unlike the other loaders, also gets the computed pixel size.
            when (solvedModel.value) {
                is Int -> ImageLoader(
                    modifier = modifier,
                    model = solvedModel.value,
                    contentDescription = contentDescription,
                    bundle = bundle.copy(imageLoaderType = ImageLoaderType.RES_ID),
                    transformation = transformation,
                    onLoadCompleted = onLoadCompleted
                )

                else -> GlideLegacyLoader(modifier, solvedModel.value, contentDescription, bundle, imageSize.value, onLoadCompleted)
            }

        }

        ImageLoaderType.AUTOMATIC -> {
            // The initial value comes from the cache, so an already-classified model renders
            // without a placeholder frame. The producer restarts when the solved model or the
            // transformation changes.
            val loaderType by produceState(
                SOLVED_MODEL_IMAGE_LOADER_TYPE_MAP[solvedModel.value],
                solvedModel.value,
                transformation
            ) {
                val cachedType = SOLVED_MODEL_IMAGE_LOADER_TYPE_MAP[solvedModel.value]
                value = cachedType
                if (cachedType != null) return@produceState
                // The probe runs for any non-null model before the type check. A non-URL string
                // such as an Int's text fails inside isProgressiveJpeg and yields false.
                val isProgressive = solvedModel.value?.toString()?.let { isProgressiveJpeg(it) }.safe()
                // Example: a String URL with no transformation goes to GLIDE if progressive,
                // otherwise to COIL. Any transformation forces GLIDE, since only GlideLoader takes
                // one, and a null model also lands on GLIDE.
                val solvedType = when {
                    solvedModel.value is Int -> ImageLoaderType.RES_ID
                    transformation == null && solvedModel.value is String -> {
                        if (isProgressive) ImageLoaderType.GLIDE else ImageLoaderType.COIL
                    }
                    else -> ImageLoaderType.GLIDE
                }
                SOLVED_MODEL_IMAGE_LOADER_TYPE_MAP[solvedModel.value] = solvedType
                value = solvedType
            }

            val solvedLoaderType = loaderType
            // Null only while the probe is still running.
            if (solvedLoaderType != null) {
                ImageLoader(
                    modifier = modifier,
                    model = model,
                    contentDescription = contentDescription,
                    bundle = remember(bundle, solvedLoaderType) { bundle.copy(imageLoaderType = solvedLoaderType) },
                    transformation = transformation,
                    onLoadCompleted = onLoadCompleted
                )
            } else {
                Box(modifier) {
                    // On API 26 and above this is null when the bundle has no placeholderRes, and
                    // then the Box draws nothing.
                    val placeholderResource = remember(bundle) {
                        derivedStateOf { createPlaceholderResource(bundle) }
                    }
                    val painterResource = placeholderResource.value
                    if (painterResource != null) {
                        Image(
                            painter = painterResource.toPainter(),
                            contentDescription = contentDescription,
                            modifier = Modifier.matchParentSize()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Returns null when the bundle has no targetSize. Example for rounded mode: 100dp x 50dp for a
 * placeholder at density 2.625 gives ceil 3, capped at 3, so the result is 300x150. A
 * non-placeholder model gets 100x50, the dp values used as pixels with fractions truncated. In the
 * other mode, 100dp at density 2.625 gives roundToPx of 262.5, which is 263.
 */
fun resolveTargetSizePx(
    solvedBundle: ImageLoaderBundle,
    model: Any?,
    context: Context,
    density: Density
): IntSize? {
    return solvedBundle.targetSize?.let { targetSize ->
        if (solvedBundle.isTargetSizeRoundedToPx) {
            // Placeholders are scaled by the device density (up to 3x) unless the ignore_density flag is set
            val densityMultiplier = if (model is ImagePlaceholder && !model.excludeDensity) {
                // getIdentifier returns 0 when the app defines no such bool, and density then
                // applies.
                val ignoreDensityResourceId = context.resources.getIdentifier("ignore_density", "bool", context.packageName)
                val applyDensity = if (ignoreDensityResourceId > 0) {
                    !context.resources.getBoolean(ignoreDensityResourceId)
                } else {
                    true
                }
                if (applyDensity) min(ceil(context.resources.displayMetrics.density).toInt(), 3) else 1
            } else 1
            IntSize(width = targetSize.width.value.toInt() * densityMultiplier, height = targetSize.height.value.toInt() * densityMultiplier)
        } else {
            IntSize(width = density.run { targetSize.width.roundToPx() }, height = density.run { targetSize.height.roundToPx() })
        }
    }
}

/**
 * Unknown ids make getResourceTypeName throw, and that is mapped to false.
 */
private fun Resources.isDrawableResource(resourceId: Int) = runCatching { getResourceTypeName(resourceId) == "drawable" }.getOrElse { false }

/**
 * Below API 26 a flat color always stands in for the placeholder. From API 26 the drawable is
 * used, or null when none is set.
 */
internal fun createPlaceholderResource(bundle: ImageLoaderBundle): PainterResource? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    ColorPainterResource(bundle.placeHolderFallbackColor)
} else {
    bundle.placeHolderRes?.let { DrawableResPainterResource(it.toInt()) }
}

fun logLoadRequest(
    solvedBundle: ImageLoaderBundle,
    model: Any?,
    imageSize: State<IntSize?>,
    imagePreview: State<String?>,
    isGif: State<Boolean>,
    solvedModel: State<Any?>
) {
    // Automatic will provide another load request, so we skip the logging
    if (solvedBundle.imageLoaderType != ImageLoaderType.AUTOMATIC) {
        filteredLog("ImageLoader") { loadRequestMessage(solvedBundle, model, imageSize, imagePreview, isGif, solvedModel) }
    }
}

/**
 * Log text of a load request of [ImageLoader].
 */
fun loadRequestMessage(
    solvedBundle: ImageLoaderBundle,
    model: Any?,
    imageSize: State<IntSize?>,
    imagePreview: State<String?>,
    isGif: State<Boolean>,
    solvedModel: State<Any?>
): String = "Loading resource: ${solvedModel.value ?: model}" +
    "\ntargetSizePx: ${imageSize.value}" +
    "\nisGif: ${isGif.value}" +
    "\nimagePreview: ${imagePreview.value}" +
    "\nloaderType: ${solvedBundle.imageLoaderType}"

/**
 * Density is read only while the flag is true. Otherwise null is passed, which asks getSolvedUrl
 * for a URL without density.
 */
private fun resolveSolvedModel(model: Any?, context: Context, sizeState: State<IntSize?>, densityState: State<Boolean>): Any? {
    val density = if (densityState.value) getDeviceDensity(context) else null
    return model.getSolvedModel(sizeState.value, density)
}

private val Any?.extractIsGifModel: Boolean
    get() = isGif(this)

private fun Any?.extractImagePreview(): String? = (this as? IImage)?.imagePreview

/**
 * IImage gets 0x0 when no target size is known. A URL only takes density, and other values such as
 * Strings and resource ids are returned untouched.
 */
private fun Any?.getSolvedModel(targetSize: IntSize?, density: Float?): Any? = when (this) {
    is IImage -> this.getSolvedUrl(density, targetSize?.width ?: 0, targetSize?.height ?: 0)
    is URL -> this.getSolvedUrl(density)
    else -> this
}

/**
 * Success while density is still on triggers the reload without density instead of the callback.
 * Failure, or the second load, reaches onLoadCompleted.
 */
fun onDensityResolved(onLoadCompleted: ((Boolean) -> Unit)?, resolveWithDensity: MutableState<Boolean>, success: Boolean) {
    if (success && resolveWithDensity.value) {
        resolveWithDensity.value = false
    } else {
        onLoadCompleted?.invoke(success)
    }
}

/**
 * Same decision as onDensityResolved, but the no-density choice is also stored per original model
 * for later compositions.
 */
private fun onDensityMismatch(model: Any?, onLoadCompleted: ((Boolean) -> Unit)?, resolveWithDensity: MutableState<Boolean>, success: Boolean) {
    if (success && resolveWithDensity.value) {
        IS_RESOLVE_WITH_DENSITY_MAP[model] = false
        resolveWithDensity.value = false
    } else {
        onLoadCompleted?.invoke(success)
    }
}

@Composable
private fun Modifier.withTopCenterOrigin() = this.graphicsLayer {
    transformOrigin = TransformOrigin(pivotFractionX = .5f, pivotFractionY = .0f)
}

/**
 * Checks if the image specified by the given [url] is a Progressive JPEG.
 * Only the first bytes of the file are requested, through a Range header.
 */
private suspend fun isProgressiveJpeg(url: String): Boolean = withContext(Dispatchers.IO) {
    // Returns before opening a connection if the caller was already cancelled.
    ensureActive()
    runCatching {
        // The range 0-8192 is inclusive, so up to 8193 bytes are asked for. A server that ignores
        // Range sends the whole body, and readBytes reads all of it.
        URL(url).openConnection().apply {
            // Reading only the first portion of the file.
            setRequestProperty("Range", "bytes=0-${8 * 1024}")
        }.getInputStream().use { inputStream ->
            val bytes = inputStream.readBytes()
            // The bound keeps i + 1 within the array. The first of the two markers found decides
            // the result.
            for (i in 0 until bytes.size - 2) {
                // 0xFF followed by 0xC2 marks a Progressive JPEG
                if (bytes[i].toUByte() == 0xFF.toUByte()) {
                    if (bytes[i + 1].toUByte() == 0xC2.toUByte()) {
                        return@withContext true // Progressive JPEG
                    } else if (bytes[i + 1].toUByte() == 0xC0.toUByte()) {
                        return@withContext false // Standard JPEG
                    }
                }
            }
            // Neither marker appeared in the bytes read.
            false
        }
    }.getOrElse {
        // Cancellation is rethrown so produceState can stop. Network, URL and parsing errors all
        // count as not progressive.
        if (it is CancellationException) throw it
        false
    }
}

// Gif detection is disabled: every model is treated as a static image.
private fun isGif(solvedModel: Any?): Boolean = false
