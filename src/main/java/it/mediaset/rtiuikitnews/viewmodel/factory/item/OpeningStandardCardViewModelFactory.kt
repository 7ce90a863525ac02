/*
 * Builds and draws the opening standard news card and turns its taps into navigation events. The
 * pool picks this factory through canCreateViewModel, builds the view model with createViewModel,
 * and then calls DrawViewContent to compose it. DrawViewContent remembers a player holder, a
 * read-later status flow and a live-update flow, and hands them to the card's Compose function.
 * Each user action on the card goes back through factoryHelper.coreEventHandler as a
 * NavigationEvent. Card taps, timeline taps and milestone taps go through the helper methods
 * below, and the read-later tap builds its own link.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.copyAddCustomAction
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberLiveUpdateFlow
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Factory for cards whose collection template or card template is "OPENING_STANDARD".
 */
class OpeningStandardCardViewModelFactory : ComposableItemViewModelFactory<OpeningStandardCardViewModel>() {

    /**
     * Runs on every recomposition, so the remember helpers keep the player holder and both flows
     * across recompositions. The whole card area is clickable and opens the card link, while the
     * inner controls report through their own callbacks.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: OpeningStandardCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        // The read-later callback is not suspending but has to await the flow's current value, so
        // it starts a coroutine in this scope, which belongs to the composition.
        val coroutineScope = rememberCoroutineScope()
        // The player is keyed on the view model's reusableID and sized to 345 by 276 dp.
        val playerHolder = rememberPlayerHolder(
            viewFactoryArguments.host,
            factoryHelper.coreEventHandler,
            viewModel.reusableID,
            viewModel.item,
            viewModel.playerInfo,
            DpSize(345.dp, 276.dp)
        )
        // This flow may hold null; the card gets a copy with nulls dropped, but the click handler
        // reads the raw flow.
        val readLaterFlow = rememberReadLaterStatusFlow(viewModel.serviceId)
        // Keyed on reusableID as well, so a reused card gets the live updates of its current item.
        val liveUpdateFlow = rememberLiveUpdateFlow(viewModel.reusableID, viewModel.liveUpdates)

        viewModel.Compose(
            modifier = modifier.clearClickable { onLinkClicked(viewModel, factoryHelper) }.fillMaxSize(1f),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            playerHolder = playerHolder,
            readLaterStatusFlow = readLaterFlow.filterNotNull(),
            liveUpdatesFlow = liveUpdateFlow,
            onReadLaterIconClicked = {
                coroutineScope.launch {
                    // first() suspends until the flow emits. A value of true gives
                    // "remove_favorite"; false or null gives "add_favorite", so a status that is
                    // still unknown is treated as not saved.
                    val link = Link(
                        value = if (readLaterFlow.first() == true) "remove_favorite" else "add_favorite",
                        type = LinkType.NAMEDURL,
                        target = LinkTarget.SELF,
                    )
                    // Unlike the other events in this file, this one passes an explicit null as a
                    // third argument.
                    factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link, null))
                }
            },
            onTimelineButtonClicked = { onTimeLineClicked(viewModel, factoryHelper) },
            onLinkClicked = {
                factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, it))
            },
            onMilestoneClicked = { liveUpdateMilestone -> onMilestoneSelected(viewModel, factoryHelper, liveUpdateMilestone) }
        )
    }

    /** A milestone tap: logs when the milestone has no id or the card has no link to open. */
    fun onMilestoneSelected(viewModel: OpeningStandardCardViewModel, factoryHelper: FactoryHelper, liveUpdateMilestone: LiveUpdate) {
        // For a milestone with id "m1", the card link is copied with the custom action
        // scroll_milestone_id = "m1" and then sent. When the id or the card link is missing, the
        // chain yields null and the elvis branch logs.
        liveUpdateMilestone.id?.let { milestoneId ->
            viewModel.link?.let { link ->
                val modifiedLink = link.copyAddCustomAction("scroll_milestone_id" to milestoneId)
                factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, modifiedLink))
            }
        } ?: filteredLog { "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id" }
    }

    /**
     * Either check is enough. When the collection has no attributes, the collection test fails and
     * only the item's card template decides.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean =
        factoryArguments.collectionViewModel.attributes?.template == CollectionTemplate.OPENING_STANDARD ||
                model.cardAttributes?.template == CardTemplate.OPENING_STANDARD

    /**
     * Returns whatever fromItem gives, which may be null for an item it cannot map.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): OpeningStandardCardViewModel? =
        OpeningStandardCardViewModel.fromItem(model)

    /**
     * Static helpers, so other code can trigger the same card and timeline navigation without an
     * instance of this factory.
     */
    companion object {
        /** The card tap: opens the card's link; a tap on a card without a link does nothing. */
        @JvmStatic
        fun onLinkClicked(viewModel: OpeningStandardCardViewModel, factoryHelper: FactoryHelper) {
            // Sends the view model along with the link, so the event handler knows which card
            // raised it.
            viewModel.link?.let { link ->
                factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link))
            }
        }

        /** The timeline button: opens the card's timeline link, if any. */
        @JvmStatic
        fun onTimeLineClicked(viewModel: OpeningStandardCardViewModel, factoryHelper: FactoryHelper) {
            viewModel.timeLineLink?.let { link ->
                factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link))
            }
        }
    }
}
