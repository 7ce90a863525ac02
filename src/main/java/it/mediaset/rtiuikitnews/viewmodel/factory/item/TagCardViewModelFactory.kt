/*
 * Builds and draws a horizontally scrolling strip of tag chips for a placeholder item whose
 * resolver type maps to tags inside a single-item collection. canCreateViewModel decides whether
 * this factory handles an item. createViewModel hands the item to TagCardViewModel.fromModel.
 * DrawViewContent renders each tag as an uppercase chip. Tapping a chip wraps a tag Link in a
 * NavigationEvent and passes it to factoryHelper.coreEventHandler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.TagCardViewModel

class TagCardViewModelFactory : ComposableItemViewModelFactory<TagCardViewModel>() {

    /**
     * Reports a fixed priority of 1 for this factory, whatever the item or arguments.
     */
    override val priorityInt: Int
        get() = 1

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        // All three checks must pass, and && stops at the first false one. The resolverType is
        // read only after the PlaceholderItem check succeeds and smart-casts the model. Any
        // resolverType that safeValueOf does not map to TAGS makes the factory decline the item.
        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel
                && model is PlaceholderItem
                && ResolverType.safeValueOf(model.resolverType) == ResolverType.TAGS
    }

    /**
     * Delegates entirely to TagCardViewModel.fromModel and ignores the factory arguments; a null
     * result is passed straight back to the caller.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): TagCardViewModel? =
        TagCardViewModel.fromModel(model)

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: TagCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The scroll state is remembered so the strip keeps its horizontal offset across
        // recompositions.
        val scrollState = rememberScrollState()
        // The background comes before horizontalScroll, so the grey fill spans the full width and
        // stays put. The padding comes after it, so it applies to the scrolled content: the 16dp
        // inset moves with the chips.
        Row(
            modifier = modifier
                .fillMaxWidth(1f)
                .background(Colors.greyWhite)
                .horizontalScroll(scrollState, enabled = true)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start)
        ) {
            // A null tags list leaves the row empty. For a tag "Breaking News", the chip shows
            // "BREAKING NEWS" and navigates with referenceId "Breaking-News"; only spaces are
            // replaced. The link value stays empty because the tag is carried through
            // referenceType and referenceId.
            viewModel.tags?.forEach { tag ->
                Text(
                    modifier = Modifier
                        .background(Colors.greyGrey1, RoundedCornerShape(32))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .clickable(onClick = {
                            // The tag id uses dashes in place of spaces
                            Link(
                                value = "",
                                type = LinkType.URL,
                                target = LinkTarget.SELF,
                                referenceType = ReferenceType.tag,
                                referenceId = tag.replace(" ", "-")
                            ).let { link ->
                                factoryHelper.coreEventHandler(
                                    NavigationEvent(viewModel, link, null)
                                )
                            }
                        }),
                    text = tag.uppercase(),
                    style = TextStyles.labelSmall.copy(color = Colors.greyGrey3),
                )
            }
        }
    }
}
