package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.collection.GenericCollection
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Walks every area of every area container and lets each inserter place new sections before
 * existing ones; a page without a container connection is left untouched.
 */
internal suspend fun CoroutineScope.applyInsertersOnPage(
    page: IPage,
    sectionInserters: List<SectionInserter<SectionInterface>>,
    sectionInserterMutex: Mutex
) {
    for (aci in page.areaContainersConnection?.areaContainers ?: return) {
        val model = aci.toViewModel() ?: continue

        for (area in model.areas ?: continue) {
            // Each inserter iterates a snapshot copied under the lock, so sections added by
            // earlier inserters are visited and insertions never disturb the loop.
            for (inserter in sectionInserters) for (section in sectionInserterMutex.withLock {
                area.sections.toList()
            }) {
                // The inserter runs outside the lock; only the section list update is guarded.
                val insertedSection = inserter.insertSectionBefore(page, aci, area, section)
                sectionInserterMutex.withLock {
                    insertedSection?.let {
                        // The position is looked up again under the lock because the list may have
                        // shifted; a section no longer present yields -1, which becomes 0 and
                        // inserts at the front.
                        val index = area.sections.indexOf(section).coerceAtLeast(0)
                        area.updateSections(area.sections.toMutableList().apply { add(index, insertedSection) })
                    }
                }
            }
        }
    }
}

/**
 * Lets each item inserter place new items before the items of every collection of the page's
 * sections, in page order. A GenericCollection (the collections of the news pages) takes them as a
 * copy of itself in its section; other collections are left as they are.
 */
internal suspend fun applyItemInsertersOnPage(page: IPage, itemInserters: List<ItemInserter<*>>) {
    for (aci in page.areaContainersConnection?.areaContainers ?: return) {
        for (area in aci.toViewModel()?.areas ?: continue) for (section in area.sections) {
            val model = section.toViewModel() ?: continue
            model.updateCollections(model.collections.map { collection ->
                val connection = collection.itemsConnection ?: return@map collection
                val items = (connection.items ?: return@map collection).flatMap { item ->
                    itemInserters.mapNotNull { it.insertItemBefore(page, aci, area, section, collection, item) } + item
                }
                (collection as? GenericCollection)?.copy(itemsConnection = connection.copy(items = items))
                    ?.also { it.globalIndex = collection.globalIndex } ?: collection
            })
        }
    }
}
