/*
 * Model loader that shrinks the requested target size so its longer side equals maxSize while
 * keeping the aspect ratio. It hands that size to a BlurHashFetcher and caches under a key built
 * from the model's data-class equality.
 */
package it.mediaset.rtiuikitcore.utils.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

internal class BlurHashModelLoader(private val maxSize: Int = 16) : ModelLoader<BlurHashModel, BlurHashData> {
    override fun buildLoadData(
        model: BlurHashModel,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<BlurHashData>? {
        val imageWidth: Int
        val imageHeight: Int
        // For a 400x200 target, width becomes 16 and height 16*200/400 = 8, with integer division
        // truncating; a square target takes the else branch.
        if (width > height) {
            imageWidth = maxSize
            imageHeight = maxSize * height / width
        } else {
            imageHeight = maxSize
            imageWidth = maxSize * width / height
        }
        return ModelLoader.LoadData(ObjectKey(model), BlurHashFetcher(model, imageWidth, imageHeight))
    }

    override fun handles(model: BlurHashModel): Boolean {
        return model.hash != null
    }
}
