/*
 * Shows a section view model inside a composable container whose whole content is drawn by the
 * given section factory, using the factories registered with the RTIUIKitCore singleton. Theme and
 * data changes are emitted into the FactoryHelper's flows, which the factory's content receives,
 * before the superclass handles them. dispose releases the helper before the container.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.view.View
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
/**
 * View Builder for [SectionViewModel] inheritors
 */
class ElementFactoryWrapperSectionComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: SectionViewModel,
    private val factory: ComposableSectionViewModelFactory<SectionViewModel>,
    private val arguments: SectionViewFactoryArguments,
    prv: PageRecyclerView
) : ComposableContainer<SectionViewModel>(context, viewModel, prv) {

    // Helper for state bundle and color schema
    private val factoryHelper = FactoryHelper(arguments.host)

    /**
     * The factory draws the section's children in Compose, so none of them is exposed as an
     * Element and this list is always empty.
     */
    override val visibleItems: Array<Element<ViewModel>> get() = arrayOf()

    /**
     * Every index returns null, matching an itemCount of 0.
     */
    override fun itemAt(index: Int): Element<ViewModel>? = null

    override val itemCount: Int get() = 0

    /**
     * Jetpack Compose UI
     */
    @Composable
    override fun Content(state: ElementStateBundle?) {
        // Views for embedded models
        factory.DrawViewContent(
            RTIUIKitCore.singleton().viewModelFactories(),
            Modifier,
            viewModel,
            arguments,
            factoryHelper
        )
    }

    /**
     * The superclass inflates first; only then is the click listener attached.
     */
    override fun inflate(state: ElementStateBundle?) {
        super.inflate(state)

        // Empty click listener, makes the view clickable
        setOnClickListener { onViewClicked(it) }
    }

    /**
     * The schema reaches the factory's content through the helper's color flow; the result of
     * tryEmit is not checked.
     */
    override fun applyTheme(colorSchema: ColorSchema?) {
        // Set new theme
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)

        // Continue on super class
        super.applyTheme(colorSchema)
    }

    /**
     * The new bundle is emitted into the helper's state flow, which the factory receives through
     * the helper, before the superclass applies it.
     */
    override fun applyData(stateBundle: ElementStateBundle?) {
        // Set new data
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)

        // Continue on super class
        super.applyData(stateBundle)
    }

    /**
     * The helper is disposed before the superclass tears the element down.
     */
    override fun dispose() {
        // Dispose factory helper
        factoryHelper.dispose()

        // Continue on super class
        super.dispose()
    }

    /**
     * onViewClicked is static so the listener holds no reference to this element.
     */
    companion object {
        /**
         * The empty click action that makes the element clickable.
         */
        @JvmStatic
        fun onViewClicked(view: View) {
        }
    }
}
