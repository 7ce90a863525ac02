package it.mediaset.rtiuikitcore.view.lazylist

import io.reactivex.disposables.Disposable
import android.os.Bundle
import android.view.View

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.layout.LayoutCoordinates

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.ElementStateMapHandler
import it.mediaset.rtiuikitcore.helper.ElementStateMapHelper
import it.mediaset.rtiuikitcore.helper.EventPropagationHelper
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.UpdateTaskManagerHelper
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.host.PageUiComposeHelper
import it.mediaset.rtiuikitcore.view.host.RendererHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await

class PageHostLazyListImpl(
    private val compositionView: View,
    containerCoordinatesProvider: () -> LayoutCoordinates?,
    val isRecycleEnabled: Boolean,
    val lazyListState: LazyListState,
    val noRecycleScrollState: ScrollState,
    scrollStateBundleFlow: StateFlow<ScrollStateBundle?>,
    private val compositionScope: CoroutineScope,
    page: IPage?,
    private val orientation: PageHostLazyListOrientation,
) : PageHost, ElementStateMapHandler {

    companion object {
        /**
         * On subscribe to a page load: the renderers of the previous page are cleared.
         */
        @JvmStatic
        fun renderPageOnSubscribe(host: PageHostLazyListImpl, disposable: Disposable) {
            host.rendererHelper.clear()
        }

        /**
         * On a loaded page: it becomes the current page of the flow.
         */
        @JvmStatic
        fun renderPageOnPage(host: PageHostLazyListImpl, page: IPage) {
            host.currentPageFlow.tryEmit(page)
        }

        /**
         * The Rx [io.reactivex.functions.Consumer] form of the subscribe callback.
         */
        @JvmStatic
        fun renderPageSubscribeConsumer(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /**
         * The Rx [io.reactivex.functions.Consumer] form of the page callback.
         */
        @JvmStatic
        fun renderPagePageConsumer(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /**
         * Log text of a state map update.
         */
        @JvmStatic
        fun removeAllObservedPages(stateMap: Map<*, *>): String = "Updated StateMap: $stateMap"
    }

    private var currentPageRequest: PageRequest? = null

    /**
     * Holds null until a page is set or loaded; getPage and getPageId return null in that case.
     */
    private val currentPageFlow: MutableStateFlow<IPage?> = MutableStateFlow(page)

    private val factoryHelpers = mutableListOf<FactoryHelper>()
    override val localInfoHelper = LocalAdditionalInfoHelper()
    override val updateTaskManagerHelper = UpdateTaskManagerHelper(compositionScope)
    /**
     * Chosen once at construction: a lazy list when recycling is enabled, otherwise a column
     * driven by noRecycleScrollState and the container coordinates.
     */
    override val pageUiHelper: PageUiComposeHelper =
        if (isRecycleEnabled)
            PageUIHelperLazyListImpl(compositionView, lazyListState, scrollStateBundleFlow, compositionScope, orientation)
        else
            PageUIHelperColumnImpl(compositionView, containerCoordinatesProvider, noRecycleScrollState, scrollStateBundleFlow, compositionScope, orientation)
    override val eventPropagationHandlerHelper = EventPropagationHelper()
    override val elementStateMapHelper = ElementStateMapHelper(this)
    override val rendererHelper = RendererHelper()

    /**
     * Add a FactoryHelper that will be linked to this PageHost.
     * @param factoryHelper the helper to be added
     */
    fun addFactoryHelper(factoryHelper: FactoryHelper) {
        factoryHelpers.add(factoryHelper)
    }

    /**
     * Clears the Renderer and all the FactoryHelpers linked to this PageHost.
     * Cancel jobs for the updates that are still running.
     */
    override fun dispose() {
        rendererHelper.clear()
        // The list is copied and emptied before any dispose call, so a helper that adds or removes
        // helpers during dispose cannot disturb the iteration, and each helper is disposed once.
        factoryHelpers.toList().apply {
            factoryHelpers.clear()
        }.forEach { it.dispose() }
        updateTaskManagerHelper.cancelAllActiveJobs()
    }

    override val loadedPageFlow: StateFlow<IPage?>
        get() = currentPageFlow.asStateFlow()


    override val pageId: String?
        get() = currentPageFlow.value?.id

    /**
     * Loads a page using a single to be subscribed.
     * @param request request for the new page
     * @return the single requested as [Single]
     */
    override fun loadPageSingle(request: PageRequest): Single<IPage> {
        currentPageRequest = request
        // The request is stored before the Single is subscribed, so reload() reuses it even if
        // this load never completes or fails.
        return RTIUIKitCore.singleton().page(request)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { renderPageOnSubscribe(this, it) }
            .doOnSuccess { renderPageOnPage(this, it) }
    }

    override fun onStateMapUpdated(stateMap: Map<String, Bundle>) {
        filteredLog("StateMap") { removeAllObservedPages(stateMap) }
    }

    /**
     * Reloads the loaded page in-place.
     * Clears the renderer, requests the page again with the last request
     * and publishes the result as the loaded page.
     */
    override suspend fun reload() {
        rendererHelper.clear()
        // With no earlier loadPageSingle call there is nothing to repeat; the renderer is still
        // cleared and the current page stays in the flow.
        currentPageRequest?.let { request ->
            val reloadPage = RTIUIKitCore.singleton().page(request).await()
            currentPageFlow.tryEmit(reloadPage)
        } ?: filteredLog { "Reload can't be performed, currentPageRequest is null." }
    }

    /**
     * Sets a loaded page for this PageHost.
     * Clear the renderer before overwriting the [IPage] with the new one.
     * @param page the page to be set
     */
    override var page: IPage?
        get() = currentPageFlow.value
        set(page) {
            // Clearing before emitting keeps renderers built for the old page from being reused for
            // the new one.
            rendererHelper.clear()
            currentPageFlow.tryEmit(page)
        }
}
