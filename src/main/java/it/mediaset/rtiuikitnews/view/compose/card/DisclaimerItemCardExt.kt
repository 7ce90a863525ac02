/*
 * Renders a disclaimer as a rounded, padded card row: a tinted info icon before the text, or a
 * chevron after it when a link exists. The private composable does all the layout, aligning the
 * icon and first text line by their heights. Both public view-model extensions end up calling it,
 * and a preview draws every text length with and without a chevron.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.DisclaimerItemCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
private fun CDisclaimerItemCard(
    modifier: Modifier,
    text: String,
    background: Color,
    color: Color,
    hasChevron: Boolean
) {
    // The same size is used for both icons and in the alignment maths below, so changing it here
    // keeps them consistent.
    val iconSize = 20.dp
    val textStyle = TextStyles.labelRegularMedium.copy(color = color, lineHeight = 16.09.sp)
    // Top offsets (text, icon) that center the smaller of icon and first text line against the other
    val iconPadding = with(LocalDensity.current) { textStyle.lineHeight.toDp() }.let { lineHeight ->
        when {
            // Example at font scale 1: the line height is about 16.09dp, so the 20dp icon is
            // taller and the text gets about 1.95dp of top padding while the icon gets none.
            iconSize > lineHeight -> ((iconSize - lineHeight) / 2) to 0.dp
            iconSize < lineHeight -> 0.dp to ((lineHeight - iconSize) / 2)
            else -> 0.dp to 0.dp
        }
    }
    // Clip comes before background so the rectangular fill is cut to the rounded corners, and
    // padding comes after it so the fill also covers the 16dp inset.
    Row(
        modifier.clip(RoundedCornerShape(8.dp)).fillMaxWidth()
            .background(background, RectangleShape).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The info icon leads only when there is no chevron, so a card never shows both icons.
        if (!hasChevron) {
            Image(
                painter = painterResource(R.drawable.info),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .padding(top = iconPadding.second),
                colorFilter = ColorFilter.tint(color)
            )
        }
        // Weight 1f gives the text all width the icons leave, pushing the chevron to the trailing
        // edge and letting long text wrap instead of overflowing.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = iconPadding.first)
                .weight(1f, fill = true),
            style = textStyle
        )
        // The chevron is centered on the whole row height rather than using the computed top
        // offset, so on multi-line text it sits mid-card.
        if (hasChevron) {
            Image(
                painter = painterResource(R.drawable.chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.CenterVertically),
                colorFilter = ColorFilter.tint(color)
            )
        }
    }
}

@Preview
@Composable
private fun CDisclaimerItemCardPreviewMultipleLink() {
    Box(modifier = Modifier.fillMaxSize().background(Color.White, RectangleShape)
        .padding(top = 42.dp).padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
        Column(Modifier, verticalArrangement = Arrangement.spacedBy(20.dp), horizontalAlignment = Alignment.Start) {
            // Draws two groups of four texts of growing length, eight cards in all, first without
            // and then with the chevron.
            arrayOf(false, true).forEach { hasLink ->
                arrayOf(
                    "Lorem ipsum dolor sit amet",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut molestie blandit lobortis.",
                    "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Ut molestie blandit lobortis. Fusce bibendum rhoncus ante imperdiet molestie."
                ).forEach { text ->
                    CDisclaimerItemCard(Modifier, text, Colors.primaryLight, Colors.primaryDefault, hasLink)
                }
            }
        }
    }
}

/**
 * Wraps the single schema in a one-value flow and delegates to the flow-based overload.
 */
@Composable
fun DisclaimerItemCardViewModel.Compose(modifier: Modifier, schema: ColorSchema?) {
    Compose(modifier, flowOf(schema))
}

@Composable
fun DisclaimerItemCardViewModel.Compose(modifier: Modifier, colorSchemaFlow: Flow<ColorSchema?>) {
    // The chevron appears exactly when link is non-null, and both colors come from the fixed
    // Colors palette.
    CDisclaimerItemCard(modifier, disclaimerText, Colors.primaryLight, Colors.primaryDefault, link != null)
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun disclaimerItemCardRecompose(changed: Int): Any = CDisclaimerItemCardPreviewMultipleLink()
