/*
 * Decides whether an item is drawn as a soft-news box card, builds its view model and renders it
 * in Compose. canCreateViewModel filters on the collection layout, the core configuration and the
 * card's template and variant, and createViewModel then wraps the item. DrawViewContent combines a
 * player holder, a read-later status flow and the collection's background darkness into the card.
 * It turns card clicks, read-later toggles and links tapped inside the card into NavigationEvents
 * sent through factoryHelper.coreEventHandler.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.Property
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.BoxItemVariantType
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberPlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.factory.util.rememberReadLaterStatusFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class BoxSoftNewsCardViewModelFactory : ComposableItemViewModelFactory<BoxNewsCardViewModel>() {
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {
        val template = model.cardAttributes?.template
        val variant = model.cardAttributes?.variant
        val layout = factoryArguments.collectionViewModel.attributes?.layout
        // Any exception thrown while reading the core configuration is caught, so the check does
        // not propagate it; the null from getOrNull then goes through safe() to give the Boolean
        // tested below.
        val isTgcom24Config = runCatching {
            RTIUIKitCore.singleton().configProperty == Property.TGCOM24
        }.getOrNull().safe()
        // Every condition must pass for a match. ITEM_MINI with SOFT_NEWS_2 in a non-slider
        // collection under TGCOM24 yields true, while the same card in a SLIDER yields false. A
        // null template fails the set test, and a null layout is not SLIDER so it passes that
        // check.
        return when {
            layout == CollectionLayout.SLIDER -> false
            !isTgcom24Config -> false
            template !in setOf(
                CardTemplate.ITEM_BIG,
                CardTemplate.ITEM_MINI
            ) -> false
            variant != CardVariant.SOFT_NEWS_2 -> false
            else -> true
        }
    }

    /**
     * Returns whatever BoxNewsCardViewModel.fromItem gives, so a null result means no view model
     * is created for this item.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): BoxNewsCardViewModel? =
        BoxNewsCardViewModel.fromItem(model)

    override val priorityInt: Int
        get() = 2

    // Collections that do not expose a background flow are treated as light.
    private fun isDarkBackgroundColorFlow(collectionViewModel: CollectionViewModel): Flow<Boolean> =
        (collectionViewModel as? ListingCollectionViewModel)?.isDarkBackgroundColorFlow() ?: flowOf(false)

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: BoxNewsCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val coroutineScope = rememberCoroutineScope()
        // The player is sized 336 by 189 dp, a 16:9 box (336 / 189 ≈ 1.78), and is built from the
        // view model's reusable ID, item and player info.
        val playerHolder = rememberPlayerHolder(
            viewFactoryArguments.host,
            factoryHelper.coreEventHandler,
            viewModel.reusableID,
            viewModel.item,
            viewModel.playerInfo,
            DpSize(336.dp, 189.dp)
        )
        val readLaterStatus = rememberReadLaterStatusFlow(viewModel.serviceId)
        val isDarkBackgroundColorFlow =
            isDarkBackgroundColorFlow(viewFactoryArguments.collectionViewModel)
        // Starts as false, so the card renders with a light background until the collection's flow
        // emits.
        val isDarkBackgroundColor by isDarkBackgroundColorFlow.collectAsState(false)

        // Remembered per factoryHelper and viewModel so recomposition keeps the same lambda.
        // viewModel.link is read at click time, and a null link makes the click do nothing.
        val onClick: () -> Unit = remember(factoryHelper, viewModel) {
            {
                viewModel.link?.let {
                    factoryHelper.coreEventHandler(
                        NavigationEvent(
                            viewModel = viewModel,
                            link = it
                        )
                    )
                }
            }
        }

        // After the colour scheme, player and status arguments come two callbacks. The first
        // toggles read-later and the second forwards any Link raised inside the card as a
        // NavigationEvent for this view model.
        viewModel.Compose(
            modifier
                .clearClickable(onClick = onClick)
                .fillMaxWidth(),
            factoryHelper.colorSchemaFlow,
            playerHolder,
            isDarkBackgroundColor,
            readLaterStatus,
            BoxItemVariantType.SOFT_NEWS,
            viewFactoryArguments.collectionIndex,
            remember(coroutineScope, readLaterStatus, factoryHelper, viewModel) {
                {
                    // Toggles the read-later state based on its current value
                    coroutineScope.launch {
                        // first() suspends until the status flow emits, which is why this runs in
                        // a launched coroutine. Only a value of true selects removal, so false or
                        // null requests an add.
                        val typeLink =
                            if (readLaterStatus.first() == true) "remove_favorite" else "add_favorite"
                        // The action is sent as a NAMEDURL link targeting SELF, named by the
                        // chosen string, and the event's third argument is null.
                        val link = Link(
                            typeLink,
                            type = LinkType.NAMEDURL,
                            target = LinkTarget.SELF
                        )

                        factoryHelper.coreEventHandler(
                            NavigationEvent(viewModel, link, null)
                        )
                    }
                }
            },
            remember(factoryHelper, viewModel) {
                { link: Link ->
                    factoryHelper.coreEventHandler(
                        NavigationEvent(
                            viewModel = viewModel,
                            link = link
                        )
                    )
                }
            }
        )
    }
}
