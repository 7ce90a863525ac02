package it.mediaset.rtiuikitcore.viewmodel.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Factory composable per i modelli generici: disegna il modello contenuto nel [GenericFactoryViewModel]
 */
public abstract class ComposableGenericModelFactory<T, K : GenericModelFactoryArguments, W : GenericModelViewFactoryArguments> :
    GenericModelFactory<T, K, W>(), ComposableDrawFactory<GenericFactoryViewModel<T>, W> {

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
        viewModel: GenericFactoryViewModel<T>,
        viewFactoryArguments: W,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>> {
        // One list with one composable, then the flow completes; the composable calls the
        // GenericFactoryViewModel overload, which unwraps the model.
        return flowOf(
            listOf<@Composable () -> Unit>(
                {
                    DrawViewContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
                }
            )
        )
    }

    /**
     * Unwraps the GenericFactoryViewModel and hands its model to the abstract overload, so
     * subclasses deal only with T.
     */
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: GenericFactoryViewModel<T>,
        viewFactoryArguments: W,
        factoryHelper: FactoryHelper
    ) {
        // Overloads are picked by the viewModel type: model is T, so this calls the abstract
        // method and does not recurse into itself.
        DrawViewContent(
            factoryPool = factoryPool,
            modifier = modifier,
            viewModel = viewModel.model,
            viewFactoryArguments = viewFactoryArguments,
            factoryHelper = factoryHelper
        )
    }

    /**
     * Genera la UI del modello contenuto nel [GenericFactoryViewModel]
     *
     * @param factoryPool Pool delle factory utilizzate per generare contenuti!!!
     * @param modifier Modifier della view corrente gestita dalla factory
     * @param viewModel Model della view da generare nella UI
     * @param viewFactoryArguments Argomenti aggiuntivi per la generazione della UI
     */
    @Composable
    public abstract fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: W,
        factoryHelper: FactoryHelper
    )
}
