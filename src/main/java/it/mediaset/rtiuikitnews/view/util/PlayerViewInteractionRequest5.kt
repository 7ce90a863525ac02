/*
 * Requests and attaches the holder's player view, giving user interaction as the cause.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause

internal suspend fun PlayerHolder.requestUserInteraction() {
    requestAndAttachPlayerView(PlayerViewRequestCause.userInteraction)
}
