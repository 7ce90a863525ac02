/*
 * Renders an Element's content with Jetpack Compose instead of classic views. inflate replaces the
 * element's children with a single ComposeView that runs the subclass's Content with the bundle
 * given at inflate time. Later data and theme updates do not re-inflate. applyData and applyTheme
 * push the new values into two state flows, which are exposed read-only so Content implementations
 * can collect them and recompose.
 */
package it.mediaset.rtiuikitcore.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class ComposableElement<T : ViewModel>(
    context: Context,
    viewModel: T,
    collectionViewModel: CollectionViewModel,
    host: PageRecyclerView? = null
) : Element<T>(context, viewModel, host) {

    /**
     * Both flows start at null and, as StateFlows, keep only the latest value and drop an emission
     * equal to the current one.
     */
    private val _colorSchemaFlow = MutableStateFlow<ColorSchema?>(null)
    private val _stateBundleFlow = MutableStateFlow<ElementStateBundle?>(null)

    @Composable
    abstract fun Content(stateBundle: ElementStateBundle?)

    override fun applyData(stateBundle: ElementStateBundle?) {
        // The emit runs in a fresh Main-dispatcher coroutine, so this call returns before the new
        // bundle reaches collectors.
        CoroutineScope(Dispatchers.Main).launch { _stateBundleFlow.emit(stateBundle) }
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        CoroutineScope(Dispatchers.Main).launch { _colorSchemaFlow.emit(colorSchema) }
    }

    fun getColorSchemaFlow(): Flow<ColorSchema?> = _colorSchemaFlow
    fun getStateBundleFlow(): Flow<ElementStateBundle?> = _stateBundleFlow

    /**
     * The bundle here is captured once by the composition; any newer bundle reaches Content only
     * through getStateBundleFlow.
     */
    override fun inflate(stateBundle: ElementStateBundle?) {
        removeAllViews()
        val composeView = ComposeView(context)
        composeView.setContent {
            Content(stateBundle)
        }
        addView(composeView)
    }
}
