/*
 * Base for Compose collection factories. Like the area container variant, it wraps DrawViewContent
 * in a one-entry flow. It also picks child factories from the pool: item factories and generic
 * factories each pass through an overridable filter hook, then are merged and ordered by priority.
 * A composable variant keeps that ordered list across recompositions of the same pool.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getGenericModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getItemViewModelFactories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

public abstract class ComposableCollectionViewModelFactory<T : CollectionViewModel> : CollectionViewModelFactory<T>(), ComposableDrawFactory<T, CollectionViewFactoryArguments> {

    override suspend fun getFlattenComposableContentListFlow(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: T,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ): Flow<List<@Composable () -> Unit>> {
        return flowOf(
            listOf<@Composable () -> Unit>(
                {
                    DrawViewContent(factoryPool, modifier, viewModel, viewFactoryArguments, factoryHelper)
                }
            )
        )
    }

    /**
     * Filtra le factory e ritorna solo le [ItemViewModelFactory]
     */
    public open fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        return factories.filterIsInstance<ItemViewModelFactory<*>>()
    }

    /**
     * Ritorna le [ItemViewModelFactory] e le [GenericModelFactory] filtrate del [factoryPool],
     * ordinate per priorità decrescente
     */
    public fun getItemViewModelFactories(
        factoryPool: List<ViewModelFactory<*, *, *>>
    ): List<ViewModelFactory<*, *, *>> {
        // Item factories are added before generic ones. sortedByDescending is a stable sort, so on
        // equal priorityInt item factories stay first. Example: item priority 2 and generic
        // priority 2 keep item then generic, while generic priority 5 would move ahead of item
        // priority 2.
        return buildList<ViewModelFactory<*, *, *>> {
            val itemViewModelFactories = factoryPool.getItemViewModelFactories()
            addAll(filterItemViewModelFactories(itemViewModelFactories))

            val genericModelFactories = factoryPool.getGenericModelFactories()
            addAll(filterGenericModelFactories(genericModelFactories))
        }.sortedByDescending { factory -> factory.priorityInt }
    }

    @Composable
    public fun rememberItemViewModelFactories(
        factoryPool: List<ViewModelFactory<*, *, *>>
    ): State<List<ViewModelFactory<*, *, *>>> {
        // The remember key is factoryPool, so a pool that is not equal to the previous one builds
        // a new derived state. derivedStateOf runs getItemViewModelFactories when the value is
        // read.
        return remember(factoryPool) { derivedStateOf { getItemViewModelFactories(factoryPool) } }
    }

    /**
     * Filtra le [GenericModelFactory]; di default le ritorna tutte
     */
    public open fun filterGenericModelFactories(factories: List<GenericModelFactory<*, *, *>>): List<GenericModelFactory<*, *, *>> {
        // Returns the same list it was given, unfiltered.
        return factories
    }

    /**
     * Returns defaultHeight unchanged unless a subclass overrides it using the view model and
     * context.
     */
    public open fun getInitMinimumHeightPx(viewModel: T, context: Context, defaultHeight: Int): Int {
        return defaultHeight
    }
}
