/*
 * Drives the leaf screen's views from one page resource. Loading hides the content and shows the
 * spinner unless a pull-to-refresh is running. Success shows the content, sizes the grid, and
 * applies the title, share link and tracking. Error hides the content and shows a retry panel.
 * Each call also launches showPageResource in the given scope, and it stops early once the binding
 * is gone.
 */
package com.veldevik.tgcom.ui.leaf

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.utils.event.showErrorWithRetry
import com.veldevik.tgcom.vo.AdvType
import com.veldevik.tgcom.vo.ShareEvent
import com.veldevik.tgcom.vo.TGComAdvItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.getItemsList
import it.mediaset.rtiuikitcore.utils.maxConsecutiveByCondition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun LeafFragment.collectPageData(
    scope: CoroutineScope,
    data: Resource<IPage>,
) {
    // This is launched before the binding check, so showPageResource runs even when the view no
    // longer exists.
    scope.launch { showPageResource(data) }
    val b = binding ?: return
    val refresh = b.rootLayout
    val container = b.containerRetry
    val loading = b.progressBar
    val content = b.lazyColumn

    when (data) {
        is LoadingResource -> {
            // During a pull-to-refresh the old content stays visible, so the reset below applies
            // only to a first load.
            if (!refresh.isRefreshing) {
                viewModel.setPageTitle("")
                content.isInvisible = true
                loading.isVisible = true
                container.isVisible = false
                // This removes any retry view left by an earlier error.
                container.removeAllViews()
            }
        }
        is SuccessResource -> {
            refresh.isRefreshing = false
            content.isVisible = true
            loading.isVisible = false

            // A success with null data still shows the content and hides the spinner, but it emits
            // nothing.
            val page = data.data ?: return
            pageEvents.tryEmit(page)

            val items = page.getItemsList()
            // An outbrain slot without a cycle index needs at least three columns
            val hasOutbrain = items.any { item ->
                item is TGComAdvItem && item.advType == AdvType.outbrain && item.cycleIndex == null
            }
            // The column count is the longest consecutive run of grid-capable items with more than
            // one column, raised to 3 if an outbrain slot without a cycle index exists. For
            // example, a longest run of 2 and no such slot gives 2, and no run with such a slot
            // gives 3.
            val modules = maxOf(
                if (hasOutbrain) 3 else 0,
                items.maxConsecutiveByCondition {
                    it is StaggeredCollectionItemInterface &&
                        it.supportsGridLayout &&
                        it.gridMaxColumns > 1
                },
            )
            // Results of 0 and 1 both give single-column mode 1.
            layoutMode = if (modules > 1) modules else 1
            updateRecyclerLayout()

            content.pageLazyColumnIntegration = chooseLazyIntegration(page)

            viewModel.setPageTitle(page.title ?: "")
            when (page) {
                is DetailPage -> {
                    page.dataSource?.cardLink?.value?.let { url ->
                        viewModel.shareUrl = url
                        val args = arguments
                        // The share fires only once, because the argument is removed after posting
                        // and later successes do not re-share.
                        if (args?.getString("action") == "share") {
                            eventBus.post(ShareEvent(url))
                            arguments?.remove("action")
                        }
                    }
                    page.dataSource?.serviceId?.let { viewModel.setServiceId(it) }
                }
                else -> Unit
            }
            viewModel.trackPage(page)
            b.filteredLog { "Page loaded" }
        }
        is ErrorResource -> {
            refresh.isRefreshing = false
            content.isInvisible = true
            loading.isVisible = false
            pageEvents.tryEmit(null)
            b.filteredLog { "Page load error: $data" }
            // Retry asks the view model to load the page data again.
            showErrorWithRetry(data.error, container) { viewModel.refreshPageData() }
        }
    }
}
