/*
 * Renders a poll as a card and drives its vote cycle through three phases: choosing, waiting after
 * a vote cast in this card, and results. Three flows feed it: the colour schema, the results, and
 * whether the poll is already voted. The selection and a flag for a vote cast here live in
 * remembered state keyed to the model. The phase is derived again on every recomposition from
 * these values and passed to each option row, which only draws. The row reports every tap back,
 * and the card decides whether the tap changes the selection.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import android.graphics.Point
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.PollResults
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.view.util.PollStatus
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The poll card. While the poll is open and this user has not voted ([shouldMoveTransform] false),
 * the options can be selected (up to maximumResponses, one when unset) and the vote button sends
 * [sendVoteEvent] with their ids; afterwards, or for a closed poll, the card asks for the results
 * ([getPollResults]) and shows each option's share of the votes. Once results arrive after a vote,
 * [scrollToViewOnLoaded] gets the card's window position. An option's video draws through the
 * holder [createPlayerHolder] gives, its image otherwise.
 */
@Composable
fun Compose(
    model: PollCardViewModel,
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    showLoadingIndicator: Boolean,
    pollResultsFlow: Flow<PollResults?>,
    shouldMoveTransform: StateFlow<Boolean>,
    sendVoteEvent: (List<String>) -> Unit,
    getPollResults: () -> Unit,
    createPlayerHolder: (IPlayableItem) -> PlayerHolder?,
    scrollToViewOnLoaded: (Point) -> Unit,
    sendNavigationEvent: (Link) -> Unit,
) {
    // Both flows start as null, so the first frame uses the fallback colours and shows no results
    // until the flows emit.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val results: PollResults? by pollResultsFlow.collectAsState(null)
    // True once the poll is known as voted, whether the vote was cast in this card or earlier. It
    // moves the card to results even when votedHere is false.
    val hasVoted by shouldMoveTransform.collectAsState()
    // Keyed on model so that a different poll starts with nothing selected. It holds option ids in
    // the order they were tapped.
    var selected by remember(model) { mutableStateOf(listOf<String>()) }
    // Set only by the vote button. While results are still null it holds the card in FEEDBACK, and
    // it is the condition that lets the scroll effect fire.
    var votedHere by remember(model) { mutableStateOf(false) }
    // Overwritten on every layout pass, so it needs no model key.
    var position by remember { mutableStateOf(Point(0, 0)) }

    val isClosed = PollStatus.toPollStatus(model.status) == PollStatus.CLOSED
    // The order of the cases matters: FEEDBACK is checked first, so a vote just cast waits for
    // results instead of showing 0% bars. For example, tapping vote sets votedHere with results
    // still null, which gives FEEDBACK; when results arrive the card shows RESULTS. A closed poll
    // where no vote was cast here goes straight to RESULTS.
    val state = when {
        votedHere && results == null -> PollState.FEEDBACK
        hasVoted || votedHere || isClosed -> PollState.RESULTS
        else -> PollState.DEFAULT
    }
    val accentColor = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
    val textColor = colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    // A null maximum means single choice, and zero or negative values are raised to 1, so at least
    // one option can always be picked.
    val maxResponses = (model.maximumResponses ?: 1).coerceAtLeast(1)

    // Results are asked once the vote is recorded (the poll is in the voted list) or the poll is
    // closed: asked while the vote is in flight, the request would be dropped.
    LaunchedEffect(hasVoted || isClosed) {
        // Keyed on the combined boolean, so this block re-runs only when that value flips, not on
        // every emission of hasVoted.
        if (hasVoted || isClosed) getPollResults()
    }
    LaunchedEffect(results, votedHere) {
        // Fires for each new results value while votedHere is true, so a poll voted elsewhere or
        // simply closed never scrolls. The position passed is the last window offset recorded by
        // the layout callback.
        if (votedHere && results != null) scrollToViewOnLoaded(position)
    }

    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val origin = coordinates.positionInWindow()
                // The offset is taken before the 16dp padding is applied, so it is the card's
                // outer top-left corner in window pixels, truncated to whole pixels.
                position = Point(origin.x.toInt(), origin.y.toInt())
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null or empty eyelet falls back to the generic poll label, so the label row is always
        // present.
        Text(
            text = model.eyelet?.takeIf { it.isNotEmpty() } ?: stringResource(R.string.poll_label),
            style = TextStyles.labelSmallBold.copy(color = accentColor),
        )
        // The title is skipped only when it is null; an empty string still produces an empty Text.
        model.title?.let {
            Text(text = it, style = TextStyles.mobileHeading3.copy(color = textColor))
        }
        // Uses the vote count from the results when present, else the sum of the per-option values
        // with nulls counted as 0. For example, values 3 and 1 with no numVotes give a total of 4.
        val totalVotes = results?.numVotes ?: results?.results?.sumOf { it.value ?: 0 } ?: 0
        model.options.orEmpty().forEach { option ->
            val optionId = option.id
            val isSelected = optionId != null && optionId in selected
            // An option with no matching result entry shows 0%.
            val share = results?.results?.firstOrNull { it.id == optionId }?.value ?: 0
            // The percent uses integer division and truncates: 3 of 4 votes gives 75 and 1 of 3
            // gives 33, so the shown shares can add up to less than 100. A total of zero gives 0
            // for every option instead of dividing by zero.
            PollOptionRow(
                option = option,
                state = state,
                isSelected = isSelected,
                percent = if (totalVotes > 0) share * 100 / totalVotes else 0,
                accentColor = accentColor,
                textColor = textColor,
                createPlayerHolder = createPlayerHolder,
            ) {
                // Rows always report taps; the selection changes only in DEFAULT and only for
                // options with an id. The cases run in order: tapping a selected option removes
                // it, single choice replaces the selection, a selection under the limit grows, and
                // at the limit the tap is ignored. For example, with a limit of 2 and a and b
                // chosen, tapping c does nothing.
                if (state == PollState.DEFAULT && optionId != null) {
                    selected = when {
                        isSelected -> selected - optionId
                        maxResponses == 1 -> listOf(optionId)
                        selected.size < maxResponses -> selected + optionId
                        else -> selected
                    }
                }
            }
        }
        when (state) {
            // Shown only in DEFAULT. It reacts to taps even with nothing selected, but such a tap
            // does nothing.
            PollState.DEFAULT -> CPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.poll_button_speak_up),
                selected = false,
                dimension = PrimaryButtonDimension.SMALL,
                loading = false,
            ) {
                if (selected.isNotEmpty()) {
                    // votedHere is set before the event, so the next recomposition shows FEEDBACK
                    // while the vote is in flight. The ids go out in tap order.
                    votedHere = true
                    sendVoteEvent(selected)
                }
            }
            // With showLoadingIndicator false, the waiting phase shows nothing under the options.
            PollState.FEEDBACK -> if (showLoadingIndicator) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = accentColor)
                }
            }
            PollState.RESULTS -> Text(
                text = stringResource(R.string.poll_button_show_results),
                style = TextStyles.labelRegularBold.copy(color = accentColor),
                modifier = Modifier.clearClickable {
                    // sendNavigationEvent returns Unit, which is not null, so getPollResults runs
                    // only when the model has no link.
                    model.link?.let(sendNavigationEvent) ?: getPollResults()
                },
            )
        }
    }
}

/**
 * Draws one option: optional media, its label, and in RESULTS a percentage and a bar. It holds no
 * state and forwards every tap to onClick, leaving the caller to decide what a tap means in the
 * current phase.
 */
@Composable
private fun PollOptionRow(
    option: PollOption,
    state: PollState,
    isSelected: Boolean,
    percent: Int,
    accentColor: androidx.compose.ui.graphics.Color,
    textColor: androidx.compose.ui.graphics.Color,
    createPlayerHolder: (IPlayableItem) -> PlayerHolder?,
    onClick: () -> Unit,
) {
    // clip comes before border so the content is cut to the same rounded corners as the outline.
    // clearClickable comes before padding so the whole option, padding included, takes taps. A
    // selected option gets a 2dp accent border instead of 1dp grey.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = if (isSelected) 2.dp else 1.dp,
                color = if (isSelected) accentColor else Colors.greyGrey2,
                shape = RoundedCornerShape(12.dp)
            )
            .clearClickable(onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 16:9 rounded frame shared by the video and the image.
        val media = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .clip(RoundedCornerShape(8.dp))
        // The holder is remembered per video item, so createPlayerHolder runs once per item rather
        // than on every recomposition. If it gives null, holder?.PlayerView yields null and the
        // elvis falls through to the image branch. The poster is the option's own image, else the
        // video's first card image.
        option.mediaVideoItem?.let { video ->
            val holder = remember(video) { createPlayerHolder(video) }
            holder?.PlayerView(
                modifier = media,
                photo = option.mediaImage ?: video.cardImages?.firstOrNull(),
                preview = option.label,
                sizeDp = DpSize(320.dp, 180.dp),
            )
        } ?: option.mediaImage?.let { image ->
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(320.dp, 180.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            Box(media) {
                ImageLoader(Modifier.fillMaxSize(), image, option.label, imageBundle)
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label the remaining width, keeping the percentage at the row's
            // end; long labels stop at two lines.
            Text(
                text = option.label.orEmpty(),
                style = TextStyles.labelBig.copy(color = textColor),
                modifier = Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            if (state == PollState.RESULTS) {
                Text(text = "$percent%", style = TextStyles.labelRegularBold.copy(color = accentColor))
            }
        }
        // The track is greyGrey1, and the fill width is the percent as a fraction; for example, 75
        // fills 0.75 of the row.
        if (state == PollState.RESULTS) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(6.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Colors.greyGrey1)
            ) {
                Box(
                    Modifier
                        .fillMaxWidth(percent / 100f)
                        .fillMaxHeight()
                        .background(accentColor)
                )
            }
        }
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun pollCardInvokeAction(action: () -> Unit): Any = action()
