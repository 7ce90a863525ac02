/*
 * Implements (Context) -> View, the factory shape that AndroidView takes, so each call yields a
 * fresh ComposeView. Its content is a ComposeContentFunction for the given player view, picked by
 * index and composed inside a Box.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView

/**
 * Builds the Android views laid over a live preview: index 0 the continue-watch button (shown in
 * the centre), any other value the close icon (shown at the top end).
 */
class LivePreviewViewFactory(
    private val playerView: LivePreviewRemotePlayerView,
    private val index: Int,
) : (Context) -> View {

    override fun invoke(context: Context): View = ComposeView(context).apply {
        val content = ComposeContentFunction(playerView, if (index == 0) 2 else 3, 0)
        setContent {
            Box { with(content) { invoke() } }
        }
    }
}
