package it.mediaset.rtiuikitcore.view.common.pagehost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] to ensure only [HazeStateAdditionalInfo] can passthrough, checked at runtime.
 */
class HazeInfoFilterFlow2(private val flow: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect wraps the downstream collector with HazeInfoFilterCollector2, so only
     * HazeStateAdditionalInfo values reach it.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(HazeInfoFilterCollector2<Any?>(collector))
    }
}
