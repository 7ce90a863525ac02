/*
 * Draws one 8dp dot of the pager indicator, coloured by whether it matches the current selection.
 * The slider factory supplies both colours from the section view model and the current colour
 * schema. The selected colour also uses the listing view model. selectedIndex and contentItems are
 * read as Compose state, so the dots redraw when either changes.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel

/**
 * Holds the state it shares with the content row. selectedIndex carries the raw row index, which
 * can exceed the number of content items.
 */
private class SelectorDotSpacer(private val factory: SliderItemNewsCollectionViewModelFactory, private val viewFactoryArguments: CollectionViewFactoryArguments, private val viewModel: ListingCollectionViewModel, private val selectedIndex: MutableState<Int>, private val contentItems: State<List<IItem>>, private val colorSchema: State<ColorSchema>) {

    @Composable
    fun LazyItemScope.SelectorDot(index: Int) {
        // The dot is selected when the selected index, taken modulo the content size, equals this
        // dot's index; for example, selectedIndex 6 with 4 items lights dot 2. Because the clip
        // comes before the background, the rectangular fill is drawn as a circle.
        Spacer(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(
                    if (index == selectedIndex.value % contentItems.value.size)
                        factory.getDotSelectorSelectedColor(viewFactoryArguments.sectionViewModel, viewModel, colorSchema.value)
                    else factory.getDotSelectorColor(viewFactoryArguments.sectionViewModel, colorSchema.value),
                    shape = RectangleShape
                )
        )
    }
}
