/*
 * Public section element whose whole UI is one View drawn by a ViewSectionViewModelFactory. Its
 * constructor is internal, so instances are created only inside the module. inflate swaps in the
 * factory's view, while data and theme reach that view only through the FactoryHelper's flows, not
 * through superclass handling. Like the collection variant, it reports no child Elements, so
 * container code sees an empty section.
 */
package it.mediaset.rtiuikitcore.view.factory.view

import android.annotation.SuppressLint
import android.content.Context

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ContainerElement
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
class GenericFactorySectionElement @JvmOverloads internal constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: SectionViewModel,
    private val factory: ViewSectionViewModelFactory<SectionViewModel>,
    private val arguments: SectionViewFactoryArguments,
    prv: PageRecyclerView
) : ContainerElement<SectionViewModel>(context, viewModel, prv) {
    /**
     * Tied to arguments.host, shared with the factory on every inflate and disposed along with the
     * element.
     */
    private val factoryHelper = FactoryHelper(arguments.host)

    override fun applyData(stateBundle: ElementStateBundle?) {
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        // No super call: the color schema is delivered only through the flow, and tryEmit's result
        // is ignored.
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
    }

    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    /**
     * Empty because the factory view is not broken into Elements; itemAt returns null and
     * itemCount 0 for any input, including negative indices.
     */
    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray()
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        // Clearing first leaves exactly one factory view after each inflate.
        removeAllViews()
        addView(
            factory.drawViewContent(
                context = context,
                factoryPool = factoryPool,
                viewModel = viewModel,
                viewFactoryArguments = arguments,
                factoryHelper = factoryHelper
            )
        )
    }

    override val itemCount: Int get() {
        return 0
    }
}
