/*
 * Builds one of two Android views for the live preview player, each a ComposeView that draws with
 * Compose and reacts to taps through a plain View click listener. invoke is the single entry
 * point: variant 0 yields the continue-watching button, and any other value yields the exit
 * button. Both buttons hand control back to playerView. The continue button goes through its
 * liveParams mini-player listener or calls restorePreviousServiceController(true), and the exit
 * button calls restorePreviousServiceController(false). Each view gets a fixed resource id, so the
 * two can be told apart once created.
 */
package com.veldevik.tgcom.ui.common.remote_player_view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.obvara.tgcom.R
import it.mediaset.rtiuikitnews.theme.RtiTheme

/**
 * Holds no state beyond the two constructor values, and every invoke constructs a new ComposeView.
 */
class ContinueButtonFactory(
    private val playerView: LivePreviewRemotePlayerView,
    private val variant: Int
) : Function1<Context, ComposeView>
{

    override fun invoke(context: Context): ComposeView = when(variant){
        0 -> continueWatchingBtn(context)
        else -> exitBtn(context)
    }

    private fun continueWatchingBtn(context: Context): ComposeView{
        return ComposeView(context).apply {
            id = R.id.live_preview_continue_watch_button
            // The listener sits on the whole ComposeView, not on the inner button box. A
            // registered miniPlayerClickListener takes precedence, and
            // restorePreviousServiceController(true) runs only when none is set.
            setOnClickListener {
                if (playerView.liveParams.miniPlayerClickListener != null)
                    playerView.liveParams.miniPlayerClickListener?.onMiniPlayerClick()
                else playerView.restorePreviousServiceController(true)
            }
            setContent {
                RtiTheme {
                    // Full-size scrim that fades one dark color left to right from fully
                    // transparent to 40% opacity, so the right side, where the button sits, is
                    // darkest.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF0C0D0C).copy(alpha = 0.0f),
                                        Color(0xFF0C0D0C).copy(alpha = 0.4f)
                                    )
                                )
                            ),
                    ) {
                        // A 30dp strip along the bottom edge repeats the same fade top to bottom,
                        // stacking on the horizontal scrim there.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp)
                                .align(Alignment.BottomCenter)
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(
                                            Color(0xFF0C0D0C).copy(alpha = 0.0f),
                                            Color(0xFF0C0D0C).copy(alpha = 0.4f)
                                        )
                                    )
                                )
                        )
                        // The visible button is a 64x40dp rounded rectangle with a dark diagonal
                        // gradient, pinned to the vertical center of the right edge, with the 24dp
                        // icon centered inside it.
                        Box(
                            modifier = Modifier
                                .width(64.dp)
                                .height(40.dp)
                                .background(
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(0xFF232323),
                                            Color(0xFF3E3E3E)
                                        )
                                    ), shape = RoundedCornerShape(8.dp)
                                )
                                .align(Alignment.CenterEnd)
                        ) {
                            Icon(
                                painter = painterResource(id = it.mediaset.rtiuikitnews.R.drawable.baseline_video_camera_back_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun exitBtn(context: Context):ComposeView{
        return ComposeView(context).apply {
            id = R.id.live_preview_continue_exit_button
            // Unlike the continue button, this path never consults the mini-player listener.
            setOnClickListener {
                playerView.restorePreviousServiceController(false)
            }
            setContent {
                RtiTheme {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // A 48dp square centered in the view, filled with a gradient from
                        // near-black to dark grey and holding a white 24dp close icon.
                        Box(
                            modifier = Modifier.width(48.dp).height(48.dp).align(Alignment.Center).background(
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFF0C0D0C),
                                        Color(0xFF3E3E3E)
                                    )
                                ), shape = RoundedCornerShape(size = 36.dp)
                            )
                        ){
                            Icon(
                                painter = painterResource(id = it.mediaset.rtiuikitnews.R.drawable.baseline_close_24),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center),
                                tint = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
