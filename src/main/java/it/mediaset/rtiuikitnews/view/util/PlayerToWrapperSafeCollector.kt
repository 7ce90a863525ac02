/*
 * Pairs each upstream View with the fixed wrapper given at construction and emits the pair; a null
 * item is emitted as null.
 */
package it.mediaset.rtiuikitnews.view.util

import android.view.View

import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper

import kotlinx.coroutines.flow.FlowCollector

class PlayerToWrapperSafeCollector<T>(
    private val collector: FlowCollector<Pair<RemotePlayerWrapper, View>?>,
    private val wrapper: RemotePlayerWrapper
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Items that are neither a View nor null fail this cast.
        val eventView = value as View?
        collector.emit(eventView?.let { Pair(wrapper, it) })
    }
}
