package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the paragraph sizes on the default dispatcher and applies them to the text views.
 */
internal suspend fun syncParagraphSizes(
    itemParagraphHelper: ItemParagraphHelper
) = withContext(Dispatchers.Default) {
    // apply font size changes to the text views
    itemParagraphHelper.paragraphsSizeFlow.let { fontSizeFlow ->
        FontSizeFilterFlow(fontSizeFlow).collect(
            ParagraphSizeCollector(itemParagraphHelper)
        )
    }
}
