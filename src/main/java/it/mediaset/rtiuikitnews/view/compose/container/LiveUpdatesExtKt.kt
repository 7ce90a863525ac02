/*
 * Draws a vertical list of expandable live-update cards from a list of LiveUpdateBundle. The two
 * public Compose extensions resolve card colors from an optional ColorSchema and pass them, with
 * the view model's isHideDate, to CLiveUpdatesContainer. The container gives each bundle a
 * StateFlow<Boolean> that decides whether its card is open, and CLiveUpdateCard draws the header,
 * the chevron and the animated content. Open state is shared through each LiveUpdate's
 * isSelectedFlow, so a click on one card can change the others. On Sport Mediaset every card
 * starts open. A card that is closed while its video plays calls onAnchorCloseRequest.
 */
@file:JvmName("LiveUpdatesExtKt")

package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.utils.onGloballyPositionedSafe
import it.mediaset.rtiuikitcore.view.utils.rememberMutableInteractionSource
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.rememberIsSportMediaset
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * Wraps a fixed schema in a one-value flow, so both overloads share the Flow-based color handling
 * below.
 */
@Composable
fun LiveUpdatesContainerViewModel.Compose(
    modifier: Modifier,
    schema: ColorSchema?,
    liveUpdatesBundles: List<LiveUpdateBundle>,
    onGlobalCardPosition: Function2<LiveUpdate?, LayoutCoordinates?, Unit>,
    onAnchorCloseRequest: () -> Unit
){
    Compose(
        modifier,
        flowOf(schema),
        liveUpdatesBundles,
        onGlobalCardPosition,
        onAnchorCloseRequest
    )
}

@Composable
fun LiveUpdatesContainerViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    liveUpdatesBundles: List<LiveUpdateBundle>,
    onGlobalCardPosition: Function2<LiveUpdate?, LayoutCoordinates?, Unit>,
    onAnchorCloseRequest: () -> Unit
) {
    // The initial value is null, so the default palette colors are used until the flow emits. Each
    // color then falls back on its own when its schema field is missing.
    val schema by colorSchemaFlow.collectAsState(null)
    val hideDate = isHideDate
    CLiveUpdatesContainer(
        modifier = modifier,
        list = liveUpdatesBundles,
        hideDate = hideDate,
        cardBackgroundColor = schema?.cardBgColor?.toColor() ?: Colors.greyGrey1,
        accentColor = schema?.ctaTextColor?.toColor() ?: Colors.secondaryDefault,
        contentBackgroundColor = Colors.greyGrey2,
        titleColor = schema?.textColor?.toColor() ?: Colors.greyBlack,
        onGlobalCardPosition = onGlobalCardPosition,
        onAnchorCloseRequest = onAnchorCloseRequest
    )
}

@Composable
private fun CLiveUpdatesContainer(
    modifier: Modifier,
    list: List<LiveUpdateBundle>,
    hideDate: Boolean,
    cardBackgroundColor: Color,
    accentColor: Color,
    contentBackgroundColor: Color,
    titleColor: Color,
    onGlobalCardPosition: Function2<LiveUpdate?, LayoutCoordinates?, Unit>,
    onAnchorCloseRequest: () -> Unit
) {
    if(list.isNotEmpty()) {
        val isSportMediaset by rememberIsSportMediaset()
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each bundle gets its own produceState, keyed on the bundle and isSportMediaset. A
            // change in either key cancels the producer and starts a new one with a fresh flow.
            list.forEach { liveUpdateBundle ->
                val accordionOpenFlow by produceState(
                    if (isSportMediaset) {
                        MutableStateFlow(true)
                    } else {
                        liveUpdateBundle.liveUpdate.isSelectedFlow
                    },
                    liveUpdateBundle,
                    isSportMediaset
                ) {
                    val resultFlow = if (isSportMediaset) {
                        MutableStateFlow(true)
                    } else {
                        liveUpdateBundle.liveUpdate.isSelectedFlow
                    }
                    value = resultFlow
                    // On Sport Mediaset the card starts open and also follows the selection state
                    if (isSportMediaset) {
                        withContext(Dispatchers.Default) {
                            // The lambda reduces to accordionOpen || isSelected: closed and
                            // selected gives open, and open stays open whatever the selection. The
                            // result is emitted back into resultFlow, which feeds the combine
                            // again. Because a StateFlow drops equal values, this loop settles
                            // once the value stops changing. Collection lasts until the producer
                            // is cancelled.
                            resultFlow.combine(liveUpdateBundle.liveUpdate.isSelectedFlow) { accordionOpen, isSelected -> accordionOpen || (!accordionOpen && isSelected) }
                                .collect {
                                    resultFlow.emit(it)
                                }
                        }
                    }
                }
                // Reads whichever StateFlow the producer currently holds. When the producer swaps
                // flows, this line resubscribes to the new one.
                val accordionOpen by accordionOpenFlow.collectAsState()
                CLiveUpdateCard(
                    modifier = Modifier
                        .onGloballyPositionedSafe {
                            // Reports each card's layout coordinates together with its live update
                            // every time the card is positioned.
                            onGlobalCardPosition(
                                liveUpdateBundle.liveUpdate,
                                it
                            )
                        },
                    hideDate = hideDate,
                    bundle = liveUpdateBundle,
                    accordionOpen = accordionOpen,
                    backgroundColor = cardBackgroundColor,
                    accentColor = accentColor,
                    contentBackgroundColor = contentBackgroundColor,
                    titleColor = titleColor,
                    onAnchorCloseRequest = onAnchorCloseRequest
                ) {
                    // Outside Sport Mediaset, a click clears the selection of every other bundle.
                    // Only one card can stay open, because each card's open flow is its own
                    // isSelectedFlow.
                    if (!isSportMediaset) {
                        list.minus(liveUpdateBundle).forEach {
                            it.liveUpdate.isSelectedFlow.value = false
                        }
                    } else {
                        // Clears the selection before closing an open, selected card. Without
                        // this, the combine above would OR the true selection back in and reopen
                        // the card at once.
                        if(accordionOpenFlow.value && liveUpdateBundle.liveUpdate.isSelected) {
                            liveUpdateBundle.liveUpdate.isSelectedFlow.value = false
                        }
                    }
                    // Toggles from the collected value. Outside Sport Mediaset, accordionOpenFlow
                    // is the live update's isSelectedFlow, so this also flips the selection.
                    accordionOpenFlow.value =
                        !accordionOpen
                }
            }
        }
    }
}

@Composable
private fun CLiveUpdateCard(
    modifier: Modifier,
    hideDate: Boolean,
    bundle: LiveUpdateBundle,
    accordionOpen: Boolean,
    backgroundColor: Color,
    accentColor: Color,
    contentBackgroundColor: Color,
    titleColor: Color,
    onAnchorCloseRequest: () -> Unit,
    onClick: () -> Unit
) {
    // Each derived value below is keyed on the bundle. It is recomputed only when the bundle
    // changes or a state read inside it changes.
    val isPlaying by remember(bundle) { derivedStateOf { bundle.isPlayingVideo } }
    val dateString by remember(bundle) {
        derivedStateOf {
            try {
                // The pattern gives the day, the Italian month abbreviation and the year, then a
                // dash and the time on a 24-hour clock.
                val format = SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.ITALIAN)
                // A null datetime throws on the !! and the catch turns it into an empty string.
                // hideDate also gives an empty string. Either way, an empty result hides the date
                // row unless the card is a milestone.
                format.format(bundle.liveUpdate.datetime!!)
                    .takeIf { !hideDate } ?: ""
            } catch (exception: Throwable) {
                ""
            }
        }
    }
    val isMilestone by remember(
        bundle
    ) {
        derivedStateOf { bundle.liveUpdate.milestone.safe() }
    }
    val title by remember(bundle) {
        derivedStateOf { bundle.liveUpdate.title ?: "" }
    }

    // Runs on the first composition and again whenever the open state or the playing state
    // changes. So a card that is closed, or already closed, while its video plays asks the caller
    // to close the anchor.
    LaunchedEffect(accordionOpen, isPlaying) {
        if(!accordionOpen && isPlaying) {
            onAnchorCloseRequest()
        }
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .background(backgroundColor),
    ) {
        // The whole header is the click target. Passing a null indication means a tap shows no
        // ripple.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clickable(
                    interactionSource = rememberMutableInteractionSource(),
                    indication = null
                ) {
                    onClick()
                }
        ) {
            // The 36dp end padding keeps the title clear of the 20dp chevron, which is aligned to
            // the same Box's end.
            Column(
                modifier = Modifier
                    .padding(end = 36.dp)
                    .align(Alignment.CenterStart)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The tag-and-date row is left out entirely when there is no milestone tag and no
                // date, so no empty 8dp gap appears above the title.
                if (isMilestone || dateString.isNotEmpty()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        if (isMilestone) {
                            Text(
                                modifier = Modifier
                                    .background(accentColor)
                                    .padding(horizontal = 6.dp, vertical = 3.dp),
                                style = TextStyles.buttonSmallBold.copy(color = Colors.greyWhite),
                                text = stringResource(id = R.string.milestone_tag_label)
                            )
                        }
                        Text(
                            style = TextStyles.mobileHeading5.copy(color = accentColor),
                            text = dateString,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                Text(
                    style = TextStyles.mobileHeading4.copy(color = titleColor),
                    text = title
                )
            }
            // The chevron appears only when the bundle has content. A header click still toggles
            // the open state even when no chevron is shown.
            if (bundle.isNotEmpty) {
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(20.dp),
                    painter = painterResource(id = if (accordionOpen) R.drawable.chevron_up else R.drawable.chevron_down),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(accentColor)
                )
            }
        }
        // The divider and the content list slide in and out as a single block whenever the open
        // state changes.
        androidx.compose.animation.AnimatedVisibility(visible = accordionOpen) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // A 1dp line in contentBackgroundColor, inset 16dp on both sides, separates the
                // header from the content.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(contentBackgroundColor)
                )
                // Calls each stored composable in list order, so the content appears in the order
                // the bundle holds it.
                bundle.composableContentList.forEach { it() }
            }
        }
        // Adds 8dp under every card, open or closed, inside the clipped rounded background.
        Spacer(Modifier.height(8.dp))
    }
}

// The live update card's click lambda in named form, as the compiled lambdas (ButtonActionDispatcher) call them.
@JvmName("runAction") internal fun liveUpdatesRunAction(action: () -> Unit): Any = action()
