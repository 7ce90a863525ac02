/*
 * Renders one news slider card in one of three sizes from a SliderItemBoxCardViewModel. The public
 * Compose extension collects the colour-schema and dark-background flows and formats the date. It
 * turns the card's flags into tag bundles, picks a default colour bundle by dimension and
 * overrides it with custom card and text colours, then passes everything to CSliderItemBox.
 * CSliderItemBox sends BIG to CSliderBig, which layers image, tags, text and a bottom row inside
 * one Box, and sends SMALL and LARGE to CSliderItemLargeSmall, which stacks CTopImage above
 * CTextContent. Colours are resolved the same way throughout: the schema colour when present,
 * otherwise the bundle default.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.compose.util.rememberIsSportMediaset
import it.mediaset.rtiuikitnews.view.compose.util.sportTitleReplace
import it.mediaset.rtiuikitnews.view.util.TagBundle
import it.mediaset.rtiuikitnews.view.util.setContentColor
import it.mediaset.rtiuikitnews.view.util.toTagBundle
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Card dello slider
 * [schema]  ColorSchema
 * [dimension] Card dimension
 * [link]       Link to call when click
 * [image]      Image
 * [eyeletLabel] Eyelet Label
 * [titleLabel] Title
 * [displayTime] Display time
 * [author] Author
 * [tagList] Tag list
 * [additionalTitlesVisualLinkList] Additional titles
 * [colorsBundle] Colors bundle
 * [readLaterFlow] Read Later Stato
 * [onReadLaterClick] Callback click read later
 * [onLinkClick] Callback click on link
 */
@Composable
private fun CSliderItemBox(
    modifier: Modifier,
    schema: ColorSchema?,
    dimension: SliderItemDimension,
    link: Link?,
    image: IImage?,
    eyeletLabel: String?,
    titleLabel: String,
    displayTime: String?,
    author: Author?,
    tagList: List<TagBundle>,
    additionalTitlesVisualLinkList: List<VisualLink>,
    colorsBundle: SliderItemBoxColorsBundle,
    // In case the card its inside a item box, we need the card and the text color to the eyelet
    cardColor: Color?,
    readLaterFlow: Flow<Boolean>,
    onReadLaterClick: () -> Unit,
    onLinkClick: (Link) -> Unit
) {
    // The when covers all three dimensions. Only the BIG branch receives link, eyelet, display
    // time, additional titles, the read-later flow and the click callbacks, so SMALL and LARGE
    // cards get no click handling and no read-later icon from this code.
    when (dimension) {
        SliderItemDimension.SMALL, SliderItemDimension.LARGE -> {
            // SMALL and LARGE share one layout, and the dimension is passed on so the nested
            // composables can pick sizes, paddings and text styles.
            CSliderItemLargeSmall(
                modifier = modifier,
                schema = schema,
                dimension = dimension,
                image = image,
                titleLabel = titleLabel,
                tagList = tagList,
                author = author,
                colorsBundle = colorsBundle,
                cardColor = cardColor
            )
        }

        // BIG is the only branch that reads the link and read-later parameters.
        SliderItemDimension.BIG -> {
            CSliderBig(
                modifier = modifier,
                schema = schema,
                link = link,
                image = image,
                eyeletLabel = eyeletLabel,
                titleLabel = titleLabel,
                displayTime = displayTime,
                tagList = tagList,
                additionalTitlesVisualLinkList = additionalTitlesVisualLinkList,
                author = author,
                colorsBundle = colorsBundle,
                cardColor = cardColor,
                readLaterFlow = readLaterFlow,
                onReadLaterClick = onReadLaterClick,
                onLinkClick = onLinkClick
            )
        }
    }
}

/**
 * Card per dimensione BIG
 * [schema]  ColorSchema
 * [link]       Link to call when click
 * [image]      Image
 * [eyeletLabel] Eyelet Label
 * [titleLabel] Title
 * [displayTime] Display time
 * [tagList] Tag list
 * [additionalTitlesVisualLinkList] Additional titles
 * [author] Author
 * [readLaterFlow] Read Later Stato
 * [onReadLaterClick] Callback click read later
 * [onLinkClick] Callback click on link
 */
@Composable
private fun CSliderBig(
    modifier: Modifier,
    schema: ColorSchema?,
    link: Link?,
    image: IImage?,
    eyeletLabel: String?,
    titleLabel: String,
    displayTime: String?,
    tagList: List<TagBundle>,
    additionalTitlesVisualLinkList: List<VisualLink>,
    author: Author?,
    colorsBundle: SliderItemBoxColorsBundle,
    // In case the card its inside a item box, we need the card and the text color to the eyelet
    cardColor: Color?,
    readLaterFlow: Flow<Boolean>,
    onReadLaterClick: () -> Unit,
    onLinkClick: (Link) -> Unit
) {

    // Tag galleria e video in alto a sinistra, gli altri in alto a destra
    val mediaTagList = tagList.filter { it.tagType in setOf(CardFlag.GALLERY, CardFlag.VIDEO) }
    // Each tag falls into exactly one of the two lists, so a tag never appears in both corners. On
    // the path from Compose the tag list already holds only VIDEO and GALLERY tags, so
    // otherTagList comes out empty there.
    val otherTagList = tagList.filter { it.tagType !in setOf(CardFlag.GALLERY, CardFlag.VIDEO) }

    // The state is typed as nullable Boolean but starts at false. Until the flow emits, the icon
    // therefore shows the unchecked drawable, not the spacer.
    val isInReadLater by readLaterFlow.collectAsState<Boolean, Boolean?>(initial = false)

    // Keyed on author, so the derived name is rebuilt only when a different Author instance
    // arrives. A null author or a null name both yield null, which is shown as an empty text
    // below.
    val authorName by remember(author) { derivedStateOf { author?.name } }

    // Background and clip use the same 24dp shape, so the children are cut to the card's rounded
    // outline. The bottom has no padding because the bottom row adds its own 16dp bottom padding.
    Box(
        modifier = modifier
            .background(
                color = schema?.cardBgColor.toColor() ?: colorsBundle.defaultCardBackgroundColor,
                shape = RoundedCornerShape(24.dp)
            )
            .clip(RoundedCornerShape(24.dp))
            .padding(start = 8.dp, top = 8.dp, end = 8.dp)
    ) {
        // Density is captured here so the pixel sizes reported by onGloballyPositioned can be
        // turned into dp for the padding of the text column.
        val density = LocalDensity.current

        // Altezza dell'immagine, usata come margine superiore del testo
        var imageHeight by remember { mutableStateOf(0.dp) }

        // Altezza della riga in basso, usata come margine inferiore del testo
        var bottomRowHeight by remember { mutableStateOf(0.dp) }

        // The image area is always 16:9 of the available width. For example, a width of 320dp
        // gives a height of 180dp, and that height becomes the text column's top margin.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .fillMaxWidth()
                .aspectRatio(ratio = 16f / 9f)
                .clip(RoundedCornerShape(16.dp))
                .onGloballyPositioned {
                    // Only the first non-zero height is stored. If the card is later laid out at
                    // another width, the text offset keeps the first measurement. A first
                    // measurement of zero leaves the guard open for the next pass.
                    if (imageHeight == 0.dp) {
                        imageHeight = with(density) { it.size.height.toDp() }
                    }
                }
        ) {
            // FILL_WIDTH scaling inside the 16:9 box. The target size of 336 by 189 dp is itself
            // 16:9 (336 / 16 × 9 = 189), matching the box and the 16:9 placeholders.
            ImageLoader(
                modifier = Modifier.fillMaxSize(),
                model = image,
                contentDescription = titleLabel,
                bundle = rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_WIDTH,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                    errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(
                        width = 336.dp,
                        height = 189.dp
                    ),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
            )

            // Gallery and video tags sit top-left and are drawn icon-only, since no label is
            // passed to CTag.
            if (mediaTagList.isNotEmpty()) {
                Row(
                    modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    mediaTagList.forEach {
                        // When a card colour is given and the tag's content colour equals
                        // Colors.primaryDefault, cardColor replaces it, so the tag follows the
                        // card's colour. Any other content colour is kept unchanged.
                        CTag(
                            colorsBundle = it.tagColors.setContentColor(
                                if (cardColor != null && it.tagColors.contentColor == Colors.primaryDefault)
                                    cardColor
                                else
                                    it.tagColors.contentColor
                            ),
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = TagDimensionsBundleDefaults.ICON.dimensionsBundle
                        )
                    }
                }
            }

            // The remaining tags are placed top-right with the same colour rule and icon-only
            // dimensions.
            if (otherTagList.isNotEmpty()) {
                Row(
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    otherTagList.forEach {
                        CTag(
                            colorsBundle = it.tagColors.setContentColor(
                                if (cardColor != null && it.tagColors.contentColor == Colors.primaryDefault)
                                    cardColor
                                else
                                    it.tagColors.contentColor
                            ),
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = TagDimensionsBundleDefaults.ICON.dimensionsBundle
                        )
                    }
                }
            }
        }

        // The bottom row is anchored to the card's bottom edge. Its measured height, including its
        // 16dp bottom padding, becomes the text column's bottom margin, so the title cannot
        // overlap it.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Uses the same once-only measurement rule as the image height.
                    if (bottomRowHeight == 0.dp) {
                        bottomRowHeight = with(density) { it.size.height.toDp() }
                    }
                }
        ) {
            // The end padding of 8 + 24 = 32dp keeps the time and author texts clear of the 24dp
            // read-later icon aligned at the end.
            Row(
                modifier = Modifier
                    .padding(end = 8.dp + 24.dp)
                    .align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null time becomes an empty string. The Row still places that item, along with
                // the 16dp gap before the author.
                Text(
                    text = displayTime ?: "",
                    style = TextStyles.paragraphTiny.copy(
                        color = schema?.textColor?.toColor() ?: colorsBundle.defaultSubDescriptionColor
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // The author falls back to defaultAuthorTextColor, while the time uses
                // defaultSubDescriptionColor. Both are overridden by the schema's textColor when
                // it is set.
                Text(
                    text = authorName ?: "",
                    style = TextStyles.paragraphTiny.copy(
                        color = schema?.textColor?.toColor() ?: colorsBundle.defaultAuthorTextColor
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }

            // The icon only reports the tap through onReadLaterClick. The checked or unchecked
            // drawable changes only when readLaterFlow emits a new value, so the caller owns the
            // toggle. The tint uses the schema's CTA colour, or else the eyelet default.
            isInReadLater?.let { isReadLater ->
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                        .clearClickable { onReadLaterClick() },
                    painter = painterResource(
                        if (isReadLater) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                    ),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        schema?.ctaTextColor?.toColor() ?: colorsBundle.defaultEyeletColor
                    )
                )
            } ?: Spacer(modifier = Modifier.size(24.dp))
        }

        // The column is centred in the space left between the image and the bottom row. The outer
        // padding uses the measured heights and the inner padding adds the fixed gaps. For
        // example, with a 180dp image and a 40dp row, the text is centred in the card height minus
        // 220dp. Before measurement both margins are 0dp, so the first frame centres the text in
        // the whole card.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = imageHeight, bottom = bottomRowHeight)
                .fillMaxWidth()
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Locale.ROOT keeps the upper-casing independent of the device language. The eyelet
            // has no maxLines, so the ellipsis applies only when the text is constrained.
            if (eyeletLabel != null) {
                Text(
                    text = eyeletLabel.uppercase(Locale.ROOT),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.mobileHeading5.copy(
                        color = schema?.ctaTextColor?.toColor() ?: colorsBundle.defaultEyeletColor
                    ),
                    overflow = TextOverflow.Ellipsis
                )
            }

            // With no additional titles, the title is plain Text and has no click handler. Only
            // the composite title below can call onLinkClick.
            if (additionalTitlesVisualLinkList.isEmpty()) {
                Text(
                    text = titleLabel,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.mobileHeading3.sportTitleReplace().copy(
                        color = schema?.textColor?.toColor() ?: colorsBundle.defaultTextColor
                    ),
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // Ogni titolo aggiuntivo è annotato con il suo indice per ritrovarlo al click
                val annotatedString = buildAnnotatedString {
                    // The main title is followed by a " | " separator. For example, the title "A"
                    // with labels "B" and "C" builds "A | B | C", with annotation tag "0" over "B"
                    // and tag "1" over "C".
                    withStyle(
                        TextStyles.mobileHeading3.sportTitleReplace().copy(
                            color = schema?.textColor.toColor() ?: colorsBundle.defaultTextColor
                        ).toSpanStyle()
                    ) {
                        append("$titleLabel | ")
                    }

                    // Each label is wrapped in an annotation whose tag is its list index. The
                    // click lookup below matches only on the tag, so the annotation's value string
                    // is never read there.
                    additionalTitlesVisualLinkList.forEachIndexed { index, visualLink ->
                        pushStringAnnotation(tag = index.toString(), annotation = visualLink.value ?: "")
                        // A label's own colour wins, then the schema text colour, then the bundle
                        // default. This lets each additional title be tinted individually.
                        withStyle(
                            TextStyles.mobileHeading3.sportTitleReplace().copy(
                                color = visualLink.color?.toColor()
                                    ?: schema?.textColor.toColor()
                                    ?: colorsBundle.defaultTextColor
                            ).toSpanStyle()
                        ) {
                            // A null label appends nothing, leaving a zero-length range that no
                            // click offset can fall inside.
                            append(visualLink.label ?: "")
                        }
                        // Closes the annotation before the separator, so a tap on " | " does not
                        // count as a tap on the preceding label.
                        pop()

                        // Separators are added only between labels, so the text never ends with "
                        // | ".
                        if (index != additionalTitlesVisualLinkList.lastIndex) {
                            withStyle(
                                TextStyles.mobileHeading3.sportTitleReplace().copy(
                                    color = schema?.textColor.toColor() ?: colorsBundle.defaultTextColor
                                ).toSpanStyle()
                            ) {
                                append(" | ")
                            }
                        }
                    }
                }

                // ClickableText reports the character offset of a tap. The handler maps that
                // offset back to a label index through the annotations.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.mobileHeading3.sportTitleReplace().copy(
                        color = schema?.textColor?.toColor() ?: colorsBundle.defaultTextColor
                    ),
                    overflow = TextOverflow.Ellipsis,
                    onClick = { offset ->
                        val index = additionalTitlesVisualLinkList.indices.firstOrNull {
                            // Passing the same start and end returns the annotations that cover
                            // the tapped character. Indices are scanned in order and the first
                            // match wins. A tap on the main title or on a separator finds no index
                            // and falls back to the card's link. If that link is also null, the
                            // tap does nothing.
                            annotatedString.getStringAnnotations(
                                tag = it.toString(),
                                start = offset,
                                end = offset
                            ).firstOrNull() != null
                        }
                        if (index != null) {
                            // The tapped VisualLink is converted with toLink, so the callback
                            // always receives a Link whichever target was hit.
                            onLinkClick(additionalTitlesVisualLinkList[index].toLink())
                        } else if (link != null) {
                            onLinkClick(link)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Card per dimensione SMALL e LARGE
 * [schema]  ColorSchema
 * [dimension] Card dimension
 * [image]      Image
 * [titleLabel] Title
 * [tagList] Tag list
 * [author] Author
 * [colorsBundle] Colors bundle
 */
@Composable
private fun CSliderItemLargeSmall(
    modifier: Modifier,
    schema: ColorSchema?,
    dimension: SliderItemDimension,
    image: IImage?,
    titleLabel: String,
    tagList: List<TagBundle>,
    author: Author?,
    colorsBundle: SliderItemBoxColorsBundle,
    // In case the card its inside a item box, we need the card and the text color to the eyelet
    cardColor: Color?
) {

    // The radius is reused as the card's corner size and as the LARGE text padding, so both change
    // together.
    val cornerRadius = 16.dp

    // The same rounded shape is used for background and clip, so the image corners follow the card
    // outline.
    Column(
        modifier = modifier.background(
                color = schema?.cardBgColor.toColor() ?: colorsBundle.defaultCardBackgroundColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(RoundedCornerShape(cornerRadius)),
    ) {
        // The LARGE image is not clipped itself, so only the outer clip rounds it and its lower
        // edge stays straight. SMALL clips the image on all four corners.
        CTopImage(
            modifier =  when(dimension) {
                SliderItemDimension.LARGE -> {
                    Modifier.fillMaxWidth()
                }
                else -> {
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(cornerRadius))
                }
            },
            dimension = dimension,
            image = image,
            titleLabel = titleLabel,
            cardColor = cardColor,
            tagList = tagList
        )

        // Altezza minima pari a tre righe del titolo
        CTextContent(
            modifier = when(dimension) {
                // The minimum height is three times the font size, converted from sp to dp. For
                // example, 16sp × 3 = 48sp, which is 48dp at font scale 1. This reserves about
                // three lines even for a short title. The value uses font size, not line height,
                // so three real lines can be taller.
                SliderItemDimension.LARGE ->
                    Modifier
                        .padding(start = cornerRadius, top = cornerRadius, end = cornerRadius, bottom = 24.dp)
                        .sizeIn(
                            minHeight = with(LocalDensity.current) {
                                (TextStyles.mobileHeading4.sportTitleReplace().fontSize * 3).toDp()
                            }
                        )
                        .fillMaxWidth()
                else ->
                    Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 12.dp)
                        .sizeIn(
                            minHeight = with(LocalDensity.current) {
                                (TextStyles.mobileHeading5.sportTitleReplace().fontSize * 3).toDp()
                            }
                        )
                        .fillMaxWidth()
            },
            schema = schema,
            dimension = dimension,
            titleLabel = titleLabel,
            author = author,
            titleColor = colorsBundle.defaultTextColor,
            authorColor = colorsBundle.defaultAuthorTextColor
        )
    }
}

/**
 * Contenuto del testo per dimensione LARGE e SMALL
 * [schema]  ColorSchema
 * [dimension] Card dimension
 * [titleLabel] Label Title
 * [author] Author
 * [titleColor] Colore Titolo
 * [authorColor] Colore Author
 */
@Composable
private fun CTextContent(
    modifier: Modifier,
    schema: ColorSchema?,
    dimension: SliderItemDimension,
    titleLabel: String,
    author: Author?,
    titleColor: Color,
    authorColor: Color
) {

    // This flag only narrows the spacing for SMALL cards.
    val isSportMediaset by rememberIsSportMediaset()

    val authorName by remember(author) { derivedStateOf { author?.name } }
    // SMALL cards get 4dp when the remembered flag is true and 8dp otherwise. LARGE cards get
    // 10dp.
    val spacing = if (dimension == SliderItemDimension.SMALL) {
        if(isSportMediaset) 4 else 8
    } else 10

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing.dp)
    ) {
        // Three lines at most, which matches the minimum height reserved by the caller. Longer
        // titles end in an ellipsis.
        Text(
            text = titleLabel,
            style = when(dimension) {
                SliderItemDimension.LARGE -> TextStyles.mobileHeading4.sportTitleReplace()
                else -> {
                    TextStyles.mobileHeading5.sportTitleReplace()
                }
            }.copy(color = schema?.textColor?.toColor() ?: titleColor),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )

        // Unlike the BIG card, which shows an empty text, the author line is dropped entirely when
        // the name is null.
        authorName?.let {
            Text(
                text = it,
                style = TextStyles.paragraphTiny.copy(color = schema?.textColor?.toColor() ?: authorColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Top Image per dimensione LARGE e SMALL
 * [dimension] Card dimension
 * [image] IImage
 * [titleLabel] Title
 * [cardColor] In case the card its inside a item box, we need the card and the text color to the eyelet
 * [tagList] Tag list
 */
@Composable
private fun CTopImage(
    modifier: Modifier,
    dimension: SliderItemDimension,
    image: IImage?,
    titleLabel: String,
    cardColor: Color?,
    tagList: List<TagBundle>
) {

    // The box overlays the tag row on top of the image.
    Box(
        modifier = modifier
    ) {
        // CROP_TOP keeps the top of the image when cropping. The target is 288 by 162 dp for LARGE
        // and 160 by 90 dp otherwise, both 16:9 like the placeholder.
        ImageLoader(
            modifier = Modifier.aspectRatio(ratio = 16f / 9f).fillMaxWidth(),
            model = image,
            contentDescription = titleLabel,
            bundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP_TOP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(
                    width = if(dimension == SliderItemDimension.LARGE) 288.dp else 160.dp,
                    height = if(dimension == SliderItemDimension.LARGE) 162.dp else 90.dp
                ),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )

        // LARGE tags sit top-left with 16dp padding. SMALL tags sit bottom-left, inset 10dp from
        // the start and 10.38dp from the bottom.
        if (tagList.isNotEmpty()) {
            Row(
                modifier = when (dimension) {
                    SliderItemDimension.LARGE -> Modifier.align(alignment = Alignment.TopStart)
                        .padding(16.dp)

                    else -> Modifier.align(alignment = Alignment.BottomStart).padding(
                        start = 10.dp,
                        bottom = 10.38.dp
                    )
                },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                tagList.forEach {
                    // Only LARGE shows tag labels. A non-empty label selects the label-and-icon
                    // dimensions, and an empty one falls back to icon-only.
                    if (dimension == SliderItemDimension.LARGE) {
                        CTag(
                            colorsBundle = it.tagColors.setContentColor(
                                if(cardColor != null)
                                    (if(Colors.primaryDefault == it.tagColors.contentColor)
                                        cardColor else it.tagColors.contentColor)
                                else
                                    it.tagColors.contentColor
                            ),
                            label = it.tagLabel,
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = if (it.tagLabel.isNotEmpty()) {
                                TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle
                            } else {
                                TagDimensionsBundleDefaults.ICON.dimensionsBundle
                            }
                        )
                    } else {
                        // SMALL tags never receive a label, so they are always icon-only. The
                        // primaryDefault-to-cardColor swap is the same as in the LARGE branch.
                        CTag(
                            colorsBundle = it.tagColors.setContentColor(
                                if(cardColor != null)
                                    (if(Colors.primaryDefault == it.tagColors.contentColor)
                                        cardColor else it.tagColors.contentColor)
                                else
                                    it.tagColors.contentColor
                            ),
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = TagDimensionsBundleDefaults.ICON.dimensionsBundle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Card dello slider
 * [modifier] Modifier
 * [schema] ColorSchema
 * [dimension] Card dimension
 * [isInReadLaterFlow] Read Later Flow
 * [cardColor] In case the card its inside a item box, we need the card and the text color to the eyelet
 * [onReadLaterIconClicked] Callback click on read later
 * [onLinkClicked] Callback on link click
 */
@Composable
fun SliderItemBoxCardViewModel.Compose(
    modifier: Modifier,
    schema: ColorSchema?,
    dimension: SliderItemDimension,
    isInReadLaterFlow: Flow<Boolean>,
    cardColor: Color?,
    isDarkTheme: Boolean = false,
    onReadLaterIconClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {

    // The fixed schema is wrapped in a one-value flow, so both overloads share the flow-based
    // body.
    Compose(
        modifier = modifier,
        colorSchemaFlow = flowOf(schema),
        dimension = dimension,
        isInReadLaterFlow = isInReadLaterFlow,
        cardColor = cardColor,
        isDarkTheme = isDarkTheme,
        onReadLaterIconClicked = onReadLaterIconClicked,
        onLinkClicked = onLinkClicked
    )
}

/**
 * Card dello slider
 * [modifier] Modifier
 * [colorSchemaFlow] Flow<ColorSchema?>
 * [dimension] Card dimension
 * [isInReadLaterFlow] Read Later Flow
 * [cardColor] In case the card its inside a item box, we need the card and the text color to the eyelet
 * [onReadLaterIconClicked] Callback click on read later
 * [onLinkClicked] Callback on link click
 */
@Composable
fun SliderItemBoxCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    dimension: SliderItemDimension,
    isInReadLaterFlow: Flow<Boolean>,
    cardColor: Color?,
    isDarkTheme: Boolean = false,
    onReadLaterIconClicked: () -> Unit,
    onLinkClicked: (Link) -> Unit
) {

    // The schema starts as null, so the first frame uses only bundle colours until the flow emits.
    val customColorScheme by colorSchemaFlow.collectAsState(initial = null)

    // Dark Mode
    val isDarkMode by isDarkBackgroundFlow.collectAsState(initial = false)

    // The pattern gives a two-digit day, an Italian abbreviated month, a four-digit year, then " -
    // " and the 24-hour time. A new formatter is built on each composition.
    val formatter = SimpleDateFormat(
        "dd MMM yyyy - HH:mm", Locale.ITALIAN
    )

    val mSchema = customColorScheme
    val mLink = link
    val mImage = image
    val mEyeletLabel = eyeletLabel
    val mTitleLabel = titleLabel

    // A null date gives no time. Any exception from formatting is also turned into null, so the
    // card shows an empty time instead of failing.
    val mDisplayTime = date?.let {
        runCatching {
            formatter.format(it)
        }.getOrNull()
    }

    val mAuthor = author

    // Each flag is converted to a tag bundle, and mapNotNull drops flags whose conversion yields
    // null. The extra text depends on the flag: VIDEO uses the view model's video duration, and
    // GALLERY uses the image count as text (for example 12 becomes "12"). Other flags get null.
    val mTagList = tags.mapNotNull { tag ->
        val videoDuration = when (tag) {
            CardFlag.VIDEO -> {
                this.videoDuration
            }
            CardFlag.GALLERY -> {
                // Applichiamo l'aspetto della lunghezza del video
                // per la galleria di foto
                imagesCount?.let {
                    it.toString()
                }
            }
            else -> {
                null
            }
        }
        tag.toTagBundle(LocalContext.current, videoDuration)
    }

    // Only VIDEO and GALLERY bundles reach the card, so tags for other flags are built and then
    // discarded.
    val tagTypes = setOf(CardFlag.VIDEO, CardFlag.GALLERY)
    val mVisualLinkList = mTagList.filter {
        it.tagType in tagTypes
    }

    // The additional titles are passed unchanged and feed the composite clickable title of BIG
    // cards.
    val mAdditionalTitlesLinkList = cardAdditionalTitles

    // Default color bundle
    val mColorsBundle = when (dimension) {
        // The default colour bundle is chosen by dimension, and its colorsBundle is then read from
        // the chosen default.
        SliderItemDimension.LARGE -> {
            SliderItemBoxColorsBundleDefaults.DEFAULT_LARGE
        }

        SliderItemDimension.SMALL -> {
            SliderItemBoxColorsBundleDefaults.DEFAULT_SMALL
        }

        SliderItemDimension.BIG -> {
            SliderItemBoxColorsBundleDefaults.DEFAULT_BIG
        }
    }.colorsBundle

    // Custom Color Bundle
    val mCustomColorsBundle = run {

        // The view model's custom card colour wins over the cardColor parameter. If neither is
        // present, the default branch below is used.
        val customCardColor = this.customCardColor.toColor() ?: cardColor
        val customTextColor = this.customTextColor.toColor()

        // With a card colour, the background is replaced, and both the title and author colours
        // take the custom text colour when set. Otherwise SMALL uses white on dark and black on
        // light, while LARGE and BIG use white. For example, a SMALL card on a light theme without
        // a text colour gets greyBlack for both.
        if (customCardColor != null) {
            mColorsBundle.copy(
                defaultCardBackgroundColor = customCardColor,
                defaultTextColor = customTextColor
                    ?: when (dimension) {
                        SliderItemDimension.SMALL -> {
                            if (isDarkMode || isDarkTheme) {
                                Colors.greyWhite
                            } else {
                                Colors.greyBlack
                            }
                        }

                        else -> {
                            Colors.greyWhite
                        }
                    },
                defaultAuthorTextColor = customTextColor
                    ?: when (dimension) {
                        SliderItemDimension.SMALL -> {
                            if (isDarkMode || isDarkTheme) {
                                Colors.greyWhite
                            } else {
                                Colors.greyBlack
                            }
                        }

                        else -> {
                            Colors.greyWhite
                        }
                    }
            )
            //Colore di DEFAULT
        } else {
            // Without a card colour, only a SMALL card on a dark background or theme is changed,
            // and only its title colour becomes white. The author colour keeps the default.
            if ((isDarkMode || isDarkTheme) && dimension == SliderItemDimension.SMALL) {
                mColorsBundle.copy(
                    defaultTextColor = Colors.greyWhite
                )
            } else {
                mColorsBundle
            }
        }
    }

    // The cardColor passed down for tag tinting uses the custom card colour unless it equals
    // greyWhite, in which case the parameter is used. A white custom card therefore still gets a
    // white background from the bundle above, but its tags are tinted by the caller's colour, or
    // keep primaryDefault when that is null.
    CSliderItemBox(
        modifier = modifier,
        schema = mSchema,
        dimension = dimension,
        link = mLink,
        image = mImage,
        eyeletLabel = mEyeletLabel,
        titleLabel = mTitleLabel,
        displayTime = mDisplayTime,
        author = mAuthor,
        tagList = mVisualLinkList,
        additionalTitlesVisualLinkList = mAdditionalTitlesLinkList,
        colorsBundle = mCustomColorsBundle,
        cardColor = this.customCardColor.toColor()?.let {
            // Se c'è un card color customizzato diverso dal bianco uso quello in questo punto
            if (it != Colors.greyWhite) it else null
        } ?:
        //Altrimenti uso il colore della card passato dal layer sopra
        cardColor,
        readLaterFlow = isInReadLaterFlow,
        onReadLaterClick = onReadLaterIconClicked,
        onLinkClick = onLinkClicked
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeCallback") internal fun sliderItemBoxInvokeCallback(action: () -> Unit): Any = action()

// The top image's restart lambda in named form, as the compiled lambda (CardContentLambda3) calls it.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeTopImage")
internal fun sliderItemBoxRecomposeTopImage(modifier: Modifier, dimension: SliderItemDimension, image: IImage?, titleLabel: String, cardColor: Color?, tagList: List<TagBundle>, changed: Int): Any =
    CTopImage(modifier, dimension, image, titleLabel, cardColor, tagList)
