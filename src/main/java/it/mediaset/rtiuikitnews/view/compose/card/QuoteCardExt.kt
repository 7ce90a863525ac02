/*
 * Renders a quote card in Compose. The public QuoteCardViewModel.Compose extensions pick a
 * QuoteCardSize from isColCard and the view model's cardTemplate. They also work out fallback
 * colors from the view model's custom colors, then hand everything to the private CQuoteCard.
 * CQuoteCard lays out the quote label, the info line and a tinted quotation-marks image. The
 * overload taking a plain ColorSchema wraps it in a one-value flow, so both overloads go through
 * the flow version, which collects the schema as state.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
private fun CQuoteCard(
    modifier: Modifier,
    colorSchema: ColorSchema?,
    size: QuoteCardSize,
    label: String,
    info: String,
    defaultBackgroundColor: Brush,
    defaultContentColor: Color,
) {
    // Each colour comes from the schema first and falls back to the default when the schema, its
    // field, or the toColor result is null.
    val _cardBgColor = colorSchema?.cardBgColor?.toColor()?.toBrush() ?: defaultBackgroundColor
    val _textColor = colorSchema?.textColor?.toColor() ?: defaultContentColor
    // The CTA text colour of the schema tints the quotation-marks image, not any button.
    val _ctaBorderButton = colorSchema?.ctaTextColor?.toColor() ?: defaultContentColor

    // The COMPAT style derives from the secondary italic bold style: 16sp at weight 800 with a
    // 27.2sp line height, which is 1.7 times the font size.
    val textStyle = when(size) {
        QuoteCardSize.COMPAT -> TextStyles.secondaryItalicBoldTextStyle.copy(
            fontSize = 16.sp,
            fontWeight = FontWeight(800),
            lineHeight = 27.2.sp
        )
        QuoteCardSize.OPENING_SMALL -> TextStyles.quotationOpeningSmall
        QuoteCardSize.BOX_BIG -> TextStyles.quotationBoxBig
    }

    // Clip comes before background so the fill follows the 24dp rounded corners, and padding comes
    // after background so the 24dp inset stays inside the coloured area.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp))
            .background(_cardBgColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The label sets no maxLines, so the ellipsis only shows when the height the parent gives
        // runs out.
        Text(
            text = label,
            modifier = Modifier.fillMaxSize(),
            overflow = TextOverflow.Ellipsis,
            style = textStyle.copy(color = _textColor)
        )

        // The info text and the image share this Box. The text's end padding keeps it clear of the
        // bottom-end image: COMPAT gives 24 + 28.67 = 52.67dp, and the other sizes give 16 + 28.67
        // = 44.67dp.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding leaves room for the quotation marks image (28.67dp wide)
            Text(
                text = info,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(end = (if(size == QuoteCardSize.COMPAT) 24.dp else 16.dp) + 28.67.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.paragraphSmall.copy(color = _textColor)
            )
            // Anchored bottom-end at a fixed 28.67 by 24dp, so it sits under the end of the info
            // text, which is at most two lines.
            Image(
                painter = painterResource(id = R.drawable.quotation_marks),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(width = 28.67.dp, height = 24.dp),
                colorFilter = ColorFilter.tint(_ctaBorderButton)
            )
        }
    }
}

/**
 * Wraps a fixed schema in flowOf so that it reuses the flow-based overload below.
 */
@Composable
fun QuoteCardViewModel.Compose(
    modifier: Modifier,
    isColCard: Boolean,
    colorSchema: ColorSchema?
) = Compose(modifier = modifier, isColCard = isColCard, colorSchemaFlow = flowOf(colorSchema))

@Composable
fun QuoteCardViewModel.Compose(
    modifier: Modifier,
    isColCard: Boolean,
    colorSchemaFlow: Flow<ColorSchema?>
) {
    // The initial value is null, so the first composition draws with the default colours until the
    // flow emits a schema.
    val colorSchema by colorSchemaFlow.collectAsState(null)
    // Example: isColCard true gives COMPAT whatever the template. Otherwise ITEM_BIG gives
    // BOX_BIG, and any other template gives OPENING_SMALL.
    val size = if(isColCard) QuoteCardSize.COMPAT
    else if(cardTemplate == CardTemplate.ITEM_BIG) QuoteCardSize.BOX_BIG
    else QuoteCardSize.OPENING_SMALL

    // Null labels become empty strings. The background falls back to primaryLight only when
    // customCardColor is null or does not parse.
    CQuoteCard(
        modifier = modifier,
        colorSchema = colorSchema,
        size = size,
        label = quoteContentLabel ?: "",
        info = quoteAuthorLabel ?: "",
        defaultBackgroundColor = customCardColor?.toColor()?.toBrush() ?: Colors.primaryLight.toBrush(),
        // The custom text color only applies together with a custom card color
        defaultContentColor = (if (customCardColor != null) customTextColor?.toColor() else null) ?: Colors.primaryDefault
    )
}

/**
 * Shows one card per size with no schema, so the yellow and blue defaults are what appear.
 */
@Preview
@Composable
private fun previewQuoteCard() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        CQuoteCard(
            modifier = Modifier,
            colorSchema = null,
            size = QuoteCardSize.BOX_BIG,
            label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut mollis ipsum justo, a elementum odio tincidunt vel.",
            info = "Lorem Ipsum",
            defaultBackgroundColor = Color.Yellow.toBrush(),
            defaultContentColor = Color.Blue,
        )
        CQuoteCard(
            modifier = Modifier,
            colorSchema = null,
            size = QuoteCardSize.COMPAT,
            label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut mollis ipsum justo, a elementum odio tincidunt vel.",
            info = "Lorem Ipsum",
            defaultBackgroundColor = Color.Yellow.toBrush(),
            defaultContentColor = Color.Blue,
        )
        CQuoteCard(
            modifier = Modifier,
            colorSchema = null,
            size = QuoteCardSize.OPENING_SMALL,
            label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut mollis ipsum justo, a elementum odio tincidunt vel.",
            info = "Lorem Ipsum",
            defaultBackgroundColor = Color.Yellow.toBrush(),
            defaultContentColor = Color.Blue,
        )
    }
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun quoteCardRecompose(changed: Int): Any = previewQuoteCard()
