package it.mediaset.rtiuikitcore.viewmodel.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

import kotlinx.coroutines.flow.Flow

/**
 * Compose drawing contract: a factory draws a view model directly or exposes it as a flow of
 * composable lists for flattened layouts.
 */
public interface ComposableDrawFactory<T : ViewModel, K : ViewFactoryArguments> : DrawFactory<T, K> {

    /**
     * Genera la UI di composable
     *
     * @param factoryPool Pool delle factory utilizzate per generare contenuti!!!
     * @param modifier Modifier della view corrente gestita dalla factory
     * @param viewModel Model della view da generare nella UI
     * @param viewFactoryArguments Argomenti aggiuntivi per la generazione della UI
     */
    @Composable
    public fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: K,
        factoryHelper: FactoryHelper
    )

    /**
     * Genera la lista dei contenuti composable del viewModel gestito dal componente corrente
     *
     * @param factoryPool Pool delle factory utilizzate per generare contenuti!!!
     * @param modifier Modifier della view corrente gestita dalla factory
     * @param viewModel Model della view da generare nella UI
     * @param viewFactoryArguments Argomenti aggiuntivi per la generazione della UI
     */
    public suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: K,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>>
}
