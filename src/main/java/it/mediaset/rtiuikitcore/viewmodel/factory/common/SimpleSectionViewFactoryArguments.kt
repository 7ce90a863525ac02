package it.mediaset.rtiuikitcore.viewmodel.factory.common

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments

/**
 * Data class passing every field to the base arguments; unlike item arguments, section is non-null
 * here while area may be null.
 */
data class SimpleSectionViewFactoryArguments(
        override val page : IPage,
        override val pageIndex: Int,
        override val area: AreaContainerInterface?,
        override val section : SectionInterface,
        override val host : PageHost
) : SectionViewFactoryArguments(
    page,
    pageIndex,
    area,
    section,
    host
)
