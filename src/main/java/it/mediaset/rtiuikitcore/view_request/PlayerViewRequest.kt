/*
 * Common contract of player requests, adding identity, cause, host and playback options to
 * ViewRequest; page and containerSize come from that supertype.
 */
package it.mediaset.rtiuikitcore.view_request

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.view.host.PageHost

interface PlayerViewRequest : ViewRequest {
    val elementID: String
    val cause: PlayerViewRequestCause
    val pageHost: PageHost?
    val advContext: ItemAdvContext?
    val playerBehaviour: String?
    val castAllowed: Boolean
    val item: IItem?
    val titleOn: Boolean?

}
