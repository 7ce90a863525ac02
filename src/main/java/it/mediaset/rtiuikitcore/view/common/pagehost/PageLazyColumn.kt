/*
 * Embeds a Compose page inside a classic Android view: the constructor adds a ComposeView whose
 * content collects a set of MutableStateFlows, so each property setter only writes a flow and the
 * composition picks up the change. CPageLazyColumn takes one of two paths. For any integration
 * other than LAZY_COLUMN or COLUMN it wraps a PageRecyclerView in an AndroidView. Otherwise it
 * builds a list of composables from the page and factory pool and lays them out in a LazyColumn or
 * a scrolling Column. The page host created by either path is reported through the callback,
 * attached to the UI kit manager, and its loaded page is written back into pageLoadedFlow. Both
 * paths add a haze source when haze info is present and clear the host's page on dispose.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.manager.provider.rememberUiKitManager
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dev.chrisbanes.haze.hazeSource
import it.mediaset.rtiuikitcore.ComposableFunctionsPageListInfo
import it.mediaset.rtiuikitcore.HazeStateAdditionalInfo
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view.common.conditionalNotNull
import it.mediaset.rtiuikitcore.view.lazylist.rememberPageHost
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view.utils.toColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withContext

typealias OnPageHostCreateCallback = (pageHost: PageHost) -> Unit

/**
 * View hosting a Compose page lazy column.
 */


class PageLazyColumn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Log text of a drawing failure: the exception's message, or an empty string.
         */
        @JvmStatic
        fun errorMessage(exception: Exception): String = exception.message ?: ""
    }

    /**
     * Starts as LAZY_COLUMN, so a freshly built view takes the Compose list path until the
     * integration is changed.
     */
    private val pageLazyColumnIntegrationFlow =
        MutableStateFlow(PageLazyColumnIntegration.LAZY_COLUMN)

    /**
     * Written by the page setter and also by the loaded-page collector in content, so a page set
     * from outside can later be replaced by the one the host loads.
     */
    private val pageLoadedFlow = MutableStateFlow<IPage?>(null)
    /**
     * Exposed read-only through pageHostStateFlow and filled only from the host-available callback
     * in content.
     */
    private val pageHostFlow = MutableStateFlow<PageHost?>(null)

    /**
     * Falls back to an empty list when the core singleton throws or returns null; an empty pool
     * makes the Compose path produce no items.
     */
    private val factoryPoolFlow = MutableStateFlow(
        runCatching {
            RTIUIKitCore.singleton().viewModelFactories()
        }.getOrNull() ?: listOf())
    /**
     * Padding values are in pixels; the Compose path converts them to dp and the recycler path
     * applies them as view padding.
     */
    private val paddingTopFlow = MutableStateFlow(0)
    private val paddingBottomFlow = MutableStateFlow(0)
    /**
     * Starts with an empty id and the bare Modifier; the composition only reads the wrapper's
     * modifier.
     */
    private val customModifierFlow =
        MutableStateFlow(ModifierWrapper("", Modifier))

    private val backgroundColorFlow = MutableStateFlow<Color>(Color.Transparent)

    @Composable
    private fun content() {
        val pageLazyColumnIntegration by pageLazyColumnIntegrationFlow.collectAsState()
        val page by pageLoadedFlow.collectAsState()
        val factoryPool by factoryPoolFlow.collectAsState()
        // Composition-local copy of the host that keys the effects below; pageHostFlow is the copy
        // outside observers see.
        val pageHost = remember { MutableStateFlow<PageHost?>(null) }
        val paddingTop by paddingTopFlow.collectAsState()
        val paddingBottom by paddingBottomFlow.collectAsState()
        val customModifier by customModifierFlow.collectAsState()

        val backgroundColor by backgroundColorFlow.collectAsState()
        val uiKitManager by rememberUiKitManager()
        // Holds the job returned by the last attach, kept in state so the DisposableEffect below
        // re-keys on it.
        var lastPageHostJob by remember {
            mutableStateOf<Job?>(null)
        }

        // listen to pageHost property
        LaunchedEffect(pageHost) {
            // flatMapConcat collects one host's loadedPageFlow to completion before it moves on to
            // a later host; null hosts and null pages are dropped.
            pageHost
                .filterNotNull()
                .flatMapConcat { pageHost -> pageHost.loadedPageFlow }
                .filterNotNull()
                .collectLatest {
                    // Writing back here makes the page getter and the next recomposition reflect
                    // the page the host actually loaded.
                    pageLoadedFlow.emit(it)
                }
        }

        // Keyed on the host flow and the manager only, so storing a new attach job does not
        // restart this effect; the collector attaches each host the flow reports.
        LaunchedEffect(pageHost, uiKitManager) {
            pageHost.collect {
                // Cancelling the previous attach before attaching the new host keeps at most one
                // attach job alive from this collector.
                lastPageHostJob?.cancel()
                lastPageHostJob = if (it != null) {
                    // Attaches within this effect's coroutine scope; the job stays null when no
                    // manager is available yet.
                    uiKitManager?.attachPageHost(this, it)
                } else {
                    null
                }
            }
        }

        // Re-keys on each new job. When the view leaves composition, the current job is cancelled;
        // a replaced job's cancel here repeats the one done above.
        DisposableEffect(lastPageHostJob) {
            val job = lastPageHostJob
            onDispose {
                job?.cancel()
            }
        }

        // Passes the collected values through; the trailing lambda runs when CPageLazyColumn
        // creates its host.
        CPageLazyColumn(
            modifier = customModifier.modifier,
            page = page,
            backgroundColor = backgroundColor,
            factoryPool = factoryPool,
            pageLazyColumnIntegration = pageLazyColumnIntegration,
            internalPaddingTopPx = paddingTop,
            internalPaddingBottomPx = paddingBottom
        ) {
            // Both copies are set, the local one for the effects above and the shared one for
            // pageHostStateFlow.
            pageHost.value = it
            pageHostFlow.value = it
        }

    }


    /**
     * Swallows any Exception thrown while drawing children and only logs it, with the message text
     * from errorMessage, so a failing child draw does not propagate out of the view.
     */
    override fun dispatchDraw(canvas: Canvas) {

        try {
            super.dispatchDraw(canvas)
        } catch (t: Exception) {
            filteredLog(throwable = t, onDebug = { errorMessage(t) })
        }
    }


    /**
     * The ComposeView is created and added once; later property changes flow through the state
     * flows without calling setContent again.
     */
    init {
        ComposeView(context).also { composeView ->
            composeView.setContent {
                content()
            }
            addView(composeView)
        }

    }

    /**
     * The ARGB int becomes a Compose Color for the composed background and is also passed to the
     * View, so both layers get it; in the Compose path a page color schema's background still
     * wins.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColorFlow.value = Color(color)
        super.setBackgroundColor(color)
    }

    fun setCustomModifier(id: String, modifier: Modifier) {
        customModifierFlow.value = ModifierWrapper(id, modifier)
    }

    /**
     * Reads whatever pageLoadedFlow holds, which may be the host's loaded page rather than the
     * last value set here.
     */
    var page: IPage?
        get() {
            return pageLoadedFlow.value
        }
        set(value) {
            pageLoadedFlow.value = value
        }

    var factoryPool: List<ViewModelFactory<*, *, *>>
        get() {
            return factoryPoolFlow.value
        }
        set(value) {
            factoryPoolFlow.value = value
        }

    var internalPaddingTop: Int
        get() {
            return paddingTopFlow.value
        }
        set(value) {
            paddingTopFlow.value = value
        }

    var internalPaddingBottom: Int
        get() {
            return paddingBottomFlow.value
        }
        set(value) {
            paddingBottomFlow.value = value
        }

    /**
     * Changing the integration recomposes CPageLazyColumn, which can switch between the recycler
     * and Compose paths.
     */
    var pageLazyColumnIntegration: PageLazyColumnIntegration
        get() {
            return pageLazyColumnIntegrationFlow.value
        }
        set(value) {
            pageLazyColumnIntegrationFlow.value = value
        }

    /**
     * Holds null until the first host-available callback fires.
     */
    val pageHostStateFlow: StateFlow<PageHost?> = pageHostFlow.asStateFlow()
}

/**
 * Renders a page either through a recycler-backed host or through composed lists, and calls
 * onPageHostAvailable with the host it creates.
 */
@Composable
fun CPageLazyColumn(
    modifier: Modifier = Modifier,
    page: IPage?,
    backgroundColor: Color = Color.Transparent,
    // Falls back to an empty pool when the core singleton cannot provide the factories.
    factoryPool: List<ViewModelFactory<*, *, *>> = remember {
        runCatching {
            RTIUIKitCore.singleton().viewModelFactories()
        }.getOrNull() ?: emptyList()
    },
    pageLazyColumnIntegration: PageLazyColumnIntegration,
    internalPaddingTopPx: Int = 0,
    internalPaddingBottomPx: Int = 0,
    onPageHostAvailable: (PageHost) -> Unit
) { if (pageLazyColumnIntegration !in setOf(PageLazyColumnIntegration.LAZY_COLUMN, PageLazyColumnIntegration.COLUMN)) {
        // Recycler path, taken for every integration outside LAZY_COLUMN and COLUMN.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The derivedStateOf reads no state and remember has no keys, so one PageRecyclerView is
        // built per composition; child clipping is disabled and the callback runs once, during
        // composition.
        val pageHost by remember {
            derivedStateOf {
                val prv = PageRecyclerView(context)
                prv.clipChildren = false
                prv.clipToPadding = false
                prv.pageHost.also {
                    onPageHostAvailable.invoke(it)
                }
            }
        }
        // Pushes each new page into the recycler host.
        LaunchedEffect(pageHost, page) {
            pageHost.page = page
        }
        LaunchedEffect(pageHost, internalPaddingTopPx, internalPaddingBottomPx) {
            // Only top and bottom padding are replaced; the view's current left and right padding
            // are kept.
            pageHost.prv.run {
                setPadding(paddingLeft, internalPaddingTopPx, paddingRight, internalPaddingBottomPx)
            }
        }
        val localInfoHelper = pageHost.localInfoHelper
        // Built once with the composition scope; the Rx observable is converted to a flow and
        // started eagerly, and its initial value comes from the synchronous lookup, so the first
        // frame already sees any existing haze info.
        val hazeStateAdditionalInfoFlow by remember {
            derivedStateOf {
                localInfoHelper.infoFor("haze_state_info")
                    .asFlow()
                    .map { it as? HazeStateAdditionalInfo }
                    .stateIn(
                        scope,
                        SharingStarted.Eagerly,
                        localInfoHelper.infoForSync("haze_state_info") as? HazeStateAdditionalInfo
                    )
            }
        }
        val hazeStateAdditionalInfo = hazeStateAdditionalInfoFlow.collectAsState().value
        // The lambda adds hazeSource only when the info carries a hazeState; otherwise it returns
        // the modifier unchanged.
        val modifierToUse = modifier.conditionalNotNull(hazeStateAdditionalInfo) {
            val hazeState = it.hazeState
            if (hazeState != null) {
                hazeSource(
                    state = hazeState,
                    zIndex = it.backgroundZIndex
                )
            } else {
                this
            }
        }
        // The factory only creates an empty FrameLayout; the recycler's view is passed to
        // safeAddView on every update.
        AndroidView(
            factory = {
                FrameLayout(context)
            },
            modifier = modifierToUse,
            update = { fl ->
                fl.safeAddView(pageHost.prv)
            },
        )
        // Clears the host's page when this host leaves composition.
        DisposableEffect(pageHost) {
            onDispose {
                pageHost.page = null
            }
        }
    } else {
        // Compose path, for LAZY_COLUMN and COLUMN.
        val scope = rememberCoroutineScope()
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        // Filled by onGloballyPositioned below and read lazily by the host through the provider
        // lambda, so it is null until the first layout.
        val pageLayoutCoordinates =
            remember { mutableStateOf<LayoutCoordinates?>(null) }
        val isLazyColumnIntegration by remember(pageLazyColumnIntegration) {
            derivedStateOf { pageLazyColumnIntegration.isLazyColumnIntegration }
        }
        // Converts pixel padding to dp, e.g. 48px at density 2.0 gives 24.dp; it is recomputed
        // when the density or either padding changes.
        val paddingValues by remember(density, internalPaddingTopPx, internalPaddingBottomPx) {
            derivedStateOf {
                PaddingValues(
                    top = density.run {
                        internalPaddingTopPx.toDp()
                    },
                    bottom = density.run {
                        internalPaddingBottomPx.toDp()
                    },
                )
            }
        }
        // Recycling is enabled only when the integration reports isLazyColumnIntegration.
        val pageHost = rememberPageHost(
            page = page,
            containerCoordinatesProvider = { pageLayoutCoordinates.value },
            isRecycleEnabled = isLazyColumnIntegration,
            configure = { onPageHostAvailable.invoke(this) }
        )
        // Remapped only when the host changes; the default theme fills what the loaded page's
        // color schema leaves out.
        val colorSchemaFlow = remember(pageHost) {
            derivedStateOf<Flow<ColorSchema>> { PageHostColorSchemaFlow(pageHost.loadedPageFlow) }
        }
        // Stays null until the schema flow first emits, so the background falls back to
        // backgroundColor meanwhile.
        val colorSchema by colorSchemaFlow.value.collectAsState(initial = null)
        // Starts from a cached ComposableFunctionsPageListInfo looked up by page.toString(), or an
        // empty list. The producer restarts whenever the page, pool, host, scope or configuration
        // changes, so a configuration change rebuilds the list.
        val composableList = produceState(
            initialValue = remember(page, pageHost) {
                derivedStateOf {
                    (pageHost.localInfoHelper.infoForSync(page.toString()) as? ComposableFunctionsPageListInfo)?.composableList
                        ?: emptyList()
                }
            }.value,
            page,
            factoryPool,
            pageHost,
            scope,
            configuration
        ) {
            // One flow of contents per area container of the page; with no page or no factories
            // there is nothing to build, and the list is set empty below.
            val flowList = withContext(Dispatchers.Default) {
                if (page == null || factoryPool.isEmpty()) {
                    emptyList()
                } else {
                    PageLazyColumnFlowList(page, pageHost, factoryPool, scope, colorSchemaFlow)()
                }
            }
            // PageListProducer receives the producer scope itself, which is what lets it set this
            // state's value.
            if (page == null || flowList.isEmpty()) {
                value = emptyList()
            } else {
                PageListProducer(flowList, pageHost, page, coroutineContext, this).produce()
            }
        }
        // As in the recycler path, clears the host's page when this host is disposed.
        DisposableEffect(pageHost) {
            onDispose {
                pageHost.page = null
            }
        }
        val localInfoHelper = pageHost.localInfoHelper
        // Separate scope for the eagerly started haze flow below, which is cancelled when this
        // scope leaves composition.
        val hazeScope = rememberCoroutineScope()
        val hazeStateAdditionalInfoFlow by remember {
            derivedStateOf {
                localInfoHelper.infoFor("haze_state_info")
                    .asFlow()
                    .map { it as? HazeStateAdditionalInfo }
                    .stateIn(
                        hazeScope,
                        SharingStarted.Eagerly,
                        localInfoHelper.infoForSync("haze_state_info") as? HazeStateAdditionalInfo
                    )
            }
        }
        val hazeStateAdditionalInfo = hazeStateAdditionalInfoFlow.collectAsState().value
        val modifierToUse = modifier.conditionalNotNull(hazeStateAdditionalInfo) {
            val hazeState = it.hazeState
            if (hazeState != null) {
                hazeSource(
                    state = hazeState,
                    zIndex = it.backgroundZIndex
                )
            } else {
                this
            }
        }
        Box(
            modifierToUse
                .background(
                    // The loaded page's color schema wins over the given background color.
                    colorSchema?.bgColor?.toColor() ?: backgroundColor,
                    RectangleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // LazyColumn composes items on demand with the host's lazyListState; Column composes
            // every item at once and scrolls with noRecycleScrollState.
            if (isLazyColumnIntegration) {
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .onGloballyPositioned { lc ->
                            pageLayoutCoordinates.value = lc
                        },
                    pageHost.lazyListState,
                    contentPadding = paddingValues,
                ) {
                    // The item count is read from the current list each time the lazy content is
                    // built, and each item calls the composable at its index.
                    val composableListByRef = composableList.value.size
                    items(composableListByRef) {
                        composableList.value[it]()
                    }
                }
            } else {
                // Padding is applied after verticalScroll, so it belongs to the scrolled content
                // and scrolls with it instead of insetting the viewport.
                Column(
                    Modifier
                        .fillMaxSize()
                        .onGloballyPositioned { lc ->
                            pageLayoutCoordinates.value = lc
                        }
                        .verticalScroll(pageHost.noRecycleScrollState, true)
                        .padding(paddingValues),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Invokes every composable in list order inside the single Column.
                    composableList.value.forEach {
                        it()
                    }
                }
            }
        }
    }
}
