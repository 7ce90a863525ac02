package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

// combines the latest bundle of every flow into a single list
internal class LiveUpdateBundlesCombine(
	private val flowArray: Array<Flow<LiveUpdateBundle>>,
) : Flow<List<LiveUpdateBundle>> {

	override suspend fun collect(collector: FlowCollector<List<LiveUpdateBundle>>) {
		// The list keeps the order of flowArray, so the sorted order of the live updates is
		// preserved.
		combine(*flowArray) { values -> values.toList() }.collect(collector)
	}
}
