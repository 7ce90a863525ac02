/*
 * Passes a non-null model and its arguments to a view-based draw factory's propagation, and
 * returns early on a null model. A factory that is not a ViewDrawFactory throws ClassCastException
 * at the cast.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.DrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewDrawFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

private class ViewDrawPropagation(
    private val drawFactory: DrawFactory<*, *>,
    private val model: Any?,
    private val viewFactoryArguments: ViewFactoryArguments,
) {

    suspend fun propagate() {
        @Suppress("UNCHECKED_CAST")
        (drawFactory as ViewDrawFactory<ViewModel, ViewFactoryArguments>).propagateDrawInfo(model ?: return, viewFactoryArguments)
    }
}
