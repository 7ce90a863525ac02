/*
 * Scrolls the page to its live-updates placeholder each time a LiveUpdate is emitted. emit hands
 * the update to scrollToLiveUpdate, which first works out a list index. For a RecyclerView host,
 * that index is the position of the first section holding a LIVE_UPDATES PlaceholderItem.
 * Otherwise it is the row count of every area before that placeholder's area, plus one. The page
 * UI helper's type then picks a PageLazyColumnIntegration mode, and after a short pause the
 * fragment performs the scroll on the main dispatcher.
 */
package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import androidx.compose.ui.Modifier
import com.veldevik.tgcom.databinding.FragmentHomeBinding
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.utils.getAreaByItem
import it.mediaset.rtiuikitcore.utils.getItemsList
import it.mediaset.rtiuikitcore.utils.getSectionList
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperColumnImpl
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperLazyListImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageUiHelperRecyclerViewImpl
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleGenericModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getFlattenComposableContentListFlow
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitnews.view.util.ResolverType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class ManageScrollToMilestoneCollector(private val pageHost: PageHost, private val page: IPage,
    private val binding: FragmentHomeBinding, private val fragment: LeafFragment) :
    FlowCollector<LiveUpdate> {
    override suspend fun emit(value: LiveUpdate) {
        scrollToLiveUpdate(value)
    }

    private suspend fun scrollToLiveUpdate(update: LiveUpdate) {
        // Stays 0 when no live-updates placeholder is found or when the core or its factories are
        // missing, so the scroll then targets the first row.
        var lazyListIndex = 0
        if (pageHost is PageHostRecyclerViewImpl) {
            // The index counts only sections that convert to view models, because mapNotNull drops
            // the rest before withIndex numbers them; when nothing matches, orZero turns the null
            // index into 0.
            lazyListIndex = page.getSectionList()
                .mapNotNull { it.toViewModel() }
                .withIndex()
                .find { (_, sectionViewModel) -> // Use find to get only the first match
                    sectionViewModel.collections
                        .any { collection ->
                            collection.itemsConnection?.items
                                ?.any { item ->
                                    item is PlaceholderItem &&
                                        ResolverType.safeValueOf(item.resolverType) == ResolverType.LIVE_UPDATES
                                } == true
                        }
                }?.index.orZero()
        } else {
            val core = RTIUIKitCore.singletonSafe()
            val factories = core?.viewModelFactories()
            // Only the first live-updates placeholder in the page's item list is targeted.
            val item = page.getItemsList()
                .firstOrNull {
                    it is PlaceholderItem &&
                        ResolverType.safeValueOf(it.resolverType) ==
                        ResolverType.LIVE_UPDATES
                }

            if (core != null && factories != null && item != null) {
                // aci is the area container holding that placeholder, and each container below is
                // compared against it by equality.
                val aci = page.getAreaByItem(item)
                // Count the rows of every area placed before the live-updates area
                for (container in page.areaContainersConnection?.areaContainers.orEmpty()) {
                    // Example: if the areas before the match yield 3 and 2 rows, the index becomes
                    // 3 + 2 + 1 = 6; if no container matches, the rows of every area are summed
                    // with no final increment.
                    if (container == aci) {
                        lazyListIndex++
                        break
                    }
                    // Only the first list the flow emits is counted, and a flow that emits nothing
                    // adds 0 through orZero.
                    @Suppress("UNCHECKED_CAST")
                    factories.getFlattenComposableContentListFlow(null, Modifier, areaContainerItem = container,
                        arguments = SimpleGenericModelFactoryArguments(page),
                        viewFactoryFunction = LeafViewFactoryFunction(pageHost, 0) as (ViewModelFactory<*, *, *>) -> ViewFactoryArguments?).firstOrNull().let {
                        lazyListIndex += it?.size.orZero()
                    }
                }
            }
        }
        // Any other helper type gives a null integration mode, which is still passed to the
        // fragment.
        val configurationType = when (pageHost.pageUiHelper) {
            is PageUIHelperColumnImpl -> {
                PageLazyColumnIntegration.COLUMN
            }

            is PageUIHelperLazyListImpl -> {
                PageLazyColumnIntegration.LAZY_COLUMN
            }

            is PageUiHelperRecyclerViewImpl -> {
                PageLazyColumnIntegration.PAGE_RECYCLER_VIEW
            }

            else -> {
                null
            }
        }
        // Pauses 200 ms before the scroll is requested.
        delay(200)
        // The scroll runs on the main dispatcher, and emit does not return until it has finished.
        withContext(Dispatchers.Main) {
            fragment.scrollToLiveUpdateOnMain(binding,
                configurationType,
                pageHost,
                lazyListIndex,
                update)
        }
    }
}
