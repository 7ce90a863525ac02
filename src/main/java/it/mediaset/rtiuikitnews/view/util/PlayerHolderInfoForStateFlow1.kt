/*
 * Wraps an upstream flow so that collecting it passes only CurrentPlayedRequest values downstream,
 * through PlayerHolderInfoForStateFlow1Collector.
 */
package it.mediaset.rtiuikitnews.view.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerHolderInfoForStateFlow1(private val flow: Flow<Any?>): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(PlayerHolderInfoForStateFlow1Collector<Any>(collector))
    }
}
