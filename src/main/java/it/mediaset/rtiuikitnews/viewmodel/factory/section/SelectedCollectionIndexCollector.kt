/*
 * Turns each selected collection from the upstream flow into a tag position;
 * SelectedCollectionIndexFlow creates one of these for each downstream collector.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import it.mediaset.rtiuikitnews.VideoHighlightSelectedCollection
import it.mediaset.rtiuikitnews.view.wigets.CollectionTagInfo
import kotlinx.coroutines.flow.FlowCollector

// Emits the index of the tag matching the selected collection, or 0 when none matches.
internal class SelectedCollectionIndexCollector(
    private val collector: FlowCollector<Int>,
    private val tagList: List<CollectionTagInfo>,
) : FlowCollector<VideoHighlightSelectedCollection> {
    override suspend fun emit(value: VideoHighlightSelectedCollection) {
        // indexOfFirst returns -1 when no tag's host id equals the collection id, so three
        // unmatched tags emit 0.
        val newTag = tagList.indexOfFirst {
            value.collectionId == VideoHighLightNewsSectionViewModelFactory.getCollectionInfoHostId(it.collection)
        }.coerceAtLeast(0)
        collector.emit(newTag)
    }
}
