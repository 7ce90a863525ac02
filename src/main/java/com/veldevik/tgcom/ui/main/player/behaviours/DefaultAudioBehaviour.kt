/*
 * Chooses whether a play request starts muted or unmuted. The caller asks a DefaultAudioBehaviour
 * about each PlayRequestState, and Leaf hands anything that is not its page's main video on to
 * Common.
 */
package com.veldevik.tgcom.ui.main.player.behaviours

import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause

/**
 * Decides whether a video starts muted or with sound.
 */
interface DefaultAudioBehaviour {

    /**
     * Both implementations read only state.viewRequest, so a First and an Existing request with
     * the same view request get the same answer.
     */
    fun createAudioBehaviour(state: PlayRequestState): AudioBehaviour

    enum class AudioBehaviour {
        MUTED,
        UNMUTED,
    }

    /**
     * Pages of cards: a video the user tapped plays with sound, an autoplaying one muted.
     */
    data object Common : DefaultAudioBehaviour {
        override fun createAudioBehaviour(state: PlayRequestState): AudioBehaviour =
            if (state.viewRequest.cause == PlayerViewRequestCause.userInteraction) AudioBehaviour.UNMUTED
            else AudioBehaviour.MUTED
    }

    /**
     * A detail page: its own main video (or the page itself when it is a video or live page) plays
     * with sound; any other video follows [Common].
     */
    data class Leaf(
        private val mainItem: IArticleSourceItem?,
        private val referenceType: ReferenceType?,
    ) : DefaultAudioBehaviour {
        override fun createAudioBehaviour(state: PlayRequestState): AudioBehaviour {
            val item = state.viewRequest.item
            // A null item is never the main video. When mainItem is set, only an item equal to it
            // counts. When mainItem is null, any non-null item counts if the page's referenceType
            // is video or live. For example, mainItem null, referenceType live and a non-null item
            // give UNMUTED.
            val isMainVideo = item != null && (item == mainItem ||
                (mainItem == null && (referenceType == ReferenceType.video || referenceType == ReferenceType.live)))
            return if (isMainVideo) AudioBehaviour.UNMUTED else Common.createAudioBehaviour(state)
        }
    }
}
