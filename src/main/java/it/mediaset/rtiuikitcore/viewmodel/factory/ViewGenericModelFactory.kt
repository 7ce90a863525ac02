/*
 * Lets a generic model factory draw from the raw model rather than from its wrapper. The view
 * model these factories deal in is GenericFactoryViewModel<T>. The overriding drawViewContent
 * takes that wrapper, pulls out its model and hands it on, with the other arguments unchanged, to
 * the abstract overload. Subclasses implement only that overload and never see the wrapper.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import android.content.Context
import android.view.View
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

abstract class ViewGenericModelFactory<T, K : GenericModelFactoryArguments, W : GenericModelViewFactoryArguments> : GenericModelFactory<T, K, W>(), ViewDrawFactory<GenericFactoryViewModel<T>, W> {

    abstract fun drawViewContent(
        context: Context,
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: T,
        viewFactoryArguments: W,
        factoryHelper: FactoryHelper
    ): View

    override fun drawViewContent(
        context: Context,
        factoryPool: List<ViewModelFactory<*, *, *>>,
        viewModel: GenericFactoryViewModel<T>,
        viewFactoryArguments: W,
        factoryHelper: FactoryHelper
    ) : View {
        return this.drawViewContent(
            context,
            factoryPool,
            viewModel.model,
            viewFactoryArguments,
            factoryHelper
        )
    }
}
