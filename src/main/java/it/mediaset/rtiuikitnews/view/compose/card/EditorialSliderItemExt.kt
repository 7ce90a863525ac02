/*
 * Renders one editorial slider card: a rounded 16:9 image above a text block with an uppercased
 * eyelet, a title of up to four lines and a sponsored-content label held at the bottom. The public
 * Compose extensions read the view model's nullable fields, fill in defaults and resolve colours.
 * They then pass plain values to the private CEditorialSliderItem, which only lays them out. The
 * preview calls that layout directly with fixed sample values.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stateless layout where every value arrives already resolved, so callers decide defaults and
 * colours. The outer column pads start, top and end by 8dp but not the bottom, and puts 16dp
 * between the image and the text block.
 */
@Composable
private fun CEditorialSliderItem(
    modifier: Modifier,
    image: IImage?,
    eyelet: String,
    title: String,
    sponsoredContentLabel: String,
    ctaTextColor: Color,
    textColor: Color,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, top = 8.dp, end = 8.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The image fills the card's width, and aspectRatio sets its height to 9/16 of that width.
        // The 336 by 189 dp target size keeps the same 16:9 ratio (336 / 16 = 21, and 21 × 9 =
        // 189). The placeholder and the error image use the same 16:9 resource.
        ImageLoader(
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp)),
            image,
            title,
            rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FILL_HEIGHT,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(336.dp, 189.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )
        // Minimum text area height: two eyelet lines, four title lines and the label line, plus paddings
        val density = LocalDensity.current
        // Adds the 8dp title padding and the 4dp label padding, plus 96sp for four title lines,
        // because the title uses a 24sp line height and maxLines = 4. At font scale 1 that is
        // 96dp. Converting through density makes the reserved height follow the user's font scale.
        val minTextHeight = with(density) {
            (TextStyles.mobileHeading5.lineHeight * 2).toDp() + (8.dp + 4.dp) +
                (24.sp * 4f).toDp() +
                TextStyles.paragraphTiny.lineHeight.toDp()
        }
        // heightIn sets only a minimum, so an eyelet that wraps past two lines still makes the
        // column taller.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .heightIn(min = minTextHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = eyelet.uppercase(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.mobileHeading5.copy(color = ctaTextColor)
            )
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyles.mainItalicMediumTextStyle.copy(color = textColor, fontSize = 20.sp, lineHeight = 24.sp)
            )
            // Takes up the space left inside the minimum height and pushes the label to the
            // bottom. Cards with short titles therefore show the label in the same place as cards
            // with four-line titles.
            Spacer(Modifier.weight(1f))
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .heightIn(min = 24.dp)
                    .wrapContentHeight(),
                text = sponsoredContentLabel,
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.paragraphTiny.copy(color = ctaTextColor)
            )
        }
    }
}

/**
 * Wraps a fixed schema in a one-value flow, so all colour resolution happens in the flow overload
 * below.
 */
@Composable
fun EditorialSliderItemViewModel.Compose(
    modifier: Modifier,
    colorSchema: ColorSchema?,
    titleColor: Color?
) {
    this.Compose(
        modifier = modifier,
        colorSchemaFlow = flowOf(colorSchema),
        titleColor = titleColor
    )
}

@Composable
fun EditorialSliderItemViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    titleColor: Color?
) {
    // Starts as null, so the first frame uses the fallback colours until the flow emits, even when
    // the flow holds only one value.
    val colorSchema by colorSchemaFlow.collectAsState(initial = null)
    val image = this.image
    val eyelet = this.eyelet ?: ""
    val title = this.title ?: ""
    // Only null falls back to the string resource; an empty label stays empty.
    val sponsoredContentLabel = this.sponsoredContentLabel ?: stringResource(id = R.string.sponsored_content_label)
    // A non-null titleColor overrides both colours. With no titleColor and a null schema, as
    // happens before the flow emits, the eyelet and label use greyGrey3 and the title uses
    // greyBlack.
    val ctaTextColor = titleColor
        ?: colorSchema?.ctaTextColor?.toColor()
        ?: Colors.greyGrey3
    val textColor = titleColor
        ?: colorSchema?.textColor?.toColor()
        ?: Colors.greyBlack
    CEditorialSliderItem(
        modifier = modifier,
        image = image,
        eyelet = eyelet,
        title = title,
        sponsoredContentLabel = sponsoredContentLabel,
        ctaTextColor = ctaTextColor,
        textColor = textColor
    )
}

@Preview
@Composable
private fun EditorialSliderItem_test() {
    CEditorialSliderItem(modifier = Modifier
        .padding(16.dp),
        image = null,
        eyelet = "BRIVA SUPER SET PER CHI VUOLE SOLO IL MEGLIO",
        title = "Nuovo imperdibile set di asciugacapelli firmato Briva per rivoluzionare il tuo stile",
        sponsoredContentLabel = stringResource(id = R.string.sponsored_content_label),
        ctaTextColor = Colors.greyGrey3,
        textColor = Colors.greyBlack
    )
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun editorialSliderItemRecompose(changed: Int): Any = EditorialSliderItem_test()
