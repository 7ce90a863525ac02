/*
 * Picks and draws the opening-small news card, and turns the card's user actions into navigation
 * events. The pool first asks canCreateViewModel, then createViewModel builds the view model from
 * the item, and DrawViewContent draws it. DrawViewContent remembers a player holder, a read-later
 * status flow and a live-update milestone flow, and passes them to Compose. It wires each callback
 * to a FactoryHelper extension that sends a NavigationEvent through coreEventHandler. Read-later
 * toggling first reads the current status in a coroutine, then chooses whether to add or remove.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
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
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberLiveUpdateFlow
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OpeningSmallCardViewModelFactory : ComposableItemViewModelFactory<OpeningSmallCardViewModel>() {

    /**
     * Matches when either the enclosing collection or the item's own card uses the OPENING_SMALL
     * template. A null attributes object on one side only fails that side, so the item can still
     * qualify through the other.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): Boolean = factoryArguments.collectionViewModel.attributes?.template == CollectionTemplate.OPENING_SMALL
            || model.cardAttributes?.template == CardTemplate.OPENING_SMALL

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ) = OpeningSmallCardViewModel.fromItem(model)

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: OpeningSmallCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {

        val scope = rememberCoroutineScope()

        // The player area is requested at 336x189 dp, a 16:9 ratio (336 / 189 ≈ 1.78), keyed by
        // the view model's reusableID.
        val flow =
            rememberPlayerHolder(
                viewFactoryArguments.host,
                factoryHelper.coreEventHandler,
                viewModel.reusableID,
                viewModel.item,
                viewModel.playerInfo,
                DpSize(336.dp, 189.dp)
            )
        val readLaterStatusFlow = rememberReadLaterStatusFlow(viewModel.serviceId)
        val milestones = rememberLiveUpdateFlow(viewModel.reusableID, viewModel.liveUpdates)

        // Declared as a local function so it can be passed by reference to clearClickable. A click
        // anywhere on the card opens the main link, and does nothing when that link is null.
        fun openMainLink() = factoryHelper.onMainLinkClicked(viewModel)

        Compose(
            model = viewModel,
            modifier = modifier.clearClickable(::openMainLink).fillMaxWidth(),
            playerHolder = flow,
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            readLater = readLaterStatusFlow,
            milestones = milestones,
            onReadLaterClick = {
                scope.launch {
                    // first() suspends until the status flow emits, so the read runs in the
                    // composition-bound scope. If the card leaves composition before a value
                    // arrives, the scope is cancelled and the toggle is dropped.
                    factoryHelper.toggleReadLater(readLaterStatusFlow.first(), viewModel)
                }
            },
            onTimeLineClick = { factoryHelper.onTimeLineClicked(viewModel) },
            onProgramLinkClicked = { link -> factoryHelper.onLinkClicked(viewModel, link) },
            onMilestoneSelected = { milestone -> factoryHelper.onMilestoneSelected(viewModel, milestone) },
        )
    }

    /**
     * Navigates to the card's main link with an extra custom action telling the destination which
     * milestone to scroll to. For example, milestone id "42" yields the link plus
     * ("scroll_milestone_id", "42"). If the milestone id or the link is null, it only logs and
     * does not navigate.
     */
    fun FactoryHelper.onMilestoneSelected(
        model: OpeningSmallCardViewModel,
        milestone: LiveUpdate,
    ) {
        val id = milestone.id
        val link = model.link

        if (id != null && link != null) {
            coreEventHandler(
                NavigationEvent(
                    model,
                    link.copyAddCustomAction("scroll_milestone_id" to id)
                )
            )
        } else
            this@OpeningSmallCardViewModelFactory.filteredLog { "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id" }
    }

    private fun FactoryHelper.onLinkClicked(
        model: OpeningSmallCardViewModel,
        link: Link,
    ) {
        coreEventHandler(NavigationEvent(model, link))
    }

    private fun FactoryHelper.toggleReadLater(
        readLater: Boolean?,
        model: OpeningSmallCardViewModel,
    ) {
        // Only a known true status removes the favourite; false or null (status not yet known)
        // adds it.
        val favType = if (readLater == true) "remove_favorite" else "add_favorite"
        val favouriteLink = Link(
            favType,
            LinkType.NAMEDURL,
            LinkTarget.SELF
        )
        // The favourite action is sent as a NAMEDURL link targeting SELF, with the card model as
        // the event source.
        coreEventHandler(NavigationEvent(model, favouriteLink, null))
    }

    companion object {
        @JvmStatic
        fun FactoryHelper.onMainLinkClicked(model: OpeningSmallCardViewModel) {
            val link = model.link
            if (link != null) {
                coreEventHandler(NavigationEvent(model, link))
            }
        }

        @JvmStatic
        fun FactoryHelper.onTimeLineClicked(model: OpeningSmallCardViewModel) {
            // A timeline click is ignored when the model has no timeline link.
            val timeLineLink = model.timeLineLink
            if (timeLineLink != null) {
                coreEventHandler(NavigationEvent(model, timeLineLink))
            }
        }
    }
}
