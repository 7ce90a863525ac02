/*
 * Wraps a downstream collector of composable lists so that, in every emitted list, the first
 * composable also runs an effect that propagates draw info for the model before drawing its
 * content. The other items pass through unchanged, and the rebuilt list is forwarded to the
 * wrapped collector.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import kotlinx.coroutines.flow.FlowCollector

class ComposableContentListCollector<T>(
    private val collector: FlowCollector<List<@Composable() (() -> Unit)>>,
    private val drawFactory: DrawFactory<*, *>,
    private val model: Any?,
    private val viewArguments: ViewFactoryArguments,
    private val factory: ViewModelFactory<*, *, *>
) : FlowCollector<List<@Composable() (() -> Unit)>> {

    // Only the first content of the list is wrapped with the draw information
    override suspend fun emit(value: List<@Composable() (() -> Unit)>) {
        // An empty list is forwarded empty, so no draw info is propagated for it.
        buildList<@Composable() (() -> Unit)> {
            value.forEachIndexed { index, composableContent ->
                if (index == 0) {
                    add(
                        @Composable {
                            // The effect restarts only when drawFactory, model or factory changes,
                            // so a change to viewArguments alone does not rerun propagation.
                            LaunchedEffect(drawFactory, model, factory) {
                                // A factory that is not a ComposableDrawFactory, or a null model,
                                // skips propagation without error.
                                @Suppress("UNCHECKED_CAST")
                                (drawFactory as? ComposableDrawFactory<ViewModel, ViewFactoryArguments>)?.propagateDrawInfo(model ?: return@LaunchedEffect, viewArguments)
                            }
                            composableContent()
                        }
                    )
                } else {
                    add(composableContent)
                }
            }
        }.apply {
            collector.emit(this)
        }
    }
}
