/*
 * Describes a request to show a player for an on-demand item keyed by fcode; it carries the same
 * shared fields as the live request, but has no restart or preview-image fields.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.view.host.PageHost

data class PlayerForVODRequest(
    override val elementID: String,
    val fcode: String,
    override val cause: PlayerViewRequestCause,
    override val pageHost: PageHost?,
    override val advContext: ItemAdvContext? = null,
    override val page: IPage? = null,
    override val containerSize: ContainerSize? = null,
    override val playerBehaviour: String? = null,
    override val castAllowed: Boolean = false,
    override val item: IItem? = null,
    override val titleOn: Boolean? = true
) : PlayerViewRequest
