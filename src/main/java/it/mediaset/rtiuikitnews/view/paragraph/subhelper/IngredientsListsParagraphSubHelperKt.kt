/*
 * Draws one ingredients list: an optional title, then one text row for each ingredient whose name
 * is non-empty. All text uses the schema's text color, falling back to black, and is scaled by
 * textSizeScale. The caller passes in the schema and scale already collected, so this composable
 * keeps no state of its own.
 */
@file:JvmName("IngredientsListsParagraphSubHelperKt")

package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.item.IngredientsList
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles

@Composable
fun CIngredientsList(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    list: IngredientsList,
    textSizeScale: Float
) {
    // The 24dp bottom padding separates this list from the next divider or from the card's bottom
    // edge.
    Column(
        modifier = modifier.padding(bottom = 24.dp)
    ) {
        val ingredients = list.ingredients
        // A null or empty title draws nothing, which matches the smaller divider gap the caller
        // chooses in that case.
        list.title?.let { title ->
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = TextStyles.mobileHeading4.run {
                        copy(
                            color = schema?.textColor?.toColor() ?: Colors.greyBlack,
                            fontSize = fontSize * textSizeScale,
                            lineHeight = lineHeight * textSizeScale
                        )
                    }
                )
            }
        }

        if (!ingredients.isNullOrEmpty()) {
            // Rows with a null or empty name are dropped entirely, even when a quantity or unit is
            // set.
            ingredients.filter { !it.name.isNullOrEmpty() }.forEach {
                // For example, name Flour, quantity 200 and unit g give "Flour: 200 g". With both
                // quantity and unit missing the row is just "Flour". With only quantity 2 it is
                // "Flour: 2", and with only unit pinch it is "Flour: pinch".
                val text = if (!it.quantity.isNullOrEmpty() && !it.unit.isNullOrEmpty()) {
                    "${it.name.orEmpty()}: ${it.quantity.orEmpty()} ${it.unit.orEmpty()}"
                } else if (it.quantity.isNullOrEmpty() && it.unit.isNullOrEmpty()) {
                    it.name.orEmpty()
                } else {
                    "${it.name.orEmpty()}: ${it.quantity ?: it.unit ?: ""}"
                }
                Text(
                    text = text,
                    modifier = Modifier.padding(bottom = if (it == ingredients.last()) 0.dp else 14.dp),
                    style = TextStyles.labelBigMedium.run {
                        copy(
                            color = schema?.textColor?.toColor() ?: Colors.greyBlack,
                            fontSize = fontSize * textSizeScale,
                            lineHeight = lineHeight * textSizeScale
                        )
                    }
                )
            }
        }
    }
}
