/*
 * Turns a configuration flow into a flow of reaction maps. Each collection collects the source
 * through a new ReactionMapCollector, so each emitted configuration re-emits its reactions map.
 */
package com.welredor.android.activations

import com.welredor.android.config.api.model.Reaction
import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionMappedFlow(private val source: Flow<SdkConfiguration>): Flow<Map<String, Reaction>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Reaction>>) {
        source.collect(ReactionMapCollector(collector))
    }
}
