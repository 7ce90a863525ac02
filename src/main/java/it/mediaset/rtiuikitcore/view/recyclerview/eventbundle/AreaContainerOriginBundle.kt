/*
 * Records that a navigation event started from an area container, passing the host and page up to
 * NavigationEventOriginBundle.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.host.PageHost

data class AreaContainerOriginBundle(
    override val host: PageHost,
    override val page: IPage,
    val area: AreaContainerInterface
) : NavigationEventOriginBundle(host, page)
