/*
 * Wraps one classic Android View, produced by a ViewCollectionViewModelFactory, as a collection
 * element. inflate clears any previous children and adds the single view the factory draws,
 * passing it the shared FactoryHelper. Later data and theme changes are only emitted into that
 * helper's flows and are not applied by the superclass, so the drawn view must observe them. The
 * element exposes no child elements to container logic.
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

@SuppressLint("ViewConstructor")
internal class GenericFactoryCollectionElement @JvmOverloads constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: CollectionViewModel,
    private val factory: ViewCollectionViewModelFactory<CollectionViewModel>,
    private val arguments: CollectionViewFactoryArguments,
    prv: PageRecyclerView
) : ContainerElement<CollectionViewModel>(context, viewModel, prv) {
    /**
     * Built from arguments.host; the same instance goes to the factory on every inflate, so views
     * drawn later see the same flows.
     */
    private val factoryHelper: FactoryHelper

    init {
        factoryHelper = FactoryHelper(arguments.host)
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        // Does not call super.applyData; the bundle reaches the drawn view only through this flow,
        // and tryEmit's Boolean result is ignored.
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
    }

    override fun dispose() {
        // The helper is released first, then the container's own teardown runs.
        factoryHelper.dispose()
        super.dispose()
    }

    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray<Element<ViewModel>>()
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        // Removing existing children first keeps one factory view per inflate; otherwise repeated
        // inflates would stack views.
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

    /**
     * Zero items, matching the empty visibleItems and null itemAt: the factory view is not split
     * into Elements.
     */
    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }
}
