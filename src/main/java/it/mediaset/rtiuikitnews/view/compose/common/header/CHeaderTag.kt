/*
 * Builds a tag page header in Compose: a fixed heading, the tag's label, a description block drawn
 * by CHeaderSimple, then wrapping related-tag chips. CHeaderTag stacks these top to bottom and
 * hands its tags and click callback unchanged to CRelatedTags, which turns each tag into a chip
 * that reports its link when tapped.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.TagItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.view.common.FlowCrossAxisAlignment
import it.mediaset.rtiuikitcore.view.common.FlowRow
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles

@Composable
fun CHeaderTag(
    modifier: Modifier = Modifier,
    tagLabel: String?,
    description: AnnotatedString?,
    relatedTags: Array<TagItem>?,
    colorsBundle: HeaderSimpleColorsBundle = HeaderSimpleDefaultColors.NORMAL.colorsBundle,
    onClick: (Link) -> Unit,
) {
    Column(
        modifier = modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading always uses the fixed grey-black colour, whatever bundle is passed.
        Text(
            text = stringResource(R.string.tag_title),
            style = TextStyles.mobileHeading1.copy(Colors.greyBlack)
        )

        // A null label still composes an empty Text, so the slot stays; only this line follows the
        // bundle's title colour.
        Text(
            text = tagLabel ?: "",
            style = TextStyles.mobileHeading1.copy(colorsBundle.titleColor)
        )

        // Only the description and expand text are supplied, with null for the other positional
        // arguments; the same bundle is forwarded so the description matches the label.
        CHeaderSimple(
            Modifier.padding(bottom = 16.dp),
            null,
            null,
            description,
            null,
            expandText = stringResource(R.string.decrease),
            colors = colorsBundle
        )

        CRelatedTags(modifier = Modifier, relatedTags = relatedTags, onClick = onClick)
    }
}

@Composable
fun CRelatedTags(modifier: Modifier, relatedTags: Array<TagItem>?, onClick: (Link) -> Unit) {
    // Null and empty lists are treated alike: nothing is composed, not even the related-tags
    // heading or its padding.
    if (!relatedTags.isNullOrEmpty()) {
        Row(
            modifier = modifier.padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val horizontalSpacing = 8.dp
            // The heading is the first flow item, so it wraps together with the chips; 8 dp
            // separates items along a line and between wrapped lines.
            FlowRow(
                mainAxisSpacing = horizontalSpacing,
                crossAxisAlignment = FlowCrossAxisAlignment.Center,
                crossAxisSpacing = horizontalSpacing,
            ) {
                Text(
                    text = stringResource(R.string.tag_related_tags),
                    modifier = Modifier.padding(end = 16.dp),
                    style = TextStyles.mobileHeading4.copy(Colors.greyBlack)
                )

                relatedTags.forEach {
                    // Background comes before padding, so the pill spans the padding too; a tag
                    // without cardLink still shows but a tap does nothing, and a null title gives
                    // an empty chip.
                    Text(
                        modifier = Modifier
                            .background(Colors.greyGrey1, RoundedCornerShape(32.dp))
                            .padding(vertical = 8.dp, horizontal = 16.dp)
                            .clickable { it.cardLink?.let(onClick) },
                        text = (it.title ?: "").uppercase(),
                        style = TextStyles.labelSmallBold.copy(Colors.greyGrey3)
                    )
                }
            }
        }
    }
}
