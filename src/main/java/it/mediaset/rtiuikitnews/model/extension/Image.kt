/*
 * Builds image-embed view models from either a full Image or an ImagePlaceholder. Each exposes
 * agency, caption and the image after excludeDensityForImage. Both versions read the source
 * through getters, and both always return null for serviceId and link.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel

/**
 * The reusable ID comes from the image URL, so a missing URL gives an empty string. Two embeds of
 * the same URL end up with the same ID.
 */
fun Image.toImageEmbedViewModel(): ImageEmbedViewModel {
    return object: ImageEmbedViewModel {
        override val reusableID: String get() = this@toImageEmbedViewModel.url ?: ""
        override val agencyLabel: String? get() = this@toImageEmbedViewModel.agency
        override val captionLabel: String? get() = this@toImageEmbedViewModel.caption
        override val image: IImage get() = this@toImageEmbedViewModel.excludeDensityForImage()
        override val serviceId: String? get() = null
        override val link: Link? get() = null
    }
}

/**
 * The placeholder version keys on its id instead of a URL, with the same empty-string fallback.
 */
fun ImagePlaceholder.toImageEmbedViewModel(): ImageEmbedViewModel {
    return object: ImageEmbedViewModel {
        override val reusableID: String get() = this@toImageEmbedViewModel.id ?: ""
        override val agencyLabel: String? get() = this@toImageEmbedViewModel.agency
        override val captionLabel: String? get() = this@toImageEmbedViewModel.caption
        override val image: IImage get() = this@toImageEmbedViewModel.excludeDensityForImage()
        override val serviceId: String? get() = null
        override val link: Link? get() = null
    }
}
