package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.utils.getAreaBySection
import it.mediaset.rtiuikitcore.utils.getAreaByCollection
import it.mediaset.rtiuikitcore.utils.getSectionByCollection
import it.mediaset.rtiuikitcore.utils.getAreaByItem
import it.mediaset.rtiuikitcore.utils.getSectionByItem
import it.mediaset.rtiuikitcore.utils.getCollectionByItem
import it.mediaset.rtiuikitcore.viewmodel.AreaContainerViewModel
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.AreaContainerViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory

/**
 * Checks whether a specific [IItem] (item) can be rendered by this collection of
 * [ViewModelFactory] within the provided page structure.
 *
 * This method orchestrates the creation of the parent ViewModels (a [AreaContainerViewModel],
 * a [SectionViewModel] and a [CollectionViewModel]) and then checks whether the [item] is
 * recognized by the factories in this collection.
 *
 * It sequentially passes references of the created models to the next factory in the chain.
 *
 * @param page The overall layout page.
 * @param areaContainer The top-level area container model.
 * @param section The section model.
 * @param collection The collection model.
 * @param item The item model to check for rendering capability.
 * @return `true` if the models for the full chain can be created and the item is recognized.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    areaContainer: AreaContainerInterface,
    section: SectionInterface,
    collection: ICollection,
    item: IItem,
): Boolean {

    // Each parent view model is built before the next level, because the section arguments need
    // the built area container and the collection arguments need both; a null at any step skips
    // the rest.
    val recognized = (this.tryCreateViewModel(areaContainer, AreaContainerViewModelFactoryArguments(page)) as AreaContainerViewModel?)?.let { tempAreaContainer ->
        (this.tryCreateViewModel(section, SectionViewModelFactoryArguments(page, tempAreaContainer)) as SectionViewModel?)?.let { tempSection ->
            (this.tryCreateViewModel(collection, CollectionViewModelFactoryArguments(page, tempAreaContainer, tempSection)) as CollectionViewModel?)?.let { tempCollection ->
                this.isModelRecognized(item, ItemViewModelFactoryArguments(tempAreaContainer, tempSection, tempCollection, page))
            }
        }
    }
    // A failed step leaves recognized null; safe() turns that into the Boolean result, which the
    // docs give as false.
    return recognized.safe()
}

/**
 * Checks whether a specific [ICollection] (collection) can be rendered by this collection of
 * [ViewModelFactory] within the provided page structure.
 *
 * This method orchestrates the creation of the parent ViewModels (a [AreaContainerViewModel] and
 * a [SectionViewModel]) and then checks whether the [collection] is recognized by the factories
 * in this collection.
 *
 * It sequentially passes references of the created models to the next factory in the chain.
 *
 * @param page The overall layout page.
 * @param areaContainer The top-level area container model.
 * @param section The section model.
 * @param collection The collection model to check for rendering capability.
 *
 * @return `true` if the models for the full chain can be created and the collection is recognized.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    areaContainer: AreaContainerInterface,
    section: SectionInterface,
    collection: ICollection,
): Boolean {

    // Same chain as the item overload, stopping one level higher: a null area container or section
    // view model skips the recognition check.
    val recognized = (this.tryCreateViewModel(areaContainer, AreaContainerViewModelFactoryArguments(page)) as AreaContainerViewModel?)?.let { tempAreaContainer ->
        (this.tryCreateViewModel(section, SectionViewModelFactoryArguments(page, tempAreaContainer)) as SectionViewModel?)?.let { tempSection ->
            this.isModelRecognized(collection, CollectionViewModelFactoryArguments(page, tempAreaContainer, tempSection))
        }
    }
    // A null result from a missing parent view model becomes the returned Boolean through safe().
    return recognized.safe()
}

/**
 * Checks whether a specific [SectionInterface] model can be rendered by this collection of
 * [ViewModelFactory] within the provided page structure.
 *
 * This method creates the parent [AreaContainerViewModel] and then checks whether the [section]
 * is recognized by the factories in this collection.
 *
 * @param page The overall layout page.
 * @param areaContainer The top-level area container model.
 * @param section The section model to check for rendering capability.
 *
 * @return `true` if the area container model can be created and the section is recognized.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    areaContainer: AreaContainerInterface,
    section: SectionInterface,
): Boolean {

    // The cast accepts null, so a model no factory builds flows into the let below rather than
    // throwing; a non-null value of another type would still fail the cast.
    val tempAreaContainer = this.tryCreateViewModel(areaContainer, AreaContainerViewModelFactoryArguments(page)) as AreaContainerViewModel?
    return tempAreaContainer?.let {
        // Recognition of the section depends on the area container view model just built, not on
        // the raw interface.
        this.isModelRecognized(section, SectionViewModelFactoryArguments(page, it))
    }.safe()
}

/**
 * Checks whether a specific [AreaContainerInterface] model can be rendered by this collection of
 * [ViewModelFactory] within the provided page structure.
 *
 * @param page The overall layout page.
 * @param areaContainer The top-level area container model to check for rendering capability.
 *
 * @return `true` if the provided [areaContainer] model is recognized by the factories.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    areaContainer: AreaContainerInterface,
): Boolean {

    // Top of the hierarchy: no parent view model is needed, so this is a single recognition check.
    return this.isModelRecognized(areaContainer, AreaContainerViewModelFactoryArguments(page))
}

/**
 * Checks if the specific [SectionInterface] within the provided page structure
 * can be rendered by this collection of [ViewModelFactory].
 *
 * This method first attempts to find the parent area container associated with the given [section]
 * in the [page]. If it is found, it delegates the rendering check to the [canRender] overload that
 * accepts the area container and the section.
 *
 * @param page The overall layout page.
 * @param section The section to be checked.
 *
 * @return `true` if the parent area container exists on the [page] and the [section] can be rendered.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    section: SectionInterface,
): Boolean {
    // The parent area is looked up from the page; a section not placed in this page gives false
    // without consulting any factory.
    val aci = page.getAreaBySection(section)
    return if (aci != null) {
        canRender(page, aci, section)
    } else false
}

/**
 * Checks if the specific [ICollection] within the provided page structure
 * can be rendered by this collection of [ViewModelFactory].
 *
 * This method first attempts to find the parent area container and section models associated with the
 * given [collection] in the [page]. If both are found, it delegates the rendering check to
 * the [canRender] overload that accepts the full model hierarchy (area container → section).
 *
 * @param page The overall layout page.
 * @param collection The collection to be checked.
 *
 * @return `true` if all parent component models exist on the [page] and the [collection] can be rendered.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    collection: ICollection,
): Boolean {
    // Both parents must be found on the page; either lookup returning null gives false.
    val aci = page.getAreaByCollection(collection)
    val si = page.getSectionByCollection(collection)
    // Both lookups always run, even when the first already returned null.
    return if (aci != null && si != null) {
        canRender(page, aci, si, collection)
    } else false
}

/**
 * Checks if the specific [IItem] within the provided page structure
 * can be rendered by this collection of [ViewModelFactory].
 *
 * This method first attempts to find the parent components models associated with the given [item]
 * in the [page]. If all the parent components models are found, it delegates the rendering check to
 * the [canRender] overload that accepts the full model hierarchy
 * (area container → section → collection).
 *
 * @param page The overall layout page.
 * @param item The item to be checked.
 *
 * @return `true` if the entire model hierarchy can be created and the item is recognized.
 * `false` otherwise.
 */
fun List<ViewModelFactory<*, *, *>>.canRender(
    page: IPage,
    item: IItem,
): Boolean {
    // All three parents are resolved from the same page; any one missing gives false before any
    // view model is created.
    val aci = page.getAreaByItem(item)
    val si = page.getSectionByItem(item)
    val ci = page.getCollectionByItem(item)
    return if (aci != null && si != null && ci != null) {
        canRender(page, aci, si, ci, item)
    } else false
}
