/*
 * Maps a flow of selected collections to tag indices without buffering.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import it.mediaset.rtiuikitnews.VideoHighlightSelectedCollection
import it.mediaset.rtiuikitnews.view.wigets.CollectionTagInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCollectionIndexFlow(
    private val flow: Flow<VideoHighlightSelectedCollection>,
    private val tagList: List<CollectionTagInfo>,
) : Flow<Int> {
    /**
     * Each collect runs the upstream flow again with a fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            SelectedCollectionIndexCollector(collector, tagList)
        )
    }
}
