/*
 * Draws and builds the Compose card for items whose collection or card template is
 * OPENING_SPECIAL. canCreateViewModel selects this factory, createViewModel turns the item into an
 * OpeningSpecialCardViewModel, and DrawViewContent renders it. Rendering wires in a player holder,
 * read-later and live-update flows, and tap callbacks. Every user action is sent as a
 * NavigationEvent through factoryHelper.coreEventHandler, including favorite toggling, which
 * travels as a named link.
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
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.util.BrandReference
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberLiveUpdateFlow
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class OpeningSpecialCardViewModelFactory : ComposableItemViewModelFactory<OpeningSpecialCardViewModel>() {

    /**
     * Objects created with remember helpers survive recomposition, so a new player or flow is not
     * built every time the card redraws.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: OpeningSpecialCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The scope is bound to this composition, so a favorite toggle still in progress is
        // cancelled if the card leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        // The player is given a fixed 343 by 429 dp size rather than a measured one, and is keyed
        // by reusableID.
        val playerHolder = rememberPlayerHolder(
            host = viewFactoryArguments.host,
            eventDispatcher = factoryHelper.coreEventHandler,
            reusableID = viewModel.reusableID,
            trackingViewItem = viewModel.item,
            player = viewModel.playerInfo,
            cardSize = DpSize(343.dp, 429.dp),
        )
        val isReadLaterStatusFlow = rememberReadLaterStatusFlow(viewModel.serviceId)
        // Live updates are keyed by the same reusableID as the player holder.
        val liveUpdateFlow = rememberLiveUpdateFlow(viewModel.reusableID, viewModel.liveUpdates)
        // The custom background color applies only when brandReference resolves to
        // BrandReference.DEFAULT. Any other brand passes null, as does a color that toColor cannot
        // parse. The foreground color has no such brand check.
        viewModel.Compose(
            modifier = modifier
                .clearClickable { openModelLink(viewModel, factoryHelper) }
                .fillMaxSize(),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            playerHolder = playerHolder,
            isReadLaterStatusFlow = isReadLaterStatusFlow,
            liveUpdateFlow = liveUpdateFlow,
            backgroundCardColor = viewModel.customCardColor.toColor()?.takeIf { BrandReference.toBrandReference(viewModel.brandReference) == BrandReference.DEFAULT },
            foregroundCardColor = viewModel.customTextColor.toColor(),
            toggleFavorite = {
                coroutineScope.launch {
                    // first() suspends until the status flow emits. Both false and null count as
                    // "not saved", so the toggle adds: a null status gives isAdd = true and sends
                    // add_favorite.
                    val isAdd = isReadLaterStatusFlow.first() != true
                    // The action is encoded as a NAMEDURL link with target SELF, so it goes
                    // through the same navigation handler as ordinary links.
                    val toggleReadLaterlink = Link(value = if(isAdd) "add_favorite" else "remove_favorite", type = LinkType.NAMEDURL, target = LinkTarget.SELF)
                    factoryHelper.coreEventHandler(NavigationEvent(viewModel, toggleReadLaterlink, null))
                }
            },
            openTimeLineLink = { openTimeLineLink(viewModel, factoryHelper) },
            onClickTagLink = { link ->
                factoryHelper.coreEventHandler(
                    NavigationEvent(
                        viewModel = viewModel,
                        link = link
                    )
                )
            },
            onMilestoneSelected = { milestone -> onMilestoneSelected(viewModel, factoryHelper, milestone) },
        )
    }

    /** A milestone tap: opens the item link with the selected milestone as scroll anchor. */
    fun onMilestoneSelected(viewModel: OpeningSpecialCardViewModel, factoryHelper: FactoryHelper, milestone: LiveUpdate) {
        // Nothing is dispatched unless both the milestone id and the item link are non-null. The
        // milestone id is attached under the custom action key scroll_milestone_id.
        milestone.id?.let { milestoneId ->
            viewModel.link?.let { link ->
                factoryHelper.coreEventHandler(
                    NavigationEvent(
                        viewModel = viewModel,
                        link = link.copyAddCustomAction("scroll_milestone_id" to milestoneId)
                    )
                )
            }
        } ?: filteredLog(msg = { "[Strange behavior] Selected milestone (LiveUpdate) doesn't contain a LiveUpdate#id" })
    }

    /**
     * Either template alone is enough. For example, a collection with some other template still
     * matches if the card template is OPENING_SPECIAL. When attributes are null, the template is
     * null and does not match.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        val collectionTemplate = factoryArguments.collectionViewModel.attributes?.template
        val cardTemplate = model.cardAttributes?.template

        return collectionTemplate == CollectionTemplate.OPENING_SPECIAL ||
                cardTemplate == CardTemplate.OPENING_SPECIAL
    }

    /**
     * factoryArguments is not used here. The result is null whenever fromItem returns null for the
     * model.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): OpeningSpecialCardViewModel? = OpeningSpecialCardViewModel.fromItem(model)

    companion object {
        /** The card tap: opens the card's link; card taps do nothing when the item has no link. */
        @JvmStatic
        fun openModelLink(viewModel: OpeningSpecialCardViewModel, factoryHelper: FactoryHelper) {
            viewModel.link?.let {
                factoryHelper.coreEventHandler(NavigationEvent(viewModel = viewModel, link = it))
            }
        }

        /** The timeline button: opens the card's timeline link, if any. */
        @JvmStatic
        fun openTimeLineLink(viewModel: OpeningSpecialCardViewModel, factoryHelper: FactoryHelper) {
            viewModel.timeLineLink?.let {
                factoryHelper.coreEventHandler(NavigationEvent(viewModel = viewModel, link = it))
            }
        }
    }
}
