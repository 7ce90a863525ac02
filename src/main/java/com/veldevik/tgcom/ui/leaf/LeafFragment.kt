/*
 * Shows a detail page in the shared page host inside a swipe-to-refresh layout. pageEvents carries
 * the page shown, or null after an error, to analytics and to the scroll collectors. Those
 * collectors use collectLatest, so they restart with each new page. The host-bound setup runs each
 * time the view reaches RESUMED and is cancelled when it falls below, so listeners and collectors
 * are set again on every resume.
 */
package com.veldevik.tgcom.ui.leaf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.veldevik.tgcom.databinding.FragmentHomeBinding
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.utils.AutoClearedValue
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.applyEdgeToEdge
import com.veldevik.tgcom.utils.manageHostAnalyticsEventInLifecycle
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.PageQueryType
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.orEmpty
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.host.PageHost
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * The leaf destination (article, video, live, gallery and the other detail pages): loads the page
 * named by its arguments (pageId, pageType, referenceId, referenceType, action, milestone) and
 * shows it in the page host, with pull-to-refresh and scrolling to comments and live milestones.
 */
class LeafFragment : BaseFragment() {

    /**
     * Resolved from the DI container on first use; the base fragment sees it as pageViewModel.
     */
    val viewModel: LeafViewModel by instance()

    override val pageViewModel: PageViewModel get() = viewModel

    /**
     * Nullable, so every use below checks it before touching the views.
     */
    internal var binding: FragmentHomeBinding? by AutoClearedValue(this)

    /**
     * The page shown, or null after a load error.
     */
    internal val pageEvents = MutableSharedFlow<IPage?>(1, 0, BufferOverflow.DROP_OLDEST)

    /**
     * Read afresh through LeafFragmentAction on each access; the cast expects a String here and a
     * PageQueryType below.
     */
    internal val pageId: String get() = LeafFragmentAction(this, 0).invoke() as String

    internal val pageQueryType: PageQueryType get() = LeafFragmentAction(this, 1).invoke() as PageQueryType

    /**
     * Thin aliases of the base fragment's reference getters, used as the page request's parameters
     * and options.
     */
    internal fun pageRequestParams(): String? = getReferenceId()

    internal fun pageRequestOptions(): ReferenceType? = getReferenceType()

    // Once refreshing has finished, scroll the page back to the top and stop listening
    private val refreshGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A layout pass while the indicator still shows, or with no binding, where null is not
            // equal to false, does nothing and keeps waiting.
            if (binding?.rootLayout?.isRefreshing == false) {
                // Captured here because inside launch, this refers to the coroutine scope, not the
                // listener.
                val listener = this
                viewLifecycleOwner.lifecycleScope.launch {
                    GlobalLayoutPageHostCollector(this@LeafFragment, listener).collect()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container)
        // Stored before returning so onViewCreated and the collectors find it.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyEdgeToEdge(true)
        manageHostAnalyticsEventInLifecycle(di, pageEvents)

        // Separate coroutines, so neither waits for the other; both end with the view lifecycle
        // scope.
        viewLifecycleOwner.lifecycleScope.launch { initPageHostCollect() }
        viewLifecycleOwner.lifecycleScope.launch { initPageData() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below RESUMED and runs again on the next
            // resume, so each resume sets up the listeners and collectors below anew.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pageHostHandler.collectPageHost { pageHost ->
                    val binding = binding ?: return@collectPageHost
                    launch {
                        // Each pair of scroll offset and page-loaded flag goes through
                        // combineRefreshState to updatePageRefreshEnabled; collectLatest drops
                        // work still running for an older pair.
                        pageHost.pageUiHelper.scrollOffsetFlow.orEmpty()
                            .combine(pageHost.loadedPageFlow.map { it != null }.orEmpty(), ::combineRefreshState)
                            .collectLatest { binding.updatePageRefreshEnabled(it) }
                    }
                    pageHost.pageUiHelper.addOnScrollListener(RefreshEnabledScrollListener(binding))

                    binding.rootLayout.setColorSchemeResources(R.color.tgcom_rouge)
                    binding.rootLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
                    binding.rootLayout.setOnRefreshListener {
                        // The layout listener is registered before the refresh action runs, so it
                        // is in place for the layout passes that follow. It acts only once the
                        // indicator is off.
                        pageHost.pageUiHelper.addOnGlobalLayoutListener(refreshGlobalLayoutListener)
                        LeafFragmentAction(this@LeafFragment, 2).invoke()
                    }

                    viewModel.manageHostAdditionalInfoRefresh(pageHost, getReferenceId(), getReferenceType())

                    // scroll to the comments when asked
                    launch {
                        // A new page cancels the collection for the previous one, so a comment
                        // request always scrolls within the latest page. A null page, after an
                        // error, leaves nothing collecting.
                        pageEvents.collectLatest { page ->
                            page ?: return@collectLatest
                            viewModel.goToCommentLiveData.asFlow().collect(CommentsScrollCollector(pageHost, page))
                        }
                    }
                    // scroll to a live milestone when asked
                    launch {
                        pageEvents.collectLatest { page ->
                            page ?: return@collectLatest
                            // Same pattern: the milestone collector is rebuilt for each page, so
                            // it searches the current one.
                            viewModel.goToMilestoneFlow.collect(ManageScrollToMilestoneCollector(pageHost, page, binding, this@LeafFragment))
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the page of a loaded resource to the page host.
     */
    internal suspend fun showPageResource(data: Resource<IPage>) {
        // A resource without data leaves the host's page as it is.
        val page = data.data ?: return
        pageHostHandler.collectPageHost { it.page = page }
    }

    internal fun scrollToLiveUpdateOnMain(
        binding: FragmentHomeBinding,
        integration: PageLazyColumnIntegration?,
        pageHost: PageHost,
        position: Int,
        update: LiveUpdate,
    ) {
        // Without a lazy-column integration nothing scrolls. The scroll runs in the view lifecycle
        // scope, so it is dropped if the view is destroyed.
        integration ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            scrollToMilestone(binding, integration, pageHost, position, update, this@LeafFragment)
        }
    }
}
