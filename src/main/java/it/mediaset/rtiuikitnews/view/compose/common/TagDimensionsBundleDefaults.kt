/*
 * Maps each tag style to its padding bundle, read through dimensionsBundle.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.compose.ui.unit.dp

/**
 * Paddings and icon sizes of a tag: a text tag (DEFAULT, LABEL), an icon-only tag and a tag with
 * label and icon.
 */
enum class TagDimensionsBundleDefaults(val dimensionsBundle: TagDimensionsBundle) {
    /**
     * DEFAULT and LABEL both use the bundle's default values and so always match.
     */
    DEFAULT(TagDimensionsBundle()),
    LABEL(TagDimensionsBundle()),
    /**
     * Equal 7dp padding on all four sides.
     */
    ICON(
        TagDimensionsBundle(
            startContentPadding = 7.dp,
            endContentPadding = 7.dp,
            topContentPadding = 7.dp,
            bottomContentPadding = 7.dp,
        )
    ),
    /**
     * Sets only the horizontal paddings and the gap after the left icon; the rest keep the bundle
     * defaults.
     */
    LABEL_ICON(
        TagDimensionsBundle(
            startContentPadding = 8.dp,
            endContentPadding = 10.dp,
            leftIconEndPadding = 6.dp,
        )
    ),
}
