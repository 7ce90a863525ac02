/*
 * Embeds an Element view in a Compose tree through AndroidView. The factory moves the element into
 * a new FrameLayout, detaching it first from any previous parent. The update step reads the
 * current ViewState and applies its theme and data to the element found in that frame. When the
 * state carries no color schema, the update collects colorSchemaFlow and themes the element from
 * it instead. The running collection Job is kept in the frame's tag, so each update cancels the
 * previous collector before starting another.
 */
package it.mediaset.rtiuikitcore.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun ComposableElementWrapper(
    modifier: Modifier = Modifier,
    rawElement: Element<out ViewModel>,
    state: State<ViewState>,
    bundle: ElementStateBundle?,
    colorSchemaFlow: Flow<ColorSchema?> = emptyFlow(),
) {
    val scope = rememberCoroutineScope()
    // Keyed on rawElement and bundle, so the factory lambda keeps its identity across
    // recompositions until one of them changes.
    val outerFactoryState = remember(rawElement, bundle) { { context: Context -> createElementFrame(rawElement, bundle, context) } }
    // AndroidView calls this after creation and again on recomposition; state.value is read
    // inside, at call time.
    val outerUpdate = remember(scope, state, colorSchemaFlow) { { frameLayout: FrameLayout -> applyElementState(scope, state, colorSchemaFlow, frameLayout) } }
    AndroidView(
        factory = outerFactoryState,
        modifier = modifier,
        update = outerUpdate
    )
}

private fun applyElementState(
    scope: CoroutineScope,
    state: State<ViewState>,
    flow: Flow<ColorSchema?>,
    frameLayout: FrameLayout
) {
    // Only the first Element child of the frame is used; if there is none, the update does
    // nothing.
    val elementView = frameLayout.children.filterIsInstance<Element<*>>().firstOrNull()
    if (elementView != null) {
        val state = state.value
        elementView.applyThemeTemplate(state.colorSchema)
        elementView.applyData(state.stateBundle)
        (frameLayout.tag as? Job)?.cancel()
        // A schema already present in the state wins, so the flow is collected only when the
        // state's schema is null.
        if (state.colorSchema == null) {
            // Collection runs on Default, but each themed value is applied on Main because views
            // must be changed on the main thread.
            frameLayout.tag = scope.launch(Dispatchers.Default) {
                flow.collect { schema ->
                    withContext(Dispatchers.Main) {
                        elementView.applyThemeTemplate(schema)
                    }
                }
            }
        }
    }
}

private fun createElementFrame(
    element: Element<*>,
    bundle: ElementStateBundle?,
    context: Context
): FrameLayout {
    val frameLayout = FrameLayout(context)
    // A view can have only one parent, so the element is disposed and detached from its old parent
    // before being added to the new frame; dispose took its click listener, which it gets back.
    val parent = element.parent as? ViewGroup
    if (parent != null) {
        element.dispose()
        parent.removeView(element)
        element.setOriginalClickListener()
    }
    // The element is inflated with the bundle the factory was remembered with, before the frame is
    // returned to AndroidView.
    element.inflate(bundle)
    frameLayout.addView(element)
    return frameLayout
}
