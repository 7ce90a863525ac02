/*
 * Renders an ingredients paragraph as a rounded card. The card holds a scaled heading, then a
 * divider and a CIngredientsList for each ingredients list. The shared Content composable collects
 * the color-schema and text-scale flows into state, so the card recomposes whenever either flow
 * emits. There are two entry points. buildIngredientsListsParagraph hosts Content in a ComposeView
 * for View-based layouts, and drawIngredientsListsParagraph calls it inside an existing
 * composition. Both add a bottom gap of 8dp for the terminal item and 24dp otherwise.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsListsParagraph
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.flow.Flow

/**
 * Holds the context used to create ComposeViews and the two flows that every Content call
 * collects. The float flow acts as a multiplier on font size and line height.
 */
class IngredientsListsParagraphSubHelper(
    private val context: Context,
    private val mHtmlParagraphTextSizeFlow: Flow<Float>,
    private val mColorSchemaFlow: Flow<ColorSchema?>
) {

    @Composable
    private fun Content(
        modifier: Modifier = Modifier,
        paragraph: IngredientsListsParagraph
    ) {
        // Until the flows emit, the schema is null, so the default grey colors are used, and the
        // scale is 1F, so the first frame draws unscaled.
        val schema = mColorSchemaFlow.collectAsState(initial = null)
        val htmlParagraphTextSizeValue = mHtmlParagraphTextSizeFlow.collectAsState(initial = 1F)

        // A null or empty list draws nothing at all, not even the heading, so only the caller's
        // padding remains.
        paragraph.ingredientsLists?.let { ingredientsLists ->
            if (ingredientsLists.isNotEmpty()) {
                Column(modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .background(
                        color = schema.value?.bgColor.toColor() ?: Colors.greyGrey1,
                        shape = RoundedCornerShape(16.dp)
                    )) {
                    Text(
                        text = stringResource(id = R.string.ingredients),
                        modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
                        style = TextStyles.mobileHeading3.run {
                            // Both size and line height are scaled so the spacing stays
                            // proportional. For example, a scale of 1.5 turns a 20sp size into
                            // 30sp.
                            copy(
                                color = schema.value?.textColor?.toColor() ?: Colors.greyBlack,
                                fontSize = fontSize * htmlParagraphTextSizeValue.value,
                                lineHeight = lineHeight * htmlParagraphTextSizeValue.value
                            )
                        }
                    )

                    // Each list gets a divider above it. The divider's bottom gap is 14dp when the
                    // list's title is null or empty and 24dp when a title follows.
                    ingredientsLists.forEach { ingredientsList ->
                        Divider(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = if (ingredientsList.title.isNullOrEmpty()) 14.dp else 24.dp)
                                .fillMaxWidth(),
                            color = Colors.greyGrey2,
                            thickness = 1.dp
                        )
                        CIngredientsList(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                            schema = schema.value,
                            list = ingredientsList,
                            textSizeScale = htmlParagraphTextSizeValue.value
                        )
                    }
                }
            }
        }
    }

    fun buildIngredientsListsParagraph(paragraph: IngredientsListsParagraph, isTerminalItem: Boolean): View {
        val composeView = ComposeView(context).apply {
            // The padding is converted from dp to pixels because View padding is set in pixels. It
            // mirrors the 8dp/24dp choice made in drawIngredientsListsParagraph.
            val paddingBottom = if (!isTerminalItem)
                context.dpToPx(24F)
            else
                context.dpToPx(8F)
            setPaddingBottom(paddingBottom)
            // Content is called with its default Modifier, so the only outer spacing is the view
            // padding set above.
            setContent {
                Content(paragraph = paragraph)
            }
        }
        return composeView
    }

    @Composable
    fun drawIngredientsListsParagraph(
        modifier: Modifier,
        paragraph: IngredientsListsParagraph,
        isTerminalItem: Boolean
    ): Boolean {
        Content(
            modifier = modifier.padding(bottom = if (isTerminalItem) 8.dp else 24.dp),
            paragraph = paragraph
        )
        // Returns true whether or not anything was drawn, including when the paragraph has no
        // ingredients lists.
        return true
    }
}
