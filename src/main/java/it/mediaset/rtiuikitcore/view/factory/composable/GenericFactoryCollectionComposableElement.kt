/*
 * Shows a collection view model inside a Compose-based container and hands all drawing to a
 * ComposableCollectionViewModelFactory. Data and theme updates go into a FactoryHelper's flows
 * before the base class handles them, and the factory receives that helper when it draws. On
 * dispose the helper is released before the base class. The content's layout coordinates feed the
 * container's minimum-height update. The per-item accessors describe an empty collection.
 */
package it.mediaset.rtiuikitcore.view.factory.composable

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.ComposableContainer
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.ElementStateBundle
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

@SuppressLint("ViewConstructor")
internal class GenericFactoryCollectionComposableElement(
    context: Context,
    private val factoryPool: List<ViewModelFactory<*, *, *>>,
    viewModel: CollectionViewModel,
    private val factory: ComposableCollectionViewModelFactory<CollectionViewModel>,
    private val arguments: CollectionViewFactoryArguments,
    prv: PageRecyclerView,
) : ComposableContainer<CollectionViewModel>(
    context,
    viewModel,
    prv
) {
    private val factoryHelper = FactoryHelper(arguments.host)

    @Composable
    override fun Content(bundle: ElementStateBundle?) {
        // Keyed on this element, so recomposition reuses the same lambda and the
        // onGloballyPositioned modifier stays stable. Each layout pass sends its coordinates to
        // updateCollectionMinimumHeight.
        val updateMinimumHeight = remember<(LayoutCoordinates) -> Unit>(key1 = this) {
            { updateCollectionMinimumHeight(it) }
        }
        factory.DrawViewContent(factoryPool, Modifier.onGloballyPositioned(updateMinimumHeight), viewModel, arguments, factoryHelper)
    }

    override fun applyData(stateBundle: ElementStateBundle?) {
        // Puts the bundle into the helper's flow, which DrawViewContent receives through
        // factoryHelper, and then lets the base class apply it.
        factoryHelper.stateBundleFlow.tryEmit(stateBundle)
        super.applyData(stateBundle)
    }

    override fun applyTheme(colorSchema: ColorSchema?) {
        factoryHelper.colorSchemaFlow.tryEmit(colorSchema)
        super.applyTheme(colorSchema)
    }

    /**
     * The factory sets the starting minimum height and is given the base value as input. The value
     * is computed again on every read.
     */
    override val initMinimumHeightPx: Int get() = factory.getInitMinimumHeightPx(viewModel, context, super.initMinimumHeightPx)

    override fun dispose() {
        factoryHelper.dispose()
        super.dispose()
    }

    // Non gestite per GenericFactoryCollectionComposableElement
    override fun itemAt(index: Int): Element<ViewModel>? = null

    /**
     * The factory draws the items, so the container exposes no elements: a count of zero, null
     * lookups and an empty visible array.
     */
    override val itemCount: Int get() = 0

    override val visibleItems: Array<Element<ViewModel>> get() = arrayOf()

    override fun inflate(stateBundle: ElementStateBundle?) {
        super.inflate(stateBundle)
        // An empty click listener set after base inflation makes the view clickable without any
        // action.
        setOnClickListener { }
    }
}
