/*
 * Sealed base of every factory: it tests whether a model can become a view model of type W, builds
 * it, and narrows generic arguments to its own kind K, giving null when they do not match.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

sealed class ViewModelFactory<T, W : ViewModel, K : ViewModelFactoryArguments> {

    abstract fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: T,
        factoryArguments: K
    ): Boolean

    abstract fun createViewModel(model: T, factoryArguments: K): W?

    abstract fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments): K?

    open fun createFactoryHelper(host: PageHost): FactoryHelper = FactoryHelper(host)

    /**
     * Zero unless overridden; where factories are sorted, higher values come first.
     */
    open val priorityInt: Int = 0
}
