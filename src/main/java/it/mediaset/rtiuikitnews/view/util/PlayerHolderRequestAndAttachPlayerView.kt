/*
 * Requests a player view from the core view data source and publishes the outcome through the
 * holder's flows. The wrapper flow is cleared first, then the request is awaited and the error
 * flow is updated from the result. A wrapper is published as a weak reference and returned only
 * when its current player view is one of its children. Otherwise null is published and returned.
 */
package it.mediaset.rtiuikitnews.view.util

import android.view.View
import androidx.core.view.children
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.rx2.await

internal class PlayerHolderRequestAndAttachPlayerView(
    private val holder: PlayerHolder,
    private val request: PlayerViewRequest
) {
    companion object {
        private fun resetPlayerMessage() = "resetting player"
        private fun resetPlayerNotice() = "resetting player"

        private fun playerWrapperReceivedMessage(view: View?) = "player wrapper received: $view"
        private fun playerEmittedMessage() = "player received and emitted"

        private fun failureRegisteredMessage(error: Throwable) = "failure registered: $error"
    }

    suspend operator fun invoke(scope: CoroutineScope): RemotePlayerWrapper? {
        scope.filteredLog("PlayerHolder::requestAndAttachPlayerView") { resetPlayerMessage() }
        // Clearing first means observers see no wrapper while the request is in flight.
        holder._playerWrapperFlow.emit(null)
        // Throws here if the scope was cancelled, so no request is started for a dead scope.
        scope.ensureActive()

        // A missing data source or a null request result counts as a success holding null, which
        // still clears the error flow.
        val result = runCatchingNonCancellation {
            RTIUIKitCore.singleton().viewDatasource?.invoke(request)?.await()
        }
            .onSuccess {
                holder.playerErrorStateFlow.emit(null)
            }
            .onFailure {
                scope.filteredLog("PlayerHolder::requestAndAttachPlayerView") { failureRegisteredMessage(it) }

                (it as? PlayerHolder.PlayerHolderErrorException)?.let { holder.playerErrorStateFlow.emit(it) } ?: run {
                    holder.playerErrorStateFlow.emit(null)
                }
            }
        val view = result.getOrNull()

        scope.filteredLog("PlayerHolder::requestAndAttachPlayerView") { playerWrapperReceivedMessage(view) }
        scope.ensureActive()

        // A null view, a view that is not a wrapper, or a failure while reading children gives an
        // empty list, so the check below fails.
        val childViews = with(view as? RemotePlayerWrapper) removeAllResetPlayer@{
            runCatchingNonCancellation { this@removeAllResetPlayer?.children?.toList().orEmpty() }.getOrDefault(emptyList())
        }

        // The wrapper is only published when its player view is actually one of its children
        val wrapper = view as? RemotePlayerWrapper
        // Example: a wrapper whose playerViewFlow value is null, or holds a view that is not its
        // child, takes the reset branch.
        if (wrapper != null && wrapper.playerViewFlow.value?.let { playerView -> childViews.contains(playerView) } == true) {
            scope.filteredLog("PlayerHolder::requestAndAttachPlayerView") { playerEmittedMessage() }
            // The weak reference does not keep the wrapper alive on its own.
            holder._playerWrapperFlow.emit(WeakReference(wrapper))
            return wrapper
        } else {
            scope.filteredLog("PlayerHolder::requestAndAttachPlayerView") { resetPlayerNotice() }
            holder._playerWrapperFlow.emit(null)
            return null
        }
    }
}
