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

typealias OnPageHostCreateCallback = (pageHost: PageHost) -> Unit

/**
 * View hosting a Compose page lazy column.
 */


class PageLazyColumn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val pageLazyColumnIntegrationFlow =
        MutableStateFlow(PageLazyColumnIntegration.LAZY_COLUMN)

    private val pageLoadedFlow = MutableStateFlow<IPage?>(null)
    private val pageHostFlow = MutableStateFlow<PageHost?>(null)

    /**
     * Falls back to an empty pool when the core singleton throws, for example when it is not yet
     * initialized.
     */
    private val factoryPoolFlow = MutableStateFlow(
        runCatching {
            RTIUIKitCore.singleton().viewModelFactories()
        }.getOrNull() ?: listOf())
    private val paddingTopFlow = MutableStateFlow(0)
    private val paddingBottomFlow = MutableStateFlow(0)
    /**
     * The id is carried with the modifier, so setting an equal id with a new modifier still
     * replaces the wrapper in the flow.
     */
    private val customModifierFlow =
        MutableStateFlow(ModifierWrapper("", Modifier))

    private val backgroundColorFlow = MutableStateFlow<Color>(Color.Transparent)

    @Composable
    private fun content() {
        val pageLazyColumnIntegration by pageLazyColumnIntegrationFlow.collectAsState()
        val page by pageLoadedFlow.collectAsState()
        val factoryPool by factoryPoolFlow.collectAsState()
        // This flow is held only for this composition, while pageHostFlow is the copy exposed
        // outside through pageHostStateFlow. The callback below writes both.
        val pageHost = remember {
            val nullPageHostFlow: MutableStateFlow<PageHost?> = MutableStateFlow(null)
            nullPageHostFlow
        }
        val paddingTop by paddingTopFlow.collectAsState()
        val paddingBottom by paddingBottomFlow.collectAsState()
        val customModifier by customModifierFlow.collectAsState()

        val backgroundColor by backgroundColorFlow.collectAsState()
        val uiKitManager by rememberUiKitManager()
        var lastPageHostJob by remember {
            mutableStateOf<Job?>(null)
        }

        // listen to pageHost property
        LaunchedEffect(pageHost) {
            // flatMapConcat follows one host's loadedPageFlow at a time; a later host is only
            // picked up once the current host's flow completes.
            pageHost
                .filterNotNull()
                .flatMapConcat { pageHost -> pageHost.loadedPageFlow }
                .filterNotNull()
                .collectLatest {
                    pageLoadedFlow.emit(it)
                }
        }

        // Keying on lastPageHostJob restarts this effect each time a new attach job is stored, so
        // the collector re-reads the current host and reattaches it.
        LaunchedEffect(pageHost, uiKitManager, lastPageHostJob) {
            pageHost.collect {
                // Cancel the previous attachment before attaching the new host, so at most one
                // host stays attached to the manager from this view.
                lastPageHostJob?.cancel()
                lastPageHostJob = if (it != null) {
                    uiKitManager?.attachPageHost(this, it)
                } else {
                    null
                }
            }
        }

        // Cancels the current attach job when the job is replaced or the composable leaves
        // composition.
        DisposableEffect(lastPageHostJob) {
            onDispose {
                lastPageHostJob?.cancel()
            }
        }

        CPageLazyColumn(
            modifier = customModifier.modifier,
            page = page,
            backgroundColor = backgroundColor,
            factoryPool = factoryPool,
            pageLazyColumnIntegration = pageLazyColumnIntegration,
            internalPaddingTopPx = paddingTop,
            internalPaddingBottomPx = paddingBottom
        ) {
            pageHost.value = it
            pageHostFlow.value = it
        }

    }


    override fun dispatchDraw(canvas: Canvas) {

        // Exceptions thrown while drawing children are logged and swallowed, so one failing frame
        // does not crash the host view.
        try {
            super.dispatchDraw(canvas)
        } catch (t: Exception) {
            filteredLog(throwable = t, onDebug = { t.message ?: "" })
        }
    }


    init {
        ComposeView(context).also { composeView ->
            composeView.setContent {
                content()
            }
            addView(composeView)
        }

    }

    /**
     * Mirrors the color into Compose as well as the view background, so the column paints the same
     * color.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundColorFlow.value = Color(color)
        super.setBackgroundColor(color)
    }

    fun setCustomModifier(id: String, modifier: Modifier) {
        customModifierFlow.value = ModifierWrapper(id, modifier)
    }

    /**
     * Setting a page directly shows it at once. A later page emitted by the host's loadedPageFlow
     * overwrites it.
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

    var pageLazyColumnIntegration: PageLazyColumnIntegration
        get() {
            return pageLazyColumnIntegrationFlow.value
        }
        set(value) {
            pageLazyColumnIntegrationFlow.value = value
        }

    /**
     * Read-only view of the last host reported by CPageLazyColumn. It is null until the first
     * callback.
     */
    val pageHostStateFlow: StateFlow<PageHost?> = pageHostFlow.asStateFlow()
}
