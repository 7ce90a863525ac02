/*
 * Forwards only the reactions map of each SdkConfiguration emitted upstream. A value of any other
 * type fails the cast with a ClassCastException.
 */
package com.welredor.android.activations

import com.welredor.android.config.api.model.Reaction
import com.welredor.android.config.api.model.SdkConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class ReactionMapCollector<T>(
    private val downstream: FlowCollector<Map<String, Reaction>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as SdkConfiguration).reactions)
    }

}
