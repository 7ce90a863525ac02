/*
 * Hosts a section whose content is drawn in Compose by a ComposableSectionViewModelFactory, inside
 * a ComposableContainer tied to a PageRecyclerView. Data and theme updates are pushed into the
 * FactoryHelper's flows and then passed to the superclass, so the factory's composable content can
 * react to them. dispose releases the helper before the container. The element reports no child
 * elements: zero items, an empty visible list and null for every index.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableContainer
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
internal class GenericFactorySectionComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: SectionViewModel,
    private val factory: ComposableSectionViewModelFactory<SectionViewModel>,
    private val arguments: SectionViewFactoryArguments,
    prv: PageRecyclerView
) : ComposableContainer<SectionViewModel>(context, viewModel, prv) {
    /**
     * Created from arguments.host in init and handed to the factory on every composition; it
     * carries the state-bundle and color-schema flows for this element's lifetime.
     */
    private val factoryHelper: FactoryHelper

    init {
        factoryHelper = FactoryHelper(arguments.host)
    }

    @Composable
    override fun Content(bundle: ElementStateBundle?) {
        // Draws with the pool that RTIUIKitCore.singleton() returns at composition time, not the
        // constructor's factoryPool; Modifier is passed with no changes.
        factory.DrawViewContent(
            factoryPool = RTIUIKitCore.singleton().viewModelFactories(),
            modifier = Modifier,
            viewModel = viewModel,
            viewFactoryArguments = arguments,
            factoryHelper = factoryHelper,
        )
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        // Emits into the helper's flow before the superclass handles the bundle; tryEmit does not
        // suspend, and its Boolean result is ignored.
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
        super.applyData(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
        super.applyTheme(colorSchema)
    }

    override fun dispose() {
        // The helper is released first, then the container's own teardown runs.
        factoryHelper.dispose()
        super.dispose()
    }

    /**
     * Content lives in the composition, so no child Element is exposed; the zero itemCount and
     * null itemAt match this.
     */
    override val visibleItems: Array<Element<ViewModel>> get() {
        return emptyArray<Element<ViewModel>>()
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        super.inflate(stateBundle)
        // Consumes clicks without doing anything
        setOnClickListener { }
    }

    override val itemCount: Int get() {
        return 0
    }

    override fun itemAt(index: Int): Element<ViewModel>? {
        return null
    }
}
