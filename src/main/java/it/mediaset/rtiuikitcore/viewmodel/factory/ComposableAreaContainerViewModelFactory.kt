/*
 * Makes area container factories draw through Compose. The content flow emits one list, and that
 * list holds exactly one lambda, which calls DrawViewContent. Subclasses therefore supply only
 * DrawViewContent.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public abstract class ComposableAreaContainerViewModelFactory<T : AreaContainerViewModel> : AreaContainerViewModelFactory<T>(), ComposableDrawFactory<T, AreaContainerViewFactoryArguments> {

    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: AreaContainerViewFactoryArguments,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>> {
        // flowOf emits this list once and completes, so collectors get a single update. The lambda
        // captures the arguments given to this call.
        return flowOf(
            listOf<@Composable () -> Unit>(
                {
                    DrawViewContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
                }
            )
        )
    }
}
