/*
 * Lets news sections decide whether they can build content, and builds the list of factories for
 * their collections. canCreateContent first defers to the base class and, failing that, asks the
 * core view model provider for a view model for any of the section's collections. The factory list
 * joins collection, item and generic factories from a pool, passes two of those groups through
 * overridable filters, and orders the result by priority.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericFactoryViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getCollectionViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getGenericModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getItemViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper

abstract class NewsComposableSectionViewModelFactory<
        T : SectionViewModel,
        K : SectionViewModelFactoryArguments,
        W : SectionViewFactoryArguments
    > : ComposableSectionViewModelFactory<T, K, W>() {

    // This is read anew on each access, and any exception thrown while reaching the core singleton
    // yields null, so the fallback check below is skipped.
    private val viewModelProvider: ViewModelProvider?
        get() = kotlin.runCatching {
            RTIUIKitCore.singleton().viewModelProvider()
        }.getOrNull()

    override fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        section: SectionInterface,
        arguments: K,
    ): Boolean {
        val canCreateContent = super.canCreateContent(factoryPool, section, arguments)
        // The fallback runs only when the base check fails. It needs a provider and a section that
        // is also a SectionViewModel, and an empty collection list makes any return false.
        return canCreateContent || (viewModelProvider?.let { provider ->
            (section as? SectionViewModel)?.collections?.any {
                // For a wrapper, the first wrapped provider that is not a
                // GenericFactoryViewModelProvider is used; if none qualifies, that collection
                // counts as not creatable.
                val provider = if (provider is ViewModelProviderWrapper) {
                    provider.providers.firstOrNull { it !is GenericFactoryViewModelProvider }
                }
                else provider

                provider?.viewModelForCollection(
                    page = arguments.page,
                    collection = it,
                    section = section
                ) != null
            }
        }.safe())
    }

    @Composable
    fun rememberCollectionViewModelFactories(factoryPool: List<ViewModelFactory<*, *, *>>): List<ViewModelFactory<*, *, *>> {
        // remember has no keys, so the list is built once for this call site and a later change to
        // the pool is not picked up.
        return remember {
            getCollectionViewModelFactories(factoryPool)
        }
    }

    fun getCollectionViewModelFactories(factoryPool: List<ViewModelFactory<*, *, *>>): List<ViewModelFactory<*, *, *>> {

        val factories = mutableListOf<ViewModelFactory<*, *, *>>()

        factories.addAll(filterCollectionViewModelFactories(factoryPool.getCollectionViewModelFactories()))

        factories.addAll(factoryPool.getItemViewModelFactories())

        factories.addAll(filterGenericModelFactories(factoryPool.getGenericModelFactories()))

        // The sort is stable, so factories with equal priority keep the order collection, item,
        // generic.
        return factories.sortedByDescending { it.priorityInt }
    }

    // Subclasses can override this to drop collection factories; by default all are kept.
    open fun filterCollectionViewModelFactories(
        factories: List<CollectionViewModelFactory<*, *, *>>
    ): List<CollectionViewModelFactory<*, *, *>> {
        return factories
    }

    open fun filterGenericModelFactories(
        factories: List<GenericModelFactory<*, *, *>>
    ): List<GenericModelFactory<*, *, *>> {
        return factories
    }
}
