/*
 * Holds the current playback as an immutable value. Playing ties the request now shown to its
 * player view and page source. Moving to another request means building a new Playing with
 * withRequest rather than changing one.
 */
package com.veldevik.tgcom.ui.main.player.state

import com.veldevik.tgcom.ui.main.player.behaviours.NextVideoBehaviour
import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest

/**
 * What the PlayerManager is playing: the page source the request came from, the request and the
 * player view.
 */
sealed class PlayerManagerState {
    abstract val pageSource: PlayerPageSource
    abstract val viewRequest: PlayerViewRequest

    /**
     * [userAction] is the next/previous action that led here, null for a request from the page.
     */
    data class Playing(
        override val pageSource: PlayerPageSource,
        override val viewRequest: PlayerViewRequest,
        val playerView: PlayerView,
        val userAction: NextVideoBehaviour.PlayerUserAction?,
    ) : PlayerManagerState() {
        /**
         * withRequest keeps playerView and pageSource through the data class copy and replaces
         * only the request and the action. Leaving out userAction sets it to null, so a request
         * from the page clears an earlier NEXT_VIDEO or PREV_VIDEO.
         */
        companion object {
            /**
             * The same playback moved to another request of the page (same view and source).
             */
            fun withRequest(
                state: Playing,
                viewRequest: PlayerViewRequest,
                userAction: NextVideoBehaviour.PlayerUserAction? = null,
            ): Playing = state.copy(viewRequest = viewRequest, userAction = userAction)
        }
    }
}
