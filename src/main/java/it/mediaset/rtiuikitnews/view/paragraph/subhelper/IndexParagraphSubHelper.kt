/*
 * Renders an index paragraph, an optional title above a bulleted list of links, with Compose,
 * either wrapped in a ComposeView for view-based lists or drawn straight into an existing
 * composition. Both entry points share the private Content composable, which collects the color
 * schema and text-size flows so colors, font sizes, line heights and bullet dimensions follow
 * their latest values. Tapping a row first asks the scroll callback, on an IO coroutine, to reach
 * the link's target. Only when that returns false is a NavigationEvent sent to the core event
 * handler, on the main thread.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.IndexParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * The scroll callback returns whether it handled the request, and a false result triggers
 * navigation instead; viewModel and coreEventHandler may be null, in which case a failed scroll
 * does nothing.
 */
internal class IndexParagraphSubHelper(
    private val context: Context,
    private val mHtmlParagraphTextSizeFlow: Flow<Float>,
    private val mColorSchemaFlow: Flow<ColorSchema?>,
    private val viewModel: ViewModel?,
    private val coreEventHandler: ((CoreEvent) -> Unit)?,
    private val onScrollToElementRequest: suspend (String?) -> Boolean
) {

    /**
     * Spacing matches drawHtmlParagraph: 24dp below every paragraph except the terminal one, here
     * converted to pixels because it is applied to the View rather than through a Modifier.
     */
    fun buildIndexParagraph(
        paragraph: IndexParagraph,
        isTerminalItem: Boolean
    ): View {
        return ComposeView(context).apply {
            setPaddingBottom(if (isTerminalItem) 0 else context.dpToPx(24f))
            setContent(
                { Content(Modifier, paragraph) }
            )
        }
    }

    @Composable
    private fun Content(
        modifier: Modifier,
        item: IndexParagraph
    ) {
        // With the initial null, until the first emission the title falls back to Colors.greyBlack
        // and link labels to Colors.primaryDefault.
        val colorSchema = mColorSchemaFlow.collectAsState(initial = null)
        // The initial 1f keeps base sizes until the flow emits; a value of 1.2 turns the bullet's
        // 8.dp horizontal padding into 9.6.dp and scales fonts the same way.
        val textSizePercentage = mHtmlParagraphTextSizeFlow.collectAsState(initial = 1f)
        // Coroutines launched by taps belong to this composition and are cancelled when the
        // content leaves it.
        val scope = rememberCoroutineScope()
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            // A null title emits nothing, including its 24.dp bottom padding, so the list starts
            // at the top.
            item.title?.let { title ->
                Text(
                    text = title,
                    style = TextStyles.mobileHeading3.run {
                        copy(
                            color = colorSchema.value?.textColor?.toColor() ?: Colors.greyBlack,
                            fontSize = this.fontSize * textSizePercentage.value,
                            lineHeight = this.lineHeight * textSizePercentage.value
                        )
                    },
                    modifier = Modifier.padding(bottom = 24.dp)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null items list leaves this inner column empty.
                item.items?.forEach { visualLink ->
                    Row(
                        modifier = Modifier
                            .clickable {
                                // Try to scroll to the linked element first; navigate only when that fails.
                                scope.launch(Dispatchers.IO) {
                                    // A link without a value is passed as an empty string, so the
                                    // callback always receives a non-null argument even though it
                                    // accepts null.
                                    if (!onScrollToElementRequest(
                                            visualLink.toLink().value ?: ""
                                        )
                                    ) {
                                        // Switches back to Main so the event handler runs on the
                                        // UI thread rather than on the IO worker used for the
                                        // scroll request.
                                        withContext(Dispatchers.Main) {
                                            coreEventHandler?.invoke(
                                                NavigationEvent(
                                                    viewModel,
                                                    visualLink.toLink()
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // The bullet's padding scales with text size so it stays aligned with the
                        // label's first line as the font grows.
                        Box(
                            Modifier
                                .padding(
                                    vertical = 5.5.dp * textSizePercentage.value,
                                    horizontal = 8.dp * textSizePercentage.value
                                )
                        ) {
                            // The bullet is tinted with the link's own color or primaryDefault,
                            // skipping the schema's ctaTextColor that the label falls back to.
                            Image(
                                painter = painterResource(id = R.drawable.ellipse_10),
                                colorFilter = ColorFilter.tint(
                                    visualLink.color?.toColor() ?: Colors.primaryDefault
                                ),
                                contentDescription = visualLink.label ?: "",
                                modifier = Modifier.size(
                                    width = 6.dp * textSizePercentage.value,
                                    height = 7.dp * textSizePercentage.value
                                )
                            )
                        }
                        // weight(1f) gives the label all width left after the bullet, so long
                        // labels wrap instead of overflowing the row.
                        Text(
                            text = visualLink.label ?: "",
                            style = TextStyles.mobileHeading4.run {
                                // Color precedence is the link's color, then the schema's
                                // ctaTextColor, then Colors.primaryDefault.
                                copy(
                                    color = visualLink.color?.toColor()
                                        ?: colorSchema.value?.ctaTextColor?.toColor()
                                        ?: Colors.primaryDefault,
                                    fontSize = this.fontSize * textSizePercentage.value,
                                    lineHeight = this.lineHeight * textSizePercentage.value
                                )
                            },
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }

    /**
     * Always returns true; the 24.dp bottom padding is added only when the paragraph is neither
     * first nor last.
     */
    @Composable
    fun drawHtmlParagraph(
        modifier: Modifier,
        paragraph: IndexParagraph,
        isFirstOrLast: Boolean,
    ): Boolean {
        Content(modifier.padding(bottom = if (isFirstOrLast.not()) 24.dp else 0.dp), paragraph)
        return true
    }
}
