package it.mediaset.rtiuikitnews.viewmodel.factory.section

import it.mediaset.rtiuikitnews.VideoHighlightSelectedCollection
import kotlinx.coroutines.flow.FlowCollector

/**
 * This collector forwards only the [VideoHighlightSelectedCollection] elements to the downstream collector.
 * It is used in [SelectedCollectionIndexFilterFlow].
 */
class SelectedCollectionIndexFilterCollector<T>(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

    /**
     * Values of any other type are dropped without notice, so the downstream collector only ever
     * receives selection events.
     */
    override suspend fun emit(value: T) {
        if (value is VideoHighlightSelectedCollection) {
            downstream.emit(value)
        }
    }

}
