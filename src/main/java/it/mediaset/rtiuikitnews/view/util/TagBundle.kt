package it.mediaset.rtiuikitnews.view.util

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle
import it.mediaset.rtiuikitnews.view.compose.util.toBrush

/**
 * Model  which contains all the info useful to build and show a tag.
 *
 * @property tagLabel String which contains the text to show in the tag.
 *
 * @property tagIconResId ID of the resource which the tag uses as its icon.
 *
 * @property tagColors Model which contains all the colors useful to the tag to be drawn. See also [setContentColor].
 *
 * @property tagType The tag's type. This property provides info about the origin card flag.
 *
 * @see TagColorsBundle
 */
data class TagBundle(
    val tagLabel: String,
    @DrawableRes val tagIconResId: Int,
    val tagColors: TagColorsBundle,
    val tagType: CardFlag
)

/**
 * Builder method for the new content color object, to be evenly assigned to both the text and the
 * icon of the tag when this [TagColorsBundle] is used to draw it.
 *
 * This can be done by creating a new [TagColorsBundle] model as in the following snippet:
 *
 * ```
 * val newBundle = oldBundle.setContentColor(newColor)
 * ```
 */
fun TagColorsBundle.setContentColor(contentColor: Color): TagColorsBundle =
    copy(
        iconColor = contentColor,
        contentColor = contentColor
    )

/**
 * Builds a [TagBundle] based on this card flag's value.
 *
 * The CardFlag values which trigger tag bundles construction are GALLERY, LIVESTREAM, REALTIME,
 * TRENDING and VIDEO; for any other CardFlag value, this method returns null.
 *
 * @param context The current Context, used to resolve the tag labels.
 *
 * @param contentRelatedLabel [String] which represents the label containing info from the tagged
 * content; it is used as the label of Gallery and Video tags (an empty label is used when it is null).
 */
fun CardFlag.toTagBundle(context: Context, contentRelatedLabel: String? = null): TagBundle? =
    when(this) {
        /**
         * Only backgroundColor and iconColor are set here, so the text color keeps the
         * TagColorsBundle default; use setContentColor to tint icon and text together.
         */
        CardFlag.LIVESTREAM -> TagBundle(
            context.getString(R.string.direct_web_stream),
            R.drawable.tag_live,
            TagColorsBundle(
                backgroundColor = Colors.blueHorizontalGradient,
                contentColor = Colors.greyWhite,
            ),
            this
        )
        /**
         * Shares the tag_live icon with LIVESTREAM; the two differ only in label and gradient (red
         * versus blue), so renderers must not tell them apart by icon.
         */
        CardFlag.REALTIME -> TagBundle(
            context.getString(R.string.live),
            R.drawable.tag_live,
            TagColorsBundle(
                backgroundColor = Colors.redHorizontalGradient,
                contentColor = Colors.greyWhite,
            ),
            this
        )
        /**
         * The three gradient tags use greyWhite for the icon so it stands out over a colored
         * background.
         */
        CardFlag.TRENDING -> TagBundle(
            context.getString(R.string.trending),
            R.drawable.tag_trending,
            TagColorsBundle(
                backgroundColor = Colors.trendingHorizontalGradient,
                contentColor = Colors.greyWhite,
            ),
            this
        )
        /**
         * Gallery and Video take their label from the content, not from resources, so a null
         * contentRelatedLabel yields a tag with an empty label but still an icon and colors;
         * callers wanting no tag must not pass this flag.
         */
        CardFlag.GALLERY -> TagBundle(
            contentRelatedLabel ?: "",
            R.drawable.tag_gallery,
            TagColorsBundle(
                backgroundColor = Colors.greyWhite.toBrush(),
                contentColor = Colors.primaryDefault,
            ),
            this
        )
        /**
         * Same colors as GALLERY: a solid greyWhite background, turned into a brush so it fills
         * the same slot as the gradients, with a primaryDefault icon for contrast.
         */
        CardFlag.VIDEO -> TagBundle(
            contentRelatedLabel ?: "",
            R.drawable.tag_video,
            TagColorsBundle(
                backgroundColor = Colors.greyWhite.toBrush(),
                contentColor = Colors.primaryDefault,
            ),
            this
        )
        else -> null
    }
