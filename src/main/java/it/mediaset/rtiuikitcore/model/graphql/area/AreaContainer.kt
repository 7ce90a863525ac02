package it.mediaset.rtiuikitcore.model.graphql.area

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface

/**
 * AreaContainer is a class that implements [AreaContainerInterface].
 * It contains the information about an area container.
 *
 * @param id The id of the area container.
 * @param attributes The attributes of the area container.
 * @param areas The list of areas inside the area container.
 */
data class AreaContainer (
    override val id: String?,
    override val attributes: AreaContainerAttributes?,
    val areas: List<Area>?
): AreaContainerInterface
