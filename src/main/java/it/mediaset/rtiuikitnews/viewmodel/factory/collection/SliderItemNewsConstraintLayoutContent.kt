/*
 * Renders a two-row slider inside a ConstraintLayoutScope that the caller supplies. The top row is
 * a LazyRow of item cards; the second LazyRow of kicker selectors is placed beneath it and centred
 * horizontally. Every input arrives as a Compose State or MutableState holder. Reading their
 * values inside invoke makes the slider recompose when the pager size, selection, items,
 * factories, colours or dimension change. The top row passes each slot through
 * CollectionItemFactory.ItemFactoryDispatcher and flags as selected the slot whose index equals
 * selectedIndex. The bottom row hands each KickerItem to the factory's kickerItem together with
 * that same selected index.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel

class SliderItemNewsConstraintLayoutContent(private val contentTracker: MutableState<Unit>,
                                            private val scope: ConstraintLayoutScope,
                                            private val onHelpersChanged: () -> Unit,
                                            private val listItemsState: LazyListState,
                                            private val pagerSize: State<Int>,
                                            private val selectedIndex: MutableState<Int>,
                                            private val itemViewModelFactories: State<List<ViewModelFactory<*, *, *>>>,
                                            private val factoryHelper: FactoryHelper,
                                            private val viewFactoryArguments: CollectionViewFactoryArguments,
                                            private val viewModel: ListingCollectionViewModel,
                                            private val selectorItemsState: LazyListState,
                                            private val factory: SliderItemNewsCollectionViewModelFactory,
                                            private val colorSchema: State<Colors>,
                                            private val contentItems: State<List<IItem?>>,
                                            private val dimension: State<Dimension>) {
    @Composable
    operator fun invoke() {
        // Writing the tracker makes its readers recompose in the same pass as this content
        contentTracker.value = Unit
        // Clears the references left from the previous pass, so the createRefs call below starts
        // again from the scope's first references instead of handing out further ones on each
        // recomposition.
        scope.reset()
        with(scope) {
            val (listItemsReference, selectorReference) = createRefs()

            LazyRow(
                modifier = Modifier.constrainAs(listItemsReference) {
                    top.linkTo(parent.top)
                }.fillMaxWidth(),
                state = listItemsState,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    items(count = pagerSize.value, itemContent = { itemIndex ->
                        CollectionItemFactory.ItemFactoryDispatcher(
                            factoryHelper = factoryHelper,
                            viewModelFactories = itemViewModelFactories.value,
                            viewModel = viewModel,
                            item = contentItems.value.getOrNull(itemIndex),
                            isSelected = itemIndex == selectedIndex.value,
                            viewFactoryArguments = viewFactoryArguments,
                            dimension = dimension.value
                        )
                    })
                })

            LazyRow(
                modifier = Modifier.constrainAs(selectorReference) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(listItemsReference.bottom)
                },
                state = selectorItemsState,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                content = {
                    items(count = contentItems.value.size, itemContent = { innerIndex ->
                        (contentItems.value.getOrNull(innerIndex) as? KickerItem)?.let {
                            factory.kickerItem(
                                factoryHelper = factoryHelper,
                                viewFactoryArguments = viewFactoryArguments,
                                viewModel = viewModel,
                                index = selectedIndex.value,
                                value = Pair(innerIndex, it),
                                colorSchema = colorSchema,
                            )
                        }
                    })
                }
            )
        }
    }
}
