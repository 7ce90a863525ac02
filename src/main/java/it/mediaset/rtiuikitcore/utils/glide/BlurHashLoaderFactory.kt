/*
 * Glide factory that returns a new BlurHashModelLoader with its default maximum side of 16 on each
 * build; it uses no other loaders and has nothing to tear down.
 */
package it.mediaset.rtiuikitcore.utils.glide

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class BlurHashLoaderFactory : ModelLoaderFactory<BlurHashModel, BlurHashData> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<BlurHashModel, BlurHashData> {
        return BlurHashModelLoader()
    }

    override fun teardown() {
    }
}
