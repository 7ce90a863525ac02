/*
 * Presents a single item through a view built by a ViewItemViewModelFactory. Each inflate replaces
 * the children with a freshly drawn view wired to this element's FactoryHelper. applyData and
 * applyTheme only push values into that helper's flows for the drawn view to consume. dispose
 * tears the helper down before the base Element.
 */
package it.mediaset.rtiuikitcore.view.factory.view

import android.annotation.SuppressLint
import android.content.Context

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
internal class GenericFactoryItemElement @JvmOverloads constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: ViewModel,
    private val factory: ViewItemViewModelFactory<ViewModel>,
    private val arguments: ItemViewFactoryArguments,
    prv: PageRecyclerView
) : Element<ViewModel>(context, viewModel, prv) {
    /**
     * One helper per element, created at construction from arguments.host and reused across
     * inflates.
     */
    private val factoryHelper = FactoryHelper(arguments.host)

    override fun applyData(stateBundle: ElementStateBundle?) {
        // The superclass's applyData is not called, so this flow is the only path for new state;
        // tryEmit's result is ignored.
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
    }

    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        // Clears previous content so that inflating again replaces the drawn view rather than
        // adding a second one.
        removeAllViews()
        addView(
            factory.drawViewContent(
                context = context,
                factoryPool = factoryPool,
                viewModel = viewModel,
                viewFactoryArguments = arguments,
                factoryHelper = factoryHelper,
            )
        )
    }
}
