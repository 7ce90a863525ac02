/*
 * Declares an Inserter whose element type is a collection, with one suspending call that receives
 * a page location and a collection.
 */
package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area

interface CollectionInserter<T : ICollection>: Inserter<T> {
    /**
     * Receives the page, area container, area and section together with a collection, and returns
     * a T or null.
     */
    suspend fun insertCollectionBefore(
        page: IPage,
        areaContainer: AreaContainerInterface,
        area: Area,
        section: SectionInterface,
        collection: ICollection
    ): T?
}
