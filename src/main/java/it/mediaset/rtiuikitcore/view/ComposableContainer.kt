/*
 * Hosts a Compose UI inside a page recycler view element and exposes the theme, state bundle and
 * child element list as state flows that the composable content can collect. inflate first applies
 * an initial minimum height, unless a height is already stored under lastRegisteredHeightId in the
 * host's localInfoHelper. It then starts populateItems on a background scope and adds a
 * ComposeView that calls ManageInfiniteScrollUpdate and then Content. applyData and the theme
 * methods write new values both into the Compose state and into the flows. concatenateElements
 * appends further items to the current list.
 */
package it.mediaset.rtiuikitcore.view

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ComposeView

import it.mediaset.rtiuikitcore.ElementHeight
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent
import it.mediaset.rtiuikitcore.view.recyclerview.PageAdapter
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.utils.contentToString

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
public abstract class ComposableContainer<T : ViewModel>(
    context: Context,
    viewModel: T,
    val host: PageRecyclerView
) : ContainerElement<T>(context, viewModel, host) {

    /**
     * The default of -1 disables the initial minimum height; subclasses override this with a
     * positive pixel value to enable it.
     */
    open val initMinimumHeightPx: Int
        /** If greater than zero,
         * this is the initial minimum height for the containing view.
         * Note that this value only have effect on the first render of
         * the content, because minimum height then gets updated by the actual
         * measurement of the container. */
        get() = -1

    public val state: MutableState<ViewState> =
        mutableStateOf(ViewState(colorSchema = null, stateBundle = null))

    /**
     * The setter only stores the value. The getter prefers the stored handler, otherwise uses the
     * host's PageAdapter handler, and yields null when the adapter is not a PageAdapter.
     */
    override var coreEventHandler: ((event: CoreEvent) -> Unit)? = super.coreEventHandler
        set(value) {
            field = value
        }
        get() {
            val viaField = field
            if (viaField != null) return viaField

            // Fall back to the handler of the hosting page adapter
            return (host.adapter as? PageAdapter)?.coreEventHandler
        }

    /**
     * The id is cached on first access, and an empty cached string is treated as absent and
     * recomputed. Example: an inherited id "row-3" with content text "X" gives "row-3X".
     */
    override val lastRegisteredHeightId: String
        get() {
            var lastRegided = _lastRegisteredContainerHeightId
            if (lastRegided != null) {
                if (lastRegided.isEmpty()) lastRegided = null
                if (lastRegided != null) return lastRegided
            }
            return computeLastRegisteredContainerHeightId().also {
                _lastRegisteredContainerHeightId = it
            }
        }

    private var _lastRegisteredContainerHeightId: String? = null
    private fun computeLastRegisteredContainerHeightId(): String {
        // If contentToString throws, the content part becomes empty, so the id equals the
        // inherited one.
        return super.lastRegisteredHeightId +
            (runCatching { viewModel.contentToString() }.getOrNull() ?: "")
    }


    private val _colorSchemaFlow = MutableStateFlow<ColorSchema?>(null)
    public val colorSchemaFlow: StateFlow<ColorSchema?> = _colorSchemaFlow.asStateFlow()

    private val _stateBundleFlow = MutableStateFlow<ElementStateBundle?>(null)
    public val stateBundleFlow: StateFlow<ElementStateBundle?> = _stateBundleFlow.asStateFlow()

    private val _itemsFlow = MutableStateFlow<List<Element<ViewModel>>>(listOf())
    public val itemsFlow: StateFlow<List<Element<ViewModel>>> = _itemsFlow.asStateFlow()
    public val itemsSync: List<Element<ViewModel>>
        get() = _itemsFlow.value

    /**
     * This is a dedicated scope with its own Job, and populateItems runs in it off the main
     * thread.
     */
    private val _itemsScope: CoroutineScope = CoroutineScope(Dispatchers.Default + Job())

    open suspend fun populateItems(): List<Element<ViewModel>> = emptyList()

    /**
     * Takes effect only when a positive initial height is configured and nothing is stored yet for
     * this id. It records that height so later inflates with the same id skip this step until a
     * measured height replaces it.
     */
    private fun initMinimumHeightOnInflate() {
        if (this.initMinimumHeightPx > 0) {
            val previous = host.localInfoHelper
                .infoForSync(this.lastRegisteredHeightId) as? ElementHeight
            if (previous?.height == null) {
                this.setMinimumHeight(this.initMinimumHeightPx);

                // done only the first time, while no measured height is stored yet
                host.localInfoHelper.submitInfo(
                    this.lastRegisteredHeightId,
                    ElementHeight(this.initMinimumHeightPx)
                );
            }
        }
    }

    /**
     * Stores the measured content height under the current id, so the next inflate finds a stored
     * height and does not reapply the initial minimum.
     */
    fun updateCollectionMinimumHeight(coordinates: LayoutCoordinates) {
        val currentItemHeightId = this.lastRegisteredHeightId
        host.localInfoHelper.submitInfo(
            currentItemHeightId,
            ElementHeight(coordinates.size.height)
        )
    }

    @Composable
    abstract fun Content(stateBundle: ElementStateBundle?)

    @Composable
    open fun ManageInfiniteScrollUpdate() {
        // do nothing
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        initMinimumHeightOnInflate()

        // Items arrive through itemsFlow asynchronously, after the ComposeView has already been
        // added below.
        _itemsScope.launch(Dispatchers.Default) {
            val items = populateItems()
            this@ComposableContainer._itemsFlow.emit(items)
        }

        // This mutates the current ViewState object instead of assigning a new value to state.
        state.value.stateBundle = stateBundle

        val view = ComposeView(context).apply {
            setContent {
                this@ComposableContainer.ManageInfiniteScrollUpdate()
                // Content receives the bundle captured at inflate; later bundles reach it only
                // through state or stateBundleFlow.
                this@ComposableContainer.Content(stateBundle)
            }
        }
        addView(view)
    }

    override fun appareanceChange(appareance: ElementAppearanceEvent.Appareance) {
        super.appareanceChange(appareance)
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        state.value.stateBundle = stateBundle
        // Emission runs on a new main-thread coroutine, so collectors receive the bundle
        // asynchronously rather than during this call.
        CoroutineScope(Dispatchers.Main).launch {
            _stateBundleFlow.emit(stateBundle)
        }
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        // A null schema is ignored here, whereas applyThemeTemplate also stores and emits null.
        if (colorSchema != null) {
            state.value.colorSchema = colorSchema;
            CoroutineScope(Dispatchers.Main).launch {
                _colorSchemaFlow.emit(colorSchema)
            }
        }
    }

    override fun applyThemeTemplate(colorSchema: ColorSchema?) {
        super.applyThemeTemplate(colorSchema)

        state.value.colorSchema = colorSchema;
        CoroutineScope(Dispatchers.Main).launch {
            _colorSchemaFlow.emit(colorSchema)
        }
    }

    public suspend fun concatenateElements(newItems: List<Element<ViewModel>>) {
        // On a StateFlow, firstOrNull returns the current value at once. The result is emitted as
        // a new list; for example, [a, b] plus [c] emits [a, b, c].
        val currentItems = _itemsFlow.firstOrNull() ?: emptyList()
        val _concatenated = mutableListOf<Element<ViewModel>>()
        _concatenated.addAll(currentItems)
        _concatenated.addAll(newItems)
        _itemsFlow.emit(_concatenated.toList())
    }
}
