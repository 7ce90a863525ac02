/*
 * Draws a poll hub card as an extension on PollHubCardViewModel: a wide rounded image, a title
 * that may be followed by clickable additional titles, a formatted date line, and a row of one or
 * two buttons. All navigation goes through the caller's onLinkClicked callback. A tap on an
 * additional title is resolved back to its list entry through string annotations tagged with the
 * entry's index. The buttons delegate to onFirstCtaClicked and onSecondCtaClicked, which forward
 * the model's call-to-action links only when they are set.
 */
@file:JvmName("PollHubCardExtKt")

package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.CSecondaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import it.mediaset.rtiuikitnews.view.compose.util.sportTitleReplace
import it.mediaset.rtiuikitnews.view.util.PollStatus
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PollHubCardViewModel.Compose(
        modifier: Modifier = Modifier,
        onLinkClicked: (Link) -> Unit,
) {

    // Both formatters are rebuilt on every recomposition and follow the device's default locale,
    // so month names and digits match the device language.
    val simpleDateFormatDay = SimpleDateFormat("dd", Locale.getDefault())
    val simpleDateFormatMonthYear =
            SimpleDateFormat("MMM yyyy - HH:mm", Locale.getDefault())

    val mDate = this.date

    // With a null date the text falls back to an empty string, and the date Text below still keeps
    // its top padding.
    val mDateText = if (mDate != null) {
        val mDay = simpleDateFormatDay.format(mDate)
        // The pattern yields the day apart from "MMM yyyy - HH:mm", so the two are joined with a
        // space. replaceFirstChar capitalises month abbreviations that some locales print in
        // lowercase.
        val mMonth = simpleDateFormatMonthYear.format(mDate).replaceFirstChar { it.uppercase() }
        "$mDay $mMonth"
    } else {
        null
    }

    // Background comes before padding, so the grey rounded background also covers the 16 dp inner
    // padding.
    Column(
            modifier = modifier
                    .background(
                            Colors.greyGrey1,
                            shape = RoundedCornerShape(24.dp)
                    )
                    .padding(16.dp),
    ) {
        // The image's width-to-height ratio is about 7:3, which matches the 329 x 141 dp target
        // size (329 / 141 ≈ 2.33). The same placeholder is shown while loading and on error.
        ImageLoader(
                modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.3333333f)
                        .clip(RoundedCornerShape(16.dp)),
                model = this@Compose.image,
                contentDescription = this@Compose.titleLabel,
                bundle = rememberImageLoaderBundle(
                        scale = ImageLoaderContentScale.FILL_WIDTH,
                        placeHolderRes = PlaceHolderDefinitions.placeHolder_21_9,
                        errorRes = PlaceHolderDefinitions.placeHolder_21_9,
                        placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                        targetSize = DpSize(329.dp, 141.dp),
                        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                    )
        )
        Spacer(modifier = Modifier.size(16.dp))
        // With additional titles, the title and the titles are built as one annotated string so
        // each title can be tapped on its own. Otherwise a plain Text shows only the title.
        if (!this@Compose.cardAdditionalTitles.isEmpty()) {
            val annotatedString = buildAnnotatedString {
                pushStyle(
                        TextStyles.mobileHeading3.sportTitleReplace().copy(
                                color = Colors.greyBlack
                        ).toSpanStyle()
                )
                append("${this@Compose.titleLabel} | ")
                pop()

                // Each title is wrapped in a string annotation tagged with its index. onClick
                // searches for that tag, so the tags must stay equal to list indices.
                this@Compose.cardAdditionalTitles.forEachIndexed { index, visualLink ->

                    pushStringAnnotation(
                            tag = "${index}",
                            annotation = visualLink.value ?: ""
                    )

                    // A title's own colour string wins when present; otherwise it falls back to
                    // the default near-black.
                    pushStyle(
                            TextStyles.mobileHeading3.sportTitleReplace().copy(
                                    color = visualLink.color?.toColor() ?: Colors.greyBlack
                            ).toSpanStyle()
                    )
                    append("${visualLink.label ?: ""}")
                    pop()
                    // The second pop closes the annotation. Pops run in reverse order of the
                    // pushes (style, then annotation), so the separator that follows is not part
                    // of the clickable range.
                    pop()

                    // Separators go only between titles. With titles A, B and C the text reads
                    // "Title | A | B | C", with no trailing bar.
                    if (index != this@Compose.cardAdditionalTitles.lastIndex) {
                        pushStyle(
                                TextStyles.mobileHeading3.sportTitleReplace().copy(
                                        color = Colors.greyBlack
                                ).toSpanStyle()
                        )
                        append(" | ")
                        pop()
                    }


                }

            }
            ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                            .padding(
                                    top = 24.dp,
                            )
                            .fillMaxWidth(1f),
                    style = TextStyles.mobileHeading3.sportTitleReplace().copy(
                            color = Colors.greyBlack
                    ),
                    overflow = TextOverflow.Ellipsis,
                    onClick = { offset ->
                        // Stops at the first additional title annotated at the clicked offset
                        this@Compose.cardAdditionalTitles.indices.forEach { index ->
                            annotatedString.getStringAnnotations(
                                    tag = "${index}",
                                    start = offset,
                                    end = offset
                            ).firstOrNull()?.also {
                                // The link is built from the list entry at the matched index, not
                                // from the annotation's string value.
                                onLinkClicked(this@Compose.cardAdditionalTitles[index].toLink())
                                // The labelled return leaves the whole click lambda, so the
                                // remaining indices are not checked.
                                return@ClickableText
                            }
                        }
                    }
            )
        } else {
            // A null title shows as an empty line that still keeps its top padding.
            Text(
                    modifier = Modifier
                            .padding(
                                    top = 24.dp,
                            ),
                    text = this@Compose.titleLabel ?: "",
                    style = TextStyles.mobileHeading3.sportTitleReplace().copy(
                            color = Colors.greyBlack
                    ),
                    overflow = TextOverflow.Ellipsis
            )
        }

        Text(
                modifier = Modifier
                        .padding(
                                top = 8.dp,
                        ),
                text = mDateText ?: "",
                style = TextStyles.paragraphTiny.copy(
                        color = Colors.greyGrey3,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
        )
        Spacer(modifier = Modifier.size(24.dp))
        Row(

                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a status that maps to CLOSED hides the primary button. The show-results button
            // is always shown.
            if (PollStatus.toPollStatus(this@Compose.status) != PollStatus.CLOSED) {
                // In a Row, the unweighted secondary button is measured first. This weighted
                // primary button then fills the width that is left, minus the 16 dp spacing.
                CPrimaryButton(
                        modifier = Modifier.weight(1.35f, true),
                        text = stringResource(id = R.string.poll_button_speak_up),
                        selected = false,
                        dimension = PrimaryButtonDimension.SMALL,
                        onClick = { onFirstCtaClicked(this@Compose, onLinkClicked) }
                )
            }
            CSecondaryButton(
                    text = stringResource(id = R.string.poll_button_show_results),
                    selected = false,
                    onClick = { onSecondCtaClicked(this@Compose, onLinkClicked) }
            )
        }
    }
}

/** The first call-to-action button: opens its link, if the card has one. */
internal fun onFirstCtaClicked(model: PollHubCardViewModel, onLinkClicked: (Link) -> Unit) {
    // A null link makes the tap a no-op, and the callback is not called.
    model.firstCtaLink?.let { onLinkClicked(it) }
}

/** The second call-to-action button: opens its link, if the card has one. */
internal fun onSecondCtaClicked(model: PollHubCardViewModel, onLinkClicked: (Link) -> Unit) {
    model.secondCtaLink?.let { onLinkClicked(it) }
}
