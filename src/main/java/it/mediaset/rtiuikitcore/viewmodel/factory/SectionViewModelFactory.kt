/*
 * Decides whether a section can be shown, and gathers the factories that will build its contents.
 * A section is accepted when the subclass recognizes it and at least one collection of a view
 * model built from it is recognized by some factory in the pool. Failing that, it is accepted when
 * the global view model provider can build one. getCollectionViewModelFactories takes the
 * collection, item and generic factories from the same pool, lets subclasses narrow them, and
 * orders them by priority. The argument hooks narrow generic arguments to the section kinds before
 * drawing.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleSectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getCollectionViewModelFactories as getCollectionViewModelFactoriesFromPool
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getGenericModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getItemViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isModelRecognized
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper

sealed class SectionViewModelFactory<T : SectionViewModel> : ViewModelFactory<SectionInterface, T, SectionViewModelFactoryArguments>(), DrawFactory<T, SectionViewFactoryArguments> {

    /**
     * Subclass hook, and the first test in canCreateViewModel; the content checks run only when it
     * returns true.
     */
    abstract fun isSectionRecognized(
        section: SectionInterface,
        arguments: SectionViewModelFactoryArguments
    ): Boolean

    @Deprecated("Remove when the ViewProvider will be obsolete")
    private fun canCreateContentViewProviderCompatibility(
        section: SectionInterface,
        arguments: SectionViewModelFactoryArguments
    ): Boolean {
        // Returns false when the singleton or its provider is absent, when the provider yields no
        // section view model, or when no collection of that view model gets one from the provider;
        // the return inside let leaves the whole method, so an empty collection list also gives
        // false.
        RTIUIKitCore.singletonSafe()?.viewModelProvider()?.let { viewModelProviderNotChecked ->
            // Unwrap the generic wrapper when possible, otherwise use the provider as is
            val viewModelProvider: ViewModelProvider =
                (viewModelProviderNotChecked as? ViewModelProviderWrapper)?.toNotGenericFactoryViewModel()
                    ?: viewModelProviderNotChecked
            viewModelProvider.viewModelForSection(arguments.page, section)
                ?.let { sectionViewModel ->
                    return sectionViewModel.collections
                        .any {
                            viewModelProvider.viewModelForCollection(
                                arguments.page,
                                it,
                                sectionViewModel
                            ) != null
                        }
                }
        }

        return false
    }

    open fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        section: SectionInterface,
        arguments: SectionViewModelFactoryArguments
    ): Boolean {
        // The section view model built here is used only for this test; each of its collections is
        // checked against the pool with collection arguments derived from the section arguments
        // and this view model. Because of ||, the provider fallback runs only when this check does
        // not give true.
        return createViewModel(section, arguments)?.let { sectionViewModel ->
            sectionViewModel.collections
                .any {
                    factoryPool.isModelRecognized(
                        it,
                        CollectionViewModelFactoryArguments.createFromSectionArgs(
                            arguments,
                            sectionViewModel
                        )
                    )
                }
        }.safe() || canCreateContentViewProviderCompatibility(section, arguments)
    }

    /**
     * Hooks for subclasses to narrow the pool; the defaults keep every factory.
     */
    open fun filterCollectionViewModelFactories(
        factories: List<CollectionViewModelFactory<*>>
    ): List<CollectionViewModelFactory<*>> = factories

    open fun filterGenericModelFactories(
        factories: List<GenericModelFactory<*, *, *>>
    ): List<GenericModelFactory<*, *, *>> {
        return factories
    }

    open fun isCollectionPartOfSectionContent(
        collection: ICollection,
        section: SectionInterface
    ): Boolean {
        return true
    }

    fun getCollectionViewModelFactories(factoryPool: List<ViewModelFactory<*, *, *>>): List<ViewModelFactory<*, *, *>> {
        val allFactories: MutableList<ViewModelFactory<*, *, *>> = mutableListOf()

        allFactories.addAll(
            filterCollectionViewModelFactories(factoryPool.getCollectionViewModelFactoriesFromPool())
        )
        // Item factories are added without any filter hook.
        allFactories.addAll(factoryPool.getItemViewModelFactories())
        allFactories.addAll(
            filterGenericModelFactories(factoryPool.getGenericModelFactories())
        )

        // sortedByDescending is stable, so equal priorities keep the order collection, item,
        // generic; for example a generic factory with priority 5 comes before a collection factory
        // with priority 0.
        return allFactories.sortedByDescending {
            it.priorityInt
        }
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: SectionInterface,
        factoryArguments: SectionViewModelFactoryArguments
    ): Boolean {
        // && keeps canCreateContent, which builds a view model, from running for sections the
        // subclass does not recognize.
        return isSectionRecognized(model, factoryArguments) && canCreateContent(
            factoryPool,
            model,
            factoryArguments
        )
    }

    override fun generateViewArguments(minimumArguments: ViewFactoryArguments): SectionViewFactoryArguments? {
        // Section view arguments pass through, simple section arguments are converted, and any
        // other kind gives null.
        return minimumArguments as? SectionViewFactoryArguments
            ?: (minimumArguments as? SimpleSectionViewFactoryArguments)?.toFactoryArguments()
    }

    override fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments): SectionViewModelFactoryArguments? {
        // Unlike the view arguments, no simple variant is converted here: anything other than
        // section arguments gives null.
        return minimumArguments as? SectionViewModelFactoryArguments
    }

    override fun propagateDrawInfo(
        model: Any,
        viewFactoryArguments: SectionViewFactoryArguments
    ) {
        // The model is not used; only the arguments are registered with the host's renderer
        // helper.
        viewFactoryArguments.host.rendererHelper.addSectionArg(viewFactoryArguments)
    }
}
