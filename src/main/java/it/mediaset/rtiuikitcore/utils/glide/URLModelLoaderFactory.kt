/*
 * Gives Glide a URLModelLoader for URL models, wired to the GlideUrl-to-InputStream loader built
 * by the multi-factory and carrying the density used to pick image variants.
 */
package it.mediaset.rtiuikitcore.utils.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream
import java.net.URL

class URLModelLoaderFactory(private val density: Float?) :
    ModelLoaderFactory<URL, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<URL, InputStream> =
        URLModelLoader(
            density,
            multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            )
        )

    /**
     * The factory holds no resources, so nothing is released.
     */
    override fun teardown() {
        /* no-op */
    }


}
