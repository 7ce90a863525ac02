package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.ProduceStateScope
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitnews.view.compose.container.LiveUpdateBundle
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper
import it.mediaset.rtiuikitnews.viewmodel.LiveUpdatesContainerViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan

// Raggruppa una lista di blocchi di aggiornamenti live in bundle
class LiveUpdateBundleListCollector(
    private val viewModel: LiveUpdatesContainerViewModel,
    private val itemParagraphHelper: ItemParagraphHelper
) {

    suspend operator fun invoke(scope: ProduceStateScope<List<LiveUpdateBundle>>) {
        // flatMapLatest cancels the merged flows of the previous list whenever liveUpdatesFlow
        // emits, so the accumulated bundles restart from an empty list for each new list.
        viewModel.liveUpdatesFlow.flatMapLatest { list ->
            // Merge each individual models flow as a single flow
            merge(
                *list.map { liveUpdate ->
                    getLiveUpdateBundleFlow(itemParagraphHelper, liveUpdate)
                }.toTypedArray()
            ).scan(listOf<LiveUpdateBundle>()) { list, liveUpdateBundle ->
                when (liveUpdateBundle.model) {
                    is IPlayableItem -> list.map { value ->
                        value.copy(isPlaying = value.model.itemId == liveUpdateBundle.model.itemId)
                    }
                    else -> list
                }.toMutableList().apply {
                    // Bundles are keyed by model itemId: a repeated id replaces the earlier entry
                    // in place, keeping its position, while a new id is appended at the end.
                    when (val index = indexOfFirst { it.model.itemId == liveUpdateBundle.model.itemId }) {
                        -1 -> add(liveUpdateBundle)
                        else -> set(index, liveUpdateBundle)
                    }
                }
            }
        }.collect { scope.value = it }
    }

    companion object {

        /**
         * Emits one bundle per playable item that checkItemParagraph accepts, all sharing the same
         * LiveUpdate model; with null content or no accepted items, the flow completes without
         * emitting.
         */
        private fun getLiveUpdateBundleFlow(
            itemParagraphHelper: ItemParagraphHelper,
            liveUpdate: LiveUpdate
        ): Flow<LiveUpdateBundle> {
            // Ottiene la lista di elementi riproducibili (video e audio)
            val playableList = liveUpdate.content?.filterIsInstance<IPlayableItem>().orEmpty()

            return flow {
                // Per ogni elemento riproducibile verificato, emetti il bundle dell'aggiornamento
                playableList.forEach { itemParagraph ->
                    itemParagraphHelper.checkItemParagraph(itemParagraph)?.let {
                        // isPlaying always starts false here; the scan in invoke sets it
                        // afterwards.
                        emit(
                            LiveUpdateBundle(
                                isPlaying = false,
                                playerViewModel = it.playerViewModel,
                                model = liveUpdate
                            )
                        )
                    }
                }
            }
        }
    }

}
