/*
 * Fills the selector's lazy list with one composable entry per content item. It passes the
 * factory, arguments, view model, selection state, item list and colour schema to a per-item
 * lambda.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel

internal class SelectorItemsContent(
    private val contentItems: State<List<IItem>>,
    private val factory: SliderItemNewsCollectionViewModelFactory,
    private val viewFactoryArguments: CollectionViewFactoryArguments,
    private val viewModel: ListingCollectionViewModel,
    private val selectedIndex: MutableState<Int>,
    private val colorSchema: State<ColorSchema?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The size is read on each invocation rather than when the object is built, because
        // ConstraintLayoutContent reuses this object when contentItems changes. An empty list
        // gives zero entries.
        val size = contentItems.value.size
        // The lambda captures the state holders themselves, not their current values.
        val itemContent = `SliderItemNewsCollectionViewModelFactory$DrawViewContent$1$3$4$1$1`(
            factory, viewFactoryArguments, viewModel, selectedIndex, contentItems, colorSchema,
        )
        // One selector item per content item
        LazyListScope.c(scope, size, ComposableLambdaImpl(974121974, itemContent, true))
    }
}
