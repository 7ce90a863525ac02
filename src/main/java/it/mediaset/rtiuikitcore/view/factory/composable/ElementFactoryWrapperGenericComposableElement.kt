package it.mediaset.rtiuikitcore.view.factory.composable

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableContainer
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableGenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

/**
 * Wraps a plain model of type T in a GenericFactoryViewModel so that a
 * ComposableGenericModelFactory can be placed in the page list. Unlike the item and section
 * wrappers, it draws with the passed factoryPool.
 */
@SuppressLint("ViewConstructor")
/**
 * View Builder for [GenericFactoryViewModel]<T> parameterized class
 */
class ElementFactoryWrapperGenericComposableElement<T: Any>(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    private val model: T,
    private val factory: ComposableGenericModelFactory<T, *, GenericModelViewFactoryArguments>,
    private val arguments: GenericModelViewFactoryArguments,
    prv: PageRecyclerView
) : ComposableContainer<GenericFactoryViewModel<T>>(context, GenericFactoryViewModel(model), prv) {

    // Helper for state bundle and color schema
    private val factoryHelper = FactoryHelper(arguments.host)

    /**
     * The content is drawn entirely by Compose, so this container exposes no child elements: no
     * visible items, itemAt is always null and the count is always 0.
     */
    override val visibleItems: Array<Element<ViewModel>> get() = arrayOf()

    override fun itemAt(index: Int): Element<ViewModel>? = null

    override val itemCount: Int get() = 0

    /**
     * Jetpack Compose UI
     */
    @Composable
    override fun Content(state: ElementStateBundle?) {
        // Views for embedded models
        factory.DrawViewContent(
            factoryPool,
            Modifier.onGloballyPositioned {
                // Each time the layout is positioned, the measured coordinates are passed on so
                // that the enclosing collection's minimum height can follow the composable's real
                // size.
                onCoordinatesChanged(this, it)
            },
            model,
            arguments,
            factoryHelper
        )
    }

    override fun inflate(state: ElementStateBundle?) {
        super.inflate(state)

        // Empty click listener, makes the view clickable
        setOnClickListener { onViewClicked(it) }
    }

    /**
     * The schema is emitted into the helper flow before super runs, so the composable content sees
     * the new theme.
     */
    override fun applyTheme(colorSchema: ColorSchema?) {
        // Set new theme
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)

        // Continue on super class
        super.applyTheme(colorSchema)
    }

    /**
     * Content does not read its state parameter; new data reaches the factory only through
     * stateBundleFlow, which is fed here before super runs.
     */
    override fun applyData(stateBundle: ElementStateBundle?) {
        // Set new data
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)

        // Continue on super class
        super.applyData(stateBundle)
    }

    /**
     * The helper is released first, then the container's own disposal runs.
     */
    override fun dispose() {
        // Dispose factory helper
        factoryHelper.dispose()

        // Continue on super class
        super.dispose()
    }

    companion object {
        /**
         * The measured coordinates of the content: the enclosing collection's minimum height follows them.
         */
        @JvmStatic
        fun onCoordinatesChanged(element: ElementFactoryWrapperGenericComposableElement<*>, coordinates: LayoutCoordinates) {
            element.updateCollectionMinimumHeight(coordinates)
        }

        /**
         * The empty click action that makes the element clickable.
         */
        @JvmStatic
        fun onViewClicked(view: View) {
        }
    }
}
