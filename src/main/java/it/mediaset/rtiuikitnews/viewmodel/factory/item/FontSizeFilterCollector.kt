package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitnews.ArticleFontSize

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters only the [ArticleFontSize] emitted values.
 * @property downstream the collector to pass the [ArticleFontSize] values to.
 */
internal class FontSizeFilterCollector(
    private val downstream: FlowCollector<ArticleFontSize>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-ArticleFontSize values, including null, are dropped silently and never reach the
        // downstream collector.
        if (value is ArticleFontSize) downstream.emit(value)
    }
}
