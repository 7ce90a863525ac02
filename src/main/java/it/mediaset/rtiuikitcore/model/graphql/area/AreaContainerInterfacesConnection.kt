package it.mediaset.rtiuikitcore.model.graphql.area

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.collection.PageInfo

/**
 * Represents a connection of area containers.
 * It holds a list of AreaContainerInterface objects and a PageInfo object.
 *
 * @param areaContainers The list of area container interface objects.
 * @param pageInfo The page information object.
 */
data class AreaContainerInterfacesConnection(
    val areaContainers: List<AreaContainerInterface>?,
    val pageInfo: PageInfo?
)
