/*
 * Lets Glide load a java.net.URL model: getUrl rewrites the address for the stored density through
 * getSolvedUrl and logs it, and getHeaders returns one shared header set. The base class joins
 * both into a GlideUrl for the wrapped urlLoader.
 */
package it.mediaset.rtiuikitcore.utils.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.graph.getSolvedUrl
import java.io.InputStream
import java.net.URL

class URLModelLoader(
    private val density: Float?,
    urlLoader: ModelLoader<GlideUrl, InputStream>
) : BaseGlideUrlLoader<URL>(urlLoader) {

    /**
     * Built once on first use; unlike the IImage loader it sends no User-Agent, only an Accept
     * value when the core supplies one, and is empty otherwise.
     */
    private val HEADERS: Headers by lazy {
        LazyHeaders.Builder().apply {
            RTIUIKitCore.singleton().imageAcceptTypeHeader?.let { addHeader("Accept", it) }
        }.build()
    }

    companion object {
        /**
         * Log text of a solved url.
         */
        @JvmStatic
        fun urlLogMessage(url: String?): String = "Url URL: " + url
    }

    override fun handles(model: URL): Boolean = true

    override fun getHeaders(
        model: URL?,
        width: Int,
        height: Int,
        options: Options?
    ): Headers = HEADERS

    override fun getUrl(model: URL?, width: Int, height: Int, options: Options?): String? =
        model?.getSolvedUrl(density)?.apply {
            filteredLog(this@URLModelLoader, "URLModelLoader") {
                urlLogMessage(this)
            }
        }
}
