/*
 * Adds to a draw factory the step that turns a view model and its view arguments into an Android
 * View, with the factory pool and a helper passed along.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import android.content.Context
import android.view.View
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

interface ViewDrawFactory<T : ViewModel, K : ViewFactoryArguments> : DrawFactory<T, K> {

    fun drawViewContent(
        context: Context,
        factoryPool: List<ViewModelFactory<*, *, *>>,
        viewModel: T,
        viewFactoryArguments: K,
        factoryHelper: FactoryHelper
    ): View
}
