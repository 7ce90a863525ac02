/*
 * Describes a player view request as a data class, so requests with equal fields compare equal and
 * can be copied with changed values.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.view.host.PageHost

data class RemotePlayerRequest(
    val fcode: String?,
    val callSign: String?,
    override val page: IPage?,
    override val containerSize: ContainerSize?,
    override val elementID: String,
    override val cause: PlayerViewRequestCause,
    override val pageHost: PageHost?,
    override val advContext: ItemAdvContext? = null,
    override val playerBehaviour: String? = null,
    override val castAllowed: Boolean = false,
    override val item: IItem? = null,
    override val titleOn: Boolean? = true
) : PlayerViewRequest
