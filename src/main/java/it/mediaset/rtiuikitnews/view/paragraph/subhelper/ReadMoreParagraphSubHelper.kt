/*
 * Draws a "read more" block in Compose: a thick divider, an optional title, one row per item with
 * a 60dp thumbnail, an optional icon tag and a title that may be followed by pipe-separated
 * clickable extra titles, then a closing divider. The private Content composable does all the
 * drawing. buildReadMoreParagraph wraps it in a ComposeView for View-based lists, and
 * drawReadMoreParagraph calls it inside an existing composition; the two differ only in how they
 * apply bottom spacing. Colors come from the collected color schema, and taps become
 * NavigationEvents passed to the optional handler.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize
import it.mediaset.rtiuikitcore.model.graphql.item.ReadMoreParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.view.util.toTagBundle
import kotlinx.coroutines.flow.Flow

/**
 * The context is used to create the ComposeView and to convert dp to pixels. viewModel is put into
 * every NavigationEvent as it is, and a null coreEventHandler makes every click a no-op.
 */
class ReadMoreParagraphSubHelper(
    private val context: Context,
    private val mColorSchemaFlow: Flow<ColorSchema>,
    private val viewModel: ViewModel?,
    private val coreEventHandler: ((CoreEvent) -> Unit)?
) {

    @Composable
    private fun Content(modifier: Modifier = Modifier, paragraph: ReadMoreParagraph) {
        // The initial value is null, so until the flow first emits, each color falls back to a
        // library default: the title uses primaryDefault and item texts use greyBlack.
        val mainColor by mColorSchemaFlow.collectAsState(initial = null)
        val items = paragraph.items
        Column(
            modifier = modifier
        ) {
            // The heavy 2dp divider opens the block and pairs with the closing divider at the end
            // of the column.
            Divider(
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp).fillMaxWidth(),
                thickness = 2.dp,
                color = Colors.greyGrey2
            )
            // A null or empty title draws nothing and adds no spacing, so the first item sits
            // directly under the top divider.
            paragraph.title?.takeIf { it.isNotEmpty() }?.let { title ->
                Text(
                    modifier = Modifier.padding(bottom = 24.dp),
                    text = title,
                    style = TextStyles.mobileHeading4.copy(
                        color = mainColor?.mainColor?.toColor() ?: Colors.primaryDefault
                    )
                )
            }
            // With null items only the dividers and the title are drawn; with an empty list the
            // result is the same.
            items?.forEach { item ->
                Row(
                    modifier = Modifier
                        .clickable {
                            // Rows without a cardLink still take clicks but send no event.
                            item.cardLink?.let {
                                coreEventHandler?.invoke(NavigationEvent(viewModel, it))
                            }
                        }
                ) {
                    // The Box stacks the tag over the thumbnail, and the tag is centered on the
                    // image.
                    Box {
                        // Only the first card image is used. The placeholder and the error image
                        // are the same square resource, and the load targets the same 60x60dp size
                        // as the view.
                        ImageLoader(
                            Modifier
                                .size(60.dp, 60.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            item.cardImages?.firstOrNull()?.excludeDensityForImage(),
                            item.title,
                            rememberImageLoaderBundle(
                                scale = ImageLoaderContentScale.CROP,
                                placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
                                errorRes = PlaceHolderDefinitions.placeHolder_1_1,
                                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                                targetSize = DpSize(60.dp, 60.dp),
                                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                            )
                        )
                        // Flags are scanned in list order and the first GALLERY or VIDEO flag
                        // wins, so an item with both shows only one tag. Other flags are ignored,
                        // and if toTagBundle returns null no tag is drawn.
                        item.cardAttributes?.flags?.firstOrNull { flag ->
                            setOf(CardFlag.GALLERY, CardFlag.VIDEO).contains(flag)
                        }?.toTagBundle(LocalContext.current)?.let { tag ->
                            CTag(
                                colorsBundle = tag.tagColors,
                                leftIconRes = tag.tagIconResId,
                                modifier = Modifier.align(Alignment.Center),
                                dimensionsBundle = TagDimensionsBundleDefaults.ICON.dimensionsBundle
                            )
                        }
                    }
                    // With no additional titles the row shows a plain title. Otherwise the title
                    // and the labels are joined into one annotated string so each label can be
                    // hit-tested on its own.
                    item.cardAdditionalTitles.let { links ->
                        if (links.isNullOrEmpty()) {
                            Text(
                                modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                                text = item.title.orEmpty(),
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyles.mobileHeading4.copy(
                                    color = mainColor?.textColor?.toColor() ?: Colors.greyBlack
                                )
                            )
                        } else {
                            // Example: title "A" with labels "B" and "C" produces "A | B | C",
                            // where annotation "0" spans "B" and annotation "1" spans "C".
                            val annotatedTitle = buildAnnotatedString {
                                withStyle(
                                    style = TextStyles.mobileHeading4.copy(
                                        color = mainColor?.textColor.toColor() ?: Colors.greyBlack
                                    ).toSpanStyle()
                                ) {
                                    // The main title is always followed by the separator, even
                                    // when it is empty, so a missing title yields " | B".
                                    append(item.title.orEmpty() + " | ")
                                }
                                links.forEachIndexed { index, visualLink ->
                                    // Each additional title is tagged with its index so a click maps back to its link
                                    pushStringAnnotation(tag = index.toString(), annotation = visualLink.value.orEmpty())
                                    // A label's own color takes precedence, then the schema text
                                    // color, then greyBlack.
                                    withStyle(
                                        style = TextStyles.mobileHeading4.copy(
                                            color = visualLink.color?.toColor()
                                                ?: mainColor?.textColor.toColor()
                                                ?: Colors.greyBlack
                                        ).toSpanStyle()
                                    ) {
                                        append(visualLink.label.orEmpty())
                                    }
                                    // Popping here ends the annotation before the separator, so a
                                    // tap on " | " matches no link.
                                    pop()
                                    // The separator goes only between labels, so none trails the
                                    // last one.
                                    if (index != links.lastIndex) {
                                        withStyle(
                                            style = TextStyles.mobileHeading4.copy(
                                                color = mainColor?.textColor.toColor() ?: Colors.greyBlack
                                            ).toSpanStyle()
                                        ) {
                                            append(" | ")
                                        }
                                    }
                                }
                            }
                            // onClick checks indices in order and takes the first whose annotation
                            // range contains the tapped offset. Taps on the main title or on
                            // separators match nothing and do nothing. The link is rebuilt from
                            // links[index], so the annotation only marks the clickable range.
                            ClickableText(
                                text = annotatedTitle,
                                modifier = Modifier.padding(start = 16.dp).fillMaxWidth(),
                                style = TextStyles.mobileHeading4.copy(
                                    color = mainColor?.textColor?.toColor() ?: Colors.greyBlack
                                ),
                                overflow = TextOverflow.Ellipsis,
                                onClick = { offset ->
                                    links.indices.firstOrNull { index ->
                                        annotatedTitle.getStringAnnotations(index.toString(), offset, offset)
                                            .firstOrNull() != null
                                    }?.let { index ->
                                        coreEventHandler?.invoke(
                                            NavigationEvent(
                                                viewModel,
                                                links[index].toLink()
                                            )
                                        )
                                    }
                                }
                            )
                        }
                    }
                }
                // The check uses equality with the last item, so any earlier item equal to the
                // last one also gets no thin divider.
                if (item != paragraph.items?.last()) {
                    Divider(
                        modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth(),
                        thickness = 1.dp,
                        color = Colors.greyGrey2
                    )
                }
            }
            // The closing divider is always drawn, even when there are no items.
            Divider(
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp).fillMaxWidth(),
                thickness = 2.dp,
                color = Colors.greyGrey2
            )
        }
    }

    /**
     * The padding is set on the View in pixels rather than through a modifier. The content is
     * composed only once the view is attached to a window.
     */
    fun buildReadMoreParagraph(paragraph: ReadMoreParagraph, isTerminalItem: Boolean): View =
        ComposeView(context).apply {
            // Example: an item in the middle of the list gets 24dp below it, while the terminal
            // item gets only 8dp.
            setPaddingBottom(
                if (!isTerminalItem) context.dpToPx(24.0f) else context.dpToPx(8.0f)
            )
            setContent {
                Content(paragraph = paragraph)
            }
        }

    /**
     * Spacing is added by extending the caller's modifier, so padding the caller already set stays
     * in effect. The function always returns true.
     */
    @Composable
    fun drawReadMoreParagraph(
        modifier: Modifier,
        paragraph: ReadMoreParagraph,
        isTerminalItem: Boolean
    ): Boolean {
        Content(
            modifier = modifier.padding(bottom = if (isTerminalItem) 8.dp else 24.dp),
            paragraph = paragraph
        )
        return true
    }
}
