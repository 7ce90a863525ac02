/*
 * Provides a base for section factories that draw through Compose. The flattened content flow
 * wraps the whole section into one composable that calls DrawViewContent. Collection factories can
 * be picked from the pool and kept across recompositions.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

abstract class ComposableSectionViewModelFactory<T : SectionViewModel> : SectionViewModelFactory<T>() ,
    ComposableDrawFactory<T, SectionViewFactoryArguments> {

    private val viewModelProvider get() = runCatching { RTIUIKitCore.singleton().viewModelProvider() }.getOrNull()

    /**
     * Emits exactly one value: a list holding a single composable, so the section is drawn as one
     * unit. DrawViewContent receives the same arguments given here.
     */
    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: SectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>> = flowOf(
        listOf<@Composable () -> Unit>({
            DrawViewContent(factoryPool,
                modifier,
                viewModel,
                viewFactoryArguments,
                factoryHelper)
        })
    )

    @Composable
    fun rememberCollectionViewModelFactories(factoryPool : List<ViewModelFactory<*,*,*>>) : List<ViewModelFactory<*, *, *>> {
        // remember has no keys, so the list is computed on first composition and then reused, even
        // if a different factoryPool is passed later.
        return remember { getCollectionViewModelFactories(factoryPool) }
    }
}
