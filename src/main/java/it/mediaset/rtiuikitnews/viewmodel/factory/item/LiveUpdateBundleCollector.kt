/*
 * Turns each emitted list of items and their playback states into a copy of one fixed bundle,
 * flagged by whether video is playing, and sends it to a channel.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.util.PlayerHolder

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class LiveUpdateBundleCollector(
    private val channel: SendChannel<LiveUpdateBundle>,
    private val bundle: LiveUpdateBundle
) : FlowCollector<List<Pair<IItem, PlayerHolder.PlayableState>>> {
    override suspend fun emit(value: List<Pair<IItem, PlayerHolder.PlayableState>>) {
        // True if at least one item is currently played; an empty list gives false.
        val isCurrentlyPlayed = value.any { (_, playbleState) ->
            playbleState.isCurrentlyPlayed
        }
        // send suspends while the channel has no room, so a slow reader holds back the upstream
        // flow.
        channel.send(
            bundle.copy(
                isPlayingVideo = isCurrentlyPlayed
            )
        )
    }
}
