/*
 * Draws live-preview content inside a Box, choosing one of three branches by index. Indices 0 and
 * 1 draw the player view's own content, 2 draws a centred primary button, and any other value
 * draws a close icon. Each button click goes through a LivePreviewActionLambda that is built for
 * this player view with its own action number.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.view.utils.rememberMutableInteractionSource
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension

/**
 * The unused Byte marker gives the primary constructor a signature distinct from the two-argument
 * overload, which would otherwise clash on the JVM.
 */
class ComposeContentFunction(
    private val playerView: LivePreviewRemotePlayerView,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) {

    // This overload always selects the restart content, whatever index is given
    constructor(playerView: LivePreviewRemotePlayerView, index: Int) : this(playerView, 1, 0)

    @Composable
    operator fun BoxScope.invoke() {
        when (index) {
            // Both indices give the same result, so the two-argument constructor, which fixes
            // index to 1, always lands here.
            0, 1 -> playerView.Content()
            2 -> {
                val modifier = Modifier.align(Alignment.Center)
                val label = stringResource(R.string.live_preview_continue_watch_button_anchor_label)
                // Copies the NORMAL colour bundle, replacing only its first property with the
                // palette's primaryDefault colour.
                val colors = PrimaryButtonDefaultColors.NORMAL.colorsBundle.copy(
                    Colors.tgComNewsPalette.primaryDefault
                )
                // The click lambda is kept across recompositions for the same playerView; action 1
                // belongs to the continue-watch button.
                val onClick = remember(playerView) { LivePreviewActionLambda(playerView, 1) }
                CPrimaryButton(
                    modifier, label, false, false, PrimaryButtonDimension.SMALL, false, colors, 0,
                ) { onClick.invoke() }
            }
            else -> {
                // The close icon is 20 by 20; action 0 belongs to it.
                val interactionSource = rememberMutableInteractionSource()
                val onClick = remember(playerView) { LivePreviewActionLambda(playerView, 0) }
                // The indication is null, so no press feedback is drawn; the remembered
                // interaction source is still passed in.
                Image(
                    painterResource(R.drawable.ic_close_player),
                    "",
                    Modifier
                        .size(20.dp)
                        .clickable(interactionSource = interactionSource, indication = null) { onClick.invoke() },
                    colorFilter = ColorFilter.tint(Colors.greyWhite),
                )
            }
        }
    }
}
