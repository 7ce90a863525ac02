/*
 * Resolves a weak reference to a RemotePlayerWrapper and forwards a flow into the given collector.
 * The flow is either a single null or each player view from the wrapper paired with that wrapper.
 */
package it.mediaset.rtiuikitnews.view.util

import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class PlayerHolderFlatMapLatestLambda {
    // Follows the held wrapper's player view flow, or emits a single null when no wrapper is held
    suspend operator fun invoke(collector: FlowCollector<Any?>, it: Any?) {
        (it as WeakReference<RemotePlayerWrapper>?)
            .let {
                // Holding the dereferenced wrapper in a local keeps it reachable for the rest of
                // this call, so the null check below stays valid.
                it to (it?.get())
            }
            .let { (contentWeakReference, content) ->
                when {
                    contentWeakReference == null || content == null -> flowOf(null)

                    else -> {
                        content.playerViewFlow
                            .map {
                                // Each emission is a Pair such as (playerView, wrapper); a null
                                // player view is still paired and emitted.
                                it to content
                            }
                    }
                }
            }
            .let {
                // Suspends until the chosen flow completes or the collecting coroutine is
                // cancelled.
                collector.emitAll(it)
            }
    }
}
