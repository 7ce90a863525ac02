/*
 * Records that a navigation event started from a collection. The collection is always required,
 * while the area and section around it may be null. Host and page go to
 * NavigationEventOriginBundle.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost

data class CollectionOriginBundle(
    override val host: PageHost,
    override val page: IPage,
    val area: AreaContainerInterface?,
    val section: SectionInterface?,
    val collection: ICollection
) : NavigationEventOriginBundle(host, page)
