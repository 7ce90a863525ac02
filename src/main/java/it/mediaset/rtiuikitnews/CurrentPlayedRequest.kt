/*
 * Wraps a nullable PlayerViewRequest as GenericAdditionalInfo, with a fixed identifier string kept
 * in the companion object.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest

data class CurrentPlayedRequest(val playerViewRequest: PlayerViewRequest?) : GenericAdditionalInfo() {
    companion object {
        val identifier = "CurrentPlayedRequest_IDENTIFIER"
    }
}
