package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows a nullable flow to Flow<Any>, so collectors never receive null; a source emitting only
 * nulls completes without emitting.
 */
class CollectAsStateExtraInfoFlow(
    private val flow: Flow<Any?>,
) : Flow<Any> {
    // Forwards only the non-null values of the source flow.
    override suspend fun collect(collector: FlowCollector<Any>) = flow.collect {
        if (it != null) {
            collector.emit(it)
        }
    }
}
