/*
 * Section-level form of the factory wrapper: a container that holds a section view model but draws
 * nothing itself, leaving its single child view to a section factory. The constructor builds a
 * FactoryHelper from the arguments' host, and inflate passes that helper to the factory. applyData
 * and applyTheme then emit into the helper's flows, and dispose releases it before the base class.
 * Child-element queries all answer empty.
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
internal class ElementFactoryWrapperSectionElement constructor(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: SectionViewModel,
    private val factory: ViewSectionViewModelFactory<SectionViewModel>,
    private val arguments: SectionViewFactoryArguments,
    prv: PageRecyclerView,
) : ContainerElement<SectionViewModel>(context, viewModel, prv) {

    private val factoryHelper = FactoryHelper(arguments.host)

    /**
     * The bundle may be null and is emitted as it is.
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
     * Empty because the section content is a view from the factory, not child Elements, so callers
     * walking visible items find nothing here.
     */
    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray()
    }

    /**
     * Clearing before adding keeps a single child across repeated inflates.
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

    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }
}
