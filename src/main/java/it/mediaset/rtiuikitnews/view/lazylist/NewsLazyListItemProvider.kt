/*
 * Turns the collections of a news page into rows for a lazy list and draws each row with Compose.
 * The base provider calls group once per item index, and it collects item view models into
 * destinationGroup until a row is ready. decorateAndGroupCollectionPagination adds a load-more
 * model when the page info stored under the collection's reusableID reports another page.
 * CollectionView then picks what to draw from the model's type: a hub card that follows the item's
 * read-later state, or a load-more control that calls triggerLoadMore. The column count is fixed
 * at one, so each grid row holds one item.
 */
package it.mediaset.rtiuikitnews.view.lazylist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.view.lazylist.CollectionItemModel
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItem
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemModel
import it.mediaset.rtiuikitcore.view.lazylist.LazyListItemProvider
import it.mediaset.rtiuikitcore.view.lazylist.ScreenType
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.util.LoadMore
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreInfinite
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * All constructor arguments go straight to the base provider; screenType and eventHandler are read
 * later by the load-more and card callbacks.
 */
@Deprecated("replaced by factory mechanism")
class NewsLazyListItemProvider(
    page: IPage,
    screenType: ScreenType,
    pageSize: Int?,
    eventHandler: (CoreEvent) -> Unit
) : LazyListItemProvider(page, screenType, pageSize, eventHandler) {

    /**
     * Returns the finished row, or null while the row is still being filled. An item whose view
     * model provider gives null is not added, but its index still counts, so the last index always
     * returns whatever has been collected.
     */
    override fun group(
        page: IPage,
        collectionViewModel: CollectionViewModel,
        index: Int,
        destinationGroup: MutableList<CollectionItemModel>
    ): Array<LazyListItemModel>? {
        // each collection item is converted into a view model for the ui
        collectionViewModel.items?.get(index)?.let { item ->
            // don't add the item with a null model
            viewModelProvider?.viewModelForItem(page, item, collectionViewModel)?.let { itemViewModel ->
                destinationGroup.add(CollectionItemModel(itemViewModel, index))
            }
        }
        // last collection item reached is sent with all the other
        // to the pool of ui items to render
        if (collectionViewModel.items?.size?.minus(1) == index) return destinationGroup.toTypedArray<LazyListItemModel>()

        // check if the items pool is already full, in affermative case return the eligibl items
        // to the ui
        when(collectionViewModel.attributes?.layout) {
            CollectionLayout.GRID -> {
                // With one column, an item that got a model fills the row at once and is returned;
                // an item without a model leaves size 0, so the method returns null.
                if (destinationGroup.size == getColumnCount(collectionViewModel))
                    return destinationGroup.toTypedArray<LazyListItemModel>()
            }
            CollectionLayout.LISTING -> {
                // Listing rows are returned after every call, even when they are empty because the
                // item had no model.
                return destinationGroup.toTypedArray<LazyListItemModel>()
            }
            else -> { return null }
        }
        // Reached only by a grid row that is not yet full.
        return null
    }

    override fun decorateAndGroupCollectionPagination(
        sectionViewModel: SectionViewModel,
        collectionViewModel: CollectionViewModel?,
        loading: Boolean,
        last: Boolean
    ): Array<LazyListItemModel>? {
        // This status is passed into the decorator, and the click handlers in CollectionView start
        // loading only when it is IDLE.
        val loadMoreStatus = if(loading) CollectionDecoratorLoadMoreModelStatus.LOADING else CollectionDecoratorLoadMoreModelStatus.IDLE
        // Only listing collections are paginated; any other collection type gets no decorator.
        val collection = collectionViewModel as? ListingCollectionViewModel ?: return null
        return getPageInfo(collection.reusableID)?.let {
            // No next page means no decorator, so the list simply ends.
            if (it.hasNextPagePrecise()) {
                // A missing context becomes an empty string, while endCursor is passed on as it
                // is, even if null.
                val pageContext = it.context ?: ""
                val endCursor = it.endCursor
                // The request asks for the page after the current one, for example 2 becomes 3; an
                // unknown page stays null.
                val page = it.page?.plus(1)
                // The last collection gets the infinite variant, which carries no column count;
                // earlier collections get the button variant sized with getColumnCount, which is
                // 1.
                if (last) {
                    arrayOf<LazyListItemModel>(
                        CollectionDecoratorInfiniteLoadMoreModel(
                            collection,
                            pageContext,
                            endCursor,
                            page,
                            loadMoreStatus
                        )
                    )
                } else {
                    val columnCount = getColumnCount(collection)
                    arrayOf<LazyListItemModel>(
                        CollectionDecoratorLoadMoreModel(
                            collection,
                            columnCount,
                            pageContext,
                            endCursor,
                            page,
                            loadMoreStatus
                        )
                    )
                }
            } else null
        }
    }

    /**
     * News collections never get a header row.
     */
    override fun decorateCollectionHeader(
        sectionViewModel: SectionViewModel,
        collectionViewModel: CollectionViewModel
    ): LazyListItemModel? = null

    /**
     * This fixed value drives grid grouping in group and the column count stored in the load-more
     * model.
     */
    override fun getColumnCount(collectionViewModel: CollectionViewModel): Int = 1

    /**
     * The collection, column and padding arguments are ignored; each collection takes the full
     * width.
     */
    override fun Modifier.fixCollectionWidth(
        collection: CollectionViewModel?,
        columns: Int,
        itemSeparationPadding: Int
    ): Modifier =
        composed { fillMaxWidth() }

    /**
     * Nothing is drawn when there is no collection model.
     */
    @Composable
    override fun ItemPlaceholder(collectionViewModel: CollectionViewModel?) {
        if (collectionViewModel != null) {
            Spacer(Modifier.fillMaxWidth())
        }
    }

    @Composable
    override fun CollectionView(
        modifier: Modifier,
        item: LazyListItem,
        collectionItemIndex: Int,
        collectionGloablIndex: Int,
        tag: String?
    ) {
        // The tag is dropped; drawing goes to the overload below without it.
        CollectionView(modifier, item, collectionItemIndex, collectionGloablIndex)
    }

    @Composable
    override fun CollectionView(
        modifier: Modifier,
        item: LazyListItem,
        collectionItemIndex: Int,
        collectionGloablIndex: Int
    ) {
        // Entries in models may be null, which falls through to the warning branch.
        val itemModel = item.models[collectionItemIndex]
        filteredLog {
            "building CollectionView of type ${itemModel?.javaClass?.name?.substringAfterLast('.')} " +
                "${item.collectionModel?.javaClass?.name?.substringAfterLast('.')} at index $collectionItemIndex/$collectionGloablIndex"
        }
        // null means the status is not known yet; the card gets the flow through filterNotNull, so
        // it sees no status until the effect below emits one.
        val readLaterStatusFlow: MutableStateFlow<Boolean?> = remember { MutableStateFlow(null) }

        when(itemModel) {
            is CollectionItemModel -> {
                filteredLog {
                    "building CollectionItemModel of type ${itemModel.model.javaClass.name.substringAfterLast('.')} " +
                        "${item.collectionModel?.javaClass?.name?.substringAfterLast('.')} at index $collectionItemIndex"
                }
                // A row without a collection model draws nothing.
                item.collectionModel?.let {
                    val coroutineScope = rememberCoroutineScope()
                    // keeps the read later status in sync with the favorite info of the item
                    LaunchedEffect(null) {
                        // The effect is keyed on null, so it starts once when the row enters
                        // composition and is not restarted on recomposition; it is cancelled when
                        // the row leaves.
                        launch {
                            // Without a serviceId the flow stays null, and the card never receives
                            // a status.
                            val serviceId = itemModel.model.serviceId ?: return@launch
                            // Emits false first so the card can show the not-saved state before
                            // the info stream answers.
                            readLaterStatusFlow.emit(false)
                            // Only FavoriteInfo values update the flow, and collection lasts as
                            // long as the effect does.
                            RTIUIKitCore.singleton().infoHelper.infoFor(serviceId).asFlow()
                                .filterIsInstance<FavoriteInfo>()
                                .collect { readLaterStatusFlow.emit(it.favorite) }
                        }
                    }
                    // The card width is the screen width in dp minus 32; for example, 360 gives
                    // 328.
                    val smallSizeWidth = LocalConfiguration.current.screenWidthDp - 32
                    (itemModel.model as? ItemHubCardViewModel)?.let { viewModel ->
                        viewModel.Compose(
                            modifier.width(smallSizeWidth.dp),
                            colorSchema,
                            readLaterStatusFlow.filterNotNull(),
                            {
                                // The toggle reads the current status; true sends remove_favorite,
                                // while false or a still-null status sends add_favorite.
                                coroutineScope.launch {
                                    val link = Link(
                                        if (readLaterStatusFlow.first() == true) "remove_favorite" else "add_favorite",
                                        LinkType.NAMEDURL,
                                        LinkTarget.SELF
                                    )
                                    // The favorite action is sent as a navigation event with a
                                    // named-url link, and the event's last argument is null.
                                    eventHandler.invoke(
                                        NavigationEvent(itemModel.model as? ItemHubCardViewModel, link, null)
                                    )
                                }
                            }
                        ) {
                            // Any other link the card reports is forwarded unchanged in a
                            // navigation event.
                            eventHandler.invoke(
                                NavigationEvent(itemModel.model as? ItemHubCardViewModel, it)
                            )
                        }
                    } ?: filteredLog { "Not managed view" }
                }
            }
            is CollectionDecoratorLoadMoreModel -> {
                // The button form of load-more, which also receives screenType.
                LoadMore(
                    modifier,
                    itemModel,
                    screenType
                ) {
                    // While the status is LOADING, clicks are ignored, so no second request starts
                    // for the same page.
                    if (itemModel.status == CollectionDecoratorLoadMoreModelStatus.IDLE) {
                        triggerLoadMore(
                            item.sectionModel,
                            item.collectionModel,
                            itemModel.context,
                            itemModel.endCursor,
                            itemModel.page,
                            collectionGloablIndex
                        )
                    }
                }
            }
            is CollectionDecoratorInfiniteLoadMoreModel -> {
                // The infinite form behaves the same way but gets no screenType; it is the form
                // used for the last collection.
                LoadMoreInfinite(
                    modifier,
                    itemModel
                ) {
                    if (itemModel.status == CollectionDecoratorLoadMoreModelStatus.IDLE) {
                        triggerLoadMore(
                            item.sectionModel,
                            item.collectionModel,
                            itemModel.context,
                            itemModel.endCursor,
                            itemModel.page,
                            collectionGloablIndex
                        )
                    }
                }
            }
            else -> {
                // Unknown model types, or a null model, are only logged as a warning, and nothing
                // is drawn.
                filteredLog(type = LogLevel.W) { "Not managed view ${itemModel?.javaClass?.name?.substringAfterLast('.')}" }
            }
        }
    }
}
