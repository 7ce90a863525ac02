/*
 * PageAdapter turns an IPage into a flat list of renderable (section, area container) pairs and
 * binds each pair to a view element built by the view provider. Setting page resolves the colour
 * theme, clears the element cache and the list, rebuilds the list and then posts a full refresh.
 * On bind, an element cached under that position is reused with fresh data; otherwise a new
 * element is built, inflated, themed and filled. Recycled holders hand their disposed element back
 * to the cache, keyed by position, and state map updates trigger the same posted refresh.
 */
package it.mediaset.rtiuikitcore.view.recyclerview

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.helper.ElementStateMapHandler
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.theme.ThemeConfig
import it.mediaset.rtiuikitcore.type.AreaContainerLayout
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

/**
 * Adapter for a PageRecyclerView that also receives element state map updates as an
 * ElementStateMapHandler.
 */
class PageAdapter(activity: Activity, private val recyclerView: PageRecyclerView) :
    RecyclerView.Adapter<UIKitViewHolder>(), ElementStateMapHandler {

    companion object {
        /**
         * Log text of a state map update.
         */
        @JvmStatic
        fun stateMapUpdatedMessage(stateMap: Map<*, *>): String = "Updated StateMap: $stateMap"

        /**
         * The posted refresh of [safeNotifyDataSetChanged]; any exception of the notification is swallowed.
         */
        @SuppressLint("NotifyDataSetChanged")
        @JvmStatic
        fun notifyAdapterSafely(adapter: PageAdapter) {
            // Any exception thrown by the notification is discarded, so a failed refresh is simply
            // lost until the next one is posted.
            runCatching { adapter.notifyDataSetChanged() }
        }

        /**
         * Position source of a bound element's state bundle.
         */
        @JvmStatic
        fun loadedPageIndexOf(holder: UIKitViewHolder): Int = holder.bindingAdapterPosition

        /**
         * Position source of a rebound (cached) element's state bundle.
         */
        @JvmStatic
        fun loadedPagePositionOf(holder: UIKitViewHolder): Int = holder.bindingAdapterPosition

        /**
         * Log text of a recycled holder.
         */
        @JvmStatic
        fun recycledLogMessage(holder: UIKitViewHolder): String = "onViewRecycled ${holder.bindingAdapterPosition}"
    }

    /**
     * Colour schema of the current page, merged with the default schema when both exist; null when
     * the page has no schema.
     */
    private var _pageTheme: ColorSchema? = null
    private val _viewFactory: ViewProvider = RTIUIKitCore.singleton().viewProvider(activity)
    /**
     * Elements kept after their holder was recycled, keyed by the holder's adapter position at
     * that moment, so a later bind of that position reuses them instead of building new ones.
     */
    private val _elementCache = SparseArray<Element<ViewModel>>()
    /**
     * Backing list of the adapter; the index in this list is the adapter position.
     */
    private val _renderableSectionsToAreas =
        mutableListOf<Pair<SectionInterface, AreaContainerInterface>>()
    private val _defaultTheme: ThemeConfig? = RTIUIKitCore.singleton().config.defaultTheme

    var page: IPage? = null
        set(value) {
            field = value
            // Both schemas go to ColorSchema.withOverridedNullValues only when each is non-null;
            // otherwise _pageTheme stays the page's own schema, or null.
            _pageTheme = value?.pageMetadata?.colorSchema
            _defaultTheme?.colorSchema?.let { defaultColorSchema ->
                _pageTheme?.let { pageTheme ->
                    _pageTheme = ColorSchema.withOverridedNullValues(pageTheme, defaultColorSchema)
                }
            }
            // Cached elements belong to the old page's positions and must not be rebound to the
            // new page.
            _elementCache.clear()

            _renderableSectionsToAreas.clear()
            // The provider is read once here, because the viewModelProvider getter asks the
            // singleton again on every access; when it is null, no section is filtered out.
            val vmp = viewModelProvider
            // A null page leaves the list empty, so getItemCount returns 0 after the refresh.
            value?.let {
                it.areaContainersConnection?.areaContainers?.let { containerInterfaces ->
                    containerInterfaces.forEach { areaContainerInterface ->
                        if (areaContainerInterface.attributes?.layout == AreaContainerLayout.MAIN_WITH_SIDEBAR) {
                            // Sidebar layouts are merged into a single section holding all collections
                            val renderableSections =
                                (areaContainerInterface as? AreaContainer)?.areas?.map { area ->
                                    area.sections
                                }?.flatten()?.filter { section ->
                                    vmp == null || vmp.viewModelForSection(
                                        it,
                                        section
                                    ) != null
                                } ?: emptyList()
                            // The first renderable section supplies id, title, attributes, link,
                            // ctas and images, while collections come from every renderable
                            // section that is a SectionViewModel. For example, sections A with 2
                            // collections and B with 3 become one item carrying A's metadata and 5
                            // collections. If no section is renderable, the container adds no
                            // item.
                            renderableSections.firstOrNull()?.let { section ->
                                val flattenedCollections = renderableSections
                                    .filterIsInstance<SectionViewModel>()
                                    .map { sectionViewModel -> sectionViewModel.collections }
                                    .flatten()
                                val newSectionViewModel = Section(
                                    section.id,
                                    section.title,
                                    flattenedCollections,
                                    section.attributes,
                                    section.link,
                                    section.ctas,
                                    section.images
                                )
                                _renderableSectionsToAreas.add(Pair(newSectionViewModel, areaContainerInterface))
                            }
                        } else {
                            (areaContainerInterface as? AreaContainer)?.areas?.forEach { area ->
                                area.sections.forEach { section ->
                                    if (vmp != null) {
                                        if (vmp.viewModelForSection(
                                                it,
                                                section
                                            ) != null
                                        ) {
                                            _renderableSectionsToAreas.add(Pair(section, areaContainerInterface))
                                        }
                                    } else {
                                        _renderableSectionsToAreas.add(Pair(section, areaContainerInterface))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The rebuilt list is announced only through the posted refresh, never synchronously
            // inside the setter.
            safeNotifyDataSetChanged()
        }

    private val viewModelProvider: ViewModelProvider?
        get() = RTIUIKitCore.singleton().viewModelProvider()

    @SuppressLint("NotifyDataSetChanged")
    private fun safeNotifyDataSetChanged() {
        // Posting runs the notification later from the recycler's message queue, outside the
        // current call stack.
        recyclerView.post { notifyAdapterSafely(this) }
    }

    /**
     * Reads return the helper's coreEventHandler, while writes go through
     * setAdditionalCoreEventHandler, so the value read need not be the one just written.
     */
    var coreEventHandler: ((CoreEvent) -> Unit)?
        get() = recyclerView.eventPropagationHandlerHelper.coreEventHandler
        set(value) {
            recyclerView.eventPropagationHandlerHelper.setAdditionalCoreEventHandler(value)
        }

    override fun getItemCount(): Int = _renderableSectionsToAreas.size

    /**
     * Returns a copy, so callers cannot change the adapter's list.
     */
    val sections: List<Pair<SectionInterface, AreaContainerInterface>>
        get() = _renderableSectionsToAreas.toList()

    /**
     * State Map Handler
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onStateMapUpdated(stateMap: Map<String, Bundle>) {
        filteredLog("StateMap") { stateMapUpdatedMessage(stateMap) }
        safeNotifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UIKitViewHolder, position: Int) {
        // A hit means the element was recycled from this position earlier and only needs new data.
        val element = _elementCache[position]
        if (element == null) {
            filteredLog { "onBindViewHolder $position" }
            val (section, areaContainer) = _renderableSectionsToAreas.get(position)

            val page = page

            // With no page, no element is built, and the holder stays empty when the element or
            // the section's view model is missing.
            val element = if (page != null)
                _viewFactory.viewForSection(section, page, position, areaContainer, recyclerView)
            else null

            section.toViewModel()?.let { viewModel ->
                element?.apply {
                    this.coreEventHandler = this@PageAdapter.coreEventHandler

                    // The position is supplied as a lambda, so the bundle reads the holder's
                    // current binding position whenever it asks, not the position at bind time.
                    val bundle = ElementStateBundleImpl(
                        recyclerView.elementStateMapHelper.elementStateMap,
                        recyclerView,
                        this@PageAdapter,
                        { loadedPageIndexOf(holder) },
                        viewModel
                    )

                    // Inflating comes first, so the theme and data are applied to views that
                    // already exist.
                    inflate(bundle)

                    // Falls back to the default theme's schema when the page has none.
                    applyThemeTemplate(_pageTheme ?: _defaultTheme?.colorSchema)

                    applyData(bundle)
                    holder.attach(this)
                }
            }
        } else {
            filteredLog { "onBindViewHolder $position from cache" }
            // Removing the cache entry gives this holder sole ownership of the element.
            _elementCache.remove(holder.bindingAdapterPosition)
            // The handler was cleared on recycle and has to be restored before data is applied.
            element.coreEventHandler = coreEventHandler
            element.applyData(
                ElementStateBundleImpl(
                    recyclerView.elementStateMapHelper.elementStateMap,
                    recyclerView,
                    this,
                    { loadedPagePositionOf(holder) },
                    element.viewModel
                )
            )
            holder.attach(element)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UIKitViewHolder {
        filteredLog { "onCreateViewHolder" }
        // Each holder wraps a full-width FrameLayout whose height follows its content; the element
        // is attached into it during bind.
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Clipping is turned off so element content can draw outside the container's bounds.
        frameLayout.clipChildren = false
        frameLayout.clipToPadding = false
        return UIKitViewHolder(frameLayout)
    }

    override fun onViewAttachedToWindow(holder: UIKitViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Passes true when the last vertical scroll delta is zero or positive; a delta of -12
        // passes false.
        holder.attachedToView(recyclerView.lastScrollVerticalDelta >= 0)
    }

    override fun onViewDetachedFromWindow(holder: UIKitViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Passes true only when the last vertical delta is negative, the opposite test from
        // attach.
        holder.detachedToView(recyclerView.lastScrollVerticalDelta < 0)
    }

    override fun onViewRecycled(holder: UIKitViewHolder) {
        super.onViewRecycled(holder)
        // Only a holder that actually held an element caches anything; the element is disposed
        // before it is stored.
        holder.detach()?.let {
            it.dispose()
            filteredLog { recycledLogMessage(holder) }
            _elementCache.append(holder.bindingAdapterPosition, it)
            // Clearing the handler stops a cached, detached element from dispatching core events.
            it.coreEventHandler = null
        }
    }
}
