/*
 * Turns collections with the ITEM_MINI template into a ListingCollectionViewModel and draws them
 * as a vertical list of cards with 1dp separators between them. isCollectionRecognized decides
 * which collections apply, and filterItemViewModelFactories limits which item factories can render
 * the cards. When drawing, items come from an infinite-scroll data bundle seeded with the view
 * model's items. mergeAdvWithItems then drops unmanaged items, caps the non-ad cards and merges ad
 * items back in by index. Each resulting element is rendered through CCollectionChild, and
 * CPagingInfiniteScrollLoadMore handles incremental loading; both the recognition check and the
 * card cap depend on whether cards use the LIGHT or RANKING variants.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.common.isNotAdv
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor
import it.mediaset.rtiuikitnews.view.util.isDarkBackgroundColor
import it.mediaset.rtiuikitnews.view.util.mergeIndexedWith
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.collection.utils.manageSkipItemLimit
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.common.paging.CPagingInfiniteScrollLoadMore
import it.mediaset.rtiuikitnews.viewmodel.factory.item.AdvViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.BoxSoftNewsCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.FotoLookCardViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.PubbliredazionaleCardViewModelFactory

/**
 * Pairs ListingCollectionViewModel with the Box Miniature layout; its overrides choose the
 * collections and item factories, build the model and draw it.
 */
class BoxNewsMiniCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    /**
     * Filtro che prende gli item compatibili con la Box Miniature.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        // A factory is kept only if it is an ItemViewModelFactory and one of these five types;
        // every other factory is dropped.
        return factories.filterIsInstance<ItemViewModelFactory<*>>().filter { factory ->
            when (factory) {
                is BoxNewsCardViewModelFactory,
                is FotoLookCardViewModelFactory,
                is PubbliredazionaleCardViewModelFactory,
                is AdvViewModelFactory,
                is BoxSoftNewsCardViewModelFactory,
                -> true

                else -> false
            }
        }
    }

    /**
     * Controllo che la creazione del View Model per la factory corrente supporti la collection sorgente.
     */
    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments,
    ): Boolean {
        // If attributes is null, both template and layout are null, so the template check below
        // fails and the collection is rejected.
        val collectionTemplate = collection.attributes?.template
        val collectionLayout = collection.attributes?.layout
        if (collectionTemplate == CollectionTemplate.ITEM_MINI) {
            // Non-grid ITEM_MINI collections are accepted without looking at items, and so are
            // grid ones whose items list is null.
            if (collectionLayout == CollectionLayout.GRID) {
                val items = collection.itemsConnection?.items
                if (items != null) {
                    // In griglia è riconosciuta solo se almeno una card non è LIGHT o RANKING
                    for (item in items) {
                        val cardVariant = item.cardAttributes?.variant
                        // A null variant is not in the set, so such a card is accepted. Variants
                        // [LIGHT, RANKING, null] return true at the third card, [LIGHT, RANKING]
                        // returns false, and an empty list also reaches return false.
                        if (cardVariant !in setOf(CardVariant.LIGHT, CardVariant.RANKING)) {
                            return true
                        }
                    }
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Crea il contenuto visuale per la collection.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {
        val schema = factoryHelper.rememberColorSchema()
        // The bundle's item flow is collected with viewModel.items as its initial value, so the
        // first frame draws the model's own items.
        val dataBundle = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        val items by dataBundle.items.collectAsState(viewModel.items)
        val factories = rememberItemViewModelFactories(factoryPool)
        // The merged list is keyed on items, so ad merging and the card cap run again only when
        // the collected list changes; null is treated as empty.
        val elements by remember(items) {
            derivedStateOf { (items ?: emptyList()).mergeAdvWithItems(viewModel) }
        }

        // When items is null or empty, nothing is emitted, including the load-more trigger.
        // elements can still be empty if every item is filtered out.
        if (!items.isNullOrEmpty()) {
            // A missing schema or bgColor falls back to Color.Unspecified, which leaves the
            // background unpainted.
            val bgColor = schema.value?.bgColor?.toColor() ?: Color.Unspecified
            Column(
                modifier = modifier
                    .background(bgColor)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Box Miniature
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // elementIdx counts positions in the merged list, ads included, and this is
                    // the index CCollectionChild receives.
                    elements.forEachIndexed { elementIdx, element ->
                        // Rendering della Card della collection
                        CCollectionChild(
                            Modifier,
                            factories.value,
                            factoryHelper,
                            viewFactoryArguments,
                            viewModel,
                            elementIdx,
                            element,
                        )
                        when {
                            // A separator follows every element except the last, so n elements get
                            // n-1 lines.
                            elementIdx != elements.lastIndex -> {
                                // Decoro la Card della collection
                                val color = when (isColorReversed(viewFactoryArguments.sectionViewModel)) {
                                    true -> Colors.greyWhite

                                    false -> {
                                        // With normal colours, only a grid layout can switch to
                                        // the darker grey; any other or null layout uses
                                        // greyGrey1.
                                        when (viewModel.attributes?.layout) {
                                            CollectionLayout.GRID -> {
                                                // This reads viewModel.items rather than the
                                                // collected list, so one LIGHT card anywhere in the
                                                // model picks greyGrey2.
                                                val gridHasLightCard = viewModel.items?.any { it.cardAttributes?.variant == CardVariant.LIGHT } ?: false
                                                when (gridHasLightCard) {
                                                    true -> Colors.greyGrey2
                                                    false -> Colors.greyGrey1
                                                }
                                            }

                                            else -> Colors.greyGrey1
                                        }
                                    }
                                }
                                // Because the column uses spacedBy(8.dp), each 1dp line sits 8dp
                                // below its card and 8dp above the next one.
                                Spacer(modifier = Modifier
                                    .background(color)
                                    .fillMaxWidth()
                                    .height(1.dp)
                                )
                            }
                        }
                    }
                }
                // Gestione del caricamento incrementale.
                CPagingInfiniteScrollLoadMore(
                    viewModel = viewModel,
                    list = items,
                    infiniteScrollBundle = dataBundle,
                )
            }
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments,
    ): ListingCollectionViewModel? {
        // The fromModel result is returned as is; the nullable return type lets the caller handle
        // a model that cannot be built.
        return ListingCollectionViewModel.fromModel(model)
    }

    /**
     * Restituisce il limite di elementi: 9 se tutte le card sono LIGHT o RANKING, altrimenti nessun limite.
     */
    private fun getElementsLimit(items: List<IItem>): Int {
        // A null variant counts as a grid card and removes the limit. An empty list has no grid
        // cards, so it also gets 9.
        val hasGridItems = items.any { it.cardAttributes?.variant !in setOf(CardVariant.RANKING, CardVariant.LIGHT) }
        return if (!hasGridItems) {
            9
        } else {
            Int.MAX_VALUE
        }
    }

    // Sfondo scuro o grigio chiaro richiedono separatori con colore invertito
    private fun isColorReversed(sectionViewModel: SectionViewModel): Boolean {
        return sectionViewModel.attributes.isDarkBackgroundColor() ||
            sectionViewModel.attributes.getBackgroundColor() == Colors.greyGrey2
    }

    /**
     * Returns the elements to draw: managed non-ad cards, capped, with ad items merged back in by
     * their original indices.
     */
    private fun List<IItem>.mergeAdvWithItems(model: ListingCollectionViewModel): List<IItem> {
        // Filtrare gli item non gestiti per poter individuare soltanto le card display.
        val displayItemsIndexMapping = this.filterOutUnmanagedItems().mapIndexed { index, item -> item to index }
        // Item management con pubblicità.
        val displayItemsMapping = displayItemsIndexMapping.filter { (element, _) -> element.isNotAdv() }
        // Ad indices come from the same filtered list as the display indices, so both share one
        // index space for mergeIndexedWith.
        val advItemsMapping = this.filterOutUnmanagedItems().mapIndexed { index, item -> item to index }.filter { (item, _) -> item is AdvBaseItem }
        // This list holds only the non-ad items, so the limit below depends on card variants
        // alone.
        val advDisplayModels = displayItemsMapping.map { (item, _) -> item }
        // The cap applies only to non-ad cards, and manageSkipItemLimit can still adjust it from
        // the attributes. For example, with 12 LIGHT cards and 2 ads the base limit is 9, so nine
        // cards are taken before the ads are merged.
        return displayItemsMapping
            .take(getElementsLimit(advDisplayModels).manageSkipItemLimit(model.attributes))
            .mergeIndexedWith(advItemsMapping)
    }
}
