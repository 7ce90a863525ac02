package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitnews.ArticleFontSize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple class that implements a [Flow] interface to collect the [ArticleFontSize] values.
 * It discards other values.
 * @property upstream the flow to inject the collector into.
 */
internal class FontSizeFilterFlow(
    private val upstream: Flow<Any?>
) : Flow<ArticleFontSize> {
    override suspend fun collect(collector: FlowCollector<ArticleFontSize>) {
        // Wraps the downstream collector per collection, so each collect call starts its own
        // upstream collection.
        upstream.collect(FontSizeFilterCollector(collector))
    }
}
