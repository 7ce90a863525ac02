/*
 * Sets excludeDensity on concrete Image instances. Other IImage types pass through unchanged, and
 * the receiver is returned for chaining.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image

internal fun IImage.excludeDensityForImage() = apply {
    if (this is Image) {
        excludeDensity = true
    }
}
