/*
 * Recognises sections whose variant is SCOREBOARD, turns them into a SectionViewModel and draws
 * them as a horizontally scrolling row of collection titles used as tabs. Only the selected
 * collection's content is drawn below the row. The selected index lives in composition state
 * starting at 0. Tapping a title writes it, which recomposes both the title fonts and the content
 * area.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.view.factory.composable.CSectionChild
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableSectionViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.SectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.getBackgroundColor

import java.util.Locale

class ScoreboardSectionViewModelFactory :
    ComposableSectionViewModelFactory<SectionViewModel>() {

    override val priorityInt: Int
        get() = -1

    override fun isSectionRecognized(
        section: SectionInterface,
        arguments: SectionViewModelFactoryArguments
    ): Boolean {
        // With null attributes the safe call yields null, which is never SCOREBOARD, so the
        // section is not recognised.
        return section.attributes?.variant == SectionVariant.SCOREBOARD
    }

    override fun createViewModel(
        model: SectionInterface,
        factoryArguments: SectionViewModelFactoryArguments
    ): SectionViewModel? {
        // The nullable result of toViewModel is returned unchanged.
        return model.toViewModel()
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SectionViewModel,
        viewFactoryArguments: SectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema = factoryHelper.rememberColorSchema()
        val backgroundColor = viewModel.attributes.getBackgroundColor(
        )
        // The resolved item factories are passed to whichever collection is drawn below.
        val itemViewModelFactories = rememberCollectionViewModelFactories(factoryPool)
        // Index 0 is selected at first even if collection 0 has no title, so its content shows
        // with no tab drawn for it. The value survives recomposition but is reset when the
        // composable leaves composition.
        var selectedIndex by remember { mutableIntStateOf(0) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The scroll modifier comes after fillMaxWidth and the padding, so the scrolled area is
            // the padded, filled box with the background already drawn.
            Row(
                modifier = modifier
                    .padding(top = 6.dp)
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape,
                    )
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!viewModel.collections.isEmpty()) {
                    // Collections are iterated with their real indices, so a tab's index always
                    // matches its position in collections even when untitled collections in
                    // between are skipped.
                    viewModel.collections.forEachIndexed { index, collection ->
                        val cTitle = collection.title
                        if (!cTitle.isNullOrEmpty()) {
                            // Keyed on index, so each tab keeps the same click lambda across
                            // recompositions.
                            val selectTab = remember(
                                index
                            ) {
                                {
                                    selectedIndex = index
                                }
                            };
                            Text(
                                text = (collection.title ?: "").uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        end = if (index == viewModel.collections.lastIndex) 16.dp else 0.dp
                                    )
                                    .clearClickable(selectTab),
                                style = TextStyles.mobileHeading4.copy(
                                    color = Colors.greyWhite,
                                    fontFamily = if (index == selectedIndex)
                                        TextStyles.mobileHeading4.fontFamily
                                    else FontFamily(Font(R.font.outfit_light))
                                )
                            )
                        }
                    }
                }
            }

            // Only the selected collection's content is shown below the title row
            for (index in viewModel.collections.indices) {
                // If selectedIndex is not a valid index, for example after the collections shrink,
                // no content is drawn.
                if (index == selectedIndex) {
                    CSectionChild(
                        Modifier,
                        itemViewModelFactories,
                        factoryHelper,
                        viewFactoryArguments,
                        viewModel,
                        index,
                        viewModel.collections[index]
                    )
                }
            }
        }
    }
}
