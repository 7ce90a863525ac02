/*
 * Builds poll cards for article paragraphs, either as a standalone ComposeView or inside an
 * existing composition, and both paths render through the private Content composable. Content
 * binds a PollCardViewModel to two state flows read from the page host's local info store: the
 * results under "poll_results", and whether this poll's id appears under "poll_list". Card
 * callbacks become PollEvent or NavigationEvent values passed to the optional core event handler.
 * Player holders for playable items are created lazily and cached per item for the helper's
 * lifetime. Scroll requests wait until the page reports its fully loaded state.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.graphics.Point
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.PollListInfo
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.PollResults
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.events.PollEvent
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

internal class PollParagraphSubHelper(private val context: Context, private val host: PageHost, private val mColorSchemaFlow: Flow<ColorSchema>, private val viewModel: ViewModel?, private val coreEventHandler: ((CoreEvent) -> Unit)?) {

    /**
     * Holders stay cached for as long as this helper lives, so the same item gets the same holder
     * each time the card asks for it.
     */
    private val playerItemHolderMap = mutableMapOf<IPlayableItem, PlayerHolder?>()

    @Composable
    private fun Content(modifier: Modifier = Modifier, model: PollCardViewModel) {
        val scope = rememberCoroutineScope()
        val view = LocalView.current
        // Keyed on scope and model so the stateIn collectors are built once per composition scope
        // and model and are not rebuilt on recomposition.
        val cardResultsFilterFlow by remember(scope, model) {
            derivedStateOf {
                resultsFlow(scope, model)
            }
        }
        val cardListContainsFlow by remember(scope, model) {
            derivedStateOf {
                pollListFlow(scope, model)
            }
        }
        Compose(
            modifier = modifier.fillMaxWidth(),
            model = model,
            colorSchemaFlow = mColorSchemaFlow,
            showLoadingIndicator = false,
            pollResultsFlow = cardResultsFilterFlow,
            shouldMoveTransform = cardListContainsFlow,
            sendVoteEvent = { onVoteSelected(model, it) },
            getPollResults = { onGetPollResults(model) },
            createPlayerHolder = { playerHolderFor(it) },
            scrollToViewOnLoaded = { onScrollTo(view, it) },
            sendNavigationEvent = { onLinkClicked(model, it) }
        )
    }

    /**
     * Seeds the state with the synchronous "poll_results" value so the card has results at once,
     * then follows the Rx source's updates. Eager sharing starts collecting in the given scope
     * straight away. The trailing filter drops every emission when the model has no id, so a card
     * without an id never receives results.
     */
    fun resultsFlow(scope: CoroutineScope, model: PollCardViewModel): Flow<PollResults?> {
        val resultsInfo = host.localInfoHelper
            .infoFor("poll_results")
            .asFlow()
            .filterIsInstance<PollResults>()
        return resultsInfo.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = host.localInfoHelper.infoForSync("poll_results") as? PollResults
        ).filter { model.id != null }
    }

    fun pollListFlow(scope: CoroutineScope, model: PollCardViewModel):StateFlow<Boolean>{
        val pollListFlowInfo = host.localInfoHelper
            .infoFor("poll_list")
            .asFlow()
            .filterIsInstance<PollListInfo>()

        // Reduces each poll list to whether it holds this card's id; a null id yields false.
        return pollListFlowInfo.map {
            model.id?.let { id -> it.pollList.contains(id) } ?: false
        }.stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue =
                (host.localInfoHelper.infoForSync("poll_list") as? PollListInfo)?.let {
                    // The initial value applies the same test to the synchronous snapshot and
                    // falls back to false when the snapshot is missing or not a PollListInfo. For
                    // example, a list [a, b] with id b gives true, while id null gives false.
                    model.id?.let { id -> it.pollList.contains(id) } ?: false
                } ?: false
        )
    }

    fun onVoteSelected(model: PollCardViewModel, optionsId: List<String>) {
        // Sends the vote only when the model has an id; otherwise the selection is dropped without
        // any event.
        model.id?.let { coreEventHandler?.invoke(PollEvent.Vote(it, optionsId)) }
    }

    fun onGetPollResults(model: PollCardViewModel) {
        // Like voting, the results request is silently skipped for a model without an id.
        model.id?.let { coreEventHandler?.invoke(PollEvent.GetPollResults(it)) }
    }

    private fun playerHolderFor(item: IPlayableItem): PlayerHolder? {
        // Prefers the card player's guid over the item's own guid.
        val guid = item.cardPlayer?.guid ?: item.guid
        // On a cache miss with no guid, nothing is built or stored, so the next call tries again.
        return playerItemHolderMap[item]
            ?: guid?.let {
                makePlayerHolder(item, it).also { playerHolder -> playerItemHolderMap[item] = playerHolder }
            }
    }

    fun onScrollTo(view: View, coordinates: Point) {
        // Deferred so that the screen positions read in scrollToView are taken only once the page
        // reports its fully loaded state.
        host.pageUiHelper.performOnFullyLoadedState {
            scrollToView(view, coordinates)
        }
    }

    // Scrolls by the point's offset inside the view, measured from the page's position on screen
    fun scrollToView(view: View, coordinates: Point) {
        val pointCoordinates = IntArray(2)
        val initialPositionOnScreen: IntArray = host.pageUiHelper.getLocationOnScreenSync()
        view.getLocationOnScreen(pointCoordinates)
        // For example, with the page at (0, 100), the view at (0, 400) and the point at (10, 50),
        // the page scrolls by (10, 350).
        host.pageUiHelper.smoothScrollBy(
            pointCoordinates[0] - initialPositionOnScreen[0] + coordinates.x,
            pointCoordinates[1] - initialPositionOnScreen[1] + coordinates.y
        )
    }

    fun onLinkClicked(model: PollCardViewModel, link: Link) {
        // Passes the whole card model with the link, so the handler can tell which card the
        // navigation came from.
        coreEventHandler?.invoke(NavigationEvent(model, link))
    }

    /*
     * Embedded Poll
     */

    fun buildEmbeddedPollItem(paragraph: PollItem, isTerminalItem: Boolean): View? {
        // Returns null when fromItem yields no model, and the caller then gets no view.
        val model = PollCardViewModel.fromItem(paragraph)

        return if (model != null) {
            val pollComposeView = ComposeView(context)
            // A terminal item has no bottom padding; the others get 24dp converted to pixels,
            // matching the 24.dp padding in drawEmbeddedPollItem.
            pollComposeView.setPaddingBottom(if(isTerminalItem) 0 else pollComposeView.context.dpToPx(24F))
            pollComposeView.setContent { Content(model = model) }
            pollComposeView
        } else null
    }

    @Composable
    fun drawEmbeddedPollItem(modifier: Modifier, paragraph: PollItem, isTerminalItem: Boolean): Boolean {
        // The model is rebuilt only when the paragraph changes, not on every recomposition.
        val model = remember(paragraph) { PollCardViewModel.fromItem(paragraph) }
        if (model != null) {
            Content(modifier = modifier.conditional(!isTerminalItem) { padding(bottom = 24.dp) }, model = model)
        }

        // Tells the caller whether anything was drawn.
        return model != null
    }

    private fun makePlayerHolder(playableItem: IPlayableItem, guid: String): PlayerHolder? {
        // Each request built by this holder reuses the guid and item captured here, and anchor
        // requests are ignored.
        return PlayerHolder(
            host = host,
            playableItem = playableItem,
            makeRequest = { playerHolder, playlistItemHolder, cause ->
                playerViewRequest(playableItem, guid, playerHolder, playlistItemHolder, cause)
            },
            anchorRequest = { }
        )
    }

    private fun playerViewRequest(playableItem: IPlayableItem, guid: String, playerHolder: PlayerHolder, playlistItemHolder: IItem?, cause: PlayerViewRequestCause): PlayerViewRequest {
        // The element id comes from the optional view model, with an empty string when none was
        // given; no container size is passed, and the item is the playlist item supplied by the
        // holder.
        return PlayerForVODRequest(
            elementID = viewModel?.reusableID ?: "",
            fcode = guid,
            cause = cause,
            pageHost = host,
            advContext = playableItem.advContext,
            page = host.page,
            containerSize = null,
            item = playlistItemHolder
        )
    }
}
