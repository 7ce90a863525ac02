/*
 * Suspending wrapper that passes the play request to the view's setNextRequest unchanged.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.lab.player.kit.PlayRequest
import it.mediaset.lab.player.kit.PlayerView

suspend fun setNextRequest(
    view: PlayerView,
    request: PlayRequest
) {
    view.setNextRequest(request)
}
