/*
 * Pushes each emitted list of live update bundles into a Compose produceState scope, so its state
 * holds the latest list.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.ProduceStateScope

import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle

import kotlinx.coroutines.flow.FlowCollector

internal class LiveUpdateBundleListCollector(
    private val scope: ProduceStateScope<List<LiveUpdateBundle>>
) : FlowCollector<List<LiveUpdateBundle>> {
    override suspend fun emit(value: List<LiveUpdateBundle>) {
        // Each emission replaces the previous list outright; nothing is merged.
        scope.value = value
    }
}
