/*
 * Holds fixed sample image models for previews, one image placeholder and one remote image, each
 * built once when the object is first accessed.
 */
package it.mediaset.rtiuikitnews.view.util.preview

import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder

object ImageSamples {

    val IMAGE_PLACEHOLDER_SAMPLE = ImagePlaceholder(
        "kn",
        "image_launch_main",
        null,
        "7970201",
        "90",
        null,
        "U14B%v0hM{~q~V4n-;-pxA4n-;oc_30KjY-p",
        null,
        true
    )

    val IMAGE_SAMPLE = Image(
        "https://upload.wikimedia.org/wikipedia/en/a/a9/Example.jpg",
        null,
        null,
        null,
        null,
        true
    ).apply {
        // Width and height are set after construction, inside apply, and both are zero in this
        // sample.
        w = 0
        h = 0
    }
}
