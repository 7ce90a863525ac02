package com.veldevik.tgcom.ui.common.remote_player_view

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import it.obvara.tgcom.R
import it.mediaset.rtiuikitcore.view.utils.rememberMutableInteractionSource
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.view.compose.common.ButtonColorsBundle
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDefaultColors
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension

/**
 * A composable lambda for LivePreviewRemotePlayerView; index picks the content: 0 and 1 draw
 * Content, 2 the continue-watch button, any other value the close icon.
 */
class ComposeContentFunction(
    private val playerView: LivePreviewRemotePlayerView,
    private val index: Int,
    marker: Byte,
) : Function2<Composer, Int, Unit> {

    // This overload always selects the restart content, whatever index is given
    constructor(playerView: LivePreviewRemotePlayerView, index: Int) : this(playerView, 1, 0)

    override fun invoke(composer: Composer, i: Int) {
        when (index) {
            0 -> {
                // Content is drawn only when the changed flags ask for it; otherwise the group is
                // skipped.
                if (composer.p(i and 0x1, i and 0x3 != 2)) {
                    playerView.Content(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Always recomposes Content, with flag 0x1 forcing the update.
                playerView.Content(composer, RecomposeScopeImplKt.updateChangedFlags(0x1))
            }
            2 -> {
                if (composer.p(i and 0x1, i and 0x3 != 2)) {
                    val modifier = with(BoxScopeInstance) { Modifier.align(Alignment.Companion.e) }
                    val label = StringResources_androidKt.b(
                        composer,
                        R.string.live_preview_continue_watch_button_anchor_label
                    )
                    val colors = PrimaryButtonDefaultColors.NORMAL.colorsBundle.copy(
                        Colors.tgComNewsPalette.primaryDefault
                    )
                    // The click lambda is rebuilt only when playerView changes or nothing was
                    // remembered yet; otherwise it is reused across recompositions.
                    val playerChanged = composer.changedInstance(playerView)
                    var onClick = composer.rememberedValue()
                    if (playerChanged || onClick === Composer.Empty) {
                        // Action 1 belongs to the continue-watch button.
                        onClick = PlayerClickAction(playerView, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    CPrimaryButton(
                        modifier, label, false, false, PrimaryButtonDimension.SMALL, false, colors, 0,
                        onClick as Function0<Unit>, composer, ButtonColorsBundle.`$stable` shl 18 or 0x6180, 168
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.p(i and 0x1, i and 0x3 != 2)) {
                    // The close icon is 20 by 20.
                    val modifier = SizeKt.m(Modifier, 20f)
                    val interactionSource = rememberMutableInteractionSource(composer, 0)
                    val playerChanged = composer.changedInstance(playerView)
                    var onClick = composer.rememberedValue()
                    if (playerChanged || onClick === Composer.Empty) {
                        // Action 0 belongs to the close icon.
                        onClick = PlayerClickAction(playerView, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = ClickableKt.b(
                        modifier, interactionSource, null, false, null, onClick as Function0<Unit>, 28
                    )
                    ImageKt.Image(
                        PainterResources_androidKt.painterResource(R.drawable.ic_close_player, composer, 6),
                        "", clickableModifier, null, null, 0f,
                        ColorFilter.tint(Colors.greyWhite), composer,
                        Painter.`$stable` or 0x30, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
