/*
 * Records a navigation origin at section level: the host, the page, an optional area and the
 * section.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost

/**
 * Narrows page to non-null, though the sealed base allows a null page; area may still be null.
 */
data class SectionOriginBundle(
    override val host: PageHost,
    override val page: IPage,
    val area: AreaContainerInterface?,
    val section: SectionInterface,
) : NavigationEventOriginBundle(host, page)
