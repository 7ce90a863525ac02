/*
 * Passes a non-null model and its arguments to the draw factory's composable draw-info
 * propagation, and returns early when the model is null.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

private class ComposableDrawPropagation(
    private val drawFactory: DrawFactory<*, *>,
    private val model: Any?,
    private val viewFactoryArguments: ViewFactoryArguments,
) {

    suspend fun propagate() {
        // Unlike the safe cast in ComposableContentListCollector, this cast throws
        // ClassCastException for a factory of another type.
        @Suppress("UNCHECKED_CAST")
        (drawFactory as ComposableDrawFactory<ViewModel, ViewFactoryArguments>).propagateDrawInfo(model ?: return, viewFactoryArguments)
    }
}
