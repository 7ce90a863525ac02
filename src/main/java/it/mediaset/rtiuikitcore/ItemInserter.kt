/*
 * Defines an inserter that can produce a new item of type `T` to place before an existing item.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area

interface ItemInserter<T : IItem> : Inserter<T> {
    /**
     * Receives the whole path from page to item so the implementation can choose based on context.
     * A null result means nothing is inserted.
     */
    suspend fun insertItemBefore(page: IPage, areaContainer: AreaContainerInterface, area: Area, section: SectionInterface, collection: ICollection, item: IItem): T?
}
