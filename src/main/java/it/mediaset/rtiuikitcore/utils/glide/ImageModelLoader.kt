/*
 * Turns an IImage model into a Glide network request: getUrl solves the image url for the stored
 * density and getHeaders returns one header set per loader. The base class joins the url and
 * headers into a GlideUrl and hands it to the wrapped urlLoader, which fetches the stream; handles
 * accepts every IImage.
 */
package it.mediaset.rtiuikitcore.utils.glide

import android.content.Context
import android.webkit.WebSettings
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.graph.getSolvedUrl
import java.io.InputStream

class ImageModelLoader(
    val context: Context,
    private val density: Float?,
    urlLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<IImage>(urlLoader) {

    /**
     * Built on first use, so the user agent and Accept value are read once and shared by all
     * requests of this loader.
     */
    private val HEADERS: Headers by lazy { buildHeaders(this) }

    companion object {
        /**
         * The headers of every image of [loader]: its User-Agent and, when the core supplies one,
         * the Accept value.
         */
        @JvmStatic
        fun buildHeaders(loader: ImageModelLoader): Headers =
            LazyHeaders.Builder().apply {
                addHeader("User-Agent", WebSettings.getDefaultUserAgent(loader.context))
                RTIUIKitCore.singleton().imageAcceptTypeHeader?.let { addHeader("Accept", it) }
            }.build()

        /**
         * Log text of a solved image url.
         */
        @JvmStatic
        fun urlLogMessage(url: String?): String = "Url image: $url"
    }

    override fun handles(model: IImage): Boolean = true

    override fun getHeaders(
        model: IImage?,
        width: Int,
        height: Int,
        options: Options?
    ): Headers = HEADERS

    override fun getUrl(model: IImage?, width: Int, height: Int, options: Options?): String? {
        // A requested size is passed on only for a side the model leaves null; model w=300, h=null
        // with target 100x200 gives w=null, h=200.
        val w = if (model?.w == null) width else null
        val h = if (model?.h == null) height else null
        return model?.getSolvedUrl(density, w, h).apply {
            filteredLog(this@ImageModelLoader, "ImageModelLoader") {
                urlLogMessage(this@apply)
            }
        }
    }
}
