/*
 * Holds the page, area container and host needed to draw an area container, and narrows itself to
 * view model arguments.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost

/**
 * Arguments that need to build an [AreaContainerViewModel] used by an [AreaContainerViewModelFactory]
 */
data class AreaContainerViewFactoryArguments(val page: IPage,
                                             val areaContainer: AreaContainerInterface,
                                             override val host: PageHost) : ViewFactoryArguments(){
    /**
     * Only the page is carried over; the area container and host are dropped.
     */
    fun toViewModelArgs() : AreaContainerViewModelFactoryArguments {
        return AreaContainerViewModelFactoryArguments(page = page)
    }
}
