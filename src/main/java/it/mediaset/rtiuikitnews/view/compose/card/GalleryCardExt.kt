/*
 * Renders a gallery card for a GalleryCardViewModel in Jetpack Compose. An entry point resolves
 * the display type and colours, then CGalleryCard builds a header with a counter and controls, a
 * horizontally snapping image row with arrow buttons, and, in the default type only, an expandable
 * description. All parts share one LazyListState and talk through the model's currentIndexFlow and
 * isPlayingFlow: scrolling publishes the first visible row index, collectors in the header, row
 * and images react to it, and the autoplay loop steps forward while playing. With more than one
 * image the row has Int.MAX_VALUE items, each mapped back to an image, so swiping wraps around.
 * Fullscreen and standard layouts differ in padding, open/close buttons, zoom and image scaling,
 * and they follow rotation by re-reading the configuration.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.common.rememberZoomState
import it.mediaset.rtiuikitcore.view.common.zoomable
import it.mediaset.rtiuikitcore.view.utils.rememberMutableInteractionSource
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CLinkButton
import it.mediaset.rtiuikitnews.view.compose.common.LinkSize
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.IGalleryCardInteractionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Overload for a single, possibly null ColorSchema. It wraps the schema in a one-value flow, or
 * passes an empty flow when it is null, and delegates to the flow-based overload. With the empty
 * flow, collectAsState keeps its null initial value, so the card uses only the custom or fallback
 * colours.
 */
@Composable
fun GalleryCardViewModel.Compose(
    modifier: Modifier,
    allowFullScreen: Boolean,
    isClickable: Boolean,
    colorSchema: ColorSchema?,
    onFullscreenButtonClicked: (Boolean) -> Unit,
) {
    Compose(
        modifier = modifier,
        allowFullScreen = allowFullScreen,
        isClickable = isClickable,
        colorSchemaFlow = colorSchema?.let { flowOf(it) } ?: emptyFlow(),
        onFullscreenButtonClicked = onFullscreenButtonClicked
    )
}

/**
 * Main entry point. It picks the GalleryType and resolves background and text colours from the
 * model's custom colours, the collected schema and fixed fallbacks. It then hands everything to
 * CGalleryCard, with the model itself as the interaction listener.
 */
@Composable
fun GalleryCardViewModel.Compose(
    modifier: Modifier,
    allowFullScreen: Boolean,
    isClickable: Boolean,
    colorSchemaFlow: Flow<ColorSchema>,
    onFullscreenButtonClicked: (Boolean) -> Unit,
) {

    // Stays null until the flow emits, so the first frame always uses the custom or fallback
    // colours.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(initial = null)

    // allowFullScreen wins over isClickable: true/true gives FULLSCREEN, false/true gives COMPAT,
    // and false/false gives DEFAULT.
    val type = if (allowFullScreen) {
        GalleryType.FULLSCREEN
    } else if (isClickable) {
        GalleryType.COMPAT
    } else {
        GalleryType.DEFAULT
    }

    // The COVER_GIRL_CONTENT variant ignores both custom and schema colours. Otherwise the order
    // is the custom card colour, then the schema's card background, then primaryDark.
    val background = when {
        variant == ItemVariant.COVER_GIRL_CONTENT -> Colors.secondaryDark
        else -> customCardColor?.toColor() ?: colorSchema?.cardBgColor?.toColor() ?: Colors.primaryDark
    }

    // The custom text colour is honoured only when a custom card colour is also set. Otherwise the
    // schema text colour is used, then greyWhite.
    val textColor = customTextColor?.toColor()?.takeIf { customCardColor != null }
        ?: colorSchema?.textColor.toColor() ?: Colors.greyWhite

    CGalleryCard(
        modifier = modifier,
        type = type,
        model = this,
        title = if (allowFullScreen) fullScreenTitle else title,
        description = description,
        images = images?.toList() ?: emptyList(),
        background = background,
        textColor = textColor,
        callback = onFullscreenButtonClicked
    )
}

/**
 * Sets up the shared row state and start index, starts the autoplay loop and publishes the visible
 * index to the model. It then picks the fullscreen or standard layout, passing both the same state
 * and coroutine scope.
 */
@Composable
private fun CGalleryCard(
    modifier: Modifier,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    title: String?,
    description: String?,
    images: List<IImage>,
    background: Color,
    textColor: Color,
    callback: (Boolean) -> Unit
) {
    // Only galleries with at least two images loop. These remember calls have no keys, so the
    // values are fixed at first composition even if the image list later changes.
    val infiniteScroll = remember { images.size > 1 }

    val infiniteListSize = remember {
        if (infiniteScroll) {
            // Int.MAX_VALUE row items make the loop practically endless. CGalleryCenter maps each
            // row index back to an image with the modulo of the image count.
            Int.MAX_VALUE
        } else {
            images.size
        }
    }

    // With infinite scroll the list starts in the middle, aligned to the first image
    val listIndex = remember {
        // A stored model.currentIndex takes precedence, so a card recreated for the same model
        // resumes at its position. Otherwise the start is rounded down to a multiple of the image
        // count. With 3 images, Int.MAX_VALUE / 2 = 1073741823 is already divisible by 3, so the
        // row starts at 1073741823, which is image 0. With 4 images the remainder 3 is removed,
        // giving 1073741820.
        model.currentIndex ?: if (infiniteScroll) {
            val listHalfSize = Int.MAX_VALUE / 2
            listHalfSize - (listHalfSize % images.size)
        } else 0
    }

    val coroutineScope = rememberCoroutineScope()
    // The same state drives the row and is passed to the autoplay logic, so programmatic scrolls
    // and user swipes share one position.
    val state = rememberLazyListState(listIndex)
    // derivedStateOf limits recomposition to changes of the first visible index rather than every
    // pixel of scroll.
    val currentItemVisible by remember { derivedStateOf { state.firstVisibleItemIndex } }

    // Whenever the first visible row changes, its row index (not the image index) is emitted. That
    // emission drives the header counter, the caption reset in each image and the row's own scroll
    // collector.
    LaunchedEffect(currentItemVisible) {
        model.currentIndexFlow.emit(currentItemVisible)
    }

    // pagerSize is the row item count, so in looping mode autoplay works with Int.MAX_VALUE and
    // not images.size.
    CCarouselPlayLogic(model, infiniteListSize, state, type)

    // Only the standard branch adds the description block below the row. In fullscreen, taps on
    // images do nothing.
    if (type == GalleryType.FULLSCREEN) {
        CGalleryCardFullScreen(
            modifier,
            state,
            type,
            model,
            images,
            infiniteListSize,
            description,
            title,
            background,
            textColor,
            callback,
            coroutineScope
        )
    } else {
        CGalleryCardStandard(
            modifier,
            type,
            model,
            title,
            images,
            background,
            textColor,
            callback,
            coroutineScope,
            state,
            infiniteListSize,
            description
        )
    }
}

/**
 * Fullscreen layout: the header, then an image row that fills the remaining space.
 */
@Composable
private fun CGalleryCardFullScreen(
    modifier: Modifier,
    state: LazyListState,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    images: List<IImage>,
    infiniteListSize: Int,
    description: String?,
    title: String?,
    background: Color,
    textColor: Color,
    callback: (Boolean) -> Unit,
    coroutineScope: CoroutineScope
) {
    Column(
        modifier = modifier
    ) {
        CGalleryTop(
            modifier = Modifier,
            type = type,
            model = model,
            title = title,
            itemSize = images.size,
            background = background,
            textColor = textColor,
            callback = callback,
            onPlayClick = { togglePlaying(coroutineScope, model) },
        )
        // The description goes into the row's title slot, where it reaches the image loader as
        // each image's title. The empty lambda makes image taps inert in fullscreen.
        CGalleryCenter(Modifier, state, type, model, images, infiniteListSize, description ?: "", Colors.greyBlack, { })
    }
}

/**
 * Standard layout for DEFAULT and COMPAT: header, an image row whose taps call callback(false),
 * then the description block, which renders only for DEFAULT.
 */
@Composable
private fun CGalleryCardStandard(
    modifier: Modifier,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    title: String?,
    images: List<IImage>,
    background: Color,
    textColor: Color,
    callback: (Boolean) -> Unit,
    coroutineScope: CoroutineScope,
    state: LazyListState,
    infiniteListSize: Int,
    description: String?
) {
    Column(
        modifier = modifier
    ) {
        CGalleryTop(
            modifier = Modifier,
            type = type,
            model = model,
            title = title,
            itemSize = images.size,
            background = background,
            textColor = textColor,
            callback = callback,
            onPlayClick = { togglePlaying(coroutineScope, model) },
        )
        CGalleryCenter(Modifier, state, type, model, images, infiniteListSize, description ?: "", Colors.greyBlack, callback)
        // The description is passed as CGalleryBottom's title. An absent description becomes an
        // empty string, which hides the block.
        CGalleryBottom(Modifier, type, description ?: "", background, textColor)
    }
}

/**
 * Header band with an optional title and close button, the "position di count" counter, and the
 * play/pause, fullscreen or close controls chosen by type and orientation. It mirrors the playing
 * flag and current index from the model into local state instead of receiving them as parameters.
 */
@Composable
private fun CGalleryTop(
    modifier: Modifier,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    title: String?,
    itemSize: Int,
    background: Color,
    textColor: Color,
    callback: (Boolean) -> Unit,
    onPlayClick: () -> Unit
) {
    val windowInfo = LocalConfiguration.current
    // Local mirrors of the model flows, updated by the collectors below.
    var currentIndex: Int? by remember { mutableStateOf(null) }
    var isPlay by remember { mutableStateOf(false) }
    // Starts at 1, the value of ORIENTATION_PORTRAIT, until the effect below copies the real
    // orientation after the first frame.
    var orientation by remember { mutableStateOf(1) }

    // Keyed on the configuration object, so a rotation reruns the effect and refreshes
    // orientation.
    LaunchedEffect(windowInfo) { orientation = windowInfo.orientation }

    // A constant key runs this once per entry into composition. Both collectors stay active until
    // the header leaves composition, when the effect's scope is cancelled.
    LaunchedEffect(null) {
        launch(Dispatchers.Default) {
            model.isPlayingFlow.collect { isPlay = it }
        }
        launch(Dispatchers.Default) {
            model.currentIndexFlow.collect { currentIndex = it }
        }
    }

    // In fullscreen landscape the horizontal padding grows to 24dp, and in fullscreen portrait the
    // vertical padding does. Every other case keeps 16dp on all sides.
    Column(
        modifier = modifier
            .background(background)
            .fillMaxWidth()
            .padding(
                start = if (type == GalleryType.FULLSCREEN && orientation == ORIENTATION_LANDSCAPE) 24.dp else 16.dp,
                top = if (type == GalleryType.FULLSCREEN && orientation == ORIENTATION_PORTRAIT) 24.dp else 16.dp,
                end = if (type == GalleryType.FULLSCREEN && orientation == ORIENTATION_LANDSCAPE) 24.dp else 16.dp,
                bottom = if (type == GalleryType.FULLSCREEN && orientation == ORIENTATION_PORTRAIT) 24.dp else 16.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // && binds tighter than ||, so this reads as (title present and DEFAULT) or (FULLSCREEN in
        // portrait). COMPAT never shows this title row. Portrait fullscreen shows it even without
        // a title, to host the close button.
        if (title != null && type == GalleryType.DEFAULT ||
            type == GalleryType.FULLSCREEN && orientation == ORIENTATION_PORTRAIT
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                if (title != null) {
                    // The 48dp end padding keeps long titles clear of the 24dp close icon pinned
                    // at TopEnd.
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(end = 48.dp),
                        style = TextStyles.mobileHeading3.copy(color = textColor)
                    )
                }

                // In portrait fullscreen the close button sits here; in landscape it moves to the
                // controls row below. Both call callback(true).
                if (type == GalleryType.FULLSCREEN) {
                    Image(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clickable { callback(true) }
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.close_gallery_fullscreen),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(textColor),
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.tag_gallery),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(textColor),
                )
                // The row index is folded back into a 1-based image position. With 3 images and
                // index 1073741825, 1073741825 % 3 = 2, shown as "3 di 3". Before any index
                // arrives it shows 1, and with no images it shows 0, which also avoids a modulo by
                // zero.
                val position = if (itemSize > 0) (currentIndex ?: 0) % itemSize + 1 else 0
                val text = "$position di $itemSize"
                Text(
                    text = text,
                    style = TextStyles.labelBig.copy(color = textColor)
                )
            }

            // In landscape fullscreen the title moves into this row as one ellipsized line, taking
            // the free width between the counter and the controls.
            if (type == GalleryType.FULLSCREEN && orientation == ORIENTATION_LANDSCAPE) {
                Text(
                    text = title ?: "",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.mobileHeading4.copy(color = textColor)
                )
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (type) {
                    GalleryType.FULLSCREEN -> {
                        // Play controls appear only with more than one image, the same threshold
                        // that enables looping and the arrows.
                        if (itemSize > 1) {
                            // Landscape shows only the icon. Portrait adds a start/stop label and
                            // makes the whole row the tap target, without a ripple because
                            // indication is null.
                            if (orientation == ORIENTATION_LANDSCAPE) {
                                Image(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable(
                                            interactionSource = rememberMutableInteractionSource(),
                                            indication = null
                                        ) { onPlayClick() },
                                    painter = painterResource(
                                        id = if (isPlay) R.drawable.pause_slideshow else R.drawable.play_slideshow
                                    ),
                                    contentDescription = "",
                                    colorFilter = ColorFilter.tint(textColor),
                                )
                            } else {
                                Row(
                                    modifier = Modifier.clickable(
                                        interactionSource = rememberMutableInteractionSource(),
                                        indication = null
                                    ) { onPlayClick() },
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        modifier = Modifier.size(24.dp),
                                        painter = painterResource(
                                            id = if (isPlay) R.drawable.pause_slideshow else R.drawable.play_slideshow
                                        ),
                                        contentDescription = "",
                                        colorFilter = ColorFilter.tint(textColor),
                                    )
                                    Text(
                                        text = if (isPlay) {
                                            stringResource(id = R.string.stop_slideshow_label)
                                        } else {
                                            stringResource(id = R.string.start_slideshow_label)
                                        },
                                        style = TextStyles.labelBig.copy(color = textColor)
                                    )
                                }
                            }
                        }

                        if (orientation == ORIENTATION_LANDSCAPE) {
                            Image(
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable { callback(true) },
                                painter = painterResource(id = R.drawable.close_gallery_fullscreen),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(textColor),
                            )
                        }
                    }

                    else -> {
                        // Non-fullscreen: a play toggle for multi-image galleries, then a
                        // fullscreen button that reports callback(false).
                        if (itemSize > 1) {
                            Image(
                                modifier = Modifier
                                    .clickable { onPlayClick() }
                                    .size(24.dp),
                                painter = painterResource(
                                    id = if (isPlay) R.drawable.pause_slideshow else R.drawable.play_slideshow
                                ),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(textColor),
                            )
                        }

                        Image(
                            modifier = Modifier
                                .clickable { callback(false) }
                                .size(24.dp),
                            painter = painterResource(id = R.drawable.fullscreen),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(textColor),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Image row with overlaid arrows. It keeps the scroll position following currentIndexFlow and
 * derives a top offset for the arrows from measured image heights. itemSize here is the row item
 * count (Int.MAX_VALUE when looping), and title carries the description.
 */
@Composable
private fun CGalleryCenter(
    modifier: Modifier,
    state: LazyListState,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    images: List<IImage>,
    itemSize: Int,
    title: String?,
    background: Color,
    callback: (Boolean) -> Unit
) {
    Box(
        modifier = when (type) {
            GalleryType.FULLSCREEN -> modifier
                .background(background)
                .fillMaxSize()
            else -> modifier
                .background(background)
                .fillMaxWidth()
        },
    ) {

        // Nothing is drawn for an empty list, which also keeps the modulo below from dividing by
        // zero.
        if (images.isNotEmpty()) {
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            var orientation by remember { mutableStateOf(1) }
            // Measured heights keyed by the imageIndex each CGalleryImage reports; cleared on
            // configuration change.
            val itemsPosition = remember { mutableMapOf<Int, Dp>() }
            // Keyed on orientation, so rotating discards the old height and the next layout
            // measures again.
            var rowHeight: Dp? by remember(orientation) { mutableStateOf(null) }
            var currentIndex: Int? by remember { mutableStateOf(null) }
            // Top offset that centers the 32dp buttons on the current image
            val centerItemOffset by remember(currentIndex, orientation) {
                derivedStateOf {
                    var dp: Dp = 0.dp
                    currentIndex?.let {
                        // The height stored under the current index is preferred, with the whole
                        // row height as fallback. The offset is recomputed when currentIndex or
                        // orientation changes. Example: 200dp gives 200 / 2 - 16 = 84dp; a height
                        // below 32dp would go negative and is clamped to 0.
                        val selectedItemHeight = itemsPosition[it] ?: rowHeight

                        selectedItemHeight?.let { height ->
                            dp = (height / 2) - 16.dp

                            if (dp < 0.dp) dp = 0.dp
                        }
                    }
                    dp
                }
            }

            // Rotation updates orientation, which resets rowHeight and the offset, and clears
            // stored heights so values from the old orientation are not reused.
            LaunchedEffect(configuration) {
                orientation = configuration.orientation
                itemsPosition.clear()
            }

            // The scroll position follows the model: every emitted index animates the row there,
            // whether it comes from autoplay, the arrows or the visible-index publisher in
            // CGalleryCard. The collector runs on Default, so animateScrollToItem is switched to
            // the Main dispatcher.
            LaunchedEffect(Unit) {
                launch(Dispatchers.Default) {
                    model.currentIndexFlow.collect { index ->
                        currentIndex = index
                        index?.let { withContext(Dispatchers.Main) { state.animateScrollToItem(it) } }
                    }
                }
            }

            // Images are taken from the list by the modulo of the row index
            LazyRow(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .onGloballyPositioned {
                        // Records the row height once per orientation, as the fallback for
                        // centring the arrows.
                        if (rowHeight == null) rowHeight = with(density) { it.size.height.toDp() }
                    },
                state = state,
                flingBehavior = rememberSnapFlingBehavior(state),
            ) {
                items(itemSize) {

                    // Example: with 3 images, row 7 shows images[7 % 3] = images[1], and row
                    // 1073741823 shows images[0].
                    val image = images[it % images.size]

                    // fillParentMaxWidth makes every image exactly as wide as the row, so one page
                    // shows at a time.
                    CGalleryImage(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .clickable(
                                interactionSource = rememberMutableInteractionSource(),
                                indication = null
                            ) {
                                callback(false)
                            },
                        type,
                        model,
                        images.indexOf(image).takeIf { index -> index >= 0 } ?: 0,
                        image,
                        title = title,
                        background = Colors.greyBlack,
                        onPositioned = { index, height ->
                            itemsPosition[index] = height
                        }
                    )
                }
            }

            // Arrows appear only with two or more images. Fullscreen centres them vertically.
            // Otherwise they sit at TopCenter and are pushed down by centerItemOffset to the
            // middle of the current image.
            if (images.size > 1) {
                CGalleryButtons(
                    Modifier
                        .padding(top = if (type == GalleryType.FULLSCREEN) 0.dp else centerItemOffset)
                        .align(if (type == GalleryType.FULLSCREEN) Alignment.Center else Alignment.TopCenter),
                    itemSize,
                    model
                )
            }

        }
    }
}

/**
 * Previous and next arrows: two 32dp circular buttons at the row edges with a 75% opaque dark
 * fill. clip comes before background, so the fill is round. The 6dp padding after clickable
 * shrinks the chevron to 20dp while the tap area stays 32dp. Taps go through showPreviousImage and
 * showNextImage with the row item count.
 */
@Composable
fun CGalleryButtons(
    modifier: Modifier,
    itemSize: Int,
    model: IGalleryCardInteractionListener,
) {
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            modifier = Modifier
                .padding(start = 16.dp)
                .clip(CircleShape)
                .background(Colors.greyBlack.copy(alpha = 0.75f))
                .size(32.dp)
                .clickable(
                    interactionSource = rememberMutableInteractionSource(),
                    indication = null
                ) {
                    showPreviousImage(model, coroutineScope, itemSize)
                }
                .padding(6.dp),
            painter = painterResource(id = R.drawable.chevron_left),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Colors.greyWhite),
        )

        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier
                .padding(end = 16.dp)
                .clip(CircleShape)
                .background(Colors.greyBlack.copy(alpha = 0.75f))
                .size(32.dp)
                .clickable(
                    interactionSource = rememberMutableInteractionSource(),
                    indication = null
                ) {
                    showNextImage(model, coroutineScope, itemSize)
                }
                .padding(6.dp),
            painter = painterResource(id = R.drawable.chevron_right),
            contentDescription = "",
            colorFilter = ColorFilter.tint(Colors.greyWhite),
        )

    }
}

/**
 * One gallery page: the image via ImageLoader, zoomable only in fullscreen, plus the
 * agency/caption overlay at its bottom. It reports its measured height once per configuration
 * through onPositioned, and closes its caption whenever the current index changes.
 */
@Composable
private fun CGalleryImage(
    modifier: Modifier,
    type: GalleryType,
    model: IGalleryCardInteractionListener,
    imageIndex: Int,
    image: IImage,
    title: String?,
    background: Color,
    onPositioned: (Int, Dp) -> Unit
) {
    val zoomState = rememberZoomState()
    // Null means not yet measured; the caption overlay waits for a size.
    var imageSize: DpSize? by remember { mutableStateOf(null) }
    val configuration = LocalConfiguration.current
    var isAccordionExtended: Boolean by remember { mutableStateOf(false) }
    var orientation: Int by remember { mutableStateOf(1) }

    // Rotation clears the measured size, so the image is measured and reported again, and
    // refreshes orientation.
    LaunchedEffect(configuration) {
        imageSize = null
        orientation = configuration.orientation
    }

    // Any index emission, including the first, collapses this page's expanded caption, so swiping
    // away resets it.
    LaunchedEffect(null) {
        launch(Dispatchers.Default) {
            model.currentIndexFlow.collect {
                isAccordionExtended = false
            }
        }
    }

    val density = LocalDensity.current

    Box(
        modifier = when (type) {
            GalleryType.FULLSCREEN -> modifier
                .background(background)
                .fillMaxSize()
            else -> modifier
                .background(background)
                .fillMaxWidth()
        },
    ) {
        // Outside fullscreen the image fills the width at a 1.5 aspect ratio: 360dp wide gives
        // 240dp tall. Fullscreen fills the height instead and centres the image.
        val imageModifier = Modifier
            .align(if (type == GalleryType.FULLSCREEN) Alignment.Center else Alignment.TopCenter)
            .fillMaxWidth()
            .let { if (type != GalleryType.FULLSCREEN) it.aspectRatio(1.5f) else it.fillMaxHeight() }
            .onGloballyPositioned { coordinates ->
                if (imageSize == null) {
                    val size = with(density) {
                        DpSize(coordinates.size.width.toDp(), coordinates.size.height.toDp())
                    }
                    // The height is reported before imageSize is set. The null check then stops
                    // repeats until the next configuration change clears the size.
                    onPositioned(imageIndex, size.height)
                    imageSize = size
                }
            }

        image.excludeDensity = true

        val placeholderColor: Color = when (type) {
            GalleryType.FULLSCREEN -> PlaceHolderDefinitions.placeHolderFallbackColor
            else -> PlaceHolderDefinitions.placeHolderFallbackColor
        }

        // The same resource serves as placeholder and error image: 16:9 in fullscreen, 3:2
        // elsewhere, matching the card's aspect ratio.
        val placeholder = when (type) {
            GalleryType.FULLSCREEN -> PlaceHolderDefinitions.placeHolder_16_9
            else -> PlaceHolderDefinitions.placeHolder_3_2
        }

        // Fullscreen portrait uses FILL_WIDTH; fullscreen landscape and every non-fullscreen type
        // use FIT.
        val scale = when (type) {
            GalleryType.FULLSCREEN -> when (orientation) {
                ORIENTATION_LANDSCAPE -> ImageLoaderContentScale.FIT
                else -> ImageLoaderContentScale.FILL_WIDTH
            }
            else -> ImageLoaderContentScale.FIT
        }

        ImageLoader(
            when (type) {
                GalleryType.FULLSCREEN -> imageModifier
                    .zoomable(zoomState)
                else -> imageModifier
            },
            image,
            title,
            rememberImageLoaderBundle(
                scale = scale,
                placeHolderRes = placeholder,
                errorRes = placeholder,
                placeHolderFallbackColor = placeholderColor,
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )

        // The caption is composed only after measurement, because its vertical offset depends on
        // the image height.
        imageSize?.let { size ->

            var isMultiline by remember { mutableStateOf(false) }

            // On cards, a caption that reported multiline is pushed down by the image height minus
            // 52dp: a 240dp image gives 188dp of top padding, leaving a 52dp band at the bottom.
            // In every other case the offset is dropped and the box simply aligns to BottomCenter.
            var off: Dp? = size.height - 52.dp

            if (!(isMultiline && type != GalleryType.FULLSCREEN)) off = null

            Box(
                modifier = Modifier
                    .padding(top = off ?: 0.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
            ) {
                // Only fullscreen pages pass useAccordion. The expanded state is local to this
                // page and flipped by onClick.
                CAgencyCaptionAccordion(
                    expanded = isAccordionExtended,
                    useAccordion = type == GalleryType.FULLSCREEN,
                    agency = image.agency,
                    caption = image.caption,
                    onClick = { isAccordionExtended = !isAccordionExtended },
                    background = background,
                    onMultiline = { isMultiline = true },
                )
            }

        }

    }
}

/**
 * Description block under the image row, shown only for DEFAULT with non-empty text. It measures
 * the full line count once, then clamps to 5 lines with an expand/collapse link when the text is
 * longer. Example: 8 lines show 5 plus the link; exactly 5 lines show no link.
 */
@Composable
private fun CGalleryBottom(
    modifier: Modifier,
    type: GalleryType,
    title: String,
    background: Color,
    textColor: Color
) {
    if (type == GalleryType.DEFAULT && title.isNotEmpty()) {
        var lineCount: Int? by remember { mutableStateOf(null) }
        var expanded by remember { mutableStateOf(false) }
        // More than five lines are needed; an unknown count counts as 0.
        val useAccordion = (lineCount ?: 0) > 5

        Column(
            modifier = modifier
                .background(background)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp, top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = title,
                style = TextStyles.mobileSubHeading.copy(color = textColor),
                maxLines = if (!expanded && lineCount != null) 5 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { if (lineCount == null) lineCount = it.lineCount }
            )

            if (useAccordion) {
                CLinkButton(
                    Modifier.padding(top = 16.dp, bottom = 0.dp),
                    label = stringResource(id = if (expanded) R.string.collapse else R.string.expand),
                    size = LinkSize.MEDIUM,
                    color = textColor,
                    icon = if (expanded) R.drawable.chevron_up else R.drawable.chevron_down,
                    onClick = { expanded = !expanded }
                )
            }
        }

    }
}

/**
 * Autoplay: watches the playing flag and the current index together. While playing with a known
 * index, it advances through galleryButtonsNext and then waits one second.
 */
@Composable
private fun CCarouselPlayLogic(
    model: IGalleryCardInteractionListener,
    pagerSize: Int,
    pagerState: LazyListState,
    type: GalleryType,
) {
    // Started once; the collector lives until this composable leaves composition. An emission from
    // either flow produces a new pair. onEach suspends during the delay, so the next pair is
    // handled only after the second has passed.
    LaunchedEffect(Unit) {
        combine(model.isPlayingFlow, model.currentIndexFlow) { isPlaying, currentPosition ->
            isPlaying to currentPosition
        }.onEach { (isPlaying, currentPosition) ->
            if (isPlaying) {
                // Nothing steps until an index has been published.
                currentPosition?.let {
                    galleryButtonsNext(model, pagerSize)
                    delay(1000)
                }
            }

        }.collect()
    }
}

/**
 * Caption overlay for one image. It joins agency (italic) and caption (bold) into one annotated
 * string. Collapsed, it sits on a gradient and is measured once at full length, then cut to one
 * line with a down chevron if it wrapped. Expanded, it shows the full text on a 75% opaque
 * background with an up chevron.
 */
@Composable
private fun CAgencyCaptionAccordion(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    useAccordion: Boolean,
    agency: String?,
    caption: String?,
    onClick: () -> Unit,
    background: Color,
    onMultiline: () -> Unit
) {

    // Null until the first layout, then true if the text took more than one line.
    var multilineText by remember { mutableStateOf<Boolean?>(null) }

    // Fades from transparent at the top to the background colour at the bottom, so the text stays
    // readable over the image.
    val gradient =
        Brush.verticalGradient(0.0f to Color.Transparent, 1.0f to background)

    val captionText = buildAnnotatedString {

        if (!agency.isNullOrEmpty()) {
            withStyle(
                TextStyles.secondaryItalicRegularTextStyle.copy(
                    color = Colors.greyWhite,
                    fontSize = 14.sp,
                    lineHeight = 19.6.sp
                ).toSpanStyle()
            ) {
                append(agency)
            }
        }

        if (!caption.isNullOrEmpty()) {
            withStyle(
                TextStyles.paragraphSmallBold.copy(color = Colors.greyWhite).toSpanStyle()
            ) {
                // The " | " separator appears only when both parts are present: agency "A" and
                // caption "B" give "A | B"; either alone is appended bare.
                if (!agency.isNullOrEmpty()) {
                    append(" | $caption")
                } else {
                    append(caption)
                }
            }
        }
    }

    if (!expanded) {
        Box(
            modifier = Modifier
                .background(gradient)
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            // With neither agency nor caption, only the gradient box is drawn.
            if (captionText.isNotEmpty()) {
                // maxLines stays unlimited for the first layout, so lineCount is the real wrapped
                // count. Once recorded, it drops to 1 and ellipsizes. The 36dp end padding leaves
                // room for the 20dp chevron.
                Text(
                    text = captionText, modifier = Modifier
                        .padding(end = 36.dp)
                        .align(Alignment.TopStart)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (multilineText != null) 1 else Int.MAX_VALUE,
                    onTextLayout = {
                        if (multilineText == null) {
                            // Recorded once; onMultiline also runs on this first measurement.
                            multilineText = it.lineCount > 1
                            onMultiline()
                        }
                    },
                )
            }

            // The expand chevron shows only for captions that wrapped, so single-line captions
            // cannot expand.
            if (multilineText == true) {
                Image(
                    modifier = Modifier
                        .clickable(
                            interactionSource = rememberMutableInteractionSource(),
                            indication = null
                        ) { onClick() }
                        .align(Alignment.TopEnd)
                        .size(20.dp),
                    painter = painterResource(id = R.drawable.chevron_down),
                    contentDescription = ""
                )
            }
        }
    } else {
        // The expanded box applies the passed modifier; the collapsed box builds its own from
        // Modifier.
        Box(
            modifier = modifier
                .background(background.copy(alpha = 0.75f))
                .fillMaxWidth()
                .padding(16.dp),
        ) {

            if (useAccordion) {
                // The scroll modifier is built here but not applied to any layout
                Modifier.verticalScroll(rememberScrollState())
            }

            Column(
                modifier = Modifier
                    .padding(end = 36.dp)
                    .align(Alignment.TopStart)
                    .fillMaxWidth()
            ) {
                // No line limit here, so the whole caption is shown.
                Text(
                    text = captionText,
                )
            }

            // The collapse chevron sits at the same TopEnd spot and flips the state back through
            // onClick.
            Image(
                modifier = Modifier
                    .clickable(
                        interactionSource = rememberMutableInteractionSource(),
                        indication = null
                    ) { onClick() }
                    .align(Alignment.TopEnd)
                    .size(20.dp),
                painter = painterResource(id = R.drawable.chevron_up),
                contentDescription = ""
            )
        }
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAccordionToggle") internal fun galleryCardInvokeAccordionToggle(action: () -> Unit): Any = action()
/**
 * Each wrapper runs its action and returns the Unit result typed as Any.
 */
@JvmName("invokeFullscreenAction") internal fun galleryCardInvokeFullscreenAction(action: () -> Unit): Any = action()
@JvmName("invokeCloseAction") internal fun galleryCardInvokeCloseAction(action: () -> Unit): Any = action()
@JvmName("invokeAccordionClick") internal fun galleryCardInvokeAccordionClick(action: () -> Unit): Any = action()
@JvmName("invokeSlideshowToggle") internal fun galleryCardInvokeSlideshowToggle(action: () -> Unit): Any = action()
// The fullscreen button lambdas (callback(true) closes, callback(false) opens), as CardActionLambda calls them.
@JvmName("invokeFalseCallback") internal fun galleryInvokeFalseCallback(callback: (Boolean) -> Unit): Any = callback(false)
/**
 * Passes true, like invokeFullscreenTrue above it.
 */
@JvmName("invokeFullscreenTrue") internal fun galleryInvokeFullscreenTrue(callback: (Boolean) -> Unit): Any = callback(true)
@JvmName("invokeCallbackAction") internal fun galleryInvokeCallbackAction(callback: (Boolean) -> Unit): Any = callback(true)
@JvmName("invokeFalseCallbackTop") internal fun galleryInvokeFalseCallbackTop(callback: (Boolean) -> Unit): Any = callback(false)

// The gallery parts' restart lambdas in named form, as the compiled lambdas (CardContentLambda4,
// CardGridLambda, ColoredListCardLambda, GalleryCardContentLambda, GalleryCardSectionLambda,
// PubbliredazionaleCardLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeGalleryCard")
internal fun galleryRecomposeGalleryCard(modifier: Modifier, type: GalleryType, model: IGalleryCardInteractionListener, title: String?, description: String?, images: List<IImage>, background: Color, textColor: Color, callback: (Boolean) -> Unit, changed: Int): Any =
    CGalleryCard(modifier, type, model, title, description, images, background, textColor, callback)
@Composable @JvmName("recomposeFullScreen")
internal fun galleryRecomposeFullScreen(modifier: Modifier, state: LazyListState, type: GalleryType, model: IGalleryCardInteractionListener, images: List<IImage>, infiniteListSize: Int, description: String?, title: String?, background: Color, textColor: Color, callback: (Boolean) -> Unit, coroutineScope: CoroutineScope): Any =
    CGalleryCardFullScreen(modifier, state, type, model, images, infiniteListSize, description, title, background, textColor, callback, coroutineScope)
/**
 * Takes arguments in the fullscreen wrapper's order and reorders them into CGalleryCardStandard's
 * parameter order.
 */
@Composable @JvmName("recomposeStandardCard")
internal fun galleryRecomposeStandardCard(modifier: Modifier, state: LazyListState, type: GalleryType, model: IGalleryCardInteractionListener, images: List<IImage>, infiniteListSize: Int, description: String?, title: String?, background: Color, textColor: Color, callback: (Boolean) -> Unit, coroutineScope: CoroutineScope): Any =
    CGalleryCardStandard(modifier, type, model, title, images, background, textColor, callback, coroutineScope, state, infiniteListSize, description)
/**
 * As in the other recompose wrappers, changed is accepted and dropped; only the composable's own
 * arguments are forwarded.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeGalleryCenter")
internal fun galleryRecomposeGalleryCenter(modifier: Modifier, state: LazyListState, type: GalleryType, model: IGalleryCardInteractionListener, images: List<IImage>, itemSize: Int, title: String?, background: Color, callback: (Boolean) -> Unit, changed: Int): Any =
    CGalleryCenter(modifier, state, type, model, images, itemSize, title, background, callback)
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeGalleryImage")
internal fun galleryRecomposeGalleryImage(modifier: Modifier, type: GalleryType, model: IGalleryCardInteractionListener, imageIndex: Int, image: IImage, title: String?, background: Color, onPositioned: (Int, Dp) -> Unit, changed: Int): Any =
    CGalleryImage(modifier, type, model, imageIndex, image, title, background, onPositioned)
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeCarouselPlayLogic")
internal fun galleryRecomposeCarouselPlayLogic(model: IGalleryCardInteractionListener, pagerSize: Int, pagerState: LazyListState, type: GalleryType, changed: Int): Any =
    CCarouselPlayLogic(model, pagerSize, pagerState, type)
/**
 * defaultFlags is dropped too, so modifier is always passed explicitly rather than taking its
 * default.
 */
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeAgencyCaption")
internal fun galleryRecomposeAgencyCaption(modifier: Modifier, expanded: Boolean, useAccordion: Boolean, agency: String?, caption: String?, onClick: () -> Unit, background: Color, onMultiline: () -> Unit, changed: Int, defaultFlags: Int): Any =
    CAgencyCaptionAccordion(modifier, expanded, useAccordion, agency, caption, onClick, background, onMultiline)
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeGalleryButtons")
internal fun galleryRecomposeGalleryButtons(modifier: Modifier, itemSize: Int, model: IGalleryCardInteractionListener, changed: Int): Any =
    CGalleryButtons(modifier, itemSize, model)

/** The play button: flips the gallery's playing state. */
internal fun togglePlaying(coroutineScope: CoroutineScope, model: IGalleryCardInteractionListener) {
    // The new value negates the flow's current value, read when the coroutine runs. Emission
    // happens in the given scope, so a cancelled scope drops the toggle.
    coroutineScope.launch { model.isPlayingFlow.emit(!model.isPlayingFlow.value) }
}

/**
 * The previous arrow: steps back within the row's [itemSize] images. The arrows do nothing until
 * an index is known, so previous or next never starts from null.
 */
internal fun showPreviousImage(model: IGalleryCardInteractionListener, coroutineScope: CoroutineScope, itemSize: Int) {
    model.currentIndex?.let {
        // The step runs in the arrow row's remembered scope and is cancelled if the buttons leave
        // composition.
        coroutineScope.launch {
            galleryButtonsPrevious(model, itemSize)
        }
    }
}

/** The next arrow: steps forward within the row's [itemSize] images, once an index is known. */
internal fun showNextImage(model: IGalleryCardInteractionListener, coroutineScope: CoroutineScope, itemSize: Int) {
    model.currentIndex?.let {
        // itemSize is the row item count, which is Int.MAX_VALUE when the gallery loops.
        coroutineScope.launch {
            galleryButtonsNext(model, itemSize)
        }
    }
}
