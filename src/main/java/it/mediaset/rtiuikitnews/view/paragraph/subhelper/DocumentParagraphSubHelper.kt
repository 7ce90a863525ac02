/*
 * Shows a document paragraph as a clickable text label in the theme's main color. Tapping the
 * label opens the paragraph's address, wrapped by PdfUrlUtils, through a navigation event. The
 * same composable serves both drawContent and a ComposeView built for view-based lists.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.DocumentParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.pdf.PdfUrlUtils
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.flow.Flow

class DocumentParagraphSubHelper(
    private val context: Context,
    private val colorSchemaFlow: Flow<ColorSchema>,
    private val viewModel: ViewModel?,
    private val coreEventHandler: ((CoreEvent) -> Unit)?,
) {

    /**
     * Draws only when the paragraph has a label. It returns true after drawing it, and false
     * otherwise without emitting any UI.
     */
    @Composable
    fun drawDocumentParagraph(
        modifier: Modifier,
        paragraph: DocumentParagraph,
        isTerminalItem: Boolean
    ): Boolean {
        paragraph.label?.also { paragraphLabel ->
            val colorSchema = colorSchemaFlow.collectAsState(initial = null).value

            // the label takes the schema's main color, or the default primary color
            val textColor = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
            Text(
                text = paragraphLabel,
                modifier = modifier
                    .conditional(
                        !isTerminalItem
                    ) {
                        // Non-terminal paragraphs get 24dp of space below them. The last one gets
                        // none.
                        padding(bottom = 24.dp)
                    }
                    .clearClickable {
                        openDocumentParagraphLink(paragraph)
                    },
                style = TextStyles.labelBigMedium.copy(color = textColor)
            )
            return true
        }
        return false
    }

    /**
     * The Boolean from drawDocumentParagraph is discarded, so a paragraph without a label still
     * gives a non-null, empty ComposeView.
     */
    fun buildDocumentParagraph(
        paragraph: DocumentParagraph,
        isTerminalItem: Boolean
    ): View {
        val composeView = ComposeView(context)
        composeView.setContent {
            drawDocumentParagraph(
                Modifier,
                paragraph,
                isTerminalItem
            )
        }
        return composeView
    }

    /**
     * Nothing happens when the url is null or wrapPdfLink returns null. Otherwise the wrapped
     * address is sent as a URL link with target BLANK.
     */
    fun openDocumentParagraphLink(paragraph: DocumentParagraph) {
        paragraph.url?.let { url ->
            PdfUrlUtils.wrapPdfLink(url)?.let {
                coreEventHandler?.invoke(
                    NavigationEvent(
                        viewModel, Link(
                            value = it,
                            type = LinkType.URL,
                            target = LinkTarget.BLANK
                        )
                    )
                )
            }
        }
    }

}
