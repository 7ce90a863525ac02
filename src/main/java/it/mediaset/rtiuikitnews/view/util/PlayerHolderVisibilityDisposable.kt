/*
 * Returned from a Compose disposable effect, it sets the holder's visibility flow to false when
 * the effect is disposed.
 */
package it.mediaset.rtiuikitnews.view.util

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

internal class PlayerHolderVisibilityDisposable(
    private val sideEffectState: State<PlayerHolder.SideEffectState>
) : DisposableEffectResult {
    override fun dispose() {
        sideEffectState.value.isVisibleMutableStateFlow.value = false
    }
}
