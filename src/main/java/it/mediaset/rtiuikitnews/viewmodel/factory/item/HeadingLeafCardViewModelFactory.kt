/*
 * Decides which heading placeholder items in a single-item collection get a
 * HeadingLeafCardViewModel, builds it, and draws it through Compose, turning the card's callbacks
 * into core events sent to the factory helper. Each draw gathers remembered state: the sport flag,
 * a composition coroutine scope, the read-later flow, a player holder, the milestone accordion
 * state read back from host local info, and three derived milestone settings. Milestone settings
 * come from the model when the sport flag is true, and otherwise from the resolver params of the
 * page's first live-updates placeholder. Opening or closing the accordion writes both host local
 * info and the flow, so later compositions start from the last state.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.ScrollToItemInfo
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.SortingType
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.itemsList
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.AccordionMilestoneState
import it.mediaset.rtiuikitnews.events.RequestArticleFontResizeEvent
import it.mediaset.rtiuikitnews.events.RequestScrollToCommentsEvent
import it.mediaset.rtiuikitnews.events.RequestScrollToMilestoneEvent
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.util.rememberIsSportMediaset
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.HeadingLeafCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.extensions.registerLiveUpdatesUpdate
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Uses the companion helpers below; only DrawViewContent calls the private ones.
 */
class HeadingLeafCardViewModelFactory : ComposableItemViewModelFactory<HeadingLeafCardViewModel>() {

    companion object {
        /**
         * Dispatches from a coroutine on the given scope, so the click handler returns at once;
         * the named-url "share" link is sent with an explicit null third argument.
         */
        private fun shareModel(
            factoryCoroutine: CoroutineScope,
            helper: FactoryHelper,
            model: HeadingLeafCardViewModel
        ) {
            factoryCoroutine.launch {
                val shareLink = Link("share", LinkType.NAMEDURL, LinkTarget.SELF)
                helper.coreEventHandler(NavigationEvent(model, shareLink, null))
            }
        }

        /**
         * Passed as onDrawStart so drawing starts trigger nothing.
         */
        private fun noOp() {}

        /**
         * Used for tag clicks; unlike shareModel it dispatches synchronously on the caller's
         * thread.
         */
        internal fun navigateToLink(
            helper: FactoryHelper,
            model: HeadingLeafCardViewModel,
            link: Link
        ) {
            helper.coreEventHandler(NavigationEvent(model, link))
        }

        private fun dispatchCoreEvent(
            helper: FactoryHelper,
            event: CoreEvent
        ) {
            helper.coreEventHandler(event)
        }

        /**
         * Launches on the receiver scope and dispatches RequestScrollToCommentsEvent from inside
         * that coroutine.
         */
        private fun CoroutineScope.scrollToComments(
            helper: FactoryHelper,
        ) {
            launch {
                dispatchCoreEvent(helper, RequestScrollToCommentsEvent)
            }
        }

        /**
         * Declared on CoroutineScope but dispatches synchronously without launching, so the
         * receiver scope is not used.
         */
        private fun CoroutineScope.requestArticleFontResize(
            helper: FactoryHelper,
        ) {
            dispatchCoreEvent(helper, RequestArticleFontResizeEvent)
        }

        /**
         * With the sport flag the model's own value wins; otherwise the page decides. Example: a
         * LIVE_UPDATES placeholder with param sorting gives that string to toSafeSortingType,
         * while no placeholder or no "sorting" key gives it null.
         */
        @JvmStatic
        fun resolveMilestoneSortingType(
            model: HeadingLeafCardViewModel,
            arguments: ItemViewFactoryArguments,
            isSportMediaset: State<Boolean>
        ): SortingType {

            if (isSportMediaset.value) {
                return model.milestoneSortingType
            }
            else {
                // Only the first placeholder whose resolver type maps to LIVE_UPDATES is read; any
                // later ones are ignored.
                val sortingValue = arguments.page.itemsList
                    .filterIsInstance<PlaceholderItem>()
                    .firstOrNull { ResolverType.safeValueOf(it.resolverType) == ResolverType.LIVE_UPDATES }
                    ?.resolverParams
                    ?.firstOrNull { it.key == "sorting" }
                    ?.value

                return SortingType.toSafeSortingType(sortingValue)
            }
        }

        /**
         * Mirrors resolveMilestoneSortingType but reads the "hideDate" key. The comparison is
         * exact and case-sensitive, so "TRUE" or "1" does not hide the date; when no value is
         * found the chain yields null before safe().
         */
        @JvmStatic
        fun resolveMilestoneHideDate(
            model: HeadingLeafCardViewModel,
            arguments: ItemViewFactoryArguments,
            isSportMediaset: State<Boolean>
        ): Boolean {

            return if (isSportMediaset.value) {
                model.isMilestoneHideDate
            }
            else {
                arguments.page.itemsList
                    .filterIsInstance<PlaceholderItem>()
                    .firstOrNull { ResolverType.safeValueOf(it.resolverType) == ResolverType.LIVE_UPDATES }
                    ?.resolverParams
                    ?.firstOrNull { it.key == "hideDate" }
                    ?.value
                    ?.equals("true") // Hide the date only when the resolver param is "true".
                    .safe()
            }
        }

        /**
         * Records the state in host local info first, synchronously, so a later infoForSync read
         * in DrawViewContent sees it even before the flow emission on storeScope runs.
         */
        @JvmStatic
        fun setMilestoneOpened(
            arguments: ItemViewFactoryArguments,
            storeScope: CoroutineScope,
            isMilestoneOpened: MutableStateFlow<Boolean>,
            opened: Boolean
        ) {
            arguments.host.localInfoHelper.submitInfo("accordion_milestone", AccordionMilestoneState(opened))

            storeScope.launch {
                isMilestoneOpened.emit(opened)
            }
        }

        /**
         * Outside the sport case milestones are always shown; only the sport case reads the model
         * flag.
         */
        private fun isMilestoneVisible(
            model: HeadingLeafCardViewModel,
            isSportMediaset: State<Boolean>
        ): Boolean {

            return if (isSportMediaset.value) {
                model.areMilestoneVisible
            }
            else {
                true
            }
        }

        /**
         * Runs on Dispatchers.Default: first updates every live update's selection flag, then
         * records a scroll request, and only then switches to Main to dispatch the scroll event,
         * so the selection flags are emitted before the scroll is requested.
         */
        private fun CoroutineScope.scrollToMilestone(
            model: HeadingLeafCardViewModel,
            arguments: ItemViewFactoryArguments,
            helper: FactoryHelper,
            milestone: LiveUpdate,
        ) {
            launch(Dispatchers.Default) {
                // A live update is selected only when title, id and datetime all equal the
                // milestone's; the rest, including one with the same id but another title, get
                // false.
                model.liveUpdates.forEach { liveUpdate ->

                    liveUpdate.isSelectedFlow.emit(
                        liveUpdate.title == milestone.title &&
                                liveUpdate.id == milestone.id &&
                                liveUpdate.datetime == milestone.datetime
                    )
                }

                arguments.host.localInfoHelper.submitInfo(
                    "scroll_to_item",
                    ScrollToItemInfo(true)
                )


                withContext(Dispatchers.Main) {

                    dispatchCoreEvent(
                        helper = helper,
                        event = RequestScrollToMilestoneEvent(
                            milestone
                        )
                    )
                }
            }
        }

        /**
         * Reads the current value with first(), which on a StateFlow returns at once. A null or
         * false value sends "add_favorite" and only true sends "remove_favorite".
         */
        private fun CoroutineScope.toggleReadLater(
            isReadLaterFlow: StateFlow<Boolean?>,
            helper: FactoryHelper,
            model: HeadingLeafCardViewModel,
        ) {
            launch {
                val isReadLater = isReadLaterFlow.first()
                val linkUrl = if (isReadLater == true) "remove_favorite" else "add_favorite"

                val toggleLink = Link(linkUrl, LinkType.NAMEDURL, LinkTarget.SELF)

                helper.coreEventHandler(NavigationEvent(model, toggleLink, null))
            }
        }
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: HeadingLeafCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Read as State so the derived states below can observe the value.
        val isSportMediaset = rememberIsSportMediaset()

        // Scope tied to this composition; the share, read-later, comments, milestone and accordion
        // coroutines all run here and end when it leaves.
        val factoryCoroutine = rememberCoroutineScope()
        // Keyed on the model's serviceId; the same flow is displayed and read when toggling.
        val isReadLater = rememberReadLaterStatusFlow(viewModel.serviceId)

        // The tracking item follows the player info: a guid picks videoItem, falling back to
        // mainMediaVideo; otherwise a callSign picks stationItem; with neither it is null. The
        // card size works out to 384 by 216 dp.
        val playerHolder = rememberPlayerHolder(
            host = viewFactoryArguments.host,
            eventDispatcher = factoryHelper.coreEventHandler,
            reusableID = viewModel.reusableID,
            trackingViewItem = if (viewModel.playerInfo?.guid != null) viewModel.videoItem ?: viewModel.mainMediaVideo else if (viewModel.playerInfo?.callSign != null) viewModel.stationItem else null,
            player = viewModel.playerInfo,
            cardSize = DpSize(192.dp * 2, 108.dp * 2),
        )

        // Restore the accordion open state stored in the host's local info.
        val isMilestoneOpened = remember {
            // A missing entry or one of another type gives a closed accordion.
            val milestoneState = viewFactoryArguments.host.localInfoHelper.infoForSync("accordion_milestone")

            MutableStateFlow(value = (milestoneState as? AccordionMilestoneState)?.isOpen ?: false)
        }

        // Keyed on the model and the current flag value, so the derived state is rebuilt when
        // either changes.
        val isMilestoneHideDateState = remember(viewModel, isSportMediaset.value) {
            derivedStateOf { resolveMilestoneHideDate(viewModel, viewFactoryArguments, isSportMediaset) }
        }
        // Same keys as the hide-date state.
        val isMilestoneVisibleState = remember(viewModel, isSportMediaset.value) {
            derivedStateOf { isMilestoneVisible(viewModel, isSportMediaset) }
        }

        // Resolve the sorting of the milestones in both cases
        val sortingTypeState = remember(viewModel, isSportMediaset.value) {
            derivedStateOf {
                // Runs inside derivedStateOf, so reading isSportMediaset.value here registers it
                // as a dependency.
                resolveMilestoneSortingType(
                    model = viewModel,
                    arguments = viewFactoryArguments,
                    isSportMediaset = isSportMediaset
                )
            }
        }


        // Restarts when the model or arguments change, registering live-update handling with the
        // current host.
        LaunchedEffect(viewModel, viewFactoryArguments) {
            viewModel.registerLiveUpdatesUpdate(
                host = viewFactoryArguments.host,
            )
        }

        // The unnamed false and the two lambdas after pageType are matched by position: the first
        // lambda stores the accordion state, the second selects and scrolls to a milestone, so
        // reordering Compose's parameters would send these to the wrong slots.
        Compose(
            model = viewModel,
            modifier = modifier.padding(bottom = 8.dp).fillMaxWidth(),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            coreEventDispatcher = factoryHelper.coreEventHandler,
            eventPropagationHandler = viewFactoryArguments.host.eventPropagationHandlerHelper.analyticsEventHandler,
            isReadLaterFlow = isReadLater,
            playerHolder = playerHolder,
            isMilestoneOpened = isMilestoneOpened,
            isMilestoneHideDate = isMilestoneHideDateState.value,
            isMilestoneVisible = isMilestoneVisibleState.value,
            milestoneSortingType = sortingTypeState.value,
            pageType = viewFactoryArguments.page.type,
            false,
            { opened -> setMilestoneOpened(viewFactoryArguments, factoryCoroutine, isMilestoneOpened, opened) },
            { milestone ->
                factoryCoroutine.scrollToMilestone(
                    model = viewModel,
                    arguments = viewFactoryArguments,
                    helper = factoryHelper,
                    milestone = milestone
                )
            },
            onDrawStart = ::noOp,
            onShareButtonClicked = { shareModel(factoryCoroutine, factoryHelper, viewModel) },
            onReadLaterClicked = { factoryCoroutine.toggleReadLater(isReadLater, factoryHelper, viewModel) },
            onTagClicked = { navigateToLink(factoryHelper, viewModel, it) },
            onCommentsClicked = { factoryCoroutine.scrollToComments(factoryHelper) },
            onChangeFontSize = { factoryCoroutine.requestArticleFontResize(factoryHelper) },
            onCoreEvent = { dispatchCoreEvent(factoryHelper, it) }
        )
    }

    override val priorityInt: Int
        get() = 1

    /**
     * Both conditions must hold. Example: a HEADING placeholder in a SingleItemCollectionViewModel
     * matches; a non-placeholder item gives null from the let chain before safe(), and any item in
     * another collection type fails the first check without reaching the cast.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): Boolean {
        // Only heading placeholders inside a single item collection

        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel && (model as? PlaceholderItem)?.let { item ->
            ResolverType.safeValueOf(item.resolverType) == ResolverType.HEADING

        }.safe()
    }

    /**
     * Delegates to HeadingLeafCardViewModel.fromModel, and the nullable return type lets it
     * produce null.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): HeadingLeafCardViewModel? = HeadingLeafCardViewModel.fromModel(model)
}
