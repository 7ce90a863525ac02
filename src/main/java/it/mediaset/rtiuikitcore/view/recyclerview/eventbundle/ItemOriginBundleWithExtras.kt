/*
 * Carries the same fields as ItemOriginBundle plus an Android Bundle of extra arguments for the
 * navigation. The generated equals, hashCode and copy include extraArguments, and copy passes
 * along the same Bundle instance.
 */
package it.mediaset.rtiuikitcore.view.recyclerview.eventbundle

import android.os.Bundle
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.host.PageHost

data class ItemOriginBundleWithExtras(
    override val host: PageHost,
    override val page: IPage,
    val area: AreaContainerInterface?,
    val section: SectionInterface?,
    val collection: ICollection?,

    val item: IItem,

    val extraArguments: Bundle
) : NavigationEventOriginBundle(host, page)
