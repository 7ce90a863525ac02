/*
 * Shows a single item view model in a ComposableElement tied to the arguments' collection view
 * model, and hands drawing to a ComposableItemViewModelFactory. Data and theme changes go into a
 * FactoryHelper before the base class handles them. The helper is released before the base on
 * dispose.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableElement
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
internal class GenericFactoryItemComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: ViewModel,
    private val factory: ComposableItemViewModelFactory<ViewModel>,
    private val arguments: ItemViewFactoryArguments,
    prv: PageRecyclerView,
) : ComposableElement<ViewModel>(
    context,
    viewModel,
    arguments.collectionViewModel,
    prv
) {
    private val factoryHelper = FactoryHelper(arguments.host)

    @Composable
    override fun Content(bundle: ElementStateBundle?) {
        // Uses the factory list held by the RTIUIKitCore singleton and a plain Modifier, with no
        // minimum-height tracking.
        factory.DrawViewContent(RTIUIKitCore.singleton().viewModelFactories(), Modifier, viewModel, arguments, factoryHelper)
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
        super.applyData(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
        super.applyTheme(colorSchema)
    }

    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    override fun inflate(stateBundle: ElementStateBundle?) {
        super.inflate(stateBundle)
        // An empty listener makes the view clickable after inflation, as the collection element
        // does.
        setOnClickListener { }
    }
}
