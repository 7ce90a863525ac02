package it.mediaset.rtiuikitcore.utils.graph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import it.mediaset.rtiuikitcore.ImageEngine
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.orZero

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import kotlin.math.max

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Callbacks turn Glide's asynchronous load into a single suspend result; first() returns the first
 * value sent, then cancels the flow.
 */
public suspend fun Context.getBitmap(image: IImage?): Bitmap? = callbackFlow<Bitmap?> {
    val builder = Glide.with(this@getBitmap).asBitmap().load(image)
    builder.into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            filteredLog(this, tag = "IImage-Bitmap") { bitmapLoadClearedMessage(image) }
            // Callbacks are not suspend functions, so send runs in a coroutine of the flow scope.
            // Closing after the send ends awaitClose.
            launch {
                send(null)
                close()
            }
        }

        // A failed load returns null, the same as a cleared one.
        override fun onLoadFailed(errorDrawable: Drawable?) {
            filteredLog(this, tag = "IImage-Bitmap") { bitmapLoadFailedMessage(image) }
            launch {
                send(null)
                close()
            }
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            filteredLog(this, tag = "IImage-Bitmap") { bitmapReadyMessage(image) }
            launch {
                send(resource)
                close()
            }
        }
    })

    // Keeps the producer open until one of the callbacks calls close; without it the flow would
    // end before Glide delivers anything.
    awaitClose { onBitmapFlowClosed(this@callbackFlow, image) }
}.first()

public suspend fun Context.getDrawable(image: IImage?): Drawable? = callbackFlow<Drawable?> {
    val manager = Glide.with(this@getDrawable)
    val builder = manager.asDrawable().load(image)
    builder.into(object : CustomTarget<Drawable>() {
        // As in getBitmap, a clear returns null and closes the flow.
        override fun onLoadCleared(placeholder: Drawable?) {
            filteredLog(this, tag = "IImage-Drawable") { drawableLoadClearedMessage(image) }
            launch {
                send(null)
                close()
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            filteredLog(this, tag = "IImage-Bitmap") { drawableLoadFailedMessage(image) }
            launch {
                // On failure the caller gets Glide's error drawable, which may be null.
                send(errorDrawable)
                close()
            }
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            filteredLog(this, tag = "IImage-Drawable") { drawableReadyMessage(image) }
            launch {
                send(resource)
                close()
            }
        }
    })

    awaitClose { onDrawableFlowClosed(this@callbackFlow, image) }
}.first()

/**
 * When the bitmap flow of [getBitmap] closes: only logged.
 */
fun onBitmapFlowClosed(scope: ProducerScope<*>, image: IImage?) {
    filteredLog(scope, tag = "IImage-Bitmap") { bitmapFlowClosedMessage(image) }
}

/**
 * When the drawable flow of [getDrawable] closes: only logged.
 */
fun onDrawableFlowClosed(scope: ProducerScope<*>, image: IImage?) {
    filteredLog(scope, tag = "IImage-Drawable") { drawableFlowClosedMessage(image) }
}

// Log texts of the bitmap and drawable loads
fun bitmapFlowClosedMessage(image: IImage?): String = "Flow closed for $image"
fun bitmapLoadClearedMessage(image: IImage?): String = "Load cleared for $image"
fun bitmapLoadFailedMessage(image: IImage?): String = "Error for $image"
fun bitmapReadyMessage(image: IImage?): String = "Bitmap loaded for $image"
fun drawableFlowClosedMessage(image: IImage?): String = "Flow closed for $image"
fun drawableLoadClearedMessage(image: IImage?): String = "Load cleared for $image"
fun drawableLoadFailedMessage(image: IImage?): String = "Error for $image"
fun drawableReadyMessage(image: IImage?): String = "Bitmap loaded for $image"

/**
 * Method to get a solved (not a template) URI [String] from [IImage] instances.
 * The final URI will be corrected by density if a [density] is provided and if [IImage.excludeDensity]
 * flag is set to `false`.
 * The resolved instances of [ImagePlaceholder] may be templates generated by the [ImageEngine]
 * linked with the [ImagePlaceholder.engine] label: in this case, [width] and [height] are
 * substituted into the template to generate the final [String] for the URI.
 *
 * @param density The [Float] representing the X density (horizontal factor of the `screen-density-scale`)
 * for which the image should be resized. A `null` value will return the base image to the caller.
 * Default value is `null`.
 * @param width The desired width in pixel dimension for the generated [IImage]. A `null` or non-positive
 * value implies the usage of the default image width provided to the instance. Default value is `null`.
 * @param height The desired height in pixel dimension for the generated [IImage]. A `null` or non-positive
 * value implies the usage of the default image height provided to the instance. Default value is `null`.
 * @return A [String] representing the solved URI for the provided [IImage], or `null` if it cannot be solved.
 */
public fun IImage.getSolvedUrl(
    density: Float? = null,
    width: Int? = null,
    height: Int? = null
): String? {
    // Getting base URL, image templated or real
    var solved = when (this) {
        is Image -> url
        is ImagePlaceholder -> {
            // Any failure looking up or running the engine gives a null template, so the
            // placeholder resolves to null.
            val template = engine?.let { engineName ->
                runCatching { RTIUIKitCore.singleton().imageEngine(engineName)?.urlFor(this) }.getOrNull()
            }
            // Requested pixel sizes are scaled down by the density, never by less than 1
            val scale = max((density?.takeIf { !excludeDensity }).orZero(), 1f)
            // Example: width 300 with density 2 gives 150. A null, zero or negative width falls
            // back to w, then to 0 if w is null.
            val solvedWidth = (width?.takeIf { it > 0 }?.let { (it / scale).toInt() } ?: w).orZero()
            val solvedHeight = (height?.takeIf { it > 0 }?.let { (it / scale).toInt() } ?: h).orZero()
            template
                ?.replace("{width}", solvedWidth.toString())
                ?.replace("{height}", solvedHeight.toString())
        }
        else -> null
    }

    /**
     * Inserting the density suffix before the image extension
     * IE: "[url]@[density].[imageLetterExtension]"
     * Without a valid extension the suffix is appended to the URI path
     */
    if (solved != null && density != null && density > 1f && !excludeDensity) {
        // Only reached for densities above 1 on images that do not exclude density.
        val densityString = density.toDensityString()
        // The extension is looked for before any query string: "a.jpg?w=1" gives "a@2.jpg?w=1".
        val pathEnd = solved.indexOf('?').takeIf { it >= 0 } ?: solved.length
        val lastDot = solved.lastIndexOf('.', pathEnd - 1)
        val extensionRegex = """\w+""".toRegex()
        // When there is no dot, lastDot is -1 and this takes all before the query, which the
        // lastDot check below rejects.
        val extension = solved.substring(lastDot + 1, pathEnd)
        // The text after the last dot must be word characters only. A dot inside the host,
        // followed by a path, fails the match and takes the path branch instead.
        solved = if (lastDot >= 0 && extensionRegex.matches(extension)) {
            StringBuilder(solved).insert(lastDot, "@$densityString").toString()
        } else {
            val uri = Uri.parse(solved)
            // A URI with no path stays unchanged apart from being rebuilt.
            val path = uri.path?.let { "$it@$densityString" }
            uri.buildUpon().encodedPath(path).build().toString()
        }
    }

    return solved
}

public suspend fun IImage.toDrawable(context: Context): Drawable? = context.getDrawable(this)

/**
 * Returns the first image matching the types passed by parameter, in order of preference
 *
 * @param types Image type [String]
 * @return [IImage]
 */
public fun Collection<IImage>.imageFor(vararg types: String): IImage? {
    // The order of types sets the priority, not the order of the collection. Only ImagePlaceholder
    // entries can match, and no types gives null.
    for (name in types) firstOrNull { (it as? ImagePlaceholder)?.type == name }?.let { return it }
    return null
}

/**
 * Returns the first image matching the formats passed by parameter, in order of preference
 *
 * @param formats Image format [String]
 * @return [IImage]
 */
public fun Collection<IImage>.formatImageFor(vararg formats: String): IImage? {
    // Only Image entries are checked against formats, and the first format that matches wins.
    for (name in formats) firstOrNull { (it as? Image)?.format == name }?.let { return it }
    return null
}

/**
 * Returns a mocked [Image] wrapping the [Uri] which represents the image resource.
 */
public fun Uri.toImage(): Image = Image(
    this.toString(),
    "__test__",
    null,
    null,
    null,
    true
)
