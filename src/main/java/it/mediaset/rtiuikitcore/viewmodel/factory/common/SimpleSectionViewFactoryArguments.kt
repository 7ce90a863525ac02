package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewFactoryArguments

/**
 * Data class naming the area container, not its view model; unlike item arguments, section is
 * non-null here while area may be null.
 */
data class SimpleSectionViewFactoryArguments(
        val page : IPage,
        val pageIndex: Int,
        val area: AreaContainerInterface?,
        val section : SectionInterface,
        override val host : PageHost
) : ViewFactoryArguments(
) {
    /**
     * The section factories' arguments, with the view model of the area container; null when it
     * builds none.
     */
    fun toFactoryArguments(): SectionViewFactoryArguments? {
        val areaContainerViewModel = page.areaContainerViewModelOf(area) ?: return null
        return SectionViewFactoryArguments(page, pageIndex, areaContainerViewModel, section, host)
    }
}
