/*
 * Shows a collection view model as a page container whose content is one view drawn by an external
 * collection factory. The constructor builds a FactoryHelper, and inflate hands it to the factory
 * along with the pool and arguments. Later data and theme changes are emitted into that helper's
 * flows, so they reach the drawn view through the helper. The element reports no child elements.
 */
package it.mediaset.rtiuikitcore.view.factory.view

import android.annotation.SuppressLint
import android.content.Context
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

/**
 * The lint check for standard View constructors is silenced because this view needs the factory,
 * arguments and recycler view, and is built in code.
 */
@SuppressLint("ViewConstructor")
internal class ElementFactoryWrapperFactoryCollectionElement constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: CollectionViewModel,
    private val factory: ViewCollectionViewModelFactory<CollectionViewModel>,
    private val arguments: CollectionViewFactoryArguments,
    prv: PageRecyclerView,
) :
    ContainerElement<CollectionViewModel>(context, viewModel, prv) {

    /**
     * Each element has its own helper, made from the arguments' host. It is shared with the drawn
     * content and is disposed with the element.
     */
    private val factoryHelper = FactoryHelper(arguments.host)

    override fun applyData(stateBundle: ElementStateBundle?) {
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
    }

    /**
     * The helper is released before the base teardown runs.
     */
    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray()
    }

    /**
     * Clearing first means a repeated inflate replaces the previous factory view instead of adding
     * a second child.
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

    /**
     * Together with visibleItems and itemAt, this reports zero children, because the factory
     * content is a plain view and not Elements. For the same reason itemAt yields null for every
     * index.
     */
    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }
}
