package it.mediaset.rtiuikitcore.model.graphql.area

import it.mediaset.rtiuikitcore.type.AreaContainerLayout

/**
 * Contains the attributes of an area container.
 *
 * @param layout The layout of the area container, one of the values of the [AreaContainerLayout] enum or null.
 */
data class AreaContainerAttributes(
    val layout: AreaContainerLayout?
)
