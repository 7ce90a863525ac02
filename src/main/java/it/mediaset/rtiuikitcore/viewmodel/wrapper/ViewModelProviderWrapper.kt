/*
 * Combines several ViewModelProvider instances into one by asking them in list order. Each
 * viewModelFor… lookup returns the first non-null view model a provider gives, or null when none
 * does or the list is empty. canCollectionBeRendered is true as soon as any provider accepts the
 * collection. toNotGenericFactoryViewModel picks out the first provider that is not a
 * GenericFactoryViewModelProvider.
 */
package it.mediaset.rtiuikitcore.viewmodel.wrapper

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ItemViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModelProvider
import it.mediaset.rtiuikitcore.viewmodel.factory.GenericFactoryViewModelProvider

class ViewModelProviderWrapper(
    val providers: List<ViewModelProvider>
) : ViewModelProvider() {
    override fun canCollectionBeRendered(
        page: IPage,
        collection: ICollection,
        sectionViewModel: SectionViewModel
    ): Boolean {
        var canBeRendered = false
        providers.forEach {
            // Because || short-circuits, once a provider returns true the later providers are not
            // called at all; with an empty list the result stays false.
            canBeRendered = canBeRendered ||
                    (it.canCollectionBeRendered(page, collection, sectionViewModel))
        }
        return canBeRendered
    }

    fun toNotGenericFactoryViewModel(): ViewModelProvider? {
        // Returns the first matching provider, or null when every provider is a
        // GenericFactoryViewModelProvider or the list is empty.
        return providers.find { it is GenericFactoryViewModelProvider == false }
    }

    override fun viewModelForAreaContainer(
        page: IPage,
        areaContainer: AreaContainerInterface
    ): AreaContainerViewModel? {
        providers.forEach {
            val vm = it.viewModelForAreaContainer(page, areaContainer)
            // forEach is inline, so this returns from the whole method, and list order sets
            // priority: if both A and B in [A, B] return a view model, A's wins.
            if (vm != null) return vm
        }
        return null
    }

    override fun viewModelForCollection(
        page: IPage,
        collection: ICollection,
        sectionViewModel: SectionViewModel
    ): CollectionViewModel? {
        providers.forEach {
            val vm = it.viewModelForCollection(page, collection, sectionViewModel)
            if (vm != null) return vm
        }
        return null
    }

    override fun viewModelForItem(
        page: IPage,
        item: IItem,
        collectionModel: CollectionViewModel
    ): ItemViewModel? {
        providers.forEach {
            val vm = it.viewModelForItem(page, item, collectionModel)
            if (vm != null) return vm
        }
        return null
    }

    override fun viewModelForSection(page: IPage, section: SectionInterface): SectionViewModel? {
        providers.forEach {
            val vm = it.viewModelForSection(page, section)
            if (vm != null) return vm
        }
        return null
    }
}
