/*
 * Creates and draws card view models for items in a slider collection, picking the card size from
 * the collection's variant and flags. canCreateViewModel accepts only slider layouts whose variant
 * is LARGE, or SMALL with the LIGHT flag. createViewModel hands the item to
 * SliderItemBoxCardViewModel.fromItem. DrawViewContent turns the chosen dimension into a size
 * modifier and sends card clicks, read-later toggles and link selections to the factory helper's
 * core event handler as NavigationEvents. It also passes the colour schema, overlay colour and
 * reversed-colour choice to the view model's Compose.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CollectionFlag
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.card.SliderItemDimension
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.isColorReversed
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull

class SliderItemBoxCardViewModelFactory : ComposableItemViewModelFactory<SliderItemBoxCardViewModel>() {

    /**
     * With the LIGHT flag, the variant picks LARGE or SMALL; without it, only a LARGE variant maps
     * to BIG. Null attributes or any other combination give null. For example, variant LARGE with
     * flags [LIGHT] gives LARGE, and variant LARGE with no flags gives BIG.
     */
    private fun getDimension(viewFactoryArguments: ItemViewFactoryArguments): SliderItemDimension? {
        val attributes = viewFactoryArguments.collectionViewModel.attributes
        val dimension = attributes?.let {
            when {
                it.flags?.contains(CollectionFlag.LIGHT) == true -> when (it.variant) {
                    CollectionVariant.LARGE -> SliderItemDimension.LARGE
                    CollectionVariant.SMALL -> SliderItemDimension.SMALL
                    else -> null
                }
                it.variant == CollectionVariant.LARGE -> SliderItemDimension.BIG
                else -> null
            }
        }
        return dimension
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SliderItemBoxCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val coroutineScope: CoroutineScope = rememberCoroutineScope()
        val isReadLaterFlow = rememberReadLaterStatusFlow(viewModel.serviceId)
        // remember has no keys, so this derived state survives recompositions even if
        // viewFactoryArguments changes. derivedStateOf recomputes only when snapshot state read
        // inside getDimension changes.
        val dimensionState =
            remember { derivedStateOf { getDimension(viewFactoryArguments) } }

        val dimension = dimensionState.value
        // A null dimension draws nothing, so an unsupported variant or flag combination leaves an
        // empty slot.
        if (dimension != null) {
            val dimensionModifier: Modifier
            when (dimension) {
                SliderItemDimension.SMALL -> {
                    dimensionModifier =
                        modifier.width(150.dp)
                }

                SliderItemDimension.LARGE -> {
                    dimensionModifier = modifier.width(283.dp)
                }

                else -> {
                    // This branch covers BIG and gives it a fixed width and height, while SMALL
                    // and LARGE fix only the width.
                    dimensionModifier = modifier.size(
                        283.dp,
                        319.19f.dp
                    )
                }
            }

            fun openModelLink() {
                val link = viewModel.link
                // An item without a link ignores the card click.
                if (link != null) {
                    factoryHelper.coreEventHandler(NavigationEvent(viewModel, link))
                }
            }

            val clickableModifier = dimensionModifier.clearClickable {
                openModelLink()
            }

            val colorSchemaFlow = factoryHelper.colorSchemaFlow

            val itemBackgroundColor =
                viewFactoryArguments.collectionViewModel.attributes?.themeColor?.let {
                    it.toColor()
                }

            // Only the LARGE dimension gets an overlay, and it is null when the collection has no
            // theme colour.
            val imageOverlayColor =
                if (dimension == SliderItemDimension.LARGE)
                    itemBackgroundColor
                else
                    null

            val colorReversedFlow: Boolean =
                isColorReversed(
                    viewFactoryArguments.sectionViewModel,
                    factoryHelper.colorSchema
                )

            fun toggleReadLater() {
                coroutineScope.launch {
                    // first() suspends until the flow emits, so the status is read when the user
                    // taps, not when the card is composed. A null or false status leads to an add
                    // request.
                    val isReadLater = isReadLaterFlow.first()
                    // Named URL that adds or removes the item from the read-later list
                    val link = Link(
                        value = if (isReadLater == true) "remove_favorite" else "add_favorite",
                        type = LinkType.NAMEDURL,
                        target = LinkTarget.SELF
                    )
                    factoryHelper.coreEventHandler(NavigationEvent(viewModel, link, null))
                }
            }

            fun onLinkSelected(link: Link) {
                // Links chosen inside the card go through the same core event handler as the card
                // click.
                factoryHelper.coreEventHandler(NavigationEvent(viewModel, link))
            }

            // The read-later flow is passed with nulls filtered out, so the card only sees known
            // statuses.
            viewModel.Compose(
                clickableModifier,
                colorSchemaFlow,
                dimension,
                isReadLaterFlow.filterNotNull(),
                imageOverlayColor,
                colorReversedFlow,
                { toggleReadLater() },
                { onLinkSelected(it) }
            )
        }
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        val layout = factoryArguments.collectionViewModel.attributes?.layout
        val variant = factoryArguments.collectionViewModel.attributes?.variant
        val flags = factoryArguments.collectionViewModel.attributes?.flags
        
        // Any layout other than SLIDER, including a null layout or null attributes, is rejected
        // before the variant is checked.
        if (layout != CollectionLayout.SLIDER) return false

        // These cases are the ones for which getDimension in DrawViewContent returns a non-null
        // dimension. A SMALL variant without LIGHT is rejected because it would draw nothing.
        return variant == CollectionVariant.LARGE ||
                (variant == CollectionVariant.SMALL && flags?.contains(CollectionFlag.LIGHT) == true)
    }

    /**
     * The result is whatever fromItem returns for the item, which the nullable return type allows
     * to be null.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): SliderItemBoxCardViewModel? =
        SliderItemBoxCardViewModel.fromItem(model)
}
