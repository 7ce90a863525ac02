/*
 * Declares abstract hooks that build view models for a page's area containers, sections,
 * collections and items, each able to return null, plus a check on whether a collection can be
 * rendered.
 */
package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface

/**
 * Api to get all the viewModels required to render a Page
 *
 */
abstract class ViewModelProvider {

    /**
     * The collection and item builders take the parent view model, so a section must be built
     * before its collections and a collection before its items.
     */
    abstract fun viewModelForCollection(page: IPage, collection: ICollection, sectionViewModel: SectionViewModel): CollectionViewModel?
    abstract fun viewModelForItem(page: IPage, item: IItem, collectionModel: CollectionViewModel): ItemViewModel?
    abstract fun viewModelForSection(page: IPage, section: SectionInterface): SectionViewModel?
    abstract fun viewModelForAreaContainer(page: IPage, areaContainer: AreaContainerInterface): AreaContainerViewModel?
    abstract fun canCollectionBeRendered(page: IPage, collection: ICollection, sectionViewModel: SectionViewModel): Boolean
}
