/*
 * Shows quote and image paragraphs through card view models built from the paragraph, passing the
 * shared color schema flow into their Compose content. Each kind has a composable draw method and
 * a view-building method. Both return nothing useful when the view model factory gives null: the
 * draw methods return false and the build methods return null. Quotes get 24dp of bottom space
 * unless terminal, while images never get it.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.ImageEmbedViewModel
import it.mediaset.rtiuikitnews.viewmodel.QuoteCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class EmbeddedParagraphSubHelper(
    private val context: Context,
    private val mColorSchemaFlow: Flow<ColorSchema>,
) {

    @Composable
    fun drawEmbeddedQuoteItem(
        modifier: Modifier,
        paragraph: QuoteItem,
        isTerminalItem: Boolean
    ): Boolean {
        // Keyed on the paragraph, so the view model is rebuilt only when a different paragraph
        // instance arrives, not on every recomposition.
        val cardViewModel = remember(paragraph) {
            QuoteCardViewModel.fromItem(model = paragraph)
        }
        if (cardViewModel != null) {
            cardViewModel.Compose(
                modifier = modifier
                    .conditional(
                        !isTerminalItem
                    ) {
                        padding(bottom = 24.dp)
                    }
                    .fillMaxSize(),
                true,
                colorSchemaFlow = mColorSchemaFlow
            )
        }
        // Reports whether a card was drawn, so a quote that yields no view model counts as not
        // handled.
        return cardViewModel != null
    }

    /**
     * Takes no position, so images never get the bottom spacing that quotes get.
     */
    @Composable
    fun drawEmbeddedImage(
        modifier: Modifier,
        paragraph: it.mediaset.rtiuikitcore.model.graphql.other.Image
    ): Boolean {
        val cardViewModel = remember(paragraph) {
            ImageEmbedViewModel.fromModel(model = paragraph)
        }
        if (cardViewModel != null) {
            // The two nulls and emptyFlow fill the card's other inputs with nothing, so only the
            // color schema drives its styling.
            cardViewModel.Compose(
                modifier = modifier
                    .fillMaxSize(),
                colorSchemaFlow = mColorSchemaFlow,
                null,
                null,
                emptyFlow()
            )
        }
        return cardViewModel != null
    }

    /**
     * Returns null when the quote gives no view model, and buildView then passes that null on.
     */
    fun buildEmbeddedQuoteItem(
        paragraph: QuoteItem,
        isTerminalItem: Boolean
    ): View? {
        return QuoteCardViewModel.fromItem(model = paragraph)?.let { cardViewModel ->
            val composeView = ComposeView(context)
            // Spacing is applied as view padding in pixels here rather than through a Modifier.
            // dpToPx(24f) matches the 24dp used by drawEmbeddedQuoteItem.
            composeView.setPaddingBottom(
                if (!isTerminalItem) composeView.context.dpToPx(24f) else 0
            )
            composeView.setContent {
                cardViewModel.Compose(
                    modifier = Modifier
                        .fillMaxSize(),
                    true,
                    colorSchemaFlow = mColorSchemaFlow
                )
            }
            composeView
        }
    }

    /**
     * Built like the quote view but without bottom padding. Returns null when
     * ImageEmbedViewModel.fromModel gives no view model.
     */
    fun buildEmbeddedImage(
        paragraph: it.mediaset.rtiuikitcore.model.graphql.other.Image
    ): View? {
        return ImageEmbedViewModel.fromModel(paragraph)?.let { cardViewModel ->
            val composeView = ComposeView(context)
            composeView.setContent {
                cardViewModel.Compose(
                    modifier = Modifier
                        .fillMaxSize(),
                    colorSchemaFlow = mColorSchemaFlow,
                    null,
                    null,
                    emptyFlow()
                )
            }
            composeView
        }
    }

}
