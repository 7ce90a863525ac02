/*
 * A FrameLayout that hosts one ComposeView, which draws a draggable, collapsible container around
 * content supplied by a replaceable provider. Its state is kept in MutableStateFlows: the
 * container state (offset, size, orientation, status, dragging), the drag manager, the corner
 * paddings and the flags shared with the callback and controls interactors. The composable
 * collects these flows, so replacing any value recomposes it or restarts its effects. Touch
 * dispatch reads the same state to decide whether a gesture belongs to the content, and the
 * content's measured size travels back through the callback interactor.
 */
package it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.LifecycleOwner
import it.mediaset.rtiuikitcore.utils.orZero
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.compose.CollapsibleContainer
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag.BottomLeftFixedCollapsibleContainerDragManager
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag.CollapsibleContainerDragManager
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.drag.CollapsibleContainerFloatingDragManagerType
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerCallbackInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.CollapsibleContainerControlsInteractor
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.impl.CallbackInteractorImpl
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.interactor.impl.ControlsInteractorImpl
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.provider.CollapsibleContentProvider
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.CollapsibleContainerState
import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.Orientation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class CollapsibleContainerView
/**
 * The generated Java overloads (Context), (Context, AttributeSet) and (Context, AttributeSet, Int)
 * are the constructors the view system calls when inflating this view from layout XML.
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Null until setCollapsibleContentProvider is called; while it is null, no content is drawn
    // and neither the fullscreen collection nor the padding effect does any work.
    private val composableContentProviderMutableStateFlow =
        MutableStateFlow<CollapsibleContentProvider?>(null)

    // Holds the container state that every accessor below reads; each write replaces the whole
    // value with a copy, and that is what makes collectors react. It starts as
    // CollapsibleContainerState.Empty.
    private val collapsibleContainerStateMutableStateFlow =
        MutableStateFlow(CollapsibleContainerState.Empty)

    // The callback interactor receives this flag as mutable and the controls interactor receives
    // it read-only, so it is only set through the callback side.
    private val isResizeAnimationCompletedMutableStateFlow = MutableStateFlow(false)
    // Filled by the provider's manageContentPadding and handed to every drag manager when it is
    // created, so paddings reach position computations without a rebuild.
    internal val internalCornerBorderPaddingsStateFlow =
        MutableStateFlow(PaddingValues(0.0.dp))

    // Both flags start true; the controls interactor gets them mutable, while the callback
    // interactor only reads them.
    private val isUserInteractionEnabledMutableStateFlow = MutableStateFlow(true)
    private val isMinimizableMutableStateFlow = MutableStateFlow(true)

    // The default manager until setDragManagerType replaces it. The callback interactor gets a
    // read-only view of this flow, so it sees each replacement.
    internal val dragManagerMutableStateFlow =
        MutableStateFlow<CollapsibleContainerDragManager>(
            BottomLeftFixedCollapsibleContainerDragManager(
                context,
                internalCornerBorderPaddingsStateFlow
            )
        )

    // Gets write access to the container state and to the translation-completed flag; the
    // composable collects this flow and passes its value to CollapsibleContainer.
    private val callbackInteractorStateFlow: MutableStateFlow<CollapsibleContainerCallbackInteractor> =
        MutableStateFlow(
            CallbackInteractorImpl(
                context = context,
                collapsibleContainerStateMutableStateFlow =
                    collapsibleContainerStateMutableStateFlow,
                dragManagerStateFlow = dragManagerMutableStateFlow.asStateFlow(),
                isContentTranslationCompletedMutableStateFlow =
                    isResizeAnimationCompletedMutableStateFlow,
                isUserInteractionEnabledStateFlow =
                    isUserInteractionEnabledMutableStateFlow.asStateFlow(),
                isMinimizableStateFlow = isMinimizableMutableStateFlow.asStateFlow(),
            )
        )

    // The public controlsInteractor property exposes this object, and it is also passed to the
    // provider's content, so callers and content share one set of controls.
    private val controlsInteractorStateFlow:
        MutableStateFlow<CollapsibleContainerControlsInteractor> =
        MutableStateFlow(
            ControlsInteractorImpl(
                collapsibleContainerStateMutableStateFlow =
                    collapsibleContainerStateMutableStateFlow,
                isContentSizeFinalizedFlow =
                    isResizeAnimationCompletedMutableStateFlow.asStateFlow(),
                isUserInteractionEnabledMutableStateFlow =
                    isUserInteractionEnabledMutableStateFlow,
                isMinimizableMutableStateFlow = isMinimizableMutableStateFlow
            )
        )

    // Uses the composition strategy set in init until setViewLifecycleOwnerForComposition replaces
    // it.
    private val internalComposeView = ComposeView(context = context)

    // A read-modify-write: the setter copies the current state with only the offset changed.
    private var contentOffset: Offset
        get() = collapsibleContainerStateMutableStateFlow.value.contentOffset
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(contentOffset = value)
        }

    private val contentSize: IntSize
        get() = collapsibleContainerStateMutableStateFlow.value.contentSize

    private var orientation: Orientation
        get() = collapsibleContainerStateMutableStateFlow.value.orientation
        set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(orientation = value)
        }

    private val screenSize: IntSize
        get() = collapsibleContainerStateMutableStateFlow.value.screenSize

    internal var isDragging: Boolean
        get() = collapsibleContainerStateMutableStateFlow.value.isDragging
        // Only dispatchTouchEvent changes this flag, so it marks a gesture that began inside the
        // content.
        private set(value) {
            collapsibleContainerStateMutableStateFlow.value =
                collapsibleContainerStateMutableStateFlow.value.copy(isDragging = value)
        }

    val controlsInteractor: CollapsibleContainerControlsInteractor
        get() = controlsInteractorStateFlow.value

    @Composable
    private fun composeCollapsibleContainer(context: Context) {
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current

        val collapsibleContainerState = collapsibleContainerStateMutableStateFlow.collectAsState()
        val cornerBorderPaddings by internalCornerBorderPaddingsStateFlow.collectAsState()
        val contentProvider = composableContentProviderMutableStateFlow.collectAsState()
        val callbackInteractor = callbackInteractorStateFlow.collectAsState()
        val controlsInteractor = controlsInteractorStateFlow.collectAsState()

        // Keyed on the provider, so a new provider restarts collection of its fullscreenStateFlow.
        // The value starts false and is never set while there is no provider.
        val isFullscreen by produceState(false, contentProvider.value) {
            contentProvider.value?.fullscreenStateFlow?.collect { value = it }
        }

        // True while fullscreen or dragging; it is passed as ignoreXYAnimation to
        // CollapsibleContainer.
        val isActive by remember(isFullscreen, collapsibleContainerState.value.isDragging) {
            derivedStateOf { isFullscreen || collapsibleContainerState.value.isDragging }
        }

        // Restarts on every state change, including each offset update during a drag. The paddings
        // it emits feed the drag managers and the offset effect below.
        LaunchedEffect(collapsibleContainerState.value, contentProvider.value, density) {
            contentProvider.value?.manageContentPadding(density, collapsibleContainerState.value) {
                internalCornerBorderPaddingsStateFlow.emit(it)
            }
        }

        // Not keyed on offset or size, so moving the content does not relaunch this effect; a new
        // status, orientation, padding or interactor does.
        LaunchedEffect(
            collapsibleContainerState.value.status,
            collapsibleContainerState.value.orientation,
            cornerBorderPaddings,
            callbackInteractor.value
        ) {
            // While a finger is down the user controls the offset, so a computed position must not
            // overwrite it.
            if (isDragging) {
                return@LaunchedEffect
            }
            // Suspends until the translation flag becomes true. If a key changes in the meantime,
            // this run is cancelled and a new one starts.
            callbackInteractor.value.isContentTranslationStateFlow.filter { it }.first()
            // Reads whichever drag manager is current at this moment. A drag manager is not a key,
            // so swapping it only takes effect the next time this effect runs.
            val newCalculatedOffset =
                dragManagerMutableStateFlow.value.computeContentOffsetOnStatus(
                    context = context,
                    status = collapsibleContainerState.value.status,
                    contentOffset = contentOffset,
                    screenSize = screenSize,
                    contentSize = contentSize
                )
            // Writing the offset changes the state, and that restarts the padding effect above.
            contentOffset = newCalculatedOffset
        }

        LaunchedEffect(collapsibleContainerState.value.orientation, configuration) {
            // The orientation is itself a key, so a new value relaunches this effect once. The
            // second run writes an equal copy, and StateFlow drops equal values, so the loop ends
            // there.
            orientation =
                when (configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE -> Orientation.LANDSCAPE
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> Orientation.PORTRAIT
                    else -> Orientation.UNKNOWN
                }
        }

        // The content lambda receives the container state; with no provider it draws nothing.
        CollapsibleContainer(
            modifier = Modifier.fillMaxSize(),
            state = collapsibleContainerState.value,
            ignoreXYAnimation = isActive,
            interactor = callbackInteractor.value,
            content = content@{ state ->
                contentProvider.value?.run {
                    // onSizeChanged sends each new measured size of the content to the callback
                    // interactor, through the companion function.
                    ComposeContent(
                        scope = this@content,
                        modifier =
                            Modifier.onSizeChanged { size -> onContentSizeChanged(this@CollapsibleContainerView, size) },
                        state = state,
                        interactor = controlsInteractor.value
                    )
                }
            }
        )
    }

    /**
     * Set collapsible compose content provider
     *
     * @param provider - [CollapsibleContentProvider] collapsible component content
     */
    fun setCollapsibleContentProvider(provider: CollapsibleContentProvider) {
        // A new provider restarts the fullscreen collection and the padding effect, because both
        // are keyed on it.
        composableContentProviderMutableStateFlow.value = provider
    }

    /**
     * Set dragging startStrategy for collapsible container usage
     *
     * @param type - [CollapsibleContainerFloatingDragManagerType] collapsible component
     * drag Manager
     */
    fun setDragManagerType(type: CollapsibleContainerFloatingDragManagerType) {
        // The new manager is built over the same padding flow as the default one.
        dragManagerMutableStateFlow.value =
            with(CollapsibleContainerFloatingDragManagerType) {
                type.toCollapsibleContainerDragManager(
                    context,
                    internalCornerBorderPaddingsStateFlow
                )
            }
    }

    fun setViewLifecycleOwnerForComposition(lifecycleOwner: LifecycleOwner?) {
        // With no lifecycle owner it falls back to disposing the composition when the view is
        // detached from the window or released from a pooling container.
        val strategy =
            lifecycleOwner?.let { ViewCompositionStrategy.DisposeOnLifecycleDestroyed(it) }
                ?: ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        internalComposeView.setViewCompositionStrategy(strategy)
    }

    init {
        internalComposeView.run {
            // Replaced by setViewLifecycleOwnerForComposition if a lifecycle owner is supplied
            // later.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent { composeCollapsibleContainer(context) }
        }
        // Fills this frame in both directions, so touch coordinates here and the content offset
        // share one coordinate space.
        safeAddView(
            internalComposeView,
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Override touch events: a gesture is dispatched only when it starts inside the content
     * bounds, and then follows the dragging flag until it ends
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean =
        when (ev?.actionMasked) {
            // A gesture is accepted only when it starts inside the content rectangle. Example:
            // offset (100,200) and size 300x150 give the rectangle x 100..400, y 200..350; a down
            // at (150,250) is dispatched, while a down at (50,250) returns false, so the rest of
            // that gesture is not sent to this view.
            MotionEvent.ACTION_DOWN -> {
                val canUseTouchEvent =
                    Rect(contentOffset, contentSize.toSize()).toAndroidRectF().contains(
                        ev?.x.orZero(),
                        ev?.y.orZero()
                    )
                if (canUseTouchEvent) {
                    // Set on every accepted down, taps included, before the children see the
                    // event.
                    isDragging = true
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Ends the gesture only if one began here; clearing the flag lets the offset
                // effect recompute positions again.
                if (isDragging) {
                    isDragging = false
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
            // Moves follow the flag instead of the bounds, so a drag continues even when the
            // finger leaves the content rectangle.
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
            else -> {
                // Other actions, such as an extra pointer going down, are checked against the
                // content bounds event by event, without touching the dragging flag.
                val canUseTouchEvent =
                    Rect(contentOffset, contentSize.toSize()).toAndroidRectF().contains(
                        ev?.x.orZero(),
                        ev?.y.orZero()
                    )
                if (canUseTouchEvent) {
                    super.dispatchTouchEvent(ev)
                } else {
                    false
                }
            }
        }

    // @JvmStatic makes onContentSizeChanged callable from Java as a static method of the view
    // class.
    companion object {
        /**
         * A new size of the content, handed to the callback interactor.
         */
        @JvmStatic
        fun onContentSizeChanged(view: CollapsibleContainerView, size: IntSize) {
            view.callbackInteractorStateFlow.value.onUpdateContentSize(size)
        }
    }
}
