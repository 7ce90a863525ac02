package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause

/**
 * Requests the player to add its view to the hierarchy.
 *
 * This function asks the player underlying the player holder to add its view
 * to the hierarchy in response to explicit user interaction (declares
 * [PlayerViewRequestCause.userInteraction]).
 */
internal suspend fun PlayerHolder.requestPlayerViewForUserInteraction() {
    // Same request as requestUserInteraction, always tagged with the user interaction cause.
    requestAndAttachPlayerView(PlayerViewRequestCause.userInteraction)
}
