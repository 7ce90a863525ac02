/*
 * Turns page model nodes (sections, collections, items) into renderable elements through a
 * registry of view-model factories. Each of the three methods follows the same chain: the shared
 * GenericFactoryViewModelProvider builds the view model, then the first registered factory of the
 * matching kind that yields arguments and accepts the model is chosen. That factory builds view
 * arguments around the host, and the result is wrapped in a composable or a view element depending
 * on the factory's kind. A null at any step ends the chain and returns null, so callers get no
 * element rather than a partial one.
 */
package it.mediaset.rtiuikitcore.view_provider.factory

import android.content.Context

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.getAreaByCollection
import it.mediaset.rtiuikitcore.utils.getSectionByCollection
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.factory.composable.GenericFactoryCollectionComposableElement
import it.mediaset.rtiuikitcore.view.factory.composable.GenericFactoryItemComposableElement
import it.mediaset.rtiuikitcore.view.factory.composable.GenericFactorySectionComposableElement
import it.mediaset.rtiuikitcore.view.factory.view.GenericFactoryCollectionElement
import it.mediaset.rtiuikitcore.view.factory.view.GenericFactoryItemElement
import it.mediaset.rtiuikitcore.view.factory.view.GenericFactorySectionElement
import it.mediaset.rtiuikitcore.view.recyclerview.PageHostRecyclerViewImpl
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericFactoryViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleSectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleSectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getCollectionViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getItemViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getSectionViewModelFactories

class GenericFactoryViewProvider(private val context: Context) : ViewProvider(context) {

    /**
     * One instance per view provider; it only builds view models, while the choice of factory
     * happens in this class.
     */
    private val viewModelProvider = GenericFactoryViewModelProvider()

    /**
     * Read from the RTIUIKitCore singleton on every call and never cached, so each method queries
     * the registry several times and sees factories registered after construction.
     */
    private fun getViewModelFactories(): List<ViewModelFactory<*, *, *>> =
        RTIUIKitCore.singleton().viewModelFactories()

    override fun viewForCollection(
        model: ICollection, sectionViewModel: SectionViewModel,
        sectionIndex: Int, page: IPage, area: AreaContainerInterface?,
        host: PageRecyclerView
    ): Element<out ViewModel>? {
        // Without a view model no factory is consulted; the view model is built before, and apart
        // from, factory selection.
        val collectionViewModel = viewModelProvider.viewModelForCollection(page, model, sectionViewModel) ?: return null

        // Registry order decides the winner: if two collection factories accept the same model,
        // only the earlier one is used.
        val factory = getViewModelFactories()
            .getCollectionViewModelFactories()
            .firstOrNull {
                val modelArguments = it.generateViewModelArguments(
                    SimpleCollectionViewModelFactoryArguments(
                        page,
                        sectionViewModel
                    )
                )
                // A factory that returns null view-model arguments counts as a rejection, and
                // canCreateViewModel receives the full factory list, not only the collection
                // factories.
                modelArguments?.let { arguments ->
                    it.canCreateViewModel(getViewModelFactories(), model, arguments)
                } ?: false
            } ?: return null

        // The host is wrapped in a new PageHostRecyclerViewImpl on each call; a null result from
        // the chosen factory drops the element instead of falling back to the next matching
        // factory.
        val arguments = factory.generateViewArguments(
            SimpleCollectionViewFactoryArguments(
                sectionViewModel,
                sectionIndex,
                page,
                model,
                sectionViewModel.sectionInterface,
                area,
                PageHostRecyclerViewImpl(host)
            )
        )
            ?: return null


            // This when has no else branch, so it compiles only because these two kinds cover the
            // factory type exactly; the casts fix the type argument to CollectionViewModel for the
            // element constructors.
            return when (factory) {
                is ComposableCollectionViewModelFactory -> GenericFactoryCollectionComposableElement(
                    context,
                    getViewModelFactories(), collectionViewModel, factory as ComposableCollectionViewModelFactory<CollectionViewModel>, arguments, host
                )
                is ViewCollectionViewModelFactory -> GenericFactoryCollectionElement(
                    context,
                    getViewModelFactories(), collectionViewModel, factory as ViewCollectionViewModelFactory<CollectionViewModel>, arguments, host
                )
            }


    }

    override fun viewForItem(
        model: IItem,
        collectionViewModel: CollectionViewModel,
        collectionIndex: Int,
        page: IPage,
        host: PageRecyclerView
    ): Element<out ViewModel>? {
        // The item path mirrors the collection path, but its view-model arguments carry the parent
        // collection view model instead of the section one.
        val itemViewModel = viewModelProvider.viewModelForItem(page, model, collectionViewModel) ?: return null

        val factory = getViewModelFactories()
            .getItemViewModelFactories()
            .firstOrNull {
                val modelArguments = it.generateViewModelArguments(
                    SimpleItemViewModelFactoryArguments(
                        page,
                        collectionViewModel
                    )
                )
                // Same rejection rule as for collections: null arguments or a false
                // canCreateViewModel move the search on to the next item factory.
                modelArguments?.let { arguments ->
                    it.canCreateViewModel(getViewModelFactories(), model, arguments)
                } ?: false
            } ?: return null

        // Area and section are not parameters here, so they are looked up on the page from the
        // parent collection before the item's view arguments are built.
        val arguments = factory.generateViewArguments(
            SimpleItemViewFactoryArguments(
                collectionViewModel,
                collectionIndex,
                page,
                page.getAreaByCollection(collectionViewModel.collection),
                page.getSectionByCollection(collectionViewModel.collection),
                collectionViewModel.collection,
                model,
                PageHostRecyclerViewImpl(host)
            )
        )
            ?: return null

            // Item elements get ViewModel as the type argument rather than a more specific
            // view-model type.
            return when (factory) {
                is ComposableItemViewModelFactory -> GenericFactoryItemComposableElement(
                    context,
                    getViewModelFactories(), itemViewModel, factory as ComposableItemViewModelFactory<ViewModel>, arguments, host
                )
                is ViewItemViewModelFactory -> GenericFactoryItemElement(
                    context,
                    getViewModelFactories(), itemViewModel, factory as ViewItemViewModelFactory<ViewModel>, arguments, host
                )
            }


    }

    override fun viewForSection(
        model: SectionInterface,
        page: IPage, pageIndex: Int,
        area: AreaContainerInterface?,
        host: PageRecyclerView
    ): Element<out ViewModel>? {
        // Sections sit at the top of the chain: only the page is needed to build both the view
        // model and the view-model arguments.
        val sectionViewModel = viewModelProvider.viewModelForSection(page, model) ?: return null

        // The first section factory whose arguments are non-null and which accepts the model wins,
        // in registry order.
        val factory = getViewModelFactories()
            .getSectionViewModelFactories()
            .firstOrNull {
                val modelArguments = it.generateViewModelArguments(SimpleSectionViewModelFactoryArguments(page))
                modelArguments?.let { arguments ->
                    it.canCreateViewModel(getViewModelFactories(), model, arguments)
                } ?: false
            } ?: return null

        // pageIndex is forwarded unchanged to the factory, as the index parameters are in the
        // other two methods.
        val arguments = factory.generateViewArguments(
            SimpleSectionViewFactoryArguments(
                page,
                pageIndex,
                area,
                model,
                PageHostRecyclerViewImpl(host)
            )
        )
            ?: return null


            // As in the other methods, a factory kind outside these two branches would make this
            // when fail to compile.
            return when (factory) {
                is ComposableSectionViewModelFactory -> GenericFactorySectionComposableElement(
                    context,
                    getViewModelFactories(), sectionViewModel, factory as ComposableSectionViewModelFactory<SectionViewModel>, arguments, host
                )
                is ViewSectionViewModelFactory -> GenericFactorySectionElement(
                    context,
                    getViewModelFactories(), sectionViewModel, factory as ViewSectionViewModelFactory<SectionViewModel>, arguments, host
                )
            }


    }

}
