/*
 * Value holder that pairs a live update and a video-playing flag with the composable contents to
 * render; isNotEmpty is true when the list has any entry.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.runtime.Composable

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate

data class LiveUpdateBundle(val liveUpdate: LiveUpdate, val isPlayingVideo: Boolean,
                            val composableContentList: List<@Composable () -> Unit>) {
    val isNotEmpty: Boolean
        get() = composableContentList.isNotEmpty()
}
