package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitnews.ArticleFontSize
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that applies paragraph size changes to the item's text views.
 */
internal class ParagraphSizeCollector(
    private val itemParagraphHelper: ItemParagraphHelper
) : FlowCollector<ArticleFontSize> {
    override suspend fun emit(value: ArticleFontSize) {
        // Runs on whatever dispatcher the flow is collected on; syncParagraphSizes collects it on
        // Dispatchers.Default.
        itemParagraphHelper.updateTextViewsWithTextSizePercent(value.textSizePercent)
    }
}
