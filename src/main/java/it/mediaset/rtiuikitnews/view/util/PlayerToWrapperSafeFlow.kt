/*
 * Each collection wraps the upstream in a new PlayerToWrapperSafeCollector, which tags every
 * non-null View with the same wrapper and passes nulls through unchanged.
 */
package it.mediaset.rtiuikitnews.view.util

import android.view.View

import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerToWrapperSafeFlow(private val flow: Flow<Any?>, private val wrapper: RemotePlayerWrapper) : Flow<Pair<RemotePlayerWrapper, View>?> {

    override suspend fun collect(collector: FlowCollector<Pair<RemotePlayerWrapper, View>?>) {
        flow.collect(PlayerToWrapperSafeCollector(collector, wrapper))
    }
}
