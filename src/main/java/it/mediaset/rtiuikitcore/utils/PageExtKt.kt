package it.mediaset.rtiuikitcore.utils

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainer
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.model.graphql.util.getDatasource
import it.mediaset.rtiuikitcore.type.PageType
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.canRender
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

/*
Pages Traversal:
The following functions are used to traverse the page structure and to get the different elements inside it (e.g.
sections, collections, items, etc.).
The equality check between two objects is passed as a condition lambda, so the caller can customize it.
 */

/**
 * Gets the area that contains the collection ([ICollection]).
 * @param collection The collection ([ICollection]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two collections are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the area that contains the collection ([ICollection]) in the page's structure if one
 * is found, `null` otherwise.
 */
fun IPage.getAreaByCollection(
    collection: ICollection,
    equalsCondition: (ICollection, ICollection) -> Boolean = { coll1, coll2 -> coll1 == coll2 }
): AreaContainerInterface? =
    getSectionToAreaByCollection(collection, equalsCondition)?.second

/**
 * Gets the area that contains the item ([IItem]).
 * @param item The item ([IItem]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two items are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the area that contains the item ([IItem]) in the page's structure if one is found,
 * `null` otherwise.
 */
fun IPage.getAreaByItem(
    item: IItem,
    equalsCondition: (IItem, IItem) -> Boolean = { it1, it2 -> it1 == it2 }
): AreaContainerInterface? =
    getSectionToAreaByItem(item, equalsCondition)?.second

/**
 * Gets the area that contains the section([SectionInterface]).
 * @param section The section ([SectionInterface]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two sections are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the area that contains the section ([SectionInterface]) in the page's structure if
 * one is found, `null` otherwise.
 */
fun IPage.getAreaBySection(
    section: SectionInterface,
    equalsCondition: (SectionInterface, SectionInterface) -> Boolean = { sect1, sect2 -> sect1 == sect2 }
): AreaContainerInterface? =
    getSectionToAreaContainersPairList().firstOrNull {
        // The caller's section is passed second to equalsCondition, the same argument order the
        // collection and item lookups use, so an asymmetric condition behaves consistently across
        // them.
        equalsCondition(it.first, section)
    }?.second

/**
 * Gets the list of all areas in the page's structure with their container.
 * @return The list of all areas in the page's structure with their container.
 */
fun IPage.getAreasToAreaContainersPairList(): List<Pair<Area, AreaContainerInterface>> =
    areaContainersConnection?.areaContainers
        ?.filterIsInstance<AreaContainer>()
        ?.flatMap { areaContainerInterface ->
            areaContainerInterface.areas?.map { area ->
                Pair(area, areaContainerInterface)
            } ?: listOf()
        } ?: listOf()

/**
 * Gets the collection that contains the item ([IItem]).
 * @param item The item ([IItem]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two items are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the collection ([ICollection]) that contains the item ([IItem]) in the page's
 * structure if one is found, `null` otherwise.
 */
fun IPage.getCollectionByItem(
    item: IItem,
    equalsCondition: (IItem, IItem) -> Boolean = { it1, it2 -> it1 == it2 }
): ICollection? =
    getCollectionsList().firstOrNull { collection ->
        collection.itemsConnection?.items?.any { equalsCondition(it, item) } == true
    }

/**
 * Gets the list of all collections.
 * @return The list of all collections in the page.
 */
fun IPage.getCollectionsList(): List<ICollection> =
    getSectionsList().flatMap {
        // Collections come from the section's view model, not from the raw section, so a section
        // that toViewModel cannot convert is treated as empty; the same conversion runs again in
        // each lookup that calls this.
        it.toViewModel()?.collections?.toList() ?: listOf()
    }

/**
 * Gets the first occurrence of a visible collection.
 * @return The first occurrence of a visible collection in the page if one is found, `null` otherwise.
 */
fun IPage.getFirstVisibleCollection(): ICollection? {
    // With no initialized core singleton or no factories, the result is null rather than a
    // fallback to the first collection, so callers cannot tell "not initialized" apart from
    // "nothing renderable".
    val viewModelFactories = RTIUIKitCore.singletonSafe()?.viewModelFactories() ?: return null
    // Every section's collections are expanded before the first renderable one is picked, so the
    // cost grows with the whole page even when the first collection matches; order follows area
    // containers, then areas, then sections.
    return getSectionsList().flatMap {
        // A section whose view model conversion yields null contributes no collections and is
        // skipped silently.
        it.toViewModel()?.collections ?: listOf()
    }.firstOrNull { collection ->
        viewModelFactories.canRender(this, collection)
    }
}

/**
 * Gets the list of all paragraphs inside an item of the page.
 * @return The list of all paragraphs inside a page's item.
 */
fun IPage.getItemParagraphsList(): List<IItemParagraph> =
    (getDatasource() as? IArticleSourceItem)?.content?.toList() ?: listOf()

/**
 * Gets the list of all items in the page's structure.
 * @return The list of all items in the page.
 */
fun IPage.getItemsList(): List<IItem> =
    getCollectionsList().flatMap { collection ->
        collection.itemsConnection?.items?.toList() ?: listOf()
    }

/**
 * Gets the section that contains the collection ([ICollection]).
 * @param collection The collection ([ICollection]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two collections are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the section ([SectionInterface]) that contains the collection ([ICollection]) in the
 * page's structure if one is found, `null` otherwise.
 */
fun IPage.getSectionByCollection(
    collection: ICollection,
    equalsCondition: (ICollection, ICollection) -> Boolean = { coll1, coll2 -> coll1 == coll2 }
): SectionInterface? =
    getSectionToAreaByCollection(collection, equalsCondition)?.first

/**
 * Gets the section that contains the item ([IItem]).
 * @param item The item ([IItem]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two items are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the section ([SectionInterface]) that contains the item ([IItem]) in the page's
 * structure if one is found, `null` otherwise.
 */
fun IPage.getSectionByItem(
    item: IItem,
    equalsCondition: (IItem, IItem) -> Boolean = { it1, it2 -> it1 == it2 }
): SectionInterface? =
    getSectionToAreaByItem(item, equalsCondition)?.first

/**
 * Gets the list of all sections in the page's structure.
 * @return The list of all sections in the page's structure.
 */
fun IPage.getSectionList(): List<SectionInterface> =
    areaContainersConnection?.areaContainers
        ?.filterIsInstance<AreaContainer>()
        ?.flatMap { areaContainerInterface ->
            areaContainerInterface.areas?.flatMap { area ->
                area.sections.toList()
            }.orEmpty()
        }.orEmpty()

/**
 * Gets the index of the section in the page's structure.
 * @param section The section ([SectionInterface]) to find in the page's structure.
 * @return The index of the section in the page's structure if one is found, `null` otherwise.
 */
fun IPage.getSectionPageIndex(section: SectionInterface): Int? =
    getSectionList().indexOf(section).takeIf { it >= 0 }

/**
 * Gets the section that contains the collection ([ICollection]).
 * @param collection The collection ([ICollection]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two collections are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the section ([SectionInterface]) that contains the collection ([ICollection]) in the
 * page's structure if one is found, `null` otherwise.
 */
fun IPage.getSectionToAreaByCollection(
    collection: ICollection,
    equalsCondition: (ICollection, ICollection) -> Boolean = { coll1, coll2 -> coll1 == coll2 }
): Pair<SectionInterface, AreaContainerInterface>? =
    getSectionToAreaContainersPairList().firstOrNull {
        // The view model is rebuilt for every section tested, and a null view model or null
        // collections count as no match; the first matching section wins, so a collection repeated
        // in several sections resolves to the earliest one in page order.
        it.first.toViewModel()?.collections?.any { collectionEvaluating ->
            equalsCondition(collectionEvaluating, collection)
        } == true
    }

/**
 * Gets the section that contains the item ([IItem]).
 * @param item The item ([IItem]) to find in the page's structure.
 * @param equalsCondition The clause that determine if two items are equals, passed as a condition lambda. If one
 * of the two objects is a POKO (e.g. a GraphQL model instance), you can define a condition which compare the two object
 * and returns a Boolean that is true if the two object are related to the same entity (e.g. confronting the same
 * property of the two objects - e.g. id, title, etc. - and return true if they are the same).
 * @return The first occurrence of the section ([SectionInterface]) that contains the item ([IItem]) in the page's
 * structure if one is found, `null` otherwise.
 */
fun IPage.getSectionToAreaByItem(
    item: IItem,
    equalsCondition: (IItem, IItem) -> Boolean = { it1, it2 -> it1 == it2 }
): Pair<SectionInterface, AreaContainerInterface>? =
    getSectionToAreaContainersPairList().firstOrNull {
        // Both nested any calls compare against true because null item or collection lists yield
        // null, which must count as a miss; an item shared by two collections resolves to the
        // first section holding any of them.
        it.first.toViewModel()?.collections?.any { collection ->
            collection.itemsConnection?.items?.any { itemEvaluating ->
                equalsCondition(itemEvaluating, item)
            } == true
        } == true
    }

/**
 * Gets the list of all sections in the page's structure with their container.
 * @return The list of all sections in the page's structure with their container.
 */
fun IPage.getSectionToAreaContainersPairList(): List<Pair<SectionInterface, AreaContainerInterface>> =
    getAreasToAreaContainersPairList().flatMap { pair ->
        pair.first.sections.map {
            // The explicit type arguments widen the pair to the interface types, so the list
            // matches the declared return type instead of being inferred from the concrete section
            // and container types.
            Pair<SectionInterface, AreaContainerInterface>(
                first = it,
                second = pair.second
            )
        }
    }

/**
 * Gets the list of all sections in the page's structure.
 * @return The list of all sections in the page's structure.
 */
fun IPage.getSectionsList(): List<SectionInterface> =
    getAreasToAreaContainersPairList().flatMap { it.first.sections }

/**
 * Returns true if page is a detail page.
 * Movie, series and video are detail pages.
 */
fun PageType.isDetail(): Boolean {
    // Only movie, series and video count as detail pages; any other PageType, including ones added
    // later, falls into the else branch and returns false.
    return when (this) {
        PageType.movie, PageType.series, PageType.video -> true
        else -> false
    }
}

/** Property form of [getItemsList]: every item of every collection of the page. */
val IPage.itemsList: List<IItem>
    @JvmName("itemsListOf") get() = getItemsList()

/** Property form of [getSectionList]: every section of every area of the page. */
val IPage.sectionList: List<SectionInterface>
    @JvmName("sectionListOf") get() = getSectionList()
