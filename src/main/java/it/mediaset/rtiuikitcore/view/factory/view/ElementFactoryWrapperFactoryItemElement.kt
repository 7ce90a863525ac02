/*
 * Wraps an item view model as a single leaf Element whose content comes from an item factory. It
 * is the leaf counterpart of the collection and section wrappers. State bundles and color schemas
 * are emitted into a FactoryHelper. The same helper is passed to the factory in inflate, so
 * updates reach the drawn view through it rather than through this class.
 */
package it.mediaset.rtiuikitcore.view.factory.view

import android.annotation.SuppressLint
import android.content.Context
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
internal class ElementFactoryWrapperFactoryItemElement constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: ItemViewModel,
    private val factory: ViewItemViewModelFactory<ItemViewModel>,
    private val arguments: ItemViewFactoryArguments,
    prv: PageRecyclerView,
) :
    Element<ItemViewModel>(context, viewModel, prv) {

    /**
     * Created per element from the arguments' host and released in dispose.
     */
    private val factoryHelper = FactoryHelper(arguments.host)

    /**
     * Emits into the helper instead of updating views directly.
     */
    override fun applyData(stateBundle: ElementStateBundle?) {
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
    }

    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    /**
     * The old content is removed so that each inflate leaves exactly one child, the view the
     * factory returns.
     */
    override fun inflate(stateBundle: ElementStateBundle?) {
        this.removeAllViews()
        this.addView(
            factory.drawViewContent(
                context,
                factoryPool,
                viewModel,
                arguments,
                factoryHelper
            )
        )
    }
}
