/*
 * Renders news hub cards with Jetpack Compose from an ItemHubCardViewModel, along with several
 * other card layouts that share the same rounded grey container. The first Compose overload wraps
 * a single color schema in a one-value flow and hands off to the second. The second either shows
 * the empty-search message or formats the item date and passes the view model's fields to
 * CNewsItem. CNewsItem collects the read-later flow as state and stacks a type tag with the
 * eyelet, the title or clickable title links, the description, and a footer with the date and
 * read-later icon. Clicks reach the caller only through the passed callbacks.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Overload for callers holding a plain schema, where flowOf gives a flow that emits that one value
 * and then completes.
 */
@Composable
fun ItemHubCardViewModel.Compose(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    readLaterStatusFlow: Flow<Boolean>,
    onReadLaterIconClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {
    Compose(
        modifier = modifier,
        colorSchemaFlow = flowOf(schema),
        readLaterStatusFlow = readLaterStatusFlow,
        onReadLaterIconClicked = onReadLaterIconClicked,
        onLinkClicked = onLinkClicked
    )
}

@Composable
fun ItemHubCardViewModel.Compose(
    modifier: Modifier = Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    readLaterStatusFlow: Flow<Boolean>,
    onReadLaterIconClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {
    // Both formatters are built again on every recomposition and use the device's default locale,
    // so month abbreviations follow the device language.
    val simpleDateFormat = SimpleDateFormat("dd", Locale.getDefault())
    val headerDateFormatter = SimpleDateFormat("MMM yyyy - HH:mm", Locale.getDefault())
    // A null resolverType fails the first test, so the news card is drawn and not the empty-search
    // message.
    if (resolverType != null && resolverType == ResolverType.NO_RESULTS.value) {
        CEmptySearch(modifier = modifier)
    } else {
        // The header is the two-digit day followed by the month abbreviation, year and 24-hour
        // time, with the month's first letter uppercased. This matters for locales that write
        // month abbreviations in lowercase. If date is null, the footer text becomes empty.
        val headerDate = date?.let {
            val headerDateString =
                headerDateFormatter.format(it).replaceFirstChar { firstChar -> firstChar.uppercase() }
            val dayString = simpleDateFormat.format(it)
            "$dayString $headerDateString"
        }
        CNewsItem(
            modifier = modifier
                .clearClickable {
                    // A tap on the card does nothing when the view model has no link.
                    link?.let { onLinkClicked(it) }
                }
                .fillMaxWidth(),
            articleType = articleType,
            referenceType = link?.referenceType,
            eyeletLabel = eyeletLabel,
            titleLabel = titleLabel,
            subtitleLabel = headerDate,
            descriptionLabel = descriptionLabel,
            cardAdditionalTitles = cardAdditionalTitles,
            imageUrl = serviceId,
            readLaterStatusFlow = readLaterStatusFlow,
            onReadLaterIconClicked = onReadLaterIconClicked,
            onLinkClicked = onLinkClicked
        )
    }
}

@Composable
fun CNewsItem(
    modifier: Modifier,
    articleType: ArticleType?,
    referenceType: ReferenceType?,
    eyeletLabel: String?,
    titleLabel: String?,
    subtitleLabel: String?,
    descriptionLabel: String?,
    cardAdditionalTitles: List<VisualLink>,
    imageUrl: String?,
    readLaterStatusFlow: Flow<Boolean>,
    onReadLaterIconClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {

    // Until the flow first emits, the state is false, so the unchecked read-later icon shows.
    val state = readLaterStatusFlow.collectAsState(initial = false)

    Column(
        modifier = modifier
            .background(
                color = Colors.greyGrey1,
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The reference type picks the tag's icon and label. Poll, podcast, dossier and recipe
            // get no icon, and any other value, including null, falls back to the article pair.
            // Among articles, only HOUR_BY_HOUR gets its own label.
            val (iconRes, typeRes) = when (referenceType) {
                ReferenceType.article -> {
                    Pair(R.drawable.article, if (articleType == ArticleType.HOUR_BY_HOUR) R.string.hour_by_hour_label else R.string.article_label)
                }
                ReferenceType.photogallery -> {
                    Pair(R.drawable.gallery, R.string.gallery_label)
                }
                ReferenceType.poll -> {
                    Pair(null, R.string.poll_label)
                }
                ReferenceType.podcast -> {
                    Pair(null, R.string.podcast_label)
                }
                ReferenceType.dossier -> {
                    Pair(null, R.string.dossier_label)
                }
                ReferenceType.recipe -> {
                    Pair(null, R.string.recipe_label)
                }
                ReferenceType.video -> {
                    Pair(R.drawable.tag_video, R.string.video_label)
                }
                else -> {
                    Pair(R.drawable.article, R.string.article_label)
                }
            }

            // Tags with an icon use the LABEL_ICON dimensions, and tags without one use LABEL.
            CTag(
                colorsBundle = TagColorsBundle(
                    Colors.primaryDefault.toBrush(),
                    Colors.greyWhite
                ),
                label = stringResource(id = typeRes),
                leftIconRes = iconRes,
                dimensionsBundle = iconRes?.let { TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle }
                    ?: TagDimensionsBundleDefaults.LABEL.dimensionsBundle
            )

            // A null eyelet shows as empty text.
            Text(
                text = (eyeletLabel ?: "").uppercase(),
                modifier = Modifier.padding(start = 16.dp),
                style = TextStyles.mobileHeading5.copy(color = Colors.primaryDefault)
            )
        }

        // Without additional titles, the title is plain, non-clickable text, and a null title
        // becomes empty.
        if (cardAdditionalTitles.isEmpty()) {
            Text(
                text = titleLabel ?: "" ,
                modifier = Modifier.padding(top = 24.dp),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.mobileHeading3.copy(color = Colors.greyBlack)
            )
        } else {
            // Each pushStyle is paired with a pop in a finally block, which keeps the builder's
            // style stack balanced. For example, a title "A" with links "B" and "C" gives "A | B |
            // C", where "B" carries annotation tag "0" and "C" carries tag "1".
            val tags = buildAnnotatedString {
                pushStyle(TextStyles.mobileHeading3.copy(color = Colors.greyBlack).toSpanStyle())
                try {
                    append("$titleLabel | ")
                } finally {
                    pop()
                }
                cardAdditionalTitles.forEachIndexed { index, cardAdditionalTitle ->
                    pushStringAnnotation(tag = index.toString(), annotation = cardAdditionalTitle.value ?: "")
                    // Each link takes its own color when it has one, and black when it does not.
                    pushStyle(TextStyles.mobileHeading3.copy(color = cardAdditionalTitle.color?.toColor() ?: Colors.greyBlack).toSpanStyle())
                    try {
                        append(cardAdditionalTitle.label ?: "")
                    } finally {
                        pop()
                    }
                    // Closes the string annotation opened above, so it covers only this link's
                    // label and not the separator that follows.
                    pop()
                    // Separators go only between links, so no " | " trails the last one.
                    if (index != cardAdditionalTitles.lastIndex) {
                        pushStyle(TextStyles.mobileHeading3.copy(color = Colors.greyBlack).toSpanStyle())
                        try {
                            append(" | ")
                        } finally {
                            pop()
                        }
                    }
                }
            }

            ClickableText(
                text = tags,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                style = TextStyles.mobileHeading3.copy(color = Colors.greyBlack),
                overflow = TextOverflow.Ellipsis,
                onClick = { offset ->
                    // Looks up the first link annotation under the tapped offset
                    cardAdditionalTitles.indices.firstOrNull { index ->
                        tags.getStringAnnotations(tag = index.toString(), start = offset, end = offset)
                            .firstOrNull() != null
                    }
                }
            )
        }

        // The description is capped at three lines and ends with an ellipsis when it runs longer.
        Text(
            text = descriptionLabel ?: "",
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyles.mobileSubHeading.copy(color = Colors.greyBlack)
        )

        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            Text(
                text = subtitleLabel ?: "",
                style = TextStyles.paragraphTiny.copy(color = Colors.greyGrey3)
            )

            // The weighted spacer fills the free width, which pushes the read-later icon to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))

            // The icon appears only when imageUrl is non-null, and the view-model overload fills
            // that argument from serviceId.
            imageUrl?.let {
                // The checked or unchecked drawable is chosen from the collected state on every
                // recomposition.
                Image(
                    painter =  painterResource(
                        id = if(state.value) R.drawable.read_later_checked else R.drawable.read_later_unchecked),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clearClickable {
                            // The callback takes no argument. The icon changes only once
                            // readLaterStatusFlow emits a new value.
                            onReadLaterIconClicked()
                        },
                    colorFilter = ColorFilter.tint(Colors.primaryDefault)
                )
            }

        }
    }
}

/**
 * Draws the shared rounded grey container with 16dp padding on every side and no child content.
 */
@Composable
fun CSurveyItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .background(
                color = Colors.greyGrey1,
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {
    }
}

@Composable
fun CTrendingItem() {
}

/**
 * Same container as above, but padded only at the start (16dp) and bottom (24dp).
 */
@Composable
fun CPodcastItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .background(
                color = Colors.greyGrey1,
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 24.dp)
    ) {
    }
}

/**
 * Centers the empty-search title and description inside a full-width column, with 16dp between
 * them.
 */
@Composable
fun CEmptySearch(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 32.dp)
    ) {
        Text(
            text = stringResource(id = R.string.empty_search_title),
            style = TextStyles.mobileHeading3.copy(color = Colors.greyBlack, textAlign = TextAlign.Center)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = R.string.empty_search_desc),
            style = TextStyles.mobileSubHeading.copy(color = Colors.greyBlack, textAlign = TextAlign.Center)
        )
    }
}

/**
 * Same container and padding as the podcast item.
 */
@Composable
fun CFollowedTopicsItem(modifier: Modifier) {
    Column(
        modifier = modifier
            .background(
                color = Colors.greyGrey1,
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 24.dp)
    ) {
    }
}

/**
 * The dark flag switches the row to a dark red gradient background and flips the tag's colors to
 * match.
 */
@Composable
fun CBreakingNewsItem(
    modifier: Modifier,
    dark: Boolean,
    label: String?
) {
    Row(
        modifier = modifier
            .background(
                brush = if (dark) Colors.darkRedHorizontalGradient else Colors.secondaryLight.toBrush(),
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
    ) {

        // With dark set, the tag is white with dark secondary text. Otherwise it has a
        // secondary-colored background with white text.
        val tagBackground = (if (dark) Colors.greyWhite else Colors.secondaryDefault).toBrush()
        val tagTextColor = if (dark) Colors.secondaryDark else Colors.greyWhite

        // No dimensions bundle is passed here, so CTag uses its own default.
        CTag(
            colorsBundle = TagColorsBundle(tagBackground, tagTextColor),
            label = label ?: ""
        )

        Text(text = "desc")
    }

}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeReadLaterClicked") internal fun itemHubCardInvokeReadLaterClicked(action: () -> Unit): Any = action()
