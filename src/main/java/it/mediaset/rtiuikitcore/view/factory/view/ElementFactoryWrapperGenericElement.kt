/*
 * Lets a factory render an arbitrary model of type T as a page container. The raw model is wrapped
 * in a GenericFactoryViewModel only to satisfy the ContainerElement base. inflate hands the raw
 * model itself to the factory, together with the pool, the arguments and a FactoryHelper. Later
 * data and theme changes are emitted into that helper's flows. The element exposes no child
 * elements.
 */
package it.mediaset.rtiuikitcore.view.factory.view

import android.annotation.SuppressLint
import android.content.Context
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewGenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

/**
 * T is bounded by Any, so the model is never null. The constructor lint warning is suppressed
 * because the view is only built in code with these extra arguments.
 */
@SuppressLint("ViewConstructor")
internal class ElementFactoryWrapperGenericElement<T : Any> constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    private val model: T,
    private val factory: ViewGenericModelFactory<T, *, GenericModelViewFactoryArguments>,
    private val arguments: GenericModelViewFactoryArguments,
    prv: PageRecyclerView,
) : ContainerElement<GenericFactoryViewModel<T>>(
    context,
    GenericFactoryViewModel(model),
    prv
) {

    /**
     * Shared with the factory's view and disposed before the base teardown.
     */
    private val factoryHelper = FactoryHelper(arguments.host)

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

    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray()
    }

    /**
     * Passes model rather than viewModel, since the factory is typed on T and never sees the
     * wrapper view model.
     */
    override fun inflate(stateBundle: ElementStateBundle?) {
        this.removeAllViews()
        this.addView(
            factory.drawViewContent(
                context,
                factoryPool,
                model,
                arguments,
                factoryHelper
            )
        )
    }

    /**
     * No child Elements are tracked, so the count is zero and itemAt returns null for any index.
     */
    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }
}
