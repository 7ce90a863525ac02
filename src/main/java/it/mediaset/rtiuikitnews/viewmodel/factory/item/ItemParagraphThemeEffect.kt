/*
 * Applies the latest color schema to a paragraph helper when run as a suspend effect; the State is
 * read at run time, and the scope is unused.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.State
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitnews.view.paragraph.ItemParagraphHelper
import kotlinx.coroutines.CoroutineScope

class ItemParagraphThemeEffect(private val itemParagraphHelper: ItemParagraphHelper, private val colorSchema: State<ColorSchema>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        itemParagraphHelper.applyTheme(colorSchema.value)
    }
}
