/*
 * Adapts a PageRecyclerView to the PageHost contract. Most helpers are read from the view, while
 * the renderers and the current page are kept in this host. Setting, loading or reloading a page
 * clears the renderers and then publishes the page on a state flow, which callers read through
 * loadedPageFlow. The last request given to loadPageSingle is remembered so that reload can fetch
 * it again.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import io.reactivex.disposables.Disposable
import io.reactivex.Single

import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.ElementStateMapHelper
import it.mediaset.rtiuikitcore.helper.EventPropagationHelper
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.UpdateTaskManagerHelper
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.host.RendererHelper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await

class PageHostRecyclerViewImpl(val prv: PageRecyclerView): PageHost {

    companion object {
        /**
         * On subscribe to a page load: the renderers of the previous page are cleared.
         */
        @JvmStatic
        fun requestPageDataOnSubscribe(host: PageHostRecyclerViewImpl, disposable: Disposable) {
            host.rendererHelper.clear()
        }

        /**
         * On a loaded page: it becomes the current page of the flow.
         */
        @JvmStatic
        fun requestPageDataOnPage(host: PageHostRecyclerViewImpl, page: IPage) {
            host.currentPageFlow.value = page
        }

        /**
         * The Rx [io.reactivex.functions.Consumer] form of the subscribe callback.
         */
        @JvmStatic
        fun onSubscribeConsumer(callback: (Any?) -> Any?, value: Any?) {
            // Adapts a plain function to a consumer call, and the callback's return value is
            // discarded.
            callback(value)
        }

        /**
         * The Rx [io.reactivex.functions.Consumer] form of the page callback.
         */
        @JvmStatic
        fun onPageConsumer(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }
    }

    /**
     * Built from the view here, while the four helpers below are read from the view's properties
     * once, at construction.
     */
    override val pageUiHelper: PageUiHelperRecyclerViewImpl = PageUiHelperRecyclerViewImpl(prv)
    override val localInfoHelper: LocalAdditionalInfoHelper = prv.localInfoHelper
    override val updateTaskManagerHelper: UpdateTaskManagerHelper = prv.updateTaskManagerHelper
    override val eventPropagationHandlerHelper: EventPropagationHelper = prv.eventPropagationHandlerHelper
    override val elementStateMapHelper: ElementStateMapHelper = prv.elementStateMapHelper
    /**
     * Owned by this host and cleared on page set, load subscription, reload and dispose.
     */
    override val rendererHelper: RendererHelper = RendererHelper()
    override var page: IPage?
        get() = prv.page
        set(page) {
            // Clearing first keeps renderers of the old page from surviving, and the flow is
            // updated last so collectors are notified after prv.page is assigned.
            rendererHelper.clear()
            prv.page = page
            currentPageFlow.value = page
        }
    /**
     * Null when the view holds no page.
     */
    override val pageId: String?
        get() = prv.page?.id

    override fun dispose() {
        rendererHelper.clear()
        prv.dispose()
        updateTaskManagerHelper.cancelAllActiveJobs()
    }

    /**
     * Set only by loadPageSingle. Reload reads it and logs instead of fetching while it is still
     * null.
     */
    private var currentPageRequest: PageRequest? = null
    /**
     * Starts at null. A StateFlow ignores an assignment equal to its current value, so publishing
     * the same page again does not re-emit.
     */
    private val currentPageFlow = MutableStateFlow<IPage?>(null)

    override val loadedPageFlow: StateFlow<IPage?> get() {
        // A read-only view of the same flow, so callers can collect it but cannot assign it.
        return currentPageFlow.asStateFlow()
    }

    override fun loadPageSingle(request: PageRequest): Single<IPage> {
        currentPageRequest = request
        // Nothing runs until the returned Single is subscribed. The renderers are cleared at that
        // point, and the page is published only on success, so an error leaves the previous flow
        // value in place.
        return prv.loadPage(request)
            .doOnSubscribe { requestPageDataOnSubscribe(this, it) }
            .doOnSuccess { requestPageDataOnPage(this, it) }
    }

    override suspend fun reload() {
        rendererHelper.clear()
        currentPageRequest?.let {
            // Fetches through the core singleton rather than prv.loadPage, and updates only the
            // flow. The await suspends until the Single succeeds and rethrows its error if it
            // fails.
            val pageResult = RTIUIKitCore.singleton().page(it).await()
            currentPageFlow.value = pageResult
        } ?: run {
            filteredLog { "Reload can't be performed, currentPageRequest is null." }
        }
    }


}
