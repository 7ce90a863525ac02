/*
 * Renders a full-width news section header, picking a header colour bundle by brand and reversed
 * flag, optionally tinting it with an accent colour, and letting a schema background colour
 * replace the given one. Everything then goes to CHeaderSpace, which shows the title, an optional
 * logo through ImageLoader and one small primary button per call-to-action. Button palettes come
 * from a second brand switch, and each click hands its VisualLink back to onCtaButtonClick.
 */
package it.mediaset.rtiuikitnews.view.wigets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSpace
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSpaceColorsBundle
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSpaceDefaultColors
import it.mediaset.rtiuikitnews.view.util.BrandReference

@Composable
fun CNewsSectionHeader(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    backgroundColor: Color,
    brandReference: BrandReference,
    title: String?,
    logo: Any?,
    ctas: Array<VisualLink>,
    reversed: Boolean,
    color: Color? = null,
    onCtaButtonClick: (VisualLink) -> Unit
) {
    // Shadows the parameter so the schema background can replace it below.
    var backgroundColor = backgroundColor
    var colorsBundle: HeaderSpaceColorsBundle
    // COVER_GIRL and RED share one bundle; only brands not listed fall back to REVERSED or NORMAL,
    // so reversed matters only for them.
    colorsBundle = when (brandReference) {
        BrandReference.TGCOM24 -> {
            HeaderSpaceDefaultColors.TGCOM24.colorsBundle
        }

        BrandReference.COVER_GIRL,
        BrandReference.RED -> {
            HeaderSpaceDefaultColors.COVER_GIRL.colorsBundle
        }

        BrandReference.SPORT_MEDIASET -> {
            HeaderSpaceDefaultColors.SPORT_MEDIASET.colorsBundle
        }

        else -> if (reversed) {
            HeaderSpaceDefaultColors.REVERSED.colorsBundle
        } else {
            HeaderSpaceDefaultColors.NORMAL.colorsBundle
        }
    }
    // The accent override is skipped when reversed is true, yet it still applies on top of the
    // TGCOM24, COVER_GIRL and SPORT_MEDIASET bundles.
    if (color != null && !reversed) {
        var defaultButton = colorsBundle.firstButtonColorsBundle
        // If the bundle has no first button colours, defaultButton stays null and that null is
        // passed into the copy.
        defaultButton = defaultButton?.copy(
            backgroundColorHover = color,
            backgroundColorPressed = color,
            textColorHover = color,
            textColorOutline = color
        )
        // Positional copy: the first two fields take the accent colour and the next two both take
        // the same adjusted button bundle.
        colorsBundle = colorsBundle.copy(
            color,
            color,
            defaultButton,
            defaultButton
        )
    }
    // The schema colour beats the backgroundColor argument, but only when bgColor exists and
    // toColor yields a non-null value.
    if (schema != null) {
        val temporaryColor = schema.bgColor?.toColor()
        if (temporaryColor != null) {
            backgroundColor = temporaryColor
        }
    }
    // displayImage matches the null check inside headerImageView, so a null logo leaves the image
    // slot hidden and empty.
    CHeaderSpace(
        modifier = modifier
            .background(backgroundColor, RectangleShape)
            .fillMaxWidth(),
        displayImage = logo != null,
        titleText = title,
        headerImageView = { logoModifier ->
            logo?.let { logo ->
                ImageLoader(
                    logoModifier,
                    logo,
                    brandReference.name,
                    rememberImageLoaderBundle(
                        scale = ImageLoaderContentScale.FILL_HEIGHT,
                        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                    )
                )
            }
        },
        ctas = ctas.toList(),
        colorsBundle = colorsBundle,
        itemSize = 40.dp,
        itemView = { buttonsModifier, cta ->
            val buttonColorsBundle = when (brandReference) {
                BrandReference.TGCOM24 -> {
                    PrimaryButtonDefaultColors.TGCOM24.colorsBundle
                }

                // Unlike the header switch above, RED is not grouped here, so RED buttons get
                // REVERSED or NORMAL colours by the reversed flag.
                BrandReference.COVER_GIRL -> {
                    PrimaryButtonDefaultColors.COVER_GIRL.colorsBundle
                }

                BrandReference.SPORT_MEDIASET -> {
                    PrimaryButtonDefaultColors.SPORT_MEDIASET.colorsBundle
                }

                else -> if (reversed) {
                    PrimaryButtonDefaultColors.REVERSED.colorsBundle
                } else {
                    PrimaryButtonDefaultColors.NORMAL.colorsBundle
                }
            }
            CPrimaryButton(
                buttonsModifier,
                null,
                true,
                dimension = PrimaryButtonDimension.SMALL,
                colors = buttonColorsBundle
            ) {
                // Each button captures its own cta, so a click reports the link it was built from.
                onCtaButtonClick(cta)
            }
        }
    )
}
