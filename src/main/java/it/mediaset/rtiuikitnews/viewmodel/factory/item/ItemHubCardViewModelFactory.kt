/*
 * Builds and draws a hub-style news card for an item, sending taps on the card, on inner links and
 * on the read-later icon to the shared core event handler as NavigationEvents. canCreateViewModel
 * decides whether this factory takes the item, createViewModel turns it into an
 * ItemHubCardViewModel, and DrawViewContent renders that view model. The read-later status comes
 * from a remembered flow keyed by the view model's serviceId. The card only sees the non-null
 * values of that flow, while the icon handler reads the raw flow to choose between adding and
 * removing.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

class ItemHubCardViewModelFactory : ComposableItemViewModelFactory<ItemHubCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ItemHubCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The scope is tied to this composition, so a read-later launch still running is cancelled
        // when the card leaves the composition.
        val coroutineScope = rememberCoroutineScope()
        val readLaterStatusFlow =
            rememberReadLaterStatusFlow(viewModel.serviceId)

        viewModel.Compose(
            modifier = modifier
                .clearClickable {
                    // A view model with no link makes the tap a no-op.
                    viewModel.link?.let { link ->
                        factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link))
                    }
                }
                .fillMaxWidth(1f),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            readLaterStatusFlow = readLaterStatusFlow.filterNotNull(),
            onReadLaterIconClicked = remember(coroutineScope, readLaterStatusFlow, factoryHelper, viewModel) {
                {
                    // first() suspends, so the status lookup runs in a coroutine instead of
                    // blocking the click callback.
                    coroutineScope.launch {
                        // Comparing with true makes a null status count as not saved, so a tap
                        // before any status arrives sends add_favorite, and only a true status
                        // sends remove_favorite.
                        val isInReadLater = readLaterStatusFlow.first() == true
                        // NOTA: il link NAMEDURL indica al server l'operazione da effettuare
                        val link = Link(
                            "${if (isInReadLater) "remove_favorite" else "add_favorite"}",
                            LinkType.NAMEDURL,
                            LinkTarget.SELF
                        )
                        factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link, null))
                    }
                }
            },
            onLinkClicked = remember(factoryHelper, viewModel) {
                { link: Link -> factoryHelper.coreEventHandler.invoke(NavigationEvent(viewModel, link)) }
            }
        )
    }

    override val priorityInt: Int
        get() = 1

    /**
     * Because && binds tighter than ||, this reads as (single-item collection and PlaceholderItem
     * and NO_RESULTS) or (tag, author, search or dailynews page and not a single-item collection
     * and not a placeholder). For example, an ordinary item on a search page in a multi-item
     * collection matches the second group. A NO_RESULTS placeholder in a single-item collection
     * matches the first group on any page type. A placeholder on a tag page in a multi-item
     * collection matches neither.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean = (factoryArguments.collectionViewModel is SingleItemCollectionViewModel) &&
            model is PlaceholderItem &&
            ResolverType.safeValueOf(model.resolverType) == ResolverType.NO_RESULTS
            ||
            (
                    factoryArguments.page.type == PageType.tag ||
                            factoryArguments.page.type == PageType.author ||
                            factoryArguments.page.type == PageType.search ||
                            factoryArguments.page.type == PageType.dailynews
                    ) &&
            factoryArguments.collectionViewModel !is SingleItemCollectionViewModel &&
            model !is PlaceholderItem

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): ItemHubCardViewModel? = ItemHubCardViewModel.fromItem(model)

}
