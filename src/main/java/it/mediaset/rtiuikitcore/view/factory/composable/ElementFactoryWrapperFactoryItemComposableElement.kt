package it.mediaset.rtiuikitcore.view.factory.composable

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableElement
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

/**
 * Wraps a ComposableItemViewModelFactory as an item element. The factoryPool argument is kept but
 * Content draws with the factories from RTIUIKitCore.singleton(), not with this list.
 */
@SuppressLint("ViewConstructor")
/**
 * View Builder for [ItemViewModel] inheritors
 */
class ElementFactoryWrapperFactoryItemComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: ItemViewModel,
    private val factory: ComposableItemViewModelFactory<ItemViewModel>,
    private val arguments: ItemViewFactoryArguments,
    prv: PageRecyclerView
) : ComposableElement<ItemViewModel>(context, viewModel, arguments.collectionViewModel, prv) {

    // Helper for state bundle and color schema
    private val factoryHelper = FactoryHelper(arguments.host)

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
     * After inflating, an empty click listener is set only so that the view counts as clickable.
     */
    override fun inflate(state: ElementStateBundle?) {
        super.inflate(state)

        // Empty click listener, makes the view clickable
        setOnClickListener { onViewClicked(it) }
    }

    /**
     * The color schema is pushed into factoryHelper before the super call, so the composable
     * content reads the new schema from colorSchemaFlow rather than from this element.
     */
    override fun applyTheme(colorSchema: ColorSchema?) {
        // Set new theme
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)

        // Continue on super class
        super.applyTheme(colorSchema)
    }

    /**
     * The state bundle goes to stateBundleFlow first, then on to the super class; Content ignores
     * its own state parameter and relies on this flow instead.
     */
    override fun applyData(stateBundle: ElementStateBundle?) {
        // Set new data
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)

        // Continue on super class
        super.applyData(stateBundle)
    }

    /**
     * factoryHelper is disposed before super.dispose(), so both flows stop being fed before the
     * element's own teardown runs.
     */
    override fun dispose() {
        // Dispose factory helper
        factoryHelper.dispose()

        // Continue on super class
        super.dispose()
    }

    companion object {
        /**
         * The empty click action that makes the element clickable.
         */
        @JvmStatic
        fun onViewClicked(view: View) {
        }
    }
}
