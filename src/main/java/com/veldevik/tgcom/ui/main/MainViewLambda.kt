/*
 * MainViewLambda is a two-argument callback whose `branch` picks one of five behaviours. For
 * branches 0–3 the receiver is cast to MainActivity; for any other branch it is cast to ViewGroup.
 * These branches apply window insets as padding, publish a NavController, stop a live-preview
 * player, or render composable content. The composable branches receive the Composer and the
 * change flags as `p1` and `p2` and pass them on through `invokeComposable`.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.veldevik.tgcom.ui.common.remote_player_view.ComposeContentFunction
import com.veldevik.tgcom.ui.common.remote_player_view.LivePreviewRemotePlayerView
import com.veldevik.tgcom.ui.common.snackbar.CustomSnackBarHost
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.vo.RequestOrientationPortrait
import it.mediaset.lab.player.kit.PlayerView
import it.mediaset.rtiuikitcore.utils.safeAddView
import it.mediaset.rtiuikitnews.LivePreviewStop
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import kotlinx.coroutines.launch

/**
 * Two-argument callbacks for MainActivity and its views, selected by [branch].
 */
class MainViewLambda(private val receiver: KeyEvent.Callback, private val branch: Int) : Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any =
        when(branch) {
            0 -> {
                val main = receiver as MainActivity
                val v = p1 as View
                val i = p2 as Insets
                // Only the top and bottom insets are applied, and the horizontal padding is kept:
                // padding (8,0,8,0) with insets top 24 and bottom 48 becomes (8,24,8,48).
                v.setPadding(v.paddingLeft, i.top, v.paddingRight, i.bottom)
                // The action runs in `lifecycleScope`, so it is cancelled if the activity's
                // lifecycle is destroyed before it finishes.
                main.lifecycleScope.launch {
                    InsetsPaddingAction(i, main).applyTo(RTIUIKitCore.singleton())
                }
                Unit
            }
            1 -> {
                val main = receiver as MainActivity
                val content: @Composable () -> Unit = {
                    CustomSnackBarHost(main.snackBarManager)
                }
                // Here `p1` and `p2` are the Composer and the change flags of the enclosing
                // composition.
                invokeComposable(content, p1 as Composer, p2 as Int)
            }
            2 -> {
                val main = receiver as MainActivity
                val c = p1 as NavController
                // Assigning `value` calls `setValue`, so this must run on the main thread;
                // observers of `navControllerLiveData` then receive the new controller.
                main.navControllerLiveData.value = c
                Unit
            }
            3 -> {
                val main = receiver as MainActivity
                val view = p1 as LivePreviewRemotePlayerView
                val time = p2 as Boolean
                val manager = main.playerManager
                val swipeable = main.swipeable
                // Only the manager's current remote player view is handled; for any other view
                // nothing is stopped or released and Unit is returned.
                if (manager.currentRemotePlayerView == view) {
                    // There are three paths: in fullscreen, the player stops and portrait is
                    // requested; when the swipeable is visible, the player stops and the preview
                    // content moves into its anchor; otherwise only the underlying PlayerView is
                    // stopped.
                    if (main.playerManager.isInFullscreen) {
                        main.playerManager.currentPlayer?.stop()
                        main.handleEvent(RequestOrientationPortrait)
                    } else if (swipeable.isVisible.value) {
                        main.playerManager.currentPlayer?.stop()
                        // A new ComposeView renders the same view's `Content()`, and
                        // `createComposeView` wraps it before it is added to the anchor container.
                        val composeV = ComposeView(
                            view.getContext()
                        ).apply {
                            setContent {
                                view.Content()
                            }
                        }
                        val composedV =
                            MainActivity.createComposeView(composeV)
                        val v = swipeable.isVisible
                        // The anchor is attached before the container is made visible and the view
                        // is added to it.
                        swipeable.attachAnchor()
                        (swipeable.anchorContainer.apply {
                            isVisible = true
                        }).safeAddView(composedV)
                        v.value = true
                    } else {
                        // `getPlayerView` may return something other than a PlayerView, and in
                        // that case nothing is stopped.
                        val v = view.getPlayerView()
                        if (v is PlayerView) v.stop()
                    }
                    // A null anywhere in this chain skips the submit, and the Boolean `p2` is
                    // passed on inside LivePreviewStop.
                    main.getCurrentBaseFragment()?.pageHostHandler?.pageHost?.localInfoHelper?.submitInfo(
                        PlayerHolder.Companion.getLivePreviewAdditionalInfoId(view.viewRequest.item),
                        LivePreviewStop(time)
                    )
                    // Resources are released on all three paths, after the stop.
                    view.releaseResources()
                }
                Unit
            }
            else -> {
                // Every branch other than 0–3 renders this rounded box, so the receiver must be a
                // ViewGroup.
                val p = receiver as ViewGroup
                val content: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(16))
                            .background(Colors.greyBlack)
                            .wrapContentSize()
                    ) {
                        // The factory is remembered with `p` as its key, so a new MainUiLambda is
                        // built only when the receiver changes.
                        val factory = remember(p) { MainUiLambda(p, 0) }
                        @Suppress("UNCHECKED_CAST")
                        AndroidView(factory = factory as (Context) -> View)
                    }
                }
                invokeComposable(content, p1 as Composer, p2 as Int)
            }
        }

    // A composable lambda receives the composer and the change flags as extra arguments
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
