package it.mediaset.rtiuikitcore.view.common.pagehost

import it.mediaset.rtiuikitcore.HazeStateAdditionalInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] to ensure only [HazeStateAdditionalInfo] can passthrough, checked at runtime.
 */
class HazeInfoFilterCollector2<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    /**
     * Values that are not HazeStateAdditionalInfo, including null, are dropped without error
     * rather than forwarded.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is HazeStateAdditionalInfo -> collector.emit(value)
            else -> return
        }
    }
}
