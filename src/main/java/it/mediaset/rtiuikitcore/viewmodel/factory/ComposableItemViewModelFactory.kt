package it.mediaset.rtiuikitcore.viewmodel.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Base for item factories drawn with Compose; each item becomes exactly one composable entry.
 */
public abstract class ComposableItemViewModelFactory<T : ViewModel> : ItemViewModelFactory<T>(), ComposableDrawFactory<T, ItemViewFactoryArguments> {

    /**
     * Genera la lista dei contenuti composable del viewModel gestito dal componente corrente
     *
     * @param viewModel Model della view da generare nella UI
     * @param modifier Modifier della view corrente gestita dalla factory
     * @param factoryHelper Helper delle factory
     */
    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>> {
        // A single-element list, emitted once; the flow completes at once and never updates, even
        // if the view model changes later.
        return flowOf(
            listOf<@Composable () -> Unit>(
                {
                    DrawViewContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
                }
            )
        )
    }
}
