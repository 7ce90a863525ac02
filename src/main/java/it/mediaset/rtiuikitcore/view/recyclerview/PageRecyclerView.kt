/*
 * Shows a page model in a vertical list through its own PageAdapter and reports which elements
 * come into view as it scrolls. Setting page, directly or through loadPage and doLoadPage, turns
 * tracking off, hands the page to the adapter and posts markPageCommitted, which turns it back on.
 * From then on each onScrollChanged launches a job on Dispatchers.IO in the lifecycle coroutine
 * scope, which registerLifecycle must supply; with no scope nothing is launched. Events,
 * additional info, element state and update tasks live in lazily created helpers, and deprecated
 * members pass straight through to them.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import it.mediaset.rtiuikitcore.AdditionalInfo
import it.mediaset.rtiuikitcore.AdditionalInfoKey
import it.mediaset.rtiuikitcore.PageRequest
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.ElementStateMapHelper
import it.mediaset.rtiuikitcore.helper.EventPropagationHelper
import it.mediaset.rtiuikitcore.helper.LocalAdditionalInfoHelper
import it.mediaset.rtiuikitcore.helper.UpdateTaskManagerHelper
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.recyclerview.itemdecorator.SectionDecorationWrapper
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class PageRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    companion object {
        internal const val TAG = "PageRecyclerView"
        private fun createUpdateTaskManagerHelper(): UpdateTaskManagerHelper =
                UpdateTaskManagerHelper()

        private fun createEventPropagationHelper(): EventPropagationHelper =
                EventPropagationHelper()

        private fun createLocalInfoHelper(): LocalAdditionalInfoHelper =
                LocalAdditionalInfoHelper()

        /**
         * Reads the private _adapter, so it is only reached through the lazy
         * elementStateMapHelper, after init has assigned the adapter.
         */
        @JvmStatic
        fun PageRecyclerView.createElementStateMapHelper(): ElementStateMapHelper =
                ElementStateMapHelper(_adapter)

        /**
         * Runs after the adapter's pending layout: tracking is switched on again, the visible-element
         * caches are reset and a zero-delta scroll event is raised so that elements already on
         * screen get their first appearance event without any user scroll.
         */
        @JvmStatic
        fun markPageCommitted(recyclerView: PageRecyclerView): Unit = with(recyclerView) {
            _changedCommitted = true
            _firstAppearance = true
            _lastFirstVisibleElement = null
            _lastLastVisibleElement = null
            // This goes through the _changedCommitted gate in onScrollChanged, so it only starts
            // tracking because the flag is set two lines above.
            onScrollChanged(scrollX, scrollX, scrollY, scrollY)
        }

        /**
         * A page loaded for [request]: the section decorations of the request replace the old ones
         * and the page goes to the adapter.
         */
        @JvmStatic
        fun doLoadPage(recyclerView: PageRecyclerView, request: PageRequest, page: IPage?): Unit = with(recyclerView) {
            // Every decoration is removed, including any added by code outside this method, before
            // the request's own are added.
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            for (decoration in request.sectionDecorations) {
                // Each wrapper is bound to the page just loaded, so the decorations always match
                // the page set below.
                addItemDecoration(SectionDecorationWrapper(page!!, decoration))
            }
            // Through the page setter: the old page's updated lists are dropped, and tracking waits
            // for the next frame, then is forced once with no scroll movement.
            this.page = page
            // Makes Unit the result of the with block, matching the declared return type.
            Unit
        }

        /**
         * The Rx [io.reactivex.functions.Consumer] form of the loaded-page callback.
         */
        @JvmStatic
        fun requestCurrentPageData(callback: (Any?) -> Any?, value: Any?) {
            callback(value)
        }

        /**
         * Log text of a page load that failed.
         */
        @JvmStatic
        fun markPageLoadFailed(exception: Exception): String = "Page load failed: ${exception.message.orEmpty()}"

    }

    /**
     * Gate for appearance tracking: false from a page assignment until the posted
     * markPageCommitted runs, so scroll events raised while the adapter rebinds launch nothing.
     */
    private var _changedCommitted = false

    /**
     * Set to true on each commit; the appearance code reads it to tell the first pass for a page
     * from later ones.
     */
    internal var _firstAppearance = false
    /**
     * Old minus new vertical offset from the last onScrollChanged; for example oldt 100 and t 40
     * give 60. It is written even while tracking is gated off.
     */
    internal var lastScrollVerticalDelta: Int = 0
        private set

    /**
     * Each scroll event launches its own job, so runs can overlap; this lock is available for
     * appearance code to serialize them.
     */
    internal val onScrollElementAppearanceMutex = Mutex()

    private val _adapter: PageAdapter
    /**
     * Caches of the last first and last visible elements, nulled on every commit so the new page's
     * elements are compared against nothing.
     */
    internal var _lastFirstVisibleElement: Element<ViewModel>? = null
    internal var _lastLastVisibleElement: Element<ViewModel>? = null

    /**
     * Created before the init block runs, so it receives this view while _adapter and the layout
     * manager are still unset.
     */
    val pageHost = PageHostRecyclerViewImpl(this)

    /**
     * Appearance jobs still tracked; cancelled when the scope is replaced or on dispose, and
     * completed ones are pruned before each launch.
     */
    private val lifecycleScopeJobs: MutableList<Job> = mutableListOf()

    val localInfoHelper: LocalAdditionalInfoHelper by lazy { createLocalInfoHelper() }
    val updateTaskManagerHelper: UpdateTaskManagerHelper by lazy { createUpdateTaskManagerHelper() }
    val eventPropagationHandlerHelper: EventPropagationHelper by lazy { createEventPropagationHelper() }
    val elementStateMapHelper: ElementStateMapHelper by lazy { createElementStateMapHelper() }

    /**
     * Replacing the scope first cancels every active job launched in the old one, so no job
     * outlives the scope it was started in.
     */
    private var lifecycleScope: CoroutineScope? = null
        set(value) {
            lifecycleScopeJobs
                .filter { it.isActive }
                .forEach { it.cancel() }

            lifecycleScopeJobs.clear()
            field = value
        }

    init {
        // The cast makes an Activity context a precondition; any other Context throws
        // ClassCastException at construction.
        _adapter = PageAdapter(context as Activity, this)
        // The accurate-offset manager is required by scrollingEnabled, which casts to it without a
        // check.
        layoutManager = LinearLayoutManagerAccurateOffset(context)
        adapter = _adapter
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use updateTaskManagerHelper.startUpdateJob directly")
    )
    internal fun startUpdateJob(id: String) {
        updateTaskManagerHelper.startUpdateJob(id)
    }

    /**
     * Walks from the first child's container into its collections, skipping those that end above
     * the top edge (rect.bottom < 0). In the first collection that reaches the viewport, it
     * returns the first element whose bottom is at or below 0. For example, with element bottoms
     * -50 and 120, the second one is returned.
     */
    internal suspend fun findFirstVisibleElement(): Element<ViewModel>? {
        // View reads are moved to the main thread so this can run from the IO appearance jobs.
        val firstChild = withContext(Dispatchers.Main) { getChildAt(0) } ?: return null

        val viewHolder = withContext(Dispatchers.Main) {
            findContainingViewHolder(firstChild)
        } as? UIKitViewHolder

        val container = viewHolder?.element as? ContainerElement<*>
        var item = -1;
        val count = if (container != null) container.itemCount else return null
        while (++item < count) {
            val collection = container.itemAt(item) as? ContainerElement<*> ?: continue
            val rect = Rect(0, 0, collection.width, collection.height)
            withContext(Dispatchers.Main) {
                offsetDescendantRectToMyCoords(collection, rect)
            }
            // A collection at y -300 with height 500 has bottom 200, so it is searched; one with
            // bottom -10 is skipped.
            if (rect.bottom < 0) continue
            // Reusing item for the inner loop is harmless because the inner search always returns
            // before the outer loop would resume.
            item = -1
            while (++item < collection.itemCount) {
                val element = collection.itemAt(item) ?: continue
                val newRect = Rect(0, 0, element.width, element.height)
                try {
                    withContext(Dispatchers.Main) {
                        offsetDescendantRectToMyCoords(element, newRect)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A failed offset is ignored; the rect is checked as it is
                }
                // If the offset failed, newRect keeps its local coordinates (0, 0, width, height),
                // so a non-negative height makes the element count as visible.
                if (newRect.bottom >= 0) return element
            }
            // Only the first collection reaching the viewport is searched; if none of its elements
            // qualifies, null is returned and later collections are not tried.
            return null
        }
        return null
    }

    /**
     * Collects the visibleItems of every child's container element in child order; children
     * without a UIKitViewHolder or a container element add nothing.
     */
    internal suspend fun findAllVisibleElement(): Array<Element<ViewModel>> {
        val items = mutableListOf<Element<ViewModel>>()
        var i = -1
        val count = childCount
        while (++i < count) {
            val viewHolder = withContext(Dispatchers.Main) {
                findContainingViewHolder(getChildAt(i))
            } as? UIKitViewHolder
            val collection = viewHolder?.element

            if (collection is ContainerElement<*>)
                items.addAll(collection.visibleItems)
        }
        return items.toTypedArray()
    }

    /**
     * Mirror of findFirstVisibleElement against the bottom edge: it skips collections ending above
     * height and returns the first element whose bottom is at or past height. With height 1000 and
     * element bottoms 600 and 1100, the second one is returned.
     */
    internal suspend fun findLastVisibleElement(): Element<ViewModel>? {
        val lastChild = getChildAt(childCount - 1) ?: return null

        val viewHolder = withContext(Dispatchers.Main) {
            findContainingViewHolder(lastChild)
        } as? UIKitViewHolder

        val container = viewHolder?.element as? ContainerElement<*>
        var item = -1;

        val count = if (container != null) container.itemCount else return null
        while (++item < count) {

            val collection = container.itemAt(item) as? ContainerElement<*> ?: continue
            val rect = Rect(0, 0, collection.width, collection.height)
            withContext(Dispatchers.Main) {
                offsetDescendantRectToMyCoords(collection, rect)
            }
            if (rect.bottom < height) continue
            item = -1
            while (++item < collection.itemCount) {
                val element = collection.itemAt(item) ?: continue
                val newRect = Rect(0, 0, element.width, element.height)
                try {
                    withContext(Dispatchers.Main) {
                        offsetDescendantRectToMyCoords(element, newRect)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // A failed offset is ignored; the rect is checked as it is
                }
                if (newRect.bottom >= height) return element
            }
            // As in the first-element search, only one collection is examined.
            return null
        }
        return null
    }

    val scrollState: Pair<Int, Float>?
        get() {
            // The cast throws if the layout manager has been replaced by one that is not a
            // LinearLayoutManager.
            val layoutManager = (layoutManager as LinearLayoutManager)
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Position 0 and NO_POSITION (-1) both give null, so a list at its very top reports no
            // state.
            return if (firstVisibleItemPosition > 0) {
                val viewHolder = findViewHolderForLayoutPosition(firstVisibleItemPosition)
                // itemView.y is the item's top relative to this view, negative when partly
                // scrolled off; for example (5, -120.4f).
                if (viewHolder != null) Pair(firstVisibleItemPosition, viewHolder.itemView.y)
                else null
            } else {
                null
            }
        }

    /**
     * Applies a pair from scrollState; (5, -120.4f) scrolls to position 5 with offset -120.
     */
    fun restoreScrollState(state: Pair<Int, Float>) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                state.first,
                state.second.roundToInt()
        )
    }

    /**
     * In-memory map keyed by caller-chosen strings; a repeated key replaces the earlier value, and
     * page changes do not clear it.
     */
    fun putScrollStateFor(key: String, data: Parcelable) {
        _restorableScrollPositionParcelable[key] = data
    }

    fun getScrollStateFor(key: String): Parcelable? {
        return _restorableScrollPositionParcelable[key]
    }

    /**
     * Unchecked cast: this throws if the layout manager is not a
     * LinearLayoutManagerAccurateOffset.
     */
    var scrollingEnabled: Boolean
        get() = (layoutManager as LinearLayoutManagerAccurateOffset).scrollingEnabled
        set(value) {
            (layoutManager as LinearLayoutManagerAccurateOffset).scrollingEnabled = value
        }


    /**
     * With a different layout manager, the value is stored but not applied, because of the safe
     * cast.
     */
    var extraSpaceLoading: Int = 0
        set(pxSize) {
            field = pxSize
            (layoutManager as? LinearLayoutManagerAccurateOffset)?.setExtraSpaceLoading(pxSize)
        }


    fun updateViewPoolSize(size: Int) {
        setItemViewCacheSize(size)
        // Only view type 0 gets the larger pool; other view types keep their current limits.
        recycledViewPool.setMaxRecycledViews(0, size)

    }

    /**
     * When true, touch gestures claim the parent's events from ACTION_DOWN until ACTION_UP or
     * ACTION_CANCEL.
     */
    private var isDisallowParentTouchEventIntercept: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isDisallowParentTouchEventIntercept) {
            when (ev?.action) {
                // This runs before super, so the parent stops intercepting before the list handles
                // the down event.
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_MOVE -> Unit
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setDisallowParentTouchEventIntercept(isDisallowed: Boolean) {
        isDisallowParentTouchEventIntercept = isDisallowed
    }

    /**
     * Reads come from the adapter; writes also reset tracking and the updated-list map.
     */
    var page: IPage?
        get() = _adapter.page
        set(value) {
            _changedCommitted = false
            _updatedItemListMap.clear()
            _adapter.page = value
            // The post runs after the adapter's pending layout, so commit happens once the new
            // children exist.
            post { markPageCommitted(this) }
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Update jobs run only between resume and pause of the registered lifecycle.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        updateTaskManagerHelper.resumeJobs()
    }

    /**
     * Jobs are paused before the superclass callback.
     */
    override fun onPause(owner: LifecycleOwner) {
        updateTaskManagerHelper.pauseJobs()
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /**
     * Must be called for appearance tracking to launch anything. Calling it again with another
     * lifecycle cancels jobs from the previous scope through the lifecycleScope setter.
     */
    fun registerLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        lifecycleScope = lifecycle.coroutineScope
        updateTaskManagerHelper.registerCoroutineScope(lifecycle.coroutineScope)
    }

    /**
     * lifecycleScope is left in place, so scroll events after dispose can still launch new jobs.
     */
    fun dispose() {
        lifecycleScopeJobs
                .filter { it.isActive }
                .forEach { it.cancel() }

        lifecycleScopeJobs.clear()

        (layoutManager as? LinearLayoutManagerAccurateOffset)?.let { linearLayoutManager ->
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

            // With no visible items, both positions are -1; the single lookup at -1 finds no
            // holder, and nothing is disposed.
            for (index in firstVisibleItemPosition..lastVisibleItemPosition) {
                val viewHolder = findViewHolderForAdapterPosition(index) as? UIKitViewHolder
                viewHolder?.element?.dispose()
            }
        }
    }

    // Drawing failures are logged instead of being propagated
    override fun dispatchDraw(canvas: Canvas) {
        try {
            super.dispatchDraw(canvas)
        } catch (e: Exception) {
            filteredLog(throwable = e, onDebug = { "${e.message.orEmpty()}" })
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Positive when the content moves back toward the top, negative when scrolling down the
        // list.
        lastScrollVerticalDelta = oldt - t

        if (!_changedCommitted) return

        manageElementsAppareanceStateOnScroll()
    }

    /**
     * Scroll events are not coalesced: each event launches another job, and only completed jobs
     * are dropped from the list.
     */
    private fun manageElementsAppareanceStateOnScroll() {
        lifecycleScopeJobs.removeAll { it.isCompleted }
        // With no registered scope, launch is skipped through the safe call and nothing is
        // tracked.
        lifecycleScope?.launch(
                context = Dispatchers.IO,
                block = { this@PageRecyclerView.manageElementsAppareanceStateOnScroll(this) }
        )?.let { lifecycleScopeJobs.add(it) }
    }


    // region Legacy Compatibility
    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith("Use eventPropagationHandlerHelper.analyticsEventSharedFlow directly")
    )
    /**
     * Evaluated once at construction, which forces the lazy helper to be created then; the same
     * happens for analyticsEventSink and elementAppareance below.
     */
    val analyticsEvent: Observable<AnalyticsEvent> = eventPropagationHandlerHelper.analyticsEvent

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith("Use eventPropagationHandlerHelper.analyticsEventHandler directly")
    )
    val analyticsEventSink: Observer<AnalyticsEvent> = eventPropagationHandlerHelper.analyticsEventSink

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith("Use eventPropagationHandlerHelper.coreEventHandlerSharedFlow directly")
    )
    /**
     * Unlike the eagerly captured properties around it, this getter reads the helper again on
     * every access.
     */
    val coreEvent: Observable<CoreEvent>
        get() = eventPropagationHandlerHelper.coreEvent

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith("Use eventPropagationHandlerHelper.elementAppareanceSharedFlow directly")
    )
    val elementAppareance: Observable<ElementAppearanceEvent> = eventPropagationHandlerHelper.elementAppareance

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use additionalInfoHelper.getAdditionalInfoMap directly")
    )
    val additionalInfoMap: Map<String, AdditionalInfo>
        get() = localInfoHelper.additionalInfoMap

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use additionalInfoHelper.clearAdditionalInfoMap directly")
    )
    fun clearAdditionalInfoMap() {
        localInfoHelper.clearAdditionalInfoMap()
    }


    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use updateTaskManagerHelper.isUpdateRegistered directly")
    )
    internal fun isUpdateRegistered(id: String): Boolean {
        return updateTaskManagerHelper.isUpdateRegistered(id)
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use updateTaskManagerHelper.cancelUpdateJob directly")
    )
    internal fun cancelUpdateJob(id: String) {
        updateTaskManagerHelper.cancelUpdateJob(id)
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use updateTaskManagerHelper.deregisterUpdateTask directly")
    )
    internal fun deregisterUpdateTask(id: String) {
        updateTaskManagerHelper.deregisterUpdateTask(id)
    }


    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(
                    expression = "Use elementStateMapHelper.getState directly"
            )
    )
    val state: Map<String, Bundle>
        get() {
            return elementStateMapHelper.state
        }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(
                    expression = "Use elementStateMapHelper.restoreState directly"
            )
    )
    /**
     * notify defaults to true when the caller leaves it out.
     */
    fun restoreState(
            state: Map<String, Bundle>,
            notify: Boolean = true
    ) {
        elementStateMapHelper.restoreState(state, notify)
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use additionalInfoHelper.infoFor directly"),
)
    fun infoFor(@AdditionalInfoKey identifier: String): Observable<AdditionalInfo> {
        return localInfoHelper.infoFor(identifier)
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use additionalInfoHelper.infoForSync directly"),
)
    fun infoForSync(@AdditionalInfoKey identifier: String): AdditionalInfo? {
        return localInfoHelper.infoForSync(identifier)
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use additionalInfoHelper.submitInfo directly"),
)
    fun submitInfo(
            @AdditionalInfoKey identifier: String?,
            info: AdditionalInfo
    ) {
        localInfoHelper.submitInfo(identifier, info)
    }

    /**
     * Holds updated item lists per collection id. It is cleared by the page setter and by
     * loadPage.
     */
    private val _updatedItemListMap: MutableMap<String, List<IItem>> = mutableMapOf<String, List<IItem>>()

    /**
     * A later list for the same id replaces the earlier one; entries last until the next page
     * assignment.
     */
    fun saveCollectionUpdatedListItems(id: String, list: List<IItem>) {
        _updatedItemListMap[id] = list
    }

    fun getSavedCollectionUpdatedListItems(id: String): List<IItem>? {
        return _updatedItemListMap[id]
    }

    /**
     * doOnSuccess runs after observeOn, so the page is applied on the main thread before
     * subscribers receive it; errors reach subscribers without touching the view.
     */
    fun loadPage(request: PageRequest): Single<IPage> {
        return RTIUIKitCore.singleton()
                .page(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { page -> doLoadPage(this, request, page) }
    }

    @Deprecated(
            message = "It will be dismissed, here only for legacy",
            replaceWith = ReplaceWith(expression = "Use updateTaskManagerHelper.registerUpdateTask directly")
    )
    internal fun registerUpdateTask(
            id: String,
            task: suspend () -> Unit,
            interval: Long,
            startNow: Boolean
    ) {
        updateTaskManagerHelper.registerUpdateTask(id, task, interval, startNow)
    }

    /**
     * Initialized after the init block, along with the other properties declared below it.
     */
    private val _restorableScrollPositionParcelable = mutableMapOf<String, Parcelable>()


// endregion Legacy Compatibility
}
