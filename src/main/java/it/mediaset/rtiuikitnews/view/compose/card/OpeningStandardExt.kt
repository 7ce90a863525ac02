/*
 * Draws an opening news card in Compose from an OpeningStandardCardViewModel. The public Compose
 * extension turns the model's fields into labels, tag bundles and a brand-specific colour bundle,
 * then passes everything to COpeningStandardCard. That card stacks three parts: a top media area
 * (the video player when player info exists, otherwise the image with tags and a footer logo), the
 * text block built by CTextContent, and the live-update list built by CLiveUpdates. Most colours
 * come from the collected ColorSchema when it is present and from the colour bundle's defaults
 * otherwise. The schema, read-later state and live updates arrive as flows, so the card first
 * draws with initial values and redraws when the flows emit; several parts also measure themselves
 * and settle their layout only on a later composition.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.view.common.internalBorder
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CLinkButton
import it.mediaset.rtiuikitnews.view.compose.common.CTag
import it.mediaset.rtiuikitnews.view.compose.common.LinkSize
import it.mediaset.rtiuikitnews.view.compose.common.TagColorsBundle
import it.mediaset.rtiuikitnews.view.compose.common.TagDimensionsBundleDefaults
import it.mediaset.rtiuikitnews.view.compose.util.BrandReferenceLogoType
import it.mediaset.rtiuikitnews.view.compose.util.getLogoUrl
import it.mediaset.rtiuikitnews.view.compose.util.rectShadow
import it.mediaset.rtiuikitnews.view.compose.util.sportTitleReplace
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.view.util.BrandReference
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.view.util.TagBundle
import it.mediaset.rtiuikitnews.view.util.toTagBundle
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Draws one live-update row: a tinted icon, then the update title with its time placed inline at
 * the start of the first line. Tapping anywhere in the padded, rounded row calls onClick with this
 * update. Colours come from the schema and fall back to defaultColor, or to Colors.greyGrey4 for
 * the background.
 */
@Composable
private fun CLiveUpdate(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    defaultColor: Color,
    update: LiveUpdate,
    onClick: (liveUpdate: LiveUpdate) -> Unit
) {
    // The schema's card colour is converted with a 0.75f argument. The fallback grey is used when
    // the schema, its cardBgColor, or the converted colour is null.
    val backgroundColor = schema?.cardBgColor?.toColor(0.75f) ?: Colors.greyGrey4
    // The background and the 16dp corner shape are applied before the padding, so the coloured
    // rounded area includes the padding. The click modifier comes last and covers the whole padded
    // row.
    val cardModifier = modifier
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(16.dp)
        )
        .padding(horizontal = 16.dp, vertical = 12.dp)
        .clearClickable {
            onClick(update)
        }

    Row(
        modifier = cardModifier
    ) {
        // A new formatter is built on every composition and renders only hours and minutes in
        // 24-hour form, for example 14:05.
        val sdf = SimpleDateFormat("HH:mm", Locale.ITALIAN)

        // The title text begins with an inline slot, so the time occupies the start of the first
        // line and the title wraps around it.
        val annotatedString = buildAnnotatedString {
            // The id "update" must match the key of inlineContentMap below. If the two differ, the
            // slot is left empty and no time is drawn.
            appendInlineContent("update")

            withStyle(style = TextStyles.mobileSubHeading.toSpanStyle()) {
                // A null title gives an empty span, so the row still shows the time and the icon.
                append(update.title ?: "")
            }
        }

        // The placeholder has a fixed size of 44sp by 16.8sp, whatever the time's actual width.
        // The time text, including its 8sp end padding, has to fit inside this box, and the title
        // always starts after the same gap.
        val inlineContentMap = mapOf(
            "update" to InlineTextContent(
                Placeholder(
                    width = 44.sp,
                    height = 16.8.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                // A null datetime gives an empty string. A formatting failure is also caught by
                // runCatching and gives an empty string, so the placeholder stays blank instead of
                // throwing.
                val date = update.datetime?.let { asDate ->
                    runCatching { sdf.format(asDate) }.getOrNull()
                } ?: ""

                val textColor = schema?.ctaTextColor?.toColor() ?: defaultColor
                Text(
                    text = date,
                    modifier = Modifier.padding(end = 8.sp.toDp()),
                    maxLines = 1,
                    style = TextStyles.mobileHeading5.copy(color = textColor)
                )
            }
        )

        // The icon sizes are written in sp and converted with toDp, so they follow the same unit
        // as the text beside them. The tint uses the same CTA-colour fallback as the time.
        Image(
            painter = painterResource(id = R.drawable.live_update),
            contentDescription = update.title,
            modifier = Modifier
                .padding(top = 2.sp.toDp())
                .size(18.sp.toDp()),
            colorFilter = ColorFilter.tint(color = schema?.ctaTextColor?.toColor() ?: defaultColor)
        )

        // No maxLines is set, so the ellipsis applies only when the height is constrained by the
        // parent.
        Text(
            text = annotatedString,
            modifier = Modifier.padding(start = 10.sp.toDp()),
            overflow = TextOverflow.Ellipsis,
            inlineContent = inlineContentMap
        )
    }
}

/**
 * Draws the live-updates section: a divider, a header row with the title and a read-more link, and
 * one CLiveUpdate row per update. The list is taken from the flow and uses the static list until
 * the flow emits.
 */
@Composable
private fun CLiveUpdates(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    list: List<LiveUpdate>,
    flow: Flow<List<LiveUpdate>>,
    defaultColor: Color,
    onReadMore: () -> Unit,
    onClick: (liveUpdate: LiveUpdate) -> Unit
) {
    // The static list is the initial value, so the first frame already shows those updates. Each
    // emission of the flow then replaces the whole list.
    val liveUpdates = flow.collectAsState(initial = list).value
    val hasLiveUpdates = liveUpdates.isNotEmpty()

    // When the current list is empty, nothing is composed: there is no divider and no header. The
    // section can appear or disappear as the flow emits.
    if (hasLiveUpdates) {
        Column(
            modifier = modifier
        ) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = Colors.greyGrey2,
            )

            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
            ) {
                // Stores the read-more button's measured width in pixels. It is null until the
                // button has been laid out once, and the title gets no end padding until then.
                val width = remember {
                    mutableStateOf<Int?>(null)
                }
                val density = LocalDensity.current
                // Keeps the title clear of the read-more button once its width is known
                val readMoreWidth = width.value?.let { with(density) { it.toDp() } }

                Text(
                    text = stringResource(id = R.string.live_updates_title),
                    modifier = Modifier
                        .padding(end = readMoreWidth ?: 0.dp)
                        .align(Alignment.CenterStart),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.mobileHeading4.copy(color = schema?.ctaTextColor?.toColor() ?: defaultColor)
                )

                // The button is aligned to the end over the same Box as the title. The title's end
                // padding equal to the button's width is what keeps the two from overlapping.
                CLinkButton(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .onGloballyPositioned { coordinates ->
                            if (width.value == null) {
                                // Only the first measurement is stored. If the label's width
                                // changes later, for example after a locale change, the padding
                                // keeps the old value.
                                width.value = coordinates.size.width
                            }
                        },
                    label = stringResource(id = R.string.breaking_news_read_more),
                    size = LinkSize.MEDIUM,
                    color = schema?.ctaTextColor?.toColor() ?: defaultColor,
                    onClick = onReadMore
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every update in the current list is drawn, with no limit on the count. The rows
                // are spaced 8dp apart by the parent Column.
                liveUpdates.forEach { update ->
                    CLiveUpdate(
                        modifier = Modifier.fillMaxWidth(),
                        schema = schema,
                        defaultColor = defaultColor,
                        update = update,
                        onClick = onClick
                    )
                }
            }
        }
    }
}

/**
 * Arranges the full card: a background and optional border clipped to 24dp corners, then the top
 * media, the text content and the live updates in that order. It chooses the media branch and
 * splits the tags, and otherwise passes colours and callbacks through to its children.
 */
@Composable
private fun COpeningStandardCard(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    link: Link?,
    reference: BrandReference,
    backgroundImage: IImage?,
    tags: List<TagBundle>,
    eyeletLabel: String,
    titleLabel: String,
    descriptionLabel: String?,
    dateLabelPre: String?,
    dateLabelPost: String?,
    hasPlayerInfo: Boolean,
    isAutoPlay: Boolean,
    playerHolder: PlayerHolder,
    readLaterFlow: Flow<Boolean?>,
    cardAdditionalTitles: List<VisualLink>,
    dossiers: List<VisualLink>,
    liveUpdates: List<LiveUpdate>,
    liveUpdatesFlow: Flow<List<LiveUpdate>>,
    colorsBundle: OpeningStandardColorsBundle,
    onReadMoreText: () -> Unit,
    onReadLaterButton: () -> Unit,
    navigate: (link: Link) -> Unit,
    onLiveUpdate: (update: LiveUpdate) -> Unit
) {
    // The schema's card colour is turned into a brush. When the schema or its colour is missing,
    // or the conversion gives null, the bundle's default brush is used.
    val commonBgColor = schema?.cardBgColor.toColor()?.toBrush()
        ?: colorsBundle.defaultCardBackgroundColor

    val cardBorderColor = colorsBundle.cardBorderColor
    // A border is added only when the bundle carries a border colour. It is drawn 4dp thick with
    // the same 24dp shape, so it follows the card's corners.
    val borderModifier = cardBorderColor?.let {
        Modifier.internalBorder(4.dp, it, RoundedCornerShape(24.dp))
    } ?: Modifier
    // The modifier order matters here. The background is painted first, then the border, and the
    // clip last, so child content such as the top image is cut to the rounded corners.
    Column(
        modifier = modifier
            .background(
                brush = commonBgColor,
                shape = RoundedCornerShape(24.dp)
            )
            .then(borderModifier)
            .clip(shape = RoundedCornerShape(24.dp))
    ) {
        when {
            // Player info takes priority over the image. In the video branch the tags and the
            // footer logo are not drawn at all.
            hasPlayerInfo -> {
                CTopVideo(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundImage = backgroundImage,
                    isAutoPlay = isAutoPlay,
                    playerHolder = playerHolder,
                    descriptionLabel = descriptionLabel
                )
            }
            else -> {
                // The GALLERY and VIDEO flags go to the top-start group and every other tag goes
                // to the top-end group. For example, the tags VIDEO and REALTIME split into
                // [VIDEO] and [REALTIME].
                val (tagsWithFlags, tagsVisual) = tags.partition {
                    setOf(CardFlag.GALLERY, CardFlag.VIDEO).contains(it.tagType)
                }

                CTopImage(
                    modifier = Modifier.fillMaxWidth(),
                    backgroundImage = backgroundImage,
                    brandReference = reference,
                    descriptionLabel = descriptionLabel,
                    tagsWithFlags = tagsWithFlags,
                    tagsVisual = tagsVisual
                )
            }
        }

        // hasBackgroundImage depends only on whether an image exists, even in the video branch. So
        // an eyelet logo is never drawn inline when an image is set, even though a video is
        // showing instead.
        CTextContent(
            modifier = Modifier.fillMaxWidth(),
            schema = schema,
            link = link,
            brandReference = reference,
            hasBackgroundImage = backgroundImage != null,
            eyeletLabel = eyeletLabel,
            titleLabel = titleLabel,
            descriptionLabel = descriptionLabel,
            dateLabelPre = dateLabelPre,
            dateLabelPost = dateLabelPost,
            readLaterFlow = readLaterFlow,
            cardAdditionalTitles = cardAdditionalTitles,
            dossiers = dossiers,
            hasLiveUpdates = liveUpdates.isNotEmpty(),
            defaultEyeletColor = colorsBundle.defaultEyeletColor,
            defaultTitleColor = colorsBundle.defaultTitleColor,
            defaultDescriptionColor = colorsBundle.defaultDescriptionColor,
            defaultSubDescriptionColor = colorsBundle.defaultSubDescriptionColor,
            defaultReadLaterIconColor = colorsBundle.defaultReadLaterIconColor,
            defaultCustomColors = colorsBundle.dossierColorBundle,
            defaultShadowColor = colorsBundle.dossierShadowColor,
            onReadLaterButton = onReadLaterButton,
            navigate = navigate
        )

        // The live-updates section collapses to nothing when there are no updates. Its outer
        // padding still applies around the empty content.
        CLiveUpdates(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(),
            schema = schema,
            list = liveUpdates,
            flow = liveUpdatesFlow,
            defaultColor = colorsBundle.defaultLiveUpdatesTextColor,
            onReadMore = onReadMoreText,
            onClick = onLiveUpdate
        )
    }
}

/**
 * Draws the text block: the eyelet (inline with a brand logo for some brands), the title (with
 * tappable additional titles when present), the description, a date/author row with the read-later
 * icon, and the dossier links. Colours prefer the schema's CTA or text colour and fall back to the
 * given defaults.
 */
@Composable
private fun CTextContent(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    link: Link?,
    brandReference: BrandReference,
    hasBackgroundImage: Boolean,
    eyeletLabel: String,
    titleLabel: String,
    descriptionLabel: String?,
    dateLabelPre: String?,
    dateLabelPost: String?,
    readLaterFlow: Flow<Boolean?>,
    cardAdditionalTitles: List<VisualLink>,
    dossiers: List<VisualLink>,
    hasLiveUpdates: Boolean,
    defaultEyeletColor: Color,
    defaultTitleColor: Color,
    defaultDescriptionColor: Color,
    defaultSubDescriptionColor: Color,
    defaultReadLaterIconColor: Color,
    defaultCustomColors: TagColorsBundle,
    defaultShadowColor: Color,
    onReadLaterButton: () -> Unit,
    navigate: (link: Link) -> Unit
) {
    // The read-later state starts as false, so the unchecked icon shows until the flow emits. A
    // null emission hides the icon.
    val isChecked = readLaterFlow.collectAsState(
        initial = false
    ).value

    Column(
        modifier = modifier
            .padding(top = 24.dp, bottom = if (dossiers.isEmpty()) 8.dp else 0.dp)
    ) {
        // The inline logo is used only for the four listed brand references, and only when no
        // background image is present. When an image is present, the logo appears in the image's
        // footer instead.
        if (!hasBackgroundImage && setOf(
                BrandReference.TGCOM24,
                BrandReference.SPORT_MEDIASET,
                BrandReference.METEO,
                BrandReference.DRIVE_UP
            ).contains(brandReference)
        ) {
            val logoWidth = remember {
                mutableStateOf(0.sp)
            }

            // Sets the logo height, which is also the height of the inline placeholder. It is
            // 16.8sp for SPORT_MEDIASET and 16sp otherwise.
            val heighText: TextUnit = if (brandReference == BrandReference.SPORT_MEDIASET) {
                16.8.sp
            } else {
                16.sp
            }

            // The logo is measured first; the eyelet is shown with the logo inline once its width is known
            if (logoWidth.value == 0.sp) {
                val density = LocalDensity.current

                // The logo URL is looked up twice, once here and once in the let below. Both
                // lookups use the same brand and logo type.
                if (brandReference.getLogoUrl(BrandReferenceLogoType.EYELET) != null) {
                    // Becomes true when the image loader reports completion. It keeps a size
                    // measured before the load from being recorded as the logo's width.
                    val isLogoLoaded = remember {
                        mutableStateOf(false)
                    }

                    brandReference.getLogoUrl(BrandReferenceLogoType.EYELET)?.let { url ->
                        Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                            //This value will be available only after composition
                            if (isLogoLoaded.value) {
                                // Converts the laid-out width from pixels to sp. The 4dp end
                                // padding is included, so the placeholder reserves the gap too.
                                // For example, 120px at density 2 with font scale 1 gives 60sp.
                                logoWidth.value = with(density) { coordinates.size.width.toSp() }
                            }
                        }) {
                            // The logo is scaled INSIDE a box whose height is heighText converted
                            // to dp. So the measured width is the logo's natural width at that
                            // height, plus the padding.
                            ImageLoader(
                                Modifier
                                    .padding(end = 4.dp)
                                    .height(with(density) { heighText.toDp() }),
                                url,
                                brandReference.name,
                                rememberImageLoaderBundle(
                                    scale = ImageLoaderContentScale.INSIDE,
                                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                                )
                            ) {
                                // Called by the loader after the load finishes, which lets the
                                // next positioning pass store the width.
                                isLogoLoaded.value = true
                            }
                        }
                    }
                }
            } else {
                // The eyelet is the logo slot followed by the label in upper case. The id "logo"
                // must match the key in inlineContentMap.
                val eyeletText = buildAnnotatedString {
                    appendInlineContent("logo")

                    withStyle(
                        style = TextStyles.mobileHeading5.copy(
                            color = schema?.ctaTextColor?.toColor() ?: defaultEyeletColor
                        ).toSpanStyle()
                    ) {
                        append(eyeletLabel.uppercase())
                    }
                }

                // The placeholder reuses the measured width and the chosen height, so the text
                // flows after a box the size of the logo.
                val inlineContentMap = mapOf(
                    "logo" to InlineTextContent(
                        Placeholder(
                            width = logoWidth.value,
                            height = heighText,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        // Inside the slot the logo fills the placeholder's height, with a 4sp end
                        // gap.
                        brandReference.getLogoUrl(BrandReferenceLogoType.EYELET)?.let { url ->
                            ImageLoader(
                                Modifier
                                    .padding(end = 4.sp.toDp())
                                    .fillMaxHeight(),
                                url,
                                brandReference.name,
                                rememberImageLoaderBundle(imageLoaderType = ImageLoaderType.GLIDE_LEGACY)
                            )
                        }
                    }
                )

                Text(
                    text = eyeletText,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    inlineContent = inlineContentMap,
                    style = TextStyles.mobileHeading5.copy(
                        color = schema?.ctaTextColor?.toColor() ?: defaultEyeletColor
                    )
                )
            }
        } else {
            // Brands without an inline logo, and cards with a background image, get a plain
            // upper-case eyelet.
            Text(
                text = eyeletLabel.uppercase(),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.mobileHeading5.copy(
                    color = schema?.ctaTextColor?.toColor() ?: defaultEyeletColor
                )
            )
        }

        // Without additional titles, the title is plain text and does not react to taps.
        if (cardAdditionalTitles.isEmpty()) {
            Text(
                text = titleLabel,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.mobileHeading1.sportTitleReplace()
                    .copy(color = schema?.textColor?.toColor() ?: defaultTitleColor)
            )
        } else {
            // Builds "title | A | B", where each additional label is wrapped in a string
            // annotation tagged with its index. For example, the titles A and B get the tags "0"
            // and "1".
            val titleText = buildAnnotatedString {
                withStyle(
                    style = TextStyles.mobileHeading1.sportTitleReplace()
                        .copy(color = schema?.textColor.toColor() ?: defaultTitleColor)
                        .toSpanStyle()
                ) {
                    append("$titleLabel | ")
                }

                cardAdditionalTitles.forEachIndexed { i, it ->
                    pushStringAnnotation(tag = i.toString(), annotation = it.value ?: "")
                    withStyle(
                        style = TextStyles.mobileHeading1.sportTitleReplace()
                            .copy(color = it.color?.toColor() ?: schema?.textColor.toColor() ?: defaultTitleColor)
                            .toSpanStyle()
                    ) {
                        append(it.label ?: "")
                    }
                    pop()

                    // The separator is added only between labels, so the text never ends with " |
                    // ".
                    if (i != cardAdditionalTitles.lastIndex) {
                        withStyle(
                            style = TextStyles.mobileHeading1.sportTitleReplace()
                                .copy(color = schema?.textColor.toColor() ?: defaultTitleColor)
                                .toSpanStyle()
                        ) {
                            append(" | ")
                        }
                    }
                }
            }

            // ClickableText reports the tapped character offset. The handler below maps that
            // offset to a destination.
            ClickableText(
                text = titleText,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = TextStyles.mobileHeading1.sportTitleReplace()
                    .copy(color = schema?.textColor?.toColor() ?: defaultTitleColor),
                overflow = TextOverflow.Ellipsis,
                onClick = { offset ->
                    // The tapped additional title is found through the annotation tagged with its index
                    val index = cardAdditionalTitles.indices.firstOrNull { index ->
                        titleText.getStringAnnotations(tag = index.toString(), start = offset, end = offset)
                            .firstOrNull() != null
                    }
                    if (index != null) {
                        // toLink builds the destination from the tapped additional title.
                        navigate.invoke(cardAdditionalTitles[index].toLink())
                    } else if (link != null) {
                        // A tap outside every annotation opens the card's own link. When that link
                        // is null, the tap does nothing.
                        navigate.invoke(link)
                    }
                }
            )
        }

        // The description is omitted entirely when it is null, together with its 16dp top padding.
        descriptionLabel?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                style = TextStyles.mobileSubHeading.copy(
                    color = schema?.textColor?.toColor() ?: defaultDescriptionColor
                )
            )
        }

        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        ) {
            // The 32dp end padding is the 24dp icon plus an 8dp gap, so long date or author texts
            // are cut off before reaching the read-later icon.
            Row(
                modifier = Modifier
                    .padding(end = 8.dp + 24.dp)
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null value gives an empty Text, which keeps the row structure.
                Text(
                    text = dateLabelPre ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.paragraphTiny.copy(
                        color = schema?.textColor?.toColor() ?: defaultSubDescriptionColor
                    )
                )

                Text(
                    text = dateLabelPost ?: "",
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .padding(start = if (dateLabelPre != null) 16.dp else 0.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.paragraphTiny.copy(
                        color = schema?.textColor?.toColor() ?: defaultSubDescriptionColor
                    )
                )
            }

            // A null state swaps the icon for a 24dp Spacer of the same size, so the box keeps its
            // height and alignment.
            if (isChecked != null) {
                Image(
                    painterResource(
                        id = when (isChecked) {
                            // Only true shows the checked drawable. false shows the unchecked one.
                            true -> R.drawable.read_later_checked
                            else -> R.drawable.read_later_unchecked
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(24.dp)
                        .clearClickable {
                            onReadLaterButton.invoke()
                        },
                    colorFilter = ColorFilter.tint(
                        color = schema?.ctaTextColor?.toColor() ?: defaultReadLaterIconColor
                    )
                )
            } else {
                Spacer(
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }

        // Dossier links are drawn as full-width tags, 16dp apart, each with a file icon and a
        // chevron.
        if (dossiers.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Stores the width of the last dossier tag, measured in pixels. It stays 0 until
                // the first layout, so the first frame uses the smaller shadow offset.
                val shadowWidth = remember {
                    mutableStateOf(0f)
                }

                dossiers.forEachIndexed { index, link ->
                    val shadowModifier =
                        if (!hasLiveUpdates && index == dossiers.lastIndex) {
                            Modifier
                                .fillMaxWidth()
                                .rectShadow(
                                    defaultShadowColor,
                                    (-16).dp,
                                    16.dp,
                                    (-16).dp - with(LocalDensity.current) { (shadowWidth.value * 0.25f).toDp() },
                                    32.dp,
                                    24.dp
                                )
                                .onGloballyPositioned { coordinates ->
                                    if (shadowWidth.value == 0f) {
                                        // The width is recorded only once. Later size changes do
                                        // not move the shadow.
                                        shadowWidth.value = coordinates.size.width.toFloat()
                                    }
                                }
                        } else {
                            Modifier.fillMaxWidth()
                        }

                    CTag(
                        modifier = shadowModifier,
                        colorsBundle = defaultCustomColors,
                        label = link.label,
                        leftIconRes = R.drawable.open_file,
                        rightIconRes = R.drawable.chevron_right,
                        onClick = {
                            navigate.invoke(link.toLink())
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws the 5:4 top image with overlays: flag tags at the top start, visual tags at the top end,
 * and the brand's footer logo at the bottom start. It draws nothing when there is no image, and
 * the card then starts with the text block.
 */
@Composable
private fun CTopImage(
    modifier: Modifier = Modifier,
    backgroundImage: IImage?,
    brandReference: BrandReference,
    descriptionLabel: String?,
    tagsWithFlags: List<TagBundle>,
    tagsVisual: List<TagBundle>
) {
    backgroundImage?.let { image ->
        Box(
            modifier = modifier.aspectRatio(1.25f)
        ) {
            ImageLoader(
                Modifier.fillMaxSize(),
                image,
                descriptionLabel ?: "",
                rememberImageLoaderBundle(
                    scale = ImageLoaderContentScale.FILL_HEIGHT,
                    placeHolderRes = PlaceHolderDefinitions.placeHolder_5_4,
                    errorRes = PlaceHolderDefinitions.placeHolder_5_4,
                    placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                    targetSize = DpSize(345.dp, 276.dp),
                    imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                )
            )

            // Each flag tag shows its label with an icon when the label is not empty, for example
            // a gallery count, and only the icon otherwise.
            if (tagsWithFlags.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    tagsWithFlags.forEach {
                        val sizes =
                            if (it.tagLabel.isNotEmpty()) TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle
                            else TagDimensionsBundleDefaults.ICON.dimensionsBundle

                        CTag(
                            colorsBundle = it.tagColors,
                            label = it.tagLabel,
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = sizes,
                        )
                    }
                }
            }

            if (tagsVisual.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    tagsVisual.forEachIndexed { index, it ->
                        val hasLabel = index == 0 && it.tagLabel.isNotEmpty()
                        val sizes =
                            if (hasLabel) TagDimensionsBundleDefaults.LABEL_ICON.dimensionsBundle
                            else TagDimensionsBundleDefaults.ICON.dimensionsBundle

                        CTag(
                            colorsBundle = it.tagColors,
                            label = if (hasLabel) it.tagLabel else null,
                            leftIconRes = it.tagIconResId,
                            dimensionsBundle = sizes,
                        )
                    }
                }
            }

            // The footer logo appears only when the brand has a footer URL. Its height is capped
            // at 16dp inside a 16dp inset.
            brandReference.getLogoUrl(BrandReferenceLogoType.FOOTER)?.let {
                ImageLoader(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(16.dp)
                        .sizeIn(maxHeight = 16.dp),
                    it,
                    brandReference.name,
                    rememberImageLoaderBundle(imageLoaderType = ImageLoaderType.GLIDE_LEGACY)
                )
            }
        }
    }
}

/**
 * Draws the top area as a 16:9 player through PlayerHolder. The background image serves as the
 * poster, and the same 5:4 placeholders as the image are passed in. isAutoPlay is forwarded as
 * isAutoplayVisible.
 */
@Composable
private fun CTopVideo(
    modifier: Modifier = Modifier,
    backgroundImage: IImage?,
    isAutoPlay: Boolean,
    playerHolder: PlayerHolder,
    descriptionLabel: String?,
) {
    playerHolder.PlayerView(
        modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        backgroundImage,
        descriptionLabel ?: "",
        TextStyles.mobileHeading1,
        PlaceHolderDefinitions.placeHolder_5_4,
        PlaceHolderDefinitions.placeHolder_5_4,
        PlaceHolderDefinitions.placeHolderFallbackColor,
        contentScale = ContentScale.FillWidth,
        sizeDp = DpSize(345.dp, 276.dp),
        isAutoplayVisible = isAutoPlay
    )
}

/**
 * Public entry point. It collects the schema, derives labels and tag bundles from the view model,
 * chooses a colour bundle by brand reference, and forwards everything with the caller's callbacks
 * to COpeningStandardCard. onTimelineButtonClicked becomes the live-updates read-more action.
 */
@Composable
fun OpeningStandardCardViewModel.Compose(
    modifier: Modifier = Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    playerHolder: PlayerHolder,
    readLaterStatusFlow: Flow<Boolean>,
    liveUpdatesFlow: Flow<List<LiveUpdate>>,
    onReadLaterIconClicked: () -> Unit,
    onTimelineButtonClicked: () -> Unit,
    onLinkClicked: (link: Link) -> Unit,
    onMilestoneClicked: (update: LiveUpdate) -> Unit
) {
    // The schema is null until the flow emits, so the first frame uses the bundle's default
    // colours.
    val schema: ColorSchema? by colorSchemaFlow.collectAsState(initial = null)
    // Formats the date as two-digit day, abbreviated month name in Italian, year, then hours and
    // minutes after a dash.
    val sdf = SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.ITALIAN)

    val link = link
    val reference = BrandReference.toBrandReference(brandReference)
    val backgroundImage: IImage? = backgroundImage

    // This local tags list shadows the view model's tags. Only VIDEO gets a label (the duration)
    // and only GALLERY gets one (the image count as text). Flags whose toTagBundle returns null
    // are dropped by mapNotNull.
    val tags = tags.mapNotNull { cardFlag ->
        val label = when (cardFlag) {
            CardFlag.VIDEO -> {
                videoDuration
            }
            CardFlag.GALLERY -> {
                imagesCount?.toString()
            }
            else -> null
        }

        cardFlag.toTagBundle(LocalContext.current, label)
    }

    val eyeletLabel = eyeletLabel
    val titleLabel = titleLabel
    val descriptionLabel = descriptionLabel
    // A null or unformattable date gives null. The date row then shows an empty date text, and the
    // author text loses its 16dp start gap.
    val dateLabelPre = date?.let { date ->
        runCatching { sdf.format(date) }.getOrNull()
    }
    val dateLabelPost = authorLabel

    // Any non-null player info selects the video branch instead of the image.
    val hasPlayerInfo = playerInfo != null

    // The four named brand references use their fixed bundles unchanged. Custom card, text and
    // border colours are applied only in the remaining branch.
    val colorsBundle = when (reference) {
        BrandReference.SPORT_MEDIASET -> OpeningStandardColorsBundleStandard.SPORT_MEDIASET_DEFAULT.colorsBundle
        BrandReference.METEO -> OpeningStandardColorsBundleStandard.METEO_DEFAULT.colorsBundle
        BrandReference.TGCOM24 -> OpeningStandardColorsBundleStandard.TGCOM24_DEFAULT.colorsBundle
        BrandReference.DRIVE_UP -> OpeningStandardColorsBundleStandard.DRIVE_UP_DEFAULT.colorsBundle
        BrandReference.RED, BrandReference.COVER_GIRL, BrandReference.DEFAULT -> {
            // this.tags refers to the view model's raw CardFlag list, not the mapped bundles
            // above. REALTIME selects the live bundle.
            val bundle = if (this.tags.contains(CardFlag.REALTIME)) {
                OpeningStandardColorsBundleStandard.STANDARD_LIVE
            } else {
                OpeningStandardColorsBundleStandard.STANDARD_DEFAULT
            }.colorsBundle

            // The custom card and text colours are converted up front. A null result means that
            // override is not applied.
            val overrideBg = customCardColor.toColor()
            val overrideText = customTextColor.toColor()

            (if (overrideBg != null) {
                bundle.copy(
                    defaultCardBackgroundColor = overrideBg.toBrush(),
                    defaultEyeletColor = if (this.tags.contains(CardFlag.REALTIME)) {
                        OpeningStandardColorsBundleStandard.STANDARD_LIVE.colorsBundle.defaultEyeletColor
                    } else {
                        overrideText ?: Colors.greyWhite
                    },
                    defaultTitleColor = overrideText ?: Colors.greyWhite,
                    defaultDescriptionColor = overrideText ?: Colors.greyWhite,
                    defaultSubDescriptionColor = overrideText ?: Colors.greyWhite,
                    defaultReadLaterIconColor = overrideText ?: Colors.greyWhite,
                    defaultLiveUpdatesTextColor = overrideText ?: bundle.defaultLiveUpdatesTextColor,
                    dossierColorBundle = TagColorsBundle(
                        Colors.greyWhite.copy(alpha = 0.25f).toBrush(),
                        Colors.greyWhite
                    ),
                    dossierShadowColor = Color.Transparent
                )
            } else {
                // Without a custom background, the dossier shadow is cleared only when live
                // updates exist.
                bundle.copy(
                    dossierShadowColor = if (liveUpdates.isNotEmpty()) Color.Transparent else bundle.dossierShadowColor
                )
            }).let {
                // A custom border colour is applied to either result when it converts to non-null.
                // Otherwise the bundle is kept as it is.
                val cardBorderColor = cardBorderColor?.toColor()
                if (cardBorderColor != null) {
                    it.copy(
                        cardBorderColor = cardBorderColor
                    )
                } else {
                    it
                }
            }
        }
    }

    // dateLabelPre carries the formatted date and dateLabelPost carries the author label.
    COpeningStandardCard(
        modifier = modifier,
        schema = schema,
        link = link,
        reference = reference,
        backgroundImage = backgroundImage,
        tags = tags,
        eyeletLabel = eyeletLabel,
        titleLabel = titleLabel,
        descriptionLabel = descriptionLabel,
        dateLabelPre = dateLabelPre,
        dateLabelPost = dateLabelPost,
        hasPlayerInfo = hasPlayerInfo,
        isAutoPlay = isAutoPlay,
        playerHolder = playerHolder,
        readLaterFlow = readLaterStatusFlow,
        cardAdditionalTitles = cardAdditionalTitles,
        dossiers = dossiers,
        liveUpdates = liveUpdates,
        liveUpdatesFlow = liveUpdatesFlow,
        colorsBundle = colorsBundle,
        onReadMoreText = onTimelineButtonClicked,
        onReadLaterButton = onReadLaterIconClicked,
        navigate = onLinkClicked,
        onLiveUpdate = onMilestoneClicked
    )
}

/**
 * Overload for a fixed schema. It wraps the schema in a single-value flow and delegates to the
 * flow-based Compose. The schema is still collected, so the first frame can draw with a null
 * schema before the single value arrives.
 */
@Composable
fun OpeningStandardCardViewModel.Compose(
    modifier: Modifier = Modifier,
    colorSchema: ColorSchema?,
    playerHolder: PlayerHolder,
    readLaterStatusFlow: Flow<Boolean>,
    liveUpdatesFlow: Flow<List<LiveUpdate>>,
    onReadLaterIconClicked: () -> Unit,
    onTimelineButtonClicked: () -> Unit,
    onLinkClicked: (link: Link) -> Unit,
    onMilestoneClicked: (update: LiveUpdate) -> Unit
) {
    // All other arguments are passed through unchanged.
    Compose(
        modifier = modifier,
        colorSchemaFlow = flowOf(colorSchema),
        playerHolder = playerHolder,
        readLaterStatusFlow = readLaterStatusFlow,
        liveUpdatesFlow = liveUpdatesFlow,
        onReadLaterIconClicked = onReadLaterIconClicked,
        onTimelineButtonClicked = onTimelineButtonClicked,
        onLinkClicked = onLinkClicked,
        onMilestoneClicked = onMilestoneClicked
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeClickAction") internal fun openingStandardInvokeClickAction(action: () -> Unit): Any = action()

// The top image's restart lambda in named form, as the compiled lambda (CardContentLambda) calls it.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeOpeningImage")
internal fun openingStandardRecomposeOpeningImage(modifier: Modifier, backgroundImage: IImage?, brandReference: BrandReference, descriptionLabel: String?, tagsWithFlags: List<TagBundle>, tagsVisual: List<TagBundle>, changed: Int, defaultFlags: Int): Any =
    CTopImage(modifier, backgroundImage, brandReference, descriptionLabel, tagsWithFlags, tagsVisual)

// The live update rows' restart lambdas in named form, as the compiled lambdas (LiveUpdateComposable,
// ColoredListCardLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeLiveUpdate")
internal fun openingStandardRecomposeLiveUpdate(modifier: Modifier, schema: ColorSchema?, defaultColor: Color, update: LiveUpdate, onClick: (liveUpdate: LiveUpdate) -> Unit, changed: Int, defaultFlags: Int): Any =
    CLiveUpdate(modifier, schema, defaultColor, update, onClick)
/**
 * Forwards to CLiveUpdates with the same arguments in order. The two trailing Int parameters are
 * ignored, and the result is returned as Any.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeOpeningList")
internal fun openingStandardRecomposeOpeningList(modifier: Modifier, schema: ColorSchema?, list: List<LiveUpdate>, flow: Flow<List<LiveUpdate>>, defaultColor: Color, onReadMore: () -> Unit, onClick: (liveUpdate: LiveUpdate) -> Unit, changed: Int, defaultFlags: Int): Any =
    CLiveUpdates(modifier, schema, list, flow, defaultColor, onReadMore, onClick)
