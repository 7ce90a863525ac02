/*
 * Declares the draw-side contract of a factory, typed by view model T and view arguments K.
 * generateViewArguments may return null.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.viewmodel.ViewModel

interface DrawFactory<T : ViewModel, K : ViewFactoryArguments> {
    fun propagateDrawInfo(model: Any, viewFactoryArguments: K)
    fun generateViewArguments(minimumArguments: ViewFactoryArguments): K?
}
