/*
 * Turns a page's area containers, areas, sections and collections into one flat, observable list
 * of rows, then draws each row in Compose and grows the list when more of a collection is loaded.
 * Building runs once, from the constructor: the theme is resolved first, then each collection adds
 * a header row, grouped item rows and a pagination footer, in that order. Subclasses decide how
 * these rows look and how items are grouped, through the abstract hooks. triggerLoadMore swaps the
 * footer for a loader, fetches the next page off the main thread and splices the new rows in at
 * the same position. pageInfoMap keeps the latest paging cursor for each collection id.
 */
package it.mediaset.rtiuikitcore.view.lazylist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.CollectionType
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.utils.rememberIsTablet
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericFactoryViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Abstract base for the row model; page, screenType, pageSize and eventHandler are fixed at
 * construction, and pageSize is forwarded to every load-more request.
 */
@Deprecated("replaced by factory mechanism")
abstract class LazyListItemProvider(
    val page: IPage,
    val screenType: ScreenType,
    val pageSize: Int?,
    val eventHandler: (CoreEvent) -> Unit
) {

    /**
     * Resolved on first access, which happens during buildModel in the constructor, so the
     * singleton must already be set up when an instance is created.
     */
    val viewModelProvider by lazy {
        var filteredProvider = RTIUIKitCore.singleton().viewModelProvider()
        // Only a ViewModelProviderWrapper is rebuilt: its providers are copied without any
        // GenericFactoryViewModelProvider, and any other provider type is used as is.
        if (filteredProvider is ViewModelProviderWrapper) {
            val wrapped = filteredProvider as ViewModelProviderWrapper
            filteredProvider = ViewModelProviderWrapper(wrapped.providers.filter {
                it !is GenericFactoryViewModelProvider
            })
        }

        return@lazy filteredProvider
    }
    /**
     * Being a SnapshotStateList, every add or remove here triggers recomposition of the
     * composables that read it; for each collection the rows are kept in the order header, item
     * rows, footer.
     */
    var items: SnapshotStateList<LazyListItem> = mutableStateListOf<LazyListItem>()
    var colorSchema: ColorSchema? = null
    var hasNoResult = false

    /**
     * Filled in buildModel and then replaced, or removed, after each load-more, so it always holds
     * the cursor from the most recent response for that collection.
     */
    private val pageInfoMap = mutableMapOf<String /* collection id */, PageInfo>()

    /**
     * defineTheme runs before buildModel, so colorSchema is already set while the rows are built.
     */
    init {
        defineTheme()
        buildModel()
    }

    /**
     * When the page carries no color schema, colorSchema stays null even if the config has a
     * default theme; merging happens only when both are present, with the page scheme as base.
     */
    private fun defineTheme() {
        colorSchema = page.pageMetadata?.colorSchema
        val configDefaultTheme = RTIUIKitCore.singleton().config.defaultTheme?.colorSchema

        if (colorSchema != null && configDefaultTheme != null) {
            colorSchema = ColorSchema.withOverridedNullValues(base = colorSchema!!, override = configDefaultTheme)
        }
    }


    /**
     * Subclass hooks: a null header or pagination result adds no row; group appends into
     * destinationGroup and returns a full row when one is ready, after which the caller clears
     * destinationGroup; getColumnCount sizes grid rows and their placeholders.
     */
    abstract fun decorateCollectionHeader(sectionViewModel: SectionViewModel, collectionViewModel: CollectionViewModel): LazyListItemModel?

    abstract fun decorateAndGroupCollectionPagination(sectionViewModel: SectionViewModel, collectionViewModel: CollectionViewModel?, loading: Boolean, last: Boolean): Array<LazyListItemModel>?

    abstract fun group(page: IPage, collectionViewModel: CollectionViewModel, index: Int, destinationGroup: MutableList<CollectionItemModel>): Array<LazyListItemModel>?

    abstract fun getColumnCount(collectionViewModel: CollectionViewModel): Int

    /**
     * A null or unknown alignment falls back to Center.
     */
    private fun getBoxAlignment(align: HorizontalAlign?): Alignment {
        return when (align) {
            HorizontalAlign.START -> Alignment.CenterStart
            HorizontalAlign.END -> Alignment.CenterEnd
            else -> Alignment.Center
        }
    }

    /**
     * Compares the id of the section's last collection with the collection's reusableID; a section
     * without collections gives false.
     */
    private fun isLastCollectionInSection(sectionModel: SectionViewModel, collectionModel: CollectionViewModel?): Boolean {
        val lastCollection = sectionModel?.collections?.lastOrNull()
        if (lastCollection == null) {
            return false
        }
        return lastCollection?.id == collectionModel?.reusableID
    }

    private fun isLastSectionInPage(sectionModel: SectionViewModel): Boolean {
        // Walks from the last area container to its last area and then its last section; if any
        // link is missing, or the container is not an AreaContainer, the result is false.
        val lastAreaContainer = page.areaContainersConnection?.areaContainers?.lastOrNull() ?: return false
        val lastArea: Area = (lastAreaContainer as? AreaContainer)?.areas?.lastOrNull() ?: return false
        val lastSection = lastArea.sections?.lastOrNull() ?: return false

        return lastSection.id == sectionModel.id
    }

    /**
     * Both overloads receive the position inside the row as index and the row's position in items
     * as count; LazyListItemView calls only the overload that takes collectionSeeAllId.
     */
    @Composable
    abstract fun CollectionView(modifier: Modifier, item: LazyListItem, index: Int, count: Int)

    @Composable
    abstract fun CollectionView(modifier: Modifier, item: LazyListItem, index: Int, count: Int, collectionSeeAllId: String?)

    /**
     * Drawn in the empty cells of a grid row that has fewer models than columns.
     */
    @Composable
    abstract fun ItemPlaceholder(collectionModel: CollectionViewModel?)

    /**
     * Appends to items without clearing them first, so each further call adds the whole page's
     * rows again.
     */
    fun buildModel() {
        page.areaContainersConnection?.areaContainers?.forEach { areaContainer ->
            val areaContainerCasted = areaContainer as? AreaContainer
            // Containers that are not AreaContainer add no rows.
            if (areaContainerCasted == null) {
                return@forEach
            }

            areaContainerCasted.areas?.forEach { area ->
                area.sections.forEach { section ->

                    // sections
                    var sectionViewModel = viewModelProvider?.viewModelForSection(page, section)
                    // Skips only this section; the other sections of the area still run.
                    if (sectionViewModel == null) {
                        return@forEach
                    }

                    // section's collections
                    sectionViewModel.collections?.forEach { collection ->

                        collection.itemsConnection?.pageInfo?.let { pageInfo ->
                            collection.id?.let {
                                // A cursor is stored only when the collection has both pageInfo
                                // and an id.
                                pageInfoMap.put(it, pageInfo)
                            }
                        }

                        // collection header
                        val collectionModel = viewModelProvider?.viewModelForCollection(page, collection, sectionViewModel)
                        // The header row is the only row created with start attributes; all other
                        // rows use center.
                        collectionModel?.let {
                            decorateCollectionHeader(sectionViewModel, it)?.let { headerModel ->
                                items.add(LazyListItem(page, sectionViewModel, collectionModel, ItemAttributes().start(), headerModel))
                            }
                        }

                        // collection models
                        val groupMatrix = mutableListOf<CollectionItemModel>()
                        // Each item index is offered to group, and a row is added only when group
                        // returns one, so group must flush the last partial row itself; items
                        // still left in groupMatrix after the loop produce no row.
                        collectionModel?.items?.forEachIndexed { i, _ ->
                            group(page, collectionModel, i, groupMatrix)?.let { _group ->
                                val lazyItem = LazyListItem(page, sectionViewModel, collectionModel, ItemAttributes().center(), *_group)
                                items.add(lazyItem)
                                // Cleared after every emitted row, since group keeps adding to the
                                // same list.
                                groupMatrix.clear()
                            }
                        }

                        // collection pagination
                        val isSectionLastInPage = isLastSectionInPage(sectionViewModel)
                        val isLastCollection = isLastCollectionInSection(sectionViewModel, collectionModel)
                        // The footer is marked last only for the last collection of the page's
                        // last section.
                        decorateAndGroupCollectionPagination(sectionViewModel, collectionModel, loading = false, last = isSectionLastInPage && isLastCollection)?.let { footerModel ->
                            items.add(LazyListItem(page, sectionViewModel, collectionModel, ItemAttributes().center(), *footerModel))
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun LazyListItemView(modifier: Modifier = Modifier, item: LazyListItem, index: Int, collectionSeeAllId: String? = null) {
        val itemModels = item.models
        val collectionModel = item.collectionModel
        val isTabletOrLandscape by rememberIsTablet()

        // case 1: just one item
        if (itemModels.size == 1 && itemModels.first() !is CollectionItemModel) {
            val columnCount = collectionModel?.let { getColumnCount(it) } ?: 1
            Box(modifier = Modifier.fixCollectionWidth(collectionModel, columnCount).then(modifier)) {
                // count carries this row's index in items, while index is 0 because the row holds
                // one model.
                CollectionView(modifier = (if (isTabletOrLandscape) Modifier else Modifier.padding(horizontal = 16.dp)).padding(bottom = 16.dp).align(getBoxAlignment(item.attributes?.horizontalAlign)), item = item, index = 0, count = index, collectionSeeAllId = collectionSeeAllId)
            }

        }

        // case 2: more items
        else {
            var missingItemsIfGrid = 0
            // Only GRID rows are padded out: with 3 columns and 2 models, missingItemsIfGrid is 1
            // and numberOfItems is 3.
            if (item.collectionModel?.attributes?.layout == CollectionLayout.GRID) {
                missingItemsIfGrid = getColumnCount(item.collectionModel) - itemModels.size
            }
            val numberOfItems = missingItemsIfGrid + itemModels.size

            val screenWidth = LocalConfiguration.current.screenWidthDp
            // Removes the two 16dp content paddings of the LazyRow; a 360dp screen gives a 328dp
            // item.
            val screenWidthDp = screenWidth - 32

            val listModifier: Modifier
            val horizontalArrangement: Arrangement.Horizontal
            val rowModifier: Modifier
            val itemModifier: Modifier
            // Several cells are spaced 16dp apart; a lone cell on a phone gets the full padded
            // screen width instead.
            if (numberOfItems > 1) {
                horizontalArrangement = Arrangement.spacedBy(16.dp)
                rowModifier = Modifier.padding(bottom = 16.dp)
                itemModifier = Modifier
                listModifier = rowModifier.then(modifier)
            } else {
                val columnCount = collectionModel?.let { getColumnCount(it) } ?: 1
                horizontalArrangement = Arrangement.Start
                rowModifier = Modifier.padding(bottom = 16.dp).fixCollectionWidth(collectionModel, columnCount)
                itemModifier = if (isTabletOrLandscape) Modifier else Modifier.width(screenWidthDp.dp)
                listModifier = rowModifier.then(modifier)
            }

            // Item row --------------------------------------------
            LazyRow(
                modifier = listModifier,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = horizontalArrangement,
                userScrollEnabled = item.collectionModel?.attributes?.layout == CollectionLayout.SLIDER
            ) {
                // One lazy item per model, with i as its position inside the row.
                itemModels.forEachIndexed { i, _ ->

                    // inner collection item create composable
                    this.item {
                        CollectionView(modifier = itemModifier, item = item, index = i, count = index, collectionSeeAllId = collectionSeeAllId)
                    }
                }

                // Placeholders follow the real cells; the count is 0 for layouts other than GRID.
                items(count = missingItemsIfGrid) {
                    ItemPlaceholder(item.collectionModel)
                }
            }

        }
    }

    /**
     * The default ignores columns and itemSeparationPadding and just fills the width; subclasses
     * may override it to size rows by column count.
     */
    open fun Modifier.fixCollectionWidth(collection: CollectionViewModel?, columns: Int = 1, itemSeparationPadding: Int = COLLECTION_ITEM_DEFAULT_SEPARATION_PADDING): Modifier {
        return this.fillMaxWidth(1f)
    }

    /**
     * Returns null for an unknown id, or after a load-more response that had no pageInfo.
     */
    fun getPageInfo(collectionId: String): PageInfo? {
        return pageInfoMap.get(collectionId)
    }

    /**
     * The collection id is sent as the name and collectionSeeAllId as the context, with this
     * provider's pageSize.
     */
    private suspend fun loadMore(type: CollectionType, collectionId: String, collectionSeeAllId: String, cursor: String?, pageNumber: Int?): ICollection? {
        return RTIUIKitCore.singleton().suspendCollection(
            collectionType = type,
            name = collectionId,
            context = collectionSeeAllId,
            pageSize = pageSize,
            cursor = cursor,
            page = pageNumber
        )
    }

    /**
     * Expects index to be at least 1 and points at where the removed loader stood; pageInfoMap is
     * updated before the new collection is mapped, even if mapping then fails and nothing is
     * added.
     */
    private fun buildAdditionalCollection(originalSection: SectionViewModel, originalCollectionId: String, newCollection: ICollection?, index: Int) {
        val collectionPageInfo = newCollection?.itemsConnection?.pageInfo
        if (collectionPageInfo != null) {
            pageInfoMap[originalCollectionId] = collectionPageInfo
        } else {
            pageInfoMap.remove(originalCollectionId)
        }

        // collection model
        val additionalCollectionModel = newCollection?.let { viewModelProvider?.viewModelForCollection(page = page, collection = it, originalSection) } ?: return
        val rowCollectionItems = mutableListOf<CollectionItemModel>()
        var subSliderOffset = 0
        val columnCount = getColumnCount(additionalCollectionModel)
        // If the row just before index is not full, its models are put back into the grouping
        // buffer and the row is removed, so new items complete it; with 3 columns and 2 models in
        // that row, the first new item rebuilds a full row at index - 1.
        if (items.get(index - 1).models.size < columnCount) {
            @Suppress("UNCHECKED_CAST")
            rowCollectionItems.addAll(items.get(index - 1).models.asList() as Collection<CollectionItemModel>)
            items.removeAt(index - 1)
            subSliderOffset = -1
        }

        // collection items
        additionalCollectionModel.items?.forEachIndexed { i, item ->
            group(page, additionalCollectionModel, i, rowCollectionItems)?.let { group ->

                items.add(index + subSliderOffset , LazyListItem(page, originalSection, additionalCollectionModel, ItemAttributes().center(), *group))
                rowCollectionItems.clear()
                // Each inserted row moves the insertion point forward by one, so rows keep their
                // order and the footer lands after them.
                subSliderOffset++
            }
        }

        // pagination
        additionalCollectionModel.items?.let {
            // A response without items adds no footer, so this collection gets no further
            // load-more row.
            if (it.size > 0) {
                decorateAndGroupCollectionPagination(originalSection, additionalCollectionModel, loading = false, last = isLastSectionInPage(originalSection) && isLastCollectionInSection(originalSection, additionalCollectionModel))?.let { footer ->
                    items.add(index + subSliderOffset, LazyListItem(page, originalSection, additionalCollectionModel, ItemAttributes().center(), *footer))
                }
            }
        }
    }

    /**
     * Runs on a new MainScope each call, so it is never cancelled with any caller. Steps run in
     * order on the main thread: the pagination footer at index is replaced by a loading variant,
     * the load runs on IO, then the loader is removed and the new rows are inserted where it then
     * stands. index must point at the footer row, or a different row is removed.
     */
    fun triggerLoadMore(originalSection: SectionViewModel, collectionViewModel: CollectionViewModel?, context: String, endCursor: String?, pageNumber: Int?, index: Int) {
        MainScope().launch {
                // Without a reusableID nothing happens, and the existing footer stays in place.
                val collectionId = collectionViewModel?.reusableID ?: return@launch

                // show loader -------------------------------------------------------------------------------------------------
                val anchorItem = items.getOrNull(index - 1)
                items.removeAt(index)
                val loaderItem = decorateAndGroupCollectionPagination(originalSection, collectionViewModel, loading = true, last = isLastSectionInPage(originalSection) && isLastCollectionInSection(originalSection, collectionViewModel))?.let { loader ->
                    LazyListItem(page, originalSection, collectionViewModel, ItemAttributes().center(), *loader)
                }
                // If the hook gives no loading variant, the footer is removed and nothing replaces
                // it until the load ends.
                loaderItem?.let { items.add(index, it) }
                // -------------------------------------------------------------------------------------------------------------

                flow { emit(loadMore(CollectionType.listing, collectionId, context, endCursor, pageNumber)) }
                    .flowOn(Dispatchers.IO)
                    .collectLatest {

                        // hide loader ---------------------------------------------------------------------------------------------
                        val loaderIndex = items.indexOfFirst { row -> row === loaderItem }
                        // Uses the loader's current position, or else the slot right after the
                        // anchor; if the anchor is gone, indexOfFirst gives -1 + 1 = 0, which
                        // takeIf rejects, so the original index is used.
                        val insertIndex = if (loaderIndex >= 0) loaderIndex else anchorItem?.let { a -> items.indexOfFirst { row -> row === a } + 1 }?.takeIf { pos -> pos > 0 } ?: index
                        // The loader is removed before the new rows are built, so they take its
                        // slot.
                        if (loaderIndex >= 0) {
                            items.removeAt(loaderIndex)
                        }
                        // ---------------------------------------------------------------------------------------------------------

                        // add items to main collection
                        buildAdditionalCollection(originalSection, collectionId, it, insertIndex)
                    }
        }
    }

    protected companion object {

        /**
         * Default itemSeparationPadding for fixCollectionWidth, in dp units.
         */
        const val COLLECTION_ITEM_DEFAULT_SEPARATION_PADDING = 16
    }
}
