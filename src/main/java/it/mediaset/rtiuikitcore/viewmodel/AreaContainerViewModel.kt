package it.mediaset.rtiuikitcore.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.area.Area
import it.mediaset.rtiuikitcore.model.graphql.area.AreaContainerAttributes

/**
 * Viewmodel with useful utils functions and variables for an areaContainer Object
 * Providable model: AreaContainerInterface?
 *
 * */
interface AreaContainerViewModel: ViewModel {

    /**
     * @return areaContainerInterface
     * */
    val areaContainerInterface: AreaContainerInterface

    /**
     * @return areas
     * */
    val areas: List<Area>?

    /**
     * @return areaContainerAttributes
     * */
    val attributes: AreaContainerAttributes?

    /**
     * @return sections
     * */
    val sections: List<SectionInterface>?
}
