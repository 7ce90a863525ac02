/*
 * Renders a breaking-news item from a BreakingCardViewModel as one of three rounded Compose cards.
 * Entry goes through the Compose extensions: a nullable schema is turned into a flow, and the flow
 * is collected into state that starts as null. A click handler that sends a NavigationEvent wraps
 * the card. The layout is chosen first by the collection's template and then by the card's own
 * template. Two of the layouts draw the time and a clock icon as inline content at the start of
 * the title text, sized by a fixed placeholder.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

@Preview
@Composable
private fun CUltimaOraCardSmallPreview() {
    // Uses a null schema and a sample time and title, so only the small-card layout shows in the
    // preview.
    CBreakingNewsCardSmall(schema = null, time = "14:30", text = "Bacio a calciatrice, Sanches: “Scuse Rubiales insufficienti”", modifier = Modifier.fillMaxWidth())
}

@Composable
private fun CBreakingNews(modifier: Modifier = Modifier, schema: ColorSchema?, time: String, text: String) {
    // Clipping comes before the background, so the gradient is drawn inside the 8dp rounded shape
    // and not as a full rectangle.
    Box(modifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .background(brush = Colors.darkRedHorizontalGradient), contentAlignment = Alignment.CenterStart) {

        // With a time, the title is an annotated string with an inline icon row in front of it;
        // with an empty time it falls back to plain styled text with no icon.
        if (time.isNotEmpty()) {
            val content = buildAnnotatedString {
                // The "schedule" key must match the key of the inlineContent map below, or the
                // placeholder is left blank.
                appendInlineContent("schedule")
                withStyle(TextStyles.mobileHeading3.copy(color = Colors.greyWhite)
                    .toSpanStyle()) {
                        append(text)
                    }
                }

            // The placeholder is fixed at 68sp by 16.8sp and the icon row is laid out inside that
            // box, whatever the length of the time text.
            val inlineContent = mapOf("schedule" to InlineTextContent(
                Placeholder(
                    width = if (time.isNotEmpty()) 68.sp else 20.sp,
                    height = 16.8.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                )
            ) {
                BreakingNewsIconRow("schedule", time)
            })
            
            // The inline placeholder sits on the first of the three allowed lines, so it takes
            // width from the title's first line before the ellipsis applies.
            Text(text = content, modifier = Modifier.padding(12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                inlineContent = inlineContent)
        } else {
            Text(text = text, modifier = Modifier.padding(12.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyles.mobileHeading3.copy(color = Colors.greyWhite))
        }
    }
}

/**
 * Red-icon variant of the time row used by CUltimaOraCard, with the time in secondaryDefault and
 * 8sp end padding.
 */
@Composable
private fun UltimaOraIconRow(description: String, title: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon size and gap are given in sp, like the placeholder, so the row keeps its proportion
        // to the placeholder when the font scale changes.
        Image(painter = painterResource(R.drawable.schedule_red),
            contentDescription = description,
            modifier = Modifier
                .padding(end = 4.sp.toDp())
                .size(16.sp.toDp())
                .align(Alignment.Bottom))

        // With an empty title only the 16sp icon and its 4sp gap remain, which is what the 20sp
        // placeholder width in CUltimaOraCard leaves room for.
        if (title.isNotEmpty()) {
            Text(
                style = TextStyles.mobileHeading5.copy(color = Colors.secondaryDefault),
                text = title,
                modifier = Modifier.padding(end = 8.sp.toDp()),
                maxLines = 1
            )
        }
    }
}

/**
 * White-icon variant of the time row used on the gradient card, with the time in greyWhite and
 * 12sp end padding.
 */
@Composable
private fun BreakingNewsIconRow(description: String, title: String) {
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(painter = painterResource(R.drawable.schedule_white),
            contentDescription = description,
            modifier = Modifier
                .padding(end = 4.sp.toDp())
                .size(16.sp.toDp())
                .align(Alignment.Bottom))

        if (title.isNotEmpty()) {
            Text(
                style = TextStyles.mobileHeading5.copy(color = Colors.greyWhite),
                text = title,
                modifier = Modifier.padding(end = 12.sp.toDp()),
                maxLines = 1
            )
        }
    }
}

/**
 * Small light card with a rounded time pill followed by a title of up to two lines; it is used for
 * ITEM_LIST templates.
 */
@Composable
private fun CBreakingNewsCardSmall(modifier: Modifier = Modifier, schema: ColorSchema?, time: String, text: String) {

    Box(modifier = modifier
        .clip(RoundedCornerShape(24.dp))
        .background(color = Colors.secondaryLight)) {

            Row(modifier = modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
                // The pill has a fixed 22dp height with its text centred, so the title row keeps
                // the same top offset whatever the time font.
                Box(modifier = Modifier
                    .height(22.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Colors.secondaryDefault), contentAlignment = Alignment.Center) {

                        // An empty time still draws the pill, about 16dp wide from its 8dp
                        // horizontal padding on each side.
                        Text(
                            text = time,
                            modifier = Modifier.padding(horizontal = 8.dp),
                            maxLines = 1,
                            style = TextStyles.labelSmallBold.copy(color = Colors.greyWhite)
                        )
                    }

                // minHeight of 41dp keeps one-line titles as tall as the card's two-line layout.
                Text(
                    style = TextStyles.mobileHeading4.copy(color = Colors.greyBlack),
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .defaultMinSize(minHeight = 41.dp))
            }
    }

}

@Composable
private fun CUltimaOraCard(modifier: Modifier = Modifier, schema: ColorSchema?, time: String, text: String) {

    // Only a span style is applied, without a colour, so the title keeps the Text default colour
    // while the inline time uses secondaryDefault.
    val content = buildAnnotatedString {
        appendInlineContent("schedule")
        withStyle(TextStyles.mobileSubHeading.toSpanStyle()) {
            append(text)
        }
    }

    // The placeholder width follows the time: 64sp with a time, and 20sp without one, which is the
    // 16sp icon plus its 4sp end padding.
    val inlineContent = mapOf("schedule" to InlineTextContent(
        Placeholder(
            width = if (time.isNotEmpty()) 64.sp else 20.sp,
            height = 16.8.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter,
        )
    ) {
        UltimaOraIconRow("schedule", time)
    })

    // The text height is two line heights of mobileSubHeading converted with the current density,
    // plus 12dp padding on each side, so every card of this kind has the same height however short
    // the title.
    Box(modifier = modifier
        .clip(RoundedCornerShape(8.dp))
        .background(color = Colors.secondaryLight)) {

            // room for exactly two lines of text
            Text(text = content,
                modifier = Modifier
                    .padding(all = 12.dp)
                    .height(with(LocalDensity.current) { (TextStyles.mobileSubHeading.lineHeight * 2).toDp() }),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                inlineContent = inlineContent
            )
    }
}

/**
 * A non-null schema becomes a one-value flow; null becomes an empty flow, so the collected schema
 * state stays null.
 */
@Composable
fun BreakingCardViewModel.Compose(
    modifier: Modifier = Modifier,
    collectionViewModel: CollectionViewModel,
    schema: ColorSchema?,
    listener: ((event: CoreEvent) -> Unit)? = null
) {
    Compose(
        modifier = modifier,
        collectionViewModel = collectionViewModel,
        flow = if (schema != null) flowOf(schema) else emptyFlow(),
        listener = listener
    )
}

/**
 * Collects the schema flow as state, builds the click target and picks the card layout; it
 * recomposes when a new schema is emitted.
 */
@Composable
fun BreakingCardViewModel.Compose(
    modifier: Modifier = Modifier,
    collectionViewModel: CollectionViewModel,
    flow: Flow<ColorSchema> = emptyFlow(),
    listener: ((event: CoreEvent) -> Unit)? = null
) {

    // theme management
    val schemaState by flow.collectAsState(initial = null)


    // Sends nothing when link is null or no listener was given; otherwise the event carries this
    // view model and its link.
    fun openLink() {
        link?.let { listener?.invoke(NavigationEvent(this, it)) }
    }

    // The click handler is attached to the modifier that is passed into every layout branch below,
    // so each card opens the link on tap.
    val cardModifier = modifier.clearClickable { openLink() }

    // The collection template takes priority; null attributes or any other template fall through
    // to the card's own template.
    when (collectionViewModel.attributes?.template) {

    // show ultimaOraCard
        CollectionTemplate.BREAKING_NEWS_STANDARD -> {
            // A null time or title becomes an empty string, which selects the icon-only or
            // plain-text paths in the card composables.
            CUltimaOraCard(modifier = cardModifier.width(283.dp), schema = schemaState, time = time ?: "", text = cardTitle ?: "")

        }

        CollectionTemplate.ITEM_LIST -> {
            CBreakingNewsCardSmall(modifier = cardModifier.fillMaxWidth(), schema = schemaState, time = time ?: "", text = cardTitle ?: "")

        }

        else -> {


            // This branch is reached only when the collection template is neither
            // BREAKING_NEWS_STANDARD nor ITEM_LIST.
            when(template) {
                CardTemplate.ITEM_LIST -> {
                    CBreakingNewsCardSmall(modifier = cardModifier.fillMaxWidth(), schema = schemaState, time = time ?: "", text = cardTitle ?: "")

                }

                else -> {

                    // Any card template other than ITEM_LIST, including null, gets the full-width
                    // gradient card.
                    CBreakingNews(modifier = cardModifier.fillMaxWidth(), schema = schemaState, time = time ?: "", text = cardTitle ?: "")
                }
            }
        }
    }
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun breakingNewsRecompose(changed: Int): Any = CUltimaOraCardSmallPreview()

// The cards' restart lambdas in named form, as the compiled lambda (BreakingNewsCardLambda) calls them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeBreakingNews")
internal fun breakingNewsRecomposeBreakingNews(modifier: Modifier, schema: ColorSchema?, time: String, text: String, changed: Int, defaultFlags: Int): Any =
    CBreakingNews(modifier, schema, time, text)
/**
 * Forwards the four card arguments to CBreakingNewsCardSmall; changed and defaultFlags are not
 * read, so the caller must supply every argument, including the modifier.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeSecondBreakingNews")
internal fun breakingNewsRecomposeSecondBreakingNews(modifier: Modifier, schema: ColorSchema?, time: String, text: String, changed: Int, defaultFlags: Int): Any =
    CBreakingNewsCardSmall(modifier, schema, time, text)
/**
 * Forwards the four card arguments to CUltimaOraCard in the same way; the 283dp width is not added
 * here, because it is set only in the template branch of Compose.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeThirdBreakingNews")
internal fun breakingNewsRecomposeThirdBreakingNews(modifier: Modifier, schema: ColorSchema?, time: String, text: String, changed: Int, defaultFlags: Int): Any =
    CUltimaOraCard(modifier, schema, time, text)
