/*
 * Renders the given content through ComposeDebugFactoryName for the factory, while a launched
 * effect passes the model and view arguments to the draw factory's propagateDrawInfo.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory

internal class FactoryNameContent(
    private val drawFactory: DrawFactory<ViewModel, ViewFactoryArguments>,
    private val model: Any,
    private val viewArguments: ViewFactoryArguments,
    private val factory: ViewModelFactory<*, *, *>,
    private val content: @Composable () -> Unit

) {

    @Composable
    fun Content() {
        // Keyed on drawFactory alone, so a different model or viewArguments with the same draw
        // factory does not re-send draw info at the same call site.
        LaunchedEffect(key1 = drawFactory) {
            drawFactory.propagateDrawInfo(model, viewArguments)
        }
        ComposeDebugFactoryName(
            Modifier,
            factory
        ) { content() }
    }
}
