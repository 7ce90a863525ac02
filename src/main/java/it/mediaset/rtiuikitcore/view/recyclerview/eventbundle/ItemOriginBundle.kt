/*
 * Records that a navigation event started from a single item, which is always required. The
 * enclosing area, section and collection are optional, so an item can be reported without them.
 * Host and page go to the base bundle.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost

data class ItemOriginBundle(
    override val host: PageHost,
    override val page: IPage,
    val area: AreaContainerInterface?,
    val section: SectionInterface?,
    val collection: ICollection?,

    val item: IItem
) : NavigationEventOriginBundle(host, page)
