/*
 * Pushes the current visibility, player view and playable state into the side-effect flows, then
 * updates visibility from the appearing state.
 */
package it.mediaset.rtiuikitnews.view.util

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import it.mediaset.rtiuikitcore.view.utils.visibility.AppearingState

internal suspend fun emitPlayerState(
    player: View?,
    playableState: PlayerHolder.PlayableState?,
    sideEffectState: State<PlayerHolder.SideEffectState>,
    isVisible: MutableState<Boolean>,
    appearingState: State<AppearingState>
) {
    sideEffectState.value.isVisibleMutableStateFlow.emit(isVisible.value)
    sideEffectState.value.playerMutableStateFlow.emit(player)
    sideEffectState.value.playableStateMutableStateFlow.emit(
        playableState
    )
    // Only APPEARING or DISAPPEARING change visibility; other states keep it. The flows received
    // the old value above, so the new one reaches them on the next call.
    isVisible.value = when (appearingState.value) {
        AppearingState.APPEARING -> true
        AppearingState.DISAPPEARING -> false
        else -> isVisible.value
    }
}
