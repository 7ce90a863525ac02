/*
 * Resolves view models for the areas, sections, collections and items of a page by running the
 * factory pool registered on the RTIUIKitCore singleton. Each lookup first finds the area
 * container holding the section and builds its view model. It then passes that view model inside
 * typed factory arguments to tryCreateViewModel and casts the result. Any missing link in this
 * chain yields null, or feeds safe() in canCollectionBeRendered. Items need one step more: the
 * section is found from the collection and its section view model is built, and both this and the
 * area are handed to the item factories.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.getAreaBySection
import it.mediaset.rtiuikitcore.utils.getSectionByCollection
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.getAreaContainerViewModelFactories
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isModelRecognized
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.tryCreateViewModel
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

class GenericFactoryViewModelProvider : ViewModelProvider() {
    /**
     * Finds the page area that holds the section and converts it through
     * viewModelForAreaContainer. Returns null when the section lies in no area or no view model
     * can be made for it.
     */
    private fun getAreaContainerViewModel(page: IPage, section: SectionInterface) : AreaContainerViewModel? {
        page.getAreaBySection(section)?.let { areaContainerInterface ->
            return viewModelForAreaContainer(page, areaContainerInterface)
        }
        return null
    }
    /**
     * This is a getter, so the pool is read from the singleton on each access rather than captured
     * once.
     */
    private val viewModelFactories get() = RTIUIKitCore.singleton().viewModelFactories()
    override fun canCollectionBeRendered(
        page: IPage,
        collection: ICollection,
        sectionViewModel: SectionViewModel
    ): Boolean {
        // The area container view model is rebuilt on every call. Without it no arguments exist,
        // and canRender stays null.
        val argument = getAreaContainerViewModel(page, sectionViewModel.sectionInterface)?.let {
            CollectionViewModelFactoryArguments(page, it, sectionViewModel)
        }
        val canRender = argument?.let {
            viewModelFactories.isModelRecognized(collection, it)
        }
        return canRender.safe()
    }

    override fun viewModelForAreaContainer(
        page: IPage,
        areaContainer: AreaContainerInterface
    ): AreaContainerViewModel? {
        // When area container factories are registered, the pool is tried; otherwise the
        // model's own toViewModel is used.
        return if (
            viewModelFactories.getAreaContainerViewModelFactories().isNotEmpty()
         ) {
            // as? gives null instead of throwing when the pool yields some other view model type
            // or nothing at all.
            viewModelFactories.tryCreateViewModel(areaContainer,
                AreaContainerViewModelFactoryArguments(page)) as? AreaContainerViewModel
        } else areaContainer.toViewModel()

    }

    override fun viewModelForCollection(
        page: IPage,
        collection: ICollection,
        sectionViewModel: SectionViewModel
    ): CollectionViewModel? {
        // Same chain as canCollectionBeRendered: no enclosing area means no arguments and a null
        // result.
        val argument = getAreaContainerViewModel(page, sectionViewModel.sectionInterface)?.let {
            CollectionViewModelFactoryArguments(page, it, sectionViewModel)
        }
        return argument?.let {
            viewModelFactories.tryCreateViewModel(collection, it) as? CollectionViewModel
        }
    }

    override fun viewModelForItem(
        page: IPage,
        item: IItem,
        collectionModel: CollectionViewModel
    ): ItemViewModel? {
        // Three lookups must all succeed: the section of the collection, its section view model,
        // and the section's area container. The first null falls through to the final return null.
        page.getSectionByCollection(collectionModel.collection)?.let { section ->
            viewModelForSection(page, section)?.let {
                getAreaContainerViewModel(page, section)?.let { areaContainer ->
                    return viewModelFactories.tryCreateViewModel(
                        item,
                        ItemViewModelFactoryArguments(
                            areaContainer,
                            it,
                            collectionModel,
                            page)
                    ) as? ItemViewModel
                }
            }
        }
        return null
    }

    override fun viewModelForSection(page: IPage, section: SectionInterface): SectionViewModel? {
        // A section view model needs its enclosing area's view model as a factory argument, so a
        // section outside any area gives null.
        getAreaContainerViewModel(page, section)?.let {
            return viewModelFactories.tryCreateViewModel(
                section,
                SectionViewModelFactoryArguments(page, it)) as? SectionViewModel
        }
        return null
    }
}
