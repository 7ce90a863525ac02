package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area

/**
 * An [Inserter] for [SectionInterface]s that can also insert a section before an [Area].
 */
interface SectionInserter<T : SectionInterface>: Inserter<T> {
    /**
     * Inserts section ahead of area within areaContainer on page; a null result means nothing was
     * inserted.
     */
    suspend fun insertSectionBefore(page : IPage, areaContainer: AreaContainerInterface, area: Area, section: SectionInterface) : T?
}
