package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.ProduceStateScope
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper
import it.mediaset.rtiuikitnews.view.util.sortBy
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<List<LiveUpdateBundle>>.flatMapLatestBundles(
	value: List<LiveUpdate>,
	viewModel: LiveUpdatesContainerViewModel,
	produceScope: ProduceStateScope<List<LiveUpdateBundle>>,
	itemParagraphHelper: ItemParagraphHelper,
) {
	// sort the live updates by the view model's sorting type
	val sortedValues = value.sortBy(viewModel.sortingType, produceScope.value.isEmpty())
	// build one bundle flow per live update, combine their latest bundles
	// into a single list and emit it
	val bundleFlows: List<Flow<LiveUpdateBundle>> = sortedValues.map { liveUpdate ->
		itemParagraphHelper.getLiveUpdateBundleFlow(liveUpdate)
	}
	// Suspends for as long as the combined flow runs. A list is emitted only once every live
	// update's flow has emitted at least one bundle.
	emitAll(LiveUpdateBundlesCombine(bundleFlows.toTypedArray()))
}
