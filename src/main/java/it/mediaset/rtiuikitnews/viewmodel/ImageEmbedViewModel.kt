/*
 * Describes an embedded image with optional caption and agency labels, built from an Image or an
 * ImagePlaceholder.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toImageEmbedViewModel

interface ImageEmbedViewModel : ViewModel {

    val image : IImage
    val captionLabel: String?
    val agencyLabel: String?

    companion object {
        // Dispatches on the concrete image type to the matching toImageEmbedViewModel extension;
        // any other IImage yields null, so callers must handle a missing view model.
        fun fromModel(model: IImage) : ImageEmbedViewModel? {
            return when(model) {
                is Image -> model.toImageEmbedViewModel()
                is ImagePlaceholder -> model.toImageEmbedViewModel()
                else -> null
            }
        }
    }
}
