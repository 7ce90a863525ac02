/*
 * Decides whether an item is drawn as a box news card, builds its view model, and draws it with
 * Compose. canCreateViewModel filters on the collection's layout and template and on the card
 * template, and createViewModel passes the item to BoxNewsCardViewModel.fromItem. DrawViewContent
 * builds the player holder, read-later flow, list variant and dark-background flag and passes them
 * to the view model's Compose. Taps on the card, the title and the read-later icon each become a
 * NavigationEvent sent to factoryHelper.coreEventHandler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.BoxItemVariantType
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class BoxNewsCardViewModelFactory : ComposableItemViewModelFactory<BoxNewsCardViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: BoxNewsCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // This scope is tied to the composition, so a read-later read still waiting for the flow
        // is cancelled when the card leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // The fixed card size of 336 by 189 dp gives a 16:9 ratio, since 336 / 189 ≈ 1.78.
        val playerHolder = rememberPlayerHolder(
            host = viewFactoryArguments.host,
            eventDispatcher = factoryHelper.coreEventHandler,
            reusableID = viewModel.reusableID,
            trackingViewItem = viewModel.item,
            player = viewModel.playerInfo,
            cardSize = DpSize(336.dp, 189.dp)
        )
        val readLaterStatusFlow = rememberReadLaterStatusFlow(viewModel.serviceId)
        // remember has no keys, so the variant is computed once while the card stays in
        // composition. Later changes to the collection's items or to viewModel.variant are not
        // picked up until the card is composed again.
        val listVariant = remember {
            getListVariant(viewFactoryArguments.collectionViewModel, viewModel)
        }
        // The state holds false until the flow first emits, so the first frames are drawn as if
        // the background were not dark.
        val isDarkBackgroundColor = isDarkBackgroundColorFlow(viewFactoryArguments.collectionViewModel)
            .collectAsState(false)
        viewModel.Compose(
            modifier = modifier.clearClickable {
                // A tap anywhere on the card opens the model's own link. When that link is null
                // the tap does nothing.
                openModelLink(viewModel, factoryHelper)
            }.fillMaxWidth(),
            colorSchemaFlow = factoryHelper.colorSchemaFlow,
            playerHolder = playerHolder,
            isDarkBackgroundColor = isDarkBackgroundColor.value,
            isReadLaterFlow = readLaterStatusFlow,
            type = listVariant,
            index = viewFactoryArguments.collectionIndex,
            readLaterClickListener = {
                collectReadLaterStatus(coroutineScope, readLaterStatusFlow, factoryHelper, viewModel)
            },
            titleClickListener = {
                openLink(factoryHelper, viewModel, it)
            },
        )
    }

    companion object {
        @JvmStatic
        fun openModelLink(
            model: BoxNewsCardViewModel,
            helper: FactoryHelper
        ) {
            // A card with no link sends no event.
            model.link?.let {
                openLink(helper, model, it)
            }
        }

        @JvmStatic
        fun openLink(
            helper: FactoryHelper,
            model: BoxNewsCardViewModel,
            it: Link
        ) {
            // This factory never navigates by itself. It only hands the link and its view model to
            // the core event handler, which decides what to do.
            helper.coreEventHandler.invoke(
                NavigationEvent(viewModel = model, link = it)
            )
        }

        /** The read-later icon: toggles the card's read-later state, read once at tap time. */
        @JvmStatic
        fun collectReadLaterStatus(
            coroutineScope: CoroutineScope,
            readLaterStatusFlow: Flow<Boolean?>,
            helper: FactoryHelper,
            model: BoxNewsCardViewModel
        ) {
            // first() suspends until the flow emits. Only a true value leads to removal, so false
            // and null both lead to adding.
            coroutineScope.launch {
                // Toggles the read-later state through a named URL link
                val link = Link(
                    if (readLaterStatusFlow.first() == true) "remove_favorite"
                    else "add_favorite",
                    LinkType.NAMEDURL,
                    LinkTarget.SELF
                )
                helper.coreEventHandler.invoke(
                    NavigationEvent(model, link, null)
                )
            }
        }
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // Despite its name, this holds the card's template. It is null when the item has no card
        // attributes.
        val cardAttributes = model.cardAttributes?.let {
            return@let it.template
        }
        val collectionAttributes = factoryArguments.collectionViewModel.attributes
        // A SLIDER layout always rejects the item, whatever the templates are. For example, an
        // ITEM_SMALL collection in a slider gives false. A non-slider collection whose template is
        // null still accepts an item whose card template is ITEM_BIG.
        return if (collectionAttributes?.layout == CollectionLayout.SLIDER) {
            false
        } else {
            setOf(
                CollectionTemplate.ITEM_MINI, CollectionTemplate.ITEM_SMALL
            ).contains(collectionAttributes?.template)
                    || setOf(
                CardTemplate.ITEM_BIG, CardTemplate.ITEM_SMALL, CardTemplate.ITEM_MINI
            ).contains(cardAttributes)
        }
    }

    /**
     * The factory arguments are not used, and any null result from fromItem is returned unchanged.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): BoxNewsCardViewModel? = BoxNewsCardViewModel.fromItem(model)

    private fun getListVariant(
        collectionViewModel: CollectionViewModel,
        viewModel: BoxNewsCardViewModel,
    ): BoxItemVariantType {
        return if (collectionViewModel.attributes?.template == CollectionTemplate.ITEM_MINI) {
            // RANKING takes precedence over this card's own variant. If any item in an ITEM_MINI
            // collection is RANKING, every card in that collection is drawn as RANKING, even a
            // LIGHT one. When items is null, the comparison with true fails and the card falls
            // through to its own variant.
            if (collectionViewModel.items?.any { item ->
                    item.cardAttributes?.variant == CardVariant.RANKING
                } == true) BoxItemVariantType.RANKING
            else if (viewModel.variant == CardVariant.LIGHT) BoxItemVariantType.LISTING
            else BoxItemVariantType.NONE
        } else {
            // Templates other than ITEM_MINI, including a null template, always use NONE.
            BoxItemVariantType.NONE
        }
    }

    private fun isDarkBackgroundColorFlow(
        collectionViewModel: CollectionViewModel,
    ): Flow<Boolean> =
        (collectionViewModel as? ListingCollectionViewModel)?.isDarkBackgroundColorFlow()
            ?: flowOf(false)

}
