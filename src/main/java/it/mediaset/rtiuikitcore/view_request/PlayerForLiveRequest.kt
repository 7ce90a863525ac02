/*
 * Describes a request to show a player for a live channel picked by callSign, carrying the shared
 * PlayerViewRequest fields plus restart flags and an optional preview image size; being a data
 * class, its equality and copies cover every constructor property.
 */
package it.mediaset.rtiuikitcore.view_request

import androidx.compose.ui.unit.DpSize

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.view.host.PageHost

data class PlayerForLiveRequest(
    override val elementID: String,
    val callSign: String,
    override val cause: PlayerViewRequestCause,
    override val pageHost: PageHost?,
    override val advContext: ItemAdvContext? = null,
    override val page: IPage? = null,
    override val containerSize: ContainerSize? = null,
    override val playerBehaviour: String? = null,
    val restart: Boolean = false,
    val restartAllowed: Boolean = false,
    override val castAllowed: Boolean = false,
    override val item: IItem? = null,
    val livePreviewImageDpSize: DpSize? = null, // size of Image for Live preview
    override val titleOn: Boolean? = true
) : PlayerViewRequest
