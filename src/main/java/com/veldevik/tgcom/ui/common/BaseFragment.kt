/*
 * Hosts a page from the UI kit and picks how it is laid out. It also saves and restores the page's
 * scroll position and host state in the page view model, keyed by the referenceType and
 * referenceId arguments. onPause records the first visible element and its pixel offset. onResume
 * waits for a host and its loaded page, reapplies that position and clears it after a short delay.
 * onViewCreated connects each new host to recycler tuning, status restore, the core,
 * additional-info and appearance handlers, and scroll-to-top events.
 */
package com.veldevik.tgcom.ui.common

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.veldevik.tgcom.shared.CrashLogging
import com.veldevik.tgcom.ui.common.position.PositionBundle
import com.veldevik.tgcom.utils.EventBus
import com.veldevik.tgcom.utils.SuccessOperation
import com.veldevik.tgcom.utils.manageHostAdditionalInfo
import com.veldevik.tgcom.utils.manageHostCoreEvents
import com.veldevik.tgcom.utils.manageHostElementAppearance
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.utils.getCollectionsList
import it.mediaset.rtiuikitcore.utils.getItemsList
import it.mediaset.rtiuikitcore.view.common.pagehost.AsyncPageHostHandler
import it.mediaset.rtiuikitcore.view.common.pagehost.PageLazyColumnIntegration
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl
import it.mediaset.rtiuikitcore.view.lazylist.PageUIHelperColumnImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitnews.view.util.ResolverType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import kotlin.math.ceil

/**
 * Subclasses supply pageViewModel. Any member that reads it does nothing when it is null.
 */
abstract class BaseFragment : Fragment(), DIAware {
    /**
     * Resolved lazily from requireContext, so di and the injected eventBus can only be read while
     * the fragment is attached.
     */
    override val di: DI by closestDI { requireContext() }

    /**
     * Read by both chooseLazyIntegration and updateRecyclerLayout, so changing it affects
     * integration choice and recycler cache sizing.
     */
    internal var layoutMode: Int = LAYOUT_MODE_MIN

    abstract val pageViewModel: PageViewModel?

    internal val eventBus: EventBus by instance()
    /**
     * Holds the current page host and publishes it through pageHostStateFlow and collectPageHost.
     * onDestroyView disposes it and sets it to null.
     */
    val pageHostHandler = AsyncPageHostHandler()
    /**
     * Kept so each onResume can cancel the previous restore coroutine before launching a new one,
     * leaving only one collector on the host flow.
     */
    private var resumeRestoreJob: Job? = null

    /**
     * Returns LAZY_COLUMN only when no item is special and layoutMode is LAYOUT_MODE_MIN.
     * Otherwise it returns COLUMN for fewer than 10 collections, else PAGE_RECYCLER_VIEW. For
     * example, a page with an HtmlItem and 4 collections gets COLUMN, and with 12 collections gets
     * PAGE_RECYCLER_VIEW.
     */
    fun chooseLazyIntegration(page: IPage): PageLazyColumnIntegration {
        val pageCollections = page.getCollectionsList()
        val pageItems = page.getItemsList()

        // An item counts as special if it is an HtmlItem, or a PlaceholderItem whose resolver type
        // maps to LIVE_UPDATES or CONTENT.
        val pageIsSpecial = pageItems.any { item ->
            item is HtmlItem || (item is PlaceholderItem && ResolverType.safeValueOf(item.resolverType) in setOf(
                ResolverType.LIVE_UPDATES, ResolverType.CONTENT
            ))
        }

        return if (!pageIsSpecial && layoutMode == LAYOUT_MODE_MIN) {
            PageLazyColumnIntegration.LAZY_COLUMN
        } else {
            if (pageCollections.size < 10) PageLazyColumnIntegration.COLUMN
            else PageLazyColumnIntegration.PAGE_RECYCLER_VIEW
        }
    }

    /**
     * Both return null when the fragment has no arguments or the key is missing. The type is
     * converted with ReferenceType.safeValueOf.
     */
    fun getReferenceId(): String? = arguments?.getString(ARG_REFERENCE_ID)
    fun getReferenceType(): ReferenceType? =
        arguments?.getString(ARG_REFERENCE_TYPE)?.let { ReferenceType.safeValueOf(it) }

    companion object {
        const val ARG_REFERENCE_ID = "referenceId"
        const val ARG_REFERENCE_TYPE = "referenceType"

        const val LAYOUT_MODE_MIN = 1
        const val LAYOUT_MODE_MED = 2
    }

    /**
     * Non-null only while the current host is a PageHostRecyclerViewImpl. Compose-based hosts
     * yield null, so the recycler tuning is skipped for them.
     */
    val recyclerViewForViews: PageRecyclerView?
        get() = (pageHostHandler.pageHost as? PageHostRecyclerViewImpl)?.prv

    /**
     * Sizes the view pool and extra loading space from layoutMode and the recycler's current
     * height. With height 1000: MIN gives pool 8 and extra 500, MED gives 12 and 1500, and mode 3
     * gives 24 and 30000.
     */
    fun updateRecyclerLayout() {
        recyclerViewForViews?.let {
            val numberOfCollections = when (layoutMode) {
                LAYOUT_MODE_MIN -> 8
                LAYOUT_MODE_MED -> ceil(12.0).toInt()
                else -> 8 * layoutMode
            }
            val extraSpaceLoading = when (layoutMode) {
                LAYOUT_MODE_MIN -> ceil(it.height * 0.5).toInt()
                LAYOUT_MODE_MED -> ceil(it.height * 1.5).toInt()
                else -> layoutMode * 10 * it.height
            }
            // Reassigning the page to null and back makes the recycler rebuild with the new pool
            // and extra space. Nothing is reloaded when no page is set.
            it.updateViewPoolSize(numberOfCollections)
            it.extraSpaceLoading = extraSpaceLoading

            // Force the page to reload
            it.page?.let { currentPage ->
                it.page = null
                it.page = currentPage
            }
        }
    }


    /**
     * Final so subclasses cannot skip clearing the stored position, additional info and height map
     * for this reference. runCatching keeps a failure there from stopping super.onDestroy.
     */
    final override fun onDestroy() {
        runCatching {
            pageViewModel?.setPositionVisible(null, getReferenceType(), getReferenceId())
            pageViewModel?.saveHostAdditionalInfoStatus(null, getReferenceType(), getReferenceId())
            pageViewModel?.saveComposableIndexToHeightMap(null, getReferenceType(), getReferenceId())
        }
        super.onDestroy()
    }

    /**
     * Stops shared media playback and disposes the host before the view goes away. Setting it to
     * null stops onPause and recyclerViewForViews from touching a disposed host.
     */
    override fun onDestroyView() {
        RTIUIKitCore.singleton().mediaController?.stop()
        RTIUIKitCore.singleton().mediaController?.clearAudioInfo()
        pageHostHandler.pageHost?.dispose()
        pageHostHandler.pageHost = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Either argument may be null when no host exists; the values are stored per reference
        // type and id.
        pageViewModel?.saveHostAdditionalInfoStatus(
            pageHostHandler.pageHost?.localInfoHelper?.additionalInfoMap,
            getReferenceType(),
            getReferenceId()
        )
        pageViewModel?.saveComposableIndexToHeightMap(
            pageHostHandler.pageHost?.pageUiHelper?.composableIndexToHeightMap,
            getReferenceType(),
            getReferenceId()
        )

        val pageHost = pageHostHandler.pageHost
        // A column helper is always recorded as element 0, because its scroll is captured as the
        // raw noRecycleScrollState value.
        val firstVisiblePosition = if (pageHost?.pageUiHelper is PageUIHelperColumnImpl) 0 else {
            pageHost?.pageUiHelper?.findFirstVisibleItemPosition()
        }
        pageHost?.let {
            // How scrollY is found depends on the host. A recycler uses the top of the first
            // visible view, which is null if that view is not laid out. A column uses
            // noRecycleScrollState. A lazy list uses the negated offset of the visible item at
            // that index, so an item offset of -120 is saved as 120.
            pageViewModel?.setPositionVisible(
                PositionBundle(
                    scrollY = when (pageHost) {
                        is PageHostRecyclerViewImpl -> {
                            firstVisiblePosition?.let { index ->
                                pageHost.prv.layoutManager?.findViewByPosition(index)
                            }?.top
                        }

                        else -> when (pageHost.pageUiHelper) {
                            is PageUIHelperColumnImpl -> (pageHost as PageHostLazyListImpl).noRecycleScrollState.value
                            else ->  {
                                // Get the info of the first visible item
                                val itemInfo =
                                    (pageHost as PageHostLazyListImpl).lazyListState.layoutInfo.visibleItemsInfo
                                        .firstOrNull { itemInfo ->
                                            firstVisiblePosition?.let { index ->
                                                (itemInfo.index == index)
                                            } ?: false
                                        }
                                // use the negative offset of the item as scroll position
                                itemInfo?.let { info -> -info.offset }
                            }
                        }
                    }, elementPosition = firstVisiblePosition
                ),
                getReferenceType(),
                getReferenceId()
            )
        }

        // The position is captured before super.onPause, while the host and its layout are still
        // present.
        super.onPause()
    }

    /**
     * on resume, wait for Host load then set position
     */
    override fun onResume() {
        super.onResume()
        // Cancels any earlier restore job so repeated resumes do not stack collectors.
        resumeRestoreJob?.cancel()
        resumeRestoreJob = viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts the block on each resume and cancels it below RESUMED.
            // collectLatest drops an unfinished restore when a newer host is emitted.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pageHostHandler.pageHostStateFlow
                    .collectLatest { pageHost ->
                        pageHost?.let {
                            // Host status is restored before waiting for the page, so it is in
                            // place when content arrives.
                            pageViewModel?.restoreHostStatus(
                                it,
                                getReferenceType(),
                                getReferenceId()
                            )
                        }
                        // wait for the page to be loaded
                        pageHost?.loadedPageFlow?.first { event -> event != null }
                        // Stops here when no position is stored, for example after it was already
                        // applied and cleared.
                        val positionI =
                            pageViewModel?.getPositionVisible(getReferenceType(), getReferenceId())
                                ?: return@collectLatest

                        pageHost?.pageUiHelper?.tryRestoreScrollItemPosition(
                            positionI.elementPosition,
                            null,
                            offsetY = positionI.scrollY
                        )
                        // After 500 ms the stored position is cleared, so later host emissions
                        // during this resume do not apply it again. If a new host arrives within
                        // that delay, collectLatest cancels this run and the position is kept.
                        delay(500L)
                        pageViewModel?.setPositionVisible(
                            null,
                            getReferenceType(),
                            getReferenceId(),
                        )
                    }
            }
        }
        // Runs on every resume, independently of the restore coroutine.
        pageViewModel?.manageFooterAdvBannerWithPreviousAdUnit(getReferenceId(), getReferenceType())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tags crash reports with this page's reference, using "unknown value" when an argument is
        // absent.
        CrashLogging.setValue(ARG_REFERENCE_ID, getReferenceId() ?: "unknown value")
        CrashLogging.setValue(ARG_REFERENCE_TYPE, getReferenceType()?.name ?: "unknown value")

        pageViewModel?.setReferenceTypeAndId(getReferenceType(), getReferenceId())

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Runs for each host emitted while resumed. doOnPreDraw defers
                // updateRecyclerLayout until the recycler is measured, because the sizing depends
                // on its height.
                pageHostHandler.collectPageHost { pageHost ->
                    recyclerViewForViews?.let { rv ->
                        // update the recycler view caches before the next draw
                        rv.doOnPreDraw {
                            updateRecyclerLayout()
                        }
                    }
                    pageViewModel?.restoreHostStatus(pageHost, getReferenceType(), getReferenceId())
                    // Each handler receives the host and di, so it can register its own listeners
                    // for this host.
                    this@BaseFragment.manageHostCoreEvents(pageHost, di)
                    this@BaseFragment.manageHostAdditionalInfo(pageHost, di)
                    this@BaseFragment.manageHostElementAppearance(pageHost, di)
                }
            }
        }
        // Scroll to top event
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A separate collector handles scroll-to-top. Only SuccessOperation events scroll
                // to position 0, and the stored position is cleared once scrolling becomes idle.
                pageHostHandler.collectPageHost { pageHost ->
                    pageViewModel?.pageGoToTopFlow?.let { goToTopFlow ->
                        goToTopFlow.filterIsInstance<SuccessOperation>()
                            .collect {
                                pageHost.pageUiHelper.smoothScrollToPosition(0)
                                pageHost.pageUiHelper.performOnNextScrollIdleState {
                                    pageViewModel?.setPositionVisible(null, getReferenceType(), getReferenceId())
                                }
                            }
                    }
                }
            }
        }
    }
}
