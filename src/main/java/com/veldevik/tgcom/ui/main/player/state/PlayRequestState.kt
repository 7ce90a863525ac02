/*
 * Carries one incoming play request by pairing the view request with the player kit PlayRequest
 * and its page source. Readers such as DefaultAudioBehaviour use the shared abstract fields and do
 * not need to know which subclass they were given.
 */
package com.veldevik.tgcom.ui.main.player.state

import com.veldevik.tgcom.ui.main.player.behaviours.PlayerPageSource
import it.mediaset.lab.player.kit.PlayRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest

/**
 * A play request being served: the first one ([First]) or one arriving while something already
 * plays ([Existing]).
 */
sealed class PlayRequestState {
    abstract val viewRequest: PlayerViewRequest
    abstract val playRequest: PlayRequest
    abstract val pageSource: PlayerPageSource

    data class First(
        override val viewRequest: PlayerViewRequest,
        override val playRequest: PlayRequest,
        override val pageSource: PlayerPageSource,
    ) : PlayRequestState()

    /**
     * Keeps the Playing state that was current when this request arrived, next to the new request.
     */
    data class Existing(
        val currentPlayerState: PlayerManagerState.Playing,
        override val viewRequest: PlayerViewRequest,
        override val playRequest: PlayRequest,
        override val pageSource: PlayerPageSource,
    ) : PlayRequestState()
}
