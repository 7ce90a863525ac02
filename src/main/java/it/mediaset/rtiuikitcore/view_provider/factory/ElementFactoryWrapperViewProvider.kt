/*
 * Picks a view-model factory for each page collection, item or section and wraps its output in a
 * page Element, falling back to a generic factory whenever the specific path fails. Each entry
 * point first builds an area view model (and, for items, a section view model) and checks
 * canRender. It then takes the first registered factory that accepts the model, asks it for a view
 * model, builds view arguments and passes them to propagateDrawInfo. Finally it picks the
 * Composable or View-based element class from the factory's subtype. The whole factory list is
 * read from the RTIUIKitCore singleton on every access.
 */
@file:Suppress("UNCHECKED_CAST")

package it.mediaset.rtiuikitcore.view_provider.factory

import android.content.Context

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.utils.getAreaByItem
import it.mediaset.rtiuikitcore.utils.getSectionByItem
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperCollectionComposableElement
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperFactoryItemComposableElement
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperGenericComposableElement
import it.mediaset.rtiuikitcore.view.factory.composable.ElementFactoryWrapperSectionComposableElement
import it.mediaset.rtiuikitcore.view.factory.view.ElementFactoryWrapperFactoryCollectionElement
import it.mediaset.rtiuikitcore.view.factory.view.ElementFactoryWrapperFactoryItemElement
import it.mediaset.rtiuikitcore.view.factory.view.ElementFactoryWrapperGenericElement
import it.mediaset.rtiuikitcore.view.factory.view.ElementFactoryWrapperSectionElement
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.view_provider.ViewProvider
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableGenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericModelViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewCollectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewGenericModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleGenericModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleGenericModelViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.genericfactoryviewmodel.GenericFactoryViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.canRender
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryCreateViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.genericModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.collectionViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.itemViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.sectionViewModelFactories

/**
 * Each viewFor* method returns either an element built by a specific factory or the result of
 * viewForGeneric, which is null only when no generic factory accepts the model or it yields no
 * view arguments.
 */
class ElementFactoryWrapperViewProvider(private val context: Context) : ViewProvider(context) {
    
    /**
     * A getter with no backing field, so every use calls the singleton again and sees its current
     * factory list rather than a snapshot taken at construction.
     */
    private val viewModelFactories: List<ViewModelFactory<*, *, *>>
        get() = RTIUIKitCore.singleton().viewModelFactories()
    
    // Fallback used when no specific factory can build the element for the model
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> viewForGeneric(page: IPage, model: T, pageRecyclerView: PageRecyclerView): Element<GenericFactoryViewModel<T>>? {
        @Suppress("UNCHECKED_CAST")
        val factory = viewModelFactories.genericModelFactories.map {
            it as GenericModelFactory<Any?, GenericModelFactoryArguments, GenericModelViewFactoryArguments>
        }.firstOrNull {
            // Arguments are generated per candidate; a factory that returns null arguments is
            // skipped rather than ending the search.
            val args = it.generateViewModelArguments(
                SimpleGenericModelFactoryArguments(
                page = page
                )
            )
            it.canCreateViewModel(
                viewModelFactories,
                model,
                args ?: return@firstOrNull false
            ).safe()
        } ?: return null
        // View arguments are requested only from the chosen factory; if it returns null the whole
        // call returns null, with no further fallback.
        val args = factory.generateViewArguments(
            SimpleGenericModelViewFactoryArguments(
            host = pageRecyclerView.pageHost
            )
        ) ?: return null
        // The factory gets the model and its view arguments before the element is built, in the
        // same order as the three specific paths below.
        factory.propagateDrawInfo(model, args)
        // A when expression without else compiles only if every subtype is covered, so
        // GenericModelFactory is split into exactly these Composable and View-based kinds, each
        // with its own element class.
        return when(factory) {
            is ComposableGenericModelFactory<*, *, *> -> ElementFactoryWrapperGenericComposableElement(context, viewModelFactories, model, factory as ComposableGenericModelFactory<T, *, GenericModelViewFactoryArguments>, args, pageRecyclerView)
            is ViewGenericModelFactory<*, *, *> -> ElementFactoryWrapperGenericElement(context, viewModelFactories, model, factory as ViewGenericModelFactory<T, *, GenericModelViewFactoryArguments>, args, pageRecyclerView)
        }
    }
    
    /**
     * The steps run in order: area view model, canRender, factory search, view model creation,
     * view arguments. The first failing step hands the model to viewForGeneric, so a null area
     * goes straight to the generic path.
     */
    override fun viewForCollection(model: ICollection, sectionViewModel: SectionViewModel, sectionIndex: Int, page: IPage, area: AreaContainerInterface?, prv: PageRecyclerView): Element<out ViewModel>? {
        val areaViewModel = area?.let {
            viewModelFactories.tryCreateViewModel(
                holder = it,
                args = AreaContainerViewModelFactoryArguments(
                    page = page
                )
            ) as AreaContainerViewModel?
        }
        // A specific collection factory needs an area view model in its arguments, so without one,
        // or when canRender rejects the model, only the generic path is tried.
        if (areaViewModel == null || !viewModelFactories.canRender(page, model)) {
            return viewForGeneric(page, model, prv)
        }
        val factoryArguments = CollectionViewModelFactoryArguments(
            page = page,
            areaContainerViewModel = areaViewModel,
            sectionViewModel = sectionViewModel
        )
        // The first factory in list order that accepts the model wins, so registration order sets
        // priority when several factories match.
        val factory = viewModelFactories.collectionViewModelFactories.firstOrNull { it.canCreateViewModel(viewModelFactories, model, factoryArguments) } ?: return viewForGeneric(page, model, prv)
        // A matching factory can still return null from createViewModel; that case also falls back
        // to the generic element.
        val viewModel = (factory.createViewModel(model, factoryArguments)) as CollectionViewModel? ?: return viewForGeneric(page, model, prv)
        // The view arguments extend the view-model arguments with the section index, the
        // collection itself and the recycler's page host.
        val args = CollectionViewFactoryArguments(
            page = page,
            areaContainerViewModel = areaViewModel,
            sectionViewModel = sectionViewModel,
            sectionIndex = sectionIndex,
            collection = model,
            host = prv.pageHost,
        )
        factory.propagateDrawInfo(model, args)
        return when(factory) {
            is ComposableCollectionViewModelFactory<*> -> ElementFactoryWrapperCollectionComposableElement(context, viewModelFactories, viewModel, factory as ComposableCollectionViewModelFactory<CollectionViewModel>, args, prv)
            is ViewCollectionViewModelFactory<*> -> ElementFactoryWrapperFactoryCollectionElement(context, viewModelFactories, viewModel, factory as ViewCollectionViewModelFactory<CollectionViewModel>, args, prv)
        }
    }

    /**
     * Unlike collections and sections, the item path is not handed its area or section; it looks
     * both up on the page from the item itself.
     */
    override fun viewForItem(model: IItem, collectionViewModel: CollectionViewModel, collectionIndex: Int, page: IPage, prv: PageRecyclerView): Element<out ViewModel>? {
        val areaViewModel = page.getAreaByItem(item = model)?.let {
            viewModelFactories.tryCreateViewModel(
                holder = it,
                args = AreaContainerViewModelFactoryArguments(
                    page = page
                )
            ) as AreaContainerViewModel?
        }
        // The section view model is built only when an area view model exists, because its
        // arguments need one. A missing area therefore leaves both values null.
        val sectionViewModel = page.getSectionByItem(item = model)?.let {
            areaViewModel?.let { areaContainerViewModel ->
                viewModelFactories.tryCreateViewModel(
                    holder = it,
                    args = SectionViewModelFactoryArguments(
                        page = page,
                        areaContainerViewModel = areaContainerViewModel
                    )
                ) as SectionViewModel?
            }
        }
        // Missing area, missing section or a failed canRender all send the item to the generic
        // path before any item factory is asked.
        if (areaViewModel == null || sectionViewModel == null || !viewModelFactories.canRender(page, model)) {
            return viewForGeneric(page, model, prv)
        }
        val factoryArguments = ItemViewModelFactoryArguments(
            areaContainerViewModel = areaViewModel,
            sectionViewModel = sectionViewModel,
            collectionViewModel = collectionViewModel,
            page = page
        )
        // Factory choice follows the same first-match rule as collections, with the caller's
        // collection view model passed in the arguments.
        val factory = viewModelFactories.itemViewModelFactories.firstOrNull { it.canCreateViewModel(viewModelFactories, model, factoryArguments) } ?: return viewForGeneric(page, model, prv)
        val viewModel = (factory.createViewModel(model, factoryArguments)) as ItemViewModel? ?: return viewForGeneric(page, model, prv)
        // The view arguments carry collectionIndex and the item besides the shared view models,
        // plus the page host used by the element.
        val args = ItemViewFactoryArguments(
            areaContainerViewModel = areaViewModel,
            sectionViewModel = sectionViewModel,
            collectionViewModel = collectionViewModel,
            page = page,
            collectionIndex = collectionIndex,
            item = model,
            host = prv.pageHost,
        )
        factory.propagateDrawInfo(model, args)
        // The two branches mirror the collection path: Composable factories get the Composable
        // item element, View-based ones the classic element.
        return when(factory) {
            is ComposableItemViewModelFactory<*> -> ElementFactoryWrapperFactoryItemComposableElement(context, viewModelFactories, viewModel, factory as ComposableItemViewModelFactory<ItemViewModel>, args, prv)
            is ViewItemViewModelFactory<*> -> ElementFactoryWrapperFactoryItemElement(context, viewModelFactories, viewModel, factory as ViewItemViewModelFactory<ItemViewModel>, args, prv)
        }
    }
    
    /**
     * Sections sit directly under an area, so only an area view model is built here. A null area
     * or no area view model falls back to the generic element.
     */
    override fun viewForSection(model: SectionInterface, page: IPage, pageIndex: Int, area: AreaContainerInterface?, prv: PageRecyclerView): Element<out ViewModel>? {
        val areaViewModel = area?.let {
            viewModelFactories.tryCreateViewModel(
                holder = it,
                args = AreaContainerViewModelFactoryArguments(
                    page = page
                )
            ) as AreaContainerViewModel?
        }
        if (areaViewModel == null || !viewModelFactories.canRender(page, model)) {
            return viewForGeneric(page, model, prv)
        }
        // Section factories get only the page and area view model; the page index is added later,
        // in the view arguments.
        val factoryArguments = SectionViewModelFactoryArguments(
            page = page,
            areaContainerViewModel = areaViewModel
        )
        // As in the other paths, list order decides which accepting section factory is used.
        val factory = viewModelFactories.sectionViewModelFactories.firstOrNull { it.canCreateViewModel(viewModelFactories, model, factoryArguments) } ?: return viewForGeneric(page, model, prv)
        // A null view model from the chosen factory sends the section to the generic path; no
        // second factory is tried.
        val viewModel = (factory.createViewModel(model, factoryArguments)) as SectionViewModel? ?: return viewForGeneric(page, model, prv)
        val args = SectionViewFactoryArguments(
            page = page,
            pageIndex = pageIndex,
            areaContainerViewModel = areaViewModel,
            section = model,
            host = prv.pageHost,
        )
        factory.propagateDrawInfo(model, args)
        // The branch on the factory's subtype selects the element class; as in the other when
        // expressions, covering both kinds is what lets this compile without else.
        return when(factory) {
            is ComposableSectionViewModelFactory<*> -> ElementFactoryWrapperSectionComposableElement(context, viewModelFactories, viewModel, factory as ComposableSectionViewModelFactory<SectionViewModel>, args, prv)
            is ViewSectionViewModelFactory<*> -> ElementFactoryWrapperSectionElement(context, viewModelFactories, viewModel, factory as ViewSectionViewModelFactory<SectionViewModel>, args, prv)
        }
    }
    
}
