/*
 * Builds and remembers a PageHostLazyListImpl for Compose, backed by a LazyListState when
 * recycling and by a ScrollState otherwise. A derived state rebuilds the host whenever the recycle
 * flag, orientation, configure lambda or shared flow changes. A LaunchedEffect combines position
 * and forward-scroll flows into ScrollStateBundle values and emits them into one MutableStateFlow,
 * which the host receives as a read-only StateFlow. Each new host then gets the current page from
 * a second effect and is disposed through a DisposableEffect keyed on it.
 */
@file:JvmName("PageHostLazyListImplKt")

package it.mediaset.rtiuikitcore.view.lazylist

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import it.mediaset.rtiuikitcore.view.common.pagehost.PageHostStateDisposeEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalView
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

@Composable
fun rememberPageHost(
    page: IPage?,
    containerCoordinatesProvider: () -> LayoutCoordinates?,
    isRecycleEnabled: Boolean,
    orientation: PageHostLazyListOrientation = PageHostLazyListOrientation.VERTICAL,
    configure: (PageHost.() -> Unit)? = null,
): PageHostLazyListImpl {
    val lazyListState = rememberLazyListState()
    val scrollState = rememberScrollState()
    val view = LocalView.current
    val coroutineScope = rememberCoroutineScope()
    // The derivedStateOf block reads no snapshot state, so one MutableStateFlow is created when
    // this call enters composition and is kept across recompositions.
    val scrollStateFlowState =
        remember {
            derivedStateOf {
                MutableStateFlow<ScrollStateBundle?>(null)
            }
        }
    val scrollStateFlow by scrollStateFlowState
    // The remember keys rebuild the host; lazyListState, scrollState, view and coroutineScope are
    // captured once and are not keys.
    val pageHostState =
        remember(
            isRecycleEnabled,
            orientation,
            configure,
            scrollStateFlow,
        ) {
            derivedStateOf {
                createPageHost(
                    view = view,
                    containerCoordinatesProvider = containerCoordinatesProvider,
                    isRecycleEnabled = isRecycleEnabled,
                    lazyListState = lazyListState,
                    scrollState = scrollState,
                    coroutineScope = coroutineScope,
                    orientation = orientation,
                    scrollStateFlowState = scrollStateFlowState,
                    configure = configure,
                )
            }
        }

    // Tracks the first visible item (isRecycleEnabled == true) or the scroll value (isRecycleEnabled == false)
    // and publishes the distance from the position where forward scrolling was last impossible
    LaunchedEffect(
        lazyListState,
        scrollState,
        orientation,
        scrollStateFlow,
        isRecycleEnabled,
    ) {
        // This is reset to 0 whenever a key of this effect changes, because the effect restarts.
        var startIndex = 0
        val firstVisibleItemIndexFlow =
            if (isRecycleEnabled) {
                snapshotFlow { readLazyListState(lazyListState) }
            } else {
                snapshotFlow { readScrollState(scrollState) }
            }
        val isScrollEnabledForwardFlow =
            if (isRecycleEnabled) {
                snapshotFlow { canScrollForward(lazyListState) }
            } else {
                snapshotFlow { canScrollForward(scrollState) }
            }

        // combine emits again whenever either the position or the forward-scroll flag changes,
        // after both flows have emitted once.
        combine(
            firstVisibleItemIndexFlow,
            isScrollEnabledForwardFlow,
        ) { firstVisibleItemIndex, canScrollForward ->
            if (!canScrollForward) {
                // Re-anchors the baseline each time the end is reached. For example, if forward
                // scrolling stops at index 10, startIndex becomes 10 and the delta is 0; moving
                // back to index 7 then gives a delta of 3.
                startIndex = firstVisibleItemIndex
            }
            val itemsAddedDelta = startIndex - firstVisibleItemIndex
            // The delta goes in the third argument for vertical hosts and in the second for
            // horizontal ones, with the unused one set to 0.
            if (orientation == PageHostLazyListOrientation.VERTICAL) {
                ScrollStateBundle(canScrollForward, 0, itemsAddedDelta)
            } else {
                ScrollStateBundle(canScrollForward, itemsAddedDelta, 0)
            }
        }.collect {
            scrollStateFlow.emit(it)
        }
    }

    // The page is assigned after composition, and again whenever the page or the host instance
    // changes, so a rebuilt host also receives it.
    LaunchedEffect(key1 = page, key2 = pageHostState.value) {
        pageHostState.value.page = page
    }

    // The State itself is passed rather than its current value.
    DisposableEffect(key1 = pageHostState.value) { disposePageHost(pageHostState, this) }

    return pageHostState.value
}

/**
 * The first visible item index tracked by [rememberPageHost] on a recycling host.
 */
fun readLazyListState(state: LazyListState): Int = state.firstVisibleItemIndex

/**
 * Whether a recycling host can still scroll forward.
 */
fun canScrollForward(state: LazyListState): Boolean = state.canScrollForward

/**
 * The scroll value tracked by [rememberPageHost] on a non-recycling host.
 */
fun readScrollState(state: ScrollState): Int = state.value

/**
 * Whether a non-recycling host can still scroll forward.
 */
fun canScrollForward(state: ScrollState): Boolean = state.canScrollForward

/**
 * The dispose effect of [rememberPageHost]: the host is disposed when it is replaced or when the
 * composition leaves.
 */
fun disposePageHost(pageHostState: State<PageHostLazyListImpl>, scope: DisposableEffectScope): DisposableEffectResult =
    PageHostStateDisposeEffect(pageHostState)

/**
 * The host gets only a read-only view of the shared flow; writes happen solely through the effect
 * in rememberPageHost.
 */
private fun createPageHost(
    view: View,
    containerCoordinatesProvider: () -> LayoutCoordinates?,
    isRecycleEnabled: Boolean,
    lazyListState: LazyListState,
    scrollState: ScrollState,
    coroutineScope: CoroutineScope,
    orientation: PageHostLazyListOrientation,
    scrollStateFlowState: State<MutableStateFlow<ScrollStateBundle?>>,
    configure: (PageHost.() -> Unit)?,
): PageHostLazyListImpl {
    val pageHost = PageHostLazyListImpl(
        view,
        containerCoordinatesProvider,
        isRecycleEnabled,
        lazyListState,
        scrollState,
        scrollStateFlowState.value.asStateFlow(),
        coroutineScope,
        null,
        orientation
    )
    // configure runs on the new host before it is returned, so its settings apply before the page
    // effect assigns a page.
    configure?.invoke(pageHost)
    return pageHost
}
