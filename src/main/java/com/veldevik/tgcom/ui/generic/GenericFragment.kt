/*
 * Shows a page from GenericViewModel inside a pull-to-refresh layout that wraps a lazy column. It
 * switches between the progress bar, the content and the retry views as each loading, success or
 * error resource arrives. The lazy column's page host is collected into pageHostHandler, and each
 * resource from loadPageData is handed to that host. Its scroll state then decides whether
 * pull-to-refresh is enabled. A swipe, a retry or a tap on the new-updates banner all call
 * refreshPageData, and the global layout listener scrolls back to the top once a swipe refresh has
 * finished. Both flow collections run only while the view is RESUMED.
 */
package com.veldevik.tgcom.ui.generic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.veldevik.tgcom.databinding.FragmentHomeBinding
import com.veldevik.tgcom.ui.common.BaseFragment
import com.veldevik.tgcom.ui.common.PageViewModel
import com.veldevik.tgcom.ui.main.MainViewModel
import com.veldevik.tgcom.utils.AutoClearedValue
import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.LoadingResource
import com.veldevik.tgcom.utils.SuccessResource
import com.veldevik.tgcom.utils.event.showErrorWithRetry
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.utils.getItemsList
import it.mediaset.rtiuikitcore.utils.maxConsecutiveByCondition
import it.mediaset.rtiuikitcore.utils.orEmpty
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.host.OnScrollListener
import it.mediaset.rtiuikitcore.view.host.PageUiHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Gets both view models from the DI container and gives BaseFragment the page view model through
 * pageViewModel.
 */
class GenericFragment : BaseFragment(), DIAware {

    val genericViewModel: GenericViewModel by instance()
    val mainViewModel: MainViewModel by instance()

    /**
     * Every access goes through ?. or let, so a callback that runs while this is null skips its
     * view work.
     */
    private var _binding: FragmentHomeBinding? by AutoClearedValue(this)

    // Once refreshing has finished, scroll the page back to the top and stop listening
    private val refreshGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The check is false both while refreshing and when the binding is null, so the
            // listener stays registered until a layout pass comes after the spinner has stopped.
            if (_binding?.rootLayout?.isRefreshing == false) {
                // Captures the listener object so that the removal inside the coroutine lambda
                // refers to the listener and not to the lambda.
                val listener = this
                viewLifecycleOwner.lifecycleScope.launch {
                    pageHostHandler.collectPageHost { pageHost ->
                        pageHost.pageUiHelper.removeOnGlobalLayoutListener(listener)
                        // Removing the listener first stops later layout passes from queuing more
                        // scrolls, and the scroll itself waits for performOnFullyLoadedState.
                        pageHost.pageUiHelper.performOnFullyLoadedState { ScrollToTopAction(pageHost, 0).invoke() }
                    }
                }
            }
        }
    }

    /**
     * BaseFragment reads the page view model through this getter, which returns the same
     * genericViewModel on every call.
     */
    override val pageViewModel: PageViewModel get() = genericViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentHomeBinding.inflate(inflater, container)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view leaves RESUMED and starts again when it returns, so
            // pageHostHandler.pageHost follows each host the lazy column publishes while on
            // screen.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                _binding?.lazyColumn?.pageHostStateFlow
                    ?.collect {
                        pageHostHandler.pageHost = it
                    }
            }
        }


        // The slug falls back through orEmpty when the reference id is null, while loadPageData
        // still receives the raw nullable id.
        val slug = getReferenceId().orEmpty()

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                genericViewModel.loadPageData(slug, getReferenceId(), getReferenceType())
                    .collectLatest {
                        // This launch runs on the repeatOnLifecycle scope, so wiring the host runs
                        // alongside the view-state switch below instead of delaying it.
                        launch {
                            pageHostHandler.collectPageHost { pageHost ->
                                _binding?.let { binding ->
                                    launch {
                                        // combine emits only after both flows have emitted, then
                                        // again on each change. In COLUMN mode, a loaded page at
                                        // offset height 0 enables refresh, and a page scrolled to
                                        // height 120 disables it.
                                        pageHost.pageUiHelper.scrollOffsetFlow.orEmpty()
                                            .combine(
                                                pageHost.loadedPageFlow
                                                    .map { it != null }
                                                    .orEmpty(),
                                                ::Pair
                                            )
                                            .collectLatest { (offset, isPageReady) ->
                                                // Pull-to-refresh is enabled only for a loaded page scrolled to the top
                                                if (binding.lazyColumn.pageLazyColumnIntegration == PageLazyColumnIntegration.COLUMN) {
                                                    binding.rootLayout.isEnabled = isPageReady && offset.height == 0
                                                } else {
                                                    // Outside COLUMN mode only readiness counts here,
                                                    // but the scroll listener below still writes
                                                    // isEnabled on every scroll.
                                                    binding.rootLayout.isEnabled = isPageReady
                                                }
                                            }
                                    }

                                    pageHost.pageUiHelper.addOnScrollListener(object : OnScrollListener {
                                        override fun onScrolled(uiHelper: PageUiHelper, isScrolling: Boolean, dx: Int, dy: Int) {
                                            // An offset above zero disables pull-to-refresh, and a
                                            // null offset becomes zero through orZero, which
                                            // enables it. This listener and the combined flow both
                                            // write isEnabled, so the last write wins.
                                            binding.rootLayout.isEnabled = uiHelper.computeVerticalScrollOffset().orZero() <= 0
                                        }
                                    })

                                    binding.rootLayout.setColorSchemeResources(R.color.tgcom_rouge)
                                    binding.rootLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
                                    // The layout listener is registered before new data is
                                    // requested, so the first layout pass after isRefreshing turns
                                    // false scrolls to the top.
                                    binding.rootLayout.setOnRefreshListener {
                                        pageHost.pageUiHelper.addOnGlobalLayoutListener(refreshGlobalLayoutListener)

                                        viewLifecycleOwner.lifecycleScope.launch {
                                            pageHost.let {
                                                genericViewModel.refreshPageData()
                                            }
                                        }
                                    }
                                }

                                genericViewModel.manageHostAdditionalInfoRefresh(pageHost, getReferenceId(), getReferenceType())

                                // Assigned after the listeners are wired, and it takes the data of
                                // whichever resource was emitted.
                                pageHost.page = it.data
                            }
                        }
                        _binding?.let { binding ->
                            when (it) {
                                is ErrorResource -> {
                                    // An error stops the swipe spinner and hides the list as
                                    // INVISIBLE, so it keeps its place in the layout.
                                    binding.rootLayout.isRefreshing = false
                                    binding.lazyColumn.visibility = View.INVISIBLE
                                    binding.progressBar.visibility = View.GONE

                                    binding.filteredLog {
                                        "GenericFragment page error: ${it.error?.message}"
                                    }

                                    // The retry action goes through the same refreshPageData as a
                                    // swipe.
                                    showErrorWithRetry(it.error, binding.containerRetry) {
                                        genericViewModel.refreshPageData()
                                    }
                                }

                                is LoadingResource -> {
                                    binding.lazyColumn.visibility = View.INVISIBLE
                                    binding.progressBar.visibility = View.VISIBLE
                                    // During a swipe refresh the swipe spinner already shows
                                    // progress, so the list stays visible and the progress bar is
                                    // hidden.
                                    if (binding.rootLayout.isRefreshing) {
                                        binding.progressBar.visibility = View.GONE
                                        binding.lazyColumn.visibility = View.VISIBLE
                                    }
                                    binding.containerRetry.visibility = View.GONE
                                    // Clears the retry views left by an earlier error.
                                    binding.containerRetry.removeAllViews()
                                }

                                is SuccessResource -> {
                                    binding.rootLayout.isRefreshing = false
                                    binding.lazyColumn.visibility = View.VISIBLE
                                    binding.progressBar.visibility = View.GONE

                                    it.data?.let { data ->
                                        if (getReferenceType() != ReferenceType.homepage) {
                                            // Pages other than the homepage set layoutMode to the
                                            // longest run of consecutive non-null items that are
                                            // not NewsItemVerticalComponent, with a floor of 1.
                                            // For example, [A, B, vertical, C] gives 2, and a list
                                            // of only vertical items gives 0, which is raised to
                                            // 1.
                                            val maxGrouped = data.getItemsList().maxConsecutiveByCondition { component ->
                                                component != null && component !is NewsItemVerticalComponent
                                            }.let { if (it > 1) it else 1 }
                                            layoutMode = maxGrouped
                                            updateRecyclerLayout()
                                        }
                                        // The combined flow above reads this integration when
                                        // deciding whether refresh is enabled.
                                        binding.lazyColumn.pageLazyColumnIntegration = chooseLazyIntegration(data)

                                        genericViewModel.trackPage(data)

                                        // The view model receives lastModified only when the data
                                        // carries one.
                                        data.lastModified?.let { lastModified ->
                                            genericViewModel.setLastModify(lastModified)
                                        }

                                    }
                                }
                            }
                        }

                    }
            }
        }

        // Observing with viewLifecycleOwner ties the banner updates to the view and not to the
        // fragment.
        genericViewModel.getNewUpdatesLiveData(getReferenceType(), getReferenceId()).observe(viewLifecycleOwner) { isVisible ->
            _binding?.let { binding ->
                if (isVisible) {
                    binding.newUpdates.root.visibility = View.VISIBLE
                } else {
                    binding.newUpdates.root.visibility = View.GONE
                }
            }
        }
        _binding?.let { binding ->
            binding.newUpdates.root.setOnClickListener {
                pageHostHandler.pageHost?.let {
                    // Only COLUMN integration scrolls to the top on a tap, while the banner hides
                    // and a refresh starts in every mode.
                    if (binding.lazyColumn.pageLazyColumnIntegration == PageLazyColumnIntegration.COLUMN) ScrollToTopAction(it, 0).invoke()
                }
                _binding?.newUpdates?.root?.visibility = View.GONE
                viewLifecycleOwner.lifecycleScope.launch {
                    // The refresh runs inside the block passed to collectPageHost, so it starts
                    // only if that call runs the block.
                    pageHostHandler.collectPageHost {
                        val slug = getReferenceId().orEmpty()
                        genericViewModel.refreshPageData()
                    }
                }
            }
        }
    }


}
