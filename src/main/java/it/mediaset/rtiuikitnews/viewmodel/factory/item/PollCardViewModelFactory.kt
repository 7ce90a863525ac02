/*
 * Builds and draws the poll card for placeholder items whose resolver type is poll, when they sit
 * inside a single-item collection. canCreateViewModel decides whether the factory applies,
 * createViewModel converts the item, and DrawViewContent passes the card two flows read from the
 * host's local info: poll results, and whether this poll is in the poll list. The card also gets
 * callbacks that send vote, results and navigation events through the factory helper's core event
 * handler, build player holders and scroll the page. Each player holder is registered with the
 * factory helper and builds a VOD or live player request depending on which identifier is present.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.graphics.Point
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import it.mediaset.rtiuikitcore.PollListInfo
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.PollResults
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.events.PollEvent
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.view.util.ResolverType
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

class PollCardViewModelFactory : ComposableItemViewModelFactory<PollCardViewModel>() {

    companion object {
        @JvmStatic
        fun sendVoteEvent(
            viewModel: PollCardViewModel,
            factoryHelper: FactoryHelper,
            optionsId: List<String>
        ) {
            // A vote is sent only when the view model has an id; with a null id the call does
            // nothing.
            viewModel.id?.let {
                factoryHelper.coreEventHandler.invoke(PollEvent.Vote(it, optionsId))
            }
        }

        internal fun scrollToViewOnLoaded(
            arguments: ItemViewFactoryArguments,
            currentView: View,
            pointToScroll: Point
        ) {
            // Defers the scroll to the page helper's fully-loaded callback, so both screen
            // positions are read when that callback runs rather than when the card asks.
            arguments.host.pageUiHelper.performOnFullyLoadedState {
                smoothScrollToView(
                    arguments,
                    currentView,
                    pointToScroll
                )
            }
        }

        // Scrolls the page by the offset of the given point inside the view, relative to the page's position on screen
        @JvmStatic
        fun smoothScrollToView(
            arguments: ItemViewFactoryArguments,
            currentView: View,
            pointToScroll: Point
        ) {
            // Example: page at (0, 200) on screen, view at (0, 850), point (0, 40) gives a scroll
            // of (0, 850 - 200 + 40) = (0, 690).
            val lastPosAbsolute = arguments.host.pageUiHelper.getLocationOnScreenSync()
            val pos = IntArray(2)
            // getLocationOnScreen fills the two-slot array with x then y.
            currentView.getLocationOnScreen(pos)
            arguments.host.pageUiHelper.smoothScrollBy(
                pos[0] - lastPosAbsolute[0] + pointToScroll.x,
                pos[1] - lastPosAbsolute[1] + pointToScroll.y
            )
        }

        private fun sendGetPollResultsEvent(
            factoryHelper: FactoryHelper,
            viewModel: PollCardViewModel,
        ) {
            // Same null-id rule as voting: without an id no results request is sent.
            viewModel.id?.let {
                factoryHelper.coreEventHandler.invoke(PollEvent.GetPollResults(it))
            }
        }

        private fun createPlayerHolder(
            factory: PollCardViewModelFactory,
            arguments: ItemViewFactoryArguments,
            viewModel: PollCardViewModel,
            factoryHelper: FactoryHelper,
            model: IPlayableItem
        ): PlayerHolder {

            // The card player's identifiers win over the model's own, but each one falls back on
            // its own, so a card player with a callSign and no guid pairs the model's guid with
            // the card player's callSign.
            val cardPlayer = model.cardPlayer
            val guid =
                cardPlayer?.guid ?: model.guid
            val callSign = cardPlayer?.callSign ?: model.callSign


            val playerHolder =
                factory.makePlayerHolder(arguments.host, viewModel, model, guid, callSign)
            // Registering the holder with the factory helper hands its disposal to the helper
            // instead of the card.
            factoryHelper.addDisposableComponent(playerHolder)
            return playerHolder
        }

        @JvmStatic
        fun pollResultsFlow(
            arguments: ItemViewFactoryArguments,
            coroutineScope: CoroutineScope,
            viewModel: PollCardViewModel
        ): Flow<PollResults?> {
            val localInfoHelper = arguments.host.localInfoHelper
            var flow =
                localInfoHelper.infoFor("poll_results")
                    .asFlow()
                    .filterIsInstance<PollResults>()

            // The synchronous read seeds the state flow, so it has a value before the asynchronous
            // source emits; it is null when the stored info is missing or is not PollResults.
            val first = (localInfoHelper.infoForSync("poll_results") as? PollResults)


            // Eager sharing starts collecting in the given scope at once and keeps running until
            // that scope is cancelled.
            val stateFlow = flow.stateIn(coroutineScope, SharingStarted.Eagerly, first)
            // The id is checked on each emission, so with a null id nothing is emitted, not even
            // the seeded value.
            return stateFlow.filter {
                viewModel.id != null
            }
        }

        @JvmStatic
        fun pollListContainsState(
            arguments: ItemViewFactoryArguments,
            coroutineScope: CoroutineScope,
            viewModel: PollCardViewModel
        ): StateFlow<Boolean> {
            val localInfoHelper = arguments.host.localInfoHelper
            val flow =
                localInfoHelper.infoFor("poll_list")
                    .asFlow()

            // Each PollListInfo becomes true when this poll's id is in its list, and false when
            // the id is null; values of other types are dropped.
            val shouldMoveTransform = flow.filterIsInstance<PollListInfo>().map { pollListInfo ->
                viewModel.id?.let {
                    pollListInfo.pollList.contains(it)
                } ?: false
            }

            // The initial value follows the same mapping and falls back to false when the info is
            // missing, has the wrong type or the id is null.
            val initialValue = (localInfoHelper.infoForSync(
                "poll_list"
            ) as? PollListInfo)?.let {
                viewModel.id?.let { pollId ->
                    it.pollList.contains(pollId)
                } ?: false
            } ?: false
            return shouldMoveTransform.stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                initialValue
            )
        }

        @JvmStatic
        fun sendNavigationEvent(
            factoryHelper: FactoryHelper,
            viewModel: PollCardViewModel,
            link: Link
        ) {
            // Unlike the vote and results events, this is sent even when the view model id is
            // null.
            factoryHelper.coreEventHandler.invoke(
                NavigationEvent(
                    viewModel,
                    link
                )
            )
        }


    }

    /**
     * The request lambda captures guid and callSign when the holder is made; the holder later
     * calls it with itself, the card player and the cause of the request.
     */
    private fun makePlayerHolder(
        host: PageHost,
        viewModel: PollCardViewModel,
        model: IPlayableItem,
        guid: String?,
        callSign: String?
    ) =
        PlayerHolder(
            host,
            model,
            { playerHolder, cardPlayer, playerViewRequestCause ->
                createPlayerRequest(
                    guid,
                    viewModel,
                    model,
                    host,
                    callSign,
                    playerHolder,
                    cardPlayer,
                    playerViewRequestCause
                )
            },
            {}
        )


    @Suppress("CyclomaticComplexMethod")
    private fun createPlayerRequest(
        vodId: String?,
        vm: PollCardViewModel,
        model: IPlayableItem,
        host: PageHost,
        liveId: String?,
        playerHolder: PlayerHolder,
        cardPlayer: IItem?,
        playerViewRequestCause: PlayerViewRequestCause
    ): PlayerViewRequest? {
        // VOD wins when both ids are set: guid "a" and callSign "b" yield a VOD request for "a";
        // with both null no request is made.
        return when {
            vodId != null -> {
                //vod Content
                return PlayerForVODRequest(
                    vm.reusableID,
                    vodId,
                    playerViewRequestCause,
                    host,
                    model.advContext,
                    host.page,
                    null,
                    item = cardPlayer
                )
            }

            // Only the live request passes the holder's playerBehaviour.
            liveId != null -> { //live Content
                return PlayerForLiveRequest(
                    vm.reusableID,
                    liveId,
                    playerViewRequestCause,
                    host,
                    model.advContext,
                    host.page,
                    null,
                    playerBehaviour = playerHolder.playerBehaviour,
                    item = cardPlayer

                )
            }

            else -> null
        }
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: PollCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The hosting view is captured during composition and later serves as the reference view
        // whose screen position the scroll uses.
        val currentView = LocalView.current
        // Keying on the coroutine scope, view model and arguments rebuilds both flows only when
        // one of them changes, and that scope is also where the eager sharing runs. Recomputing each
        // recomposition would start another eager collector every time.
        val pollResults = remember(coroutineScope, viewModel, viewFactoryArguments) {
            // The calculation reads no snapshot state, so in practice the flow is built once for
            // each set of remember keys.
            derivedStateOf {
                pollResultsFlow(viewFactoryArguments, coroutineScope, viewModel)
            }
        }

        val shouldMoveTransform = remember(coroutineScope, viewModel, viewFactoryArguments) {
            derivedStateOf {
                pollListContainsState(viewFactoryArguments, coroutineScope, viewModel)
            }
        }
        // The flows' current values are passed in, and this factory instance is handed to
        // createPlayerHolder so its private makePlayerHolder can be reached from the companion.
        Compose(
            model = viewModel,
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            modifier = modifier.fillMaxSize(1f),
            showLoadingIndicator = true,
            pollResultsFlow = pollResults.value,
            shouldMoveTransform = shouldMoveTransform.value,
            sendVoteEvent = { sendVoteEvent(viewModel, factoryHelper, it) },
            getPollResults = {
                sendGetPollResultsEvent(factoryHelper, viewModel)
            },
            createPlayerHolder = {
                createPlayerHolder(
                    this,
                    viewFactoryArguments,
                    viewModel,
                    factoryHelper,
                    it
                )
            },
            scrollToViewOnLoaded = {
                scrollToViewOnLoaded(
                    viewFactoryArguments,
                    currentView,
                    it
                )
            },
            sendNavigationEvent = {
                sendNavigationEvent(
                    factoryHelper,
                    viewModel,
                    it
                )
            }
        )
    }


    /**
     * All three checks must hold: the collection is a single-item one, the model is a placeholder,
     * and its resolver type maps to POLL.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ) = factoryArguments.collectionViewModel is SingleItemCollectionViewModel &&
            model is PlaceholderItem &&
            ResolverType.safeValueOf(model.resolverType) == ResolverType.POLL

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): PollCardViewModel? {
        // The result is nullable, so an item that fromItem cannot convert yields no view model.
        return PollCardViewModel.fromItem(model)
    }

    /**
     * This factory reports a fixed priority of 1.
     */
    override val priorityInt: Int
        get() = 1
}
