/*
 * Registers ImageModelLoader with Glide, giving it the context, the density and a
 * GlideUrl-to-InputStream loader from the multi-factory, which does the actual fetch.
 */
package it.mediaset.rtiuikitcore.utils.glide

import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import java.io.InputStream

class ImageModelLoaderFactory(

    val context: Context,
    private val density: Float?
) : ModelLoaderFactory<IImage, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<IImage, InputStream> {
        return ImageModelLoader(
            context,
            density,
            multiFactory.build(
                GlideUrl::class.java,
                InputStream::class.java
            )
        )
    }

    /**
     * The factory holds no resources, so there is nothing to release.
     */
    override fun teardown() {
        /* no-op */
    }


}
