/*
 * Draws a news collection section with a single inline player for the first playable item that
 * uses the text-less player template, framed by two thin dividers and an optional title. The
 * factory accepts a collection when any item is playable with that template and builds its view
 * model from the collection model. At draw time it observes items through the infinite-scroll
 * bundle and keeps one player holder for the item. The holder is registered with the factory
 * helper and builds a VOD or live request from the card's player data through a callback.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory

/**
 * Returns true from canCreateContent for any input, so isCollectionRecognized alone decides
 * whether this factory takes a collection.
 */
class MayInterestCollectionViewModelFactory : NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // A null schema or background leaves the column background as Color.Unspecified.
        val colorSchema by factoryHelper.rememberColorSchema()
        val infiniteScrollState = rememberInfiniteScrollDataBundle(viewModel, viewModel.pageInfo)
        // The view model's current items are the initial value, so the first composition has
        // content before the scroll flow emits.
        val items by infiniteScrollState.items.collectAsState(viewModel.items)

        // Only the first playable item using the text-less player template is shown
        val playableItems: List<IPlayableItem> by remember {
            // derivedStateOf recomputes only when items changes; null items give an empty list,
            // and take(1) caps the list at one entry.
            derivedStateOf { items?.filterIsInstance<IPlayableItem>()?.filter { it.cardAttributes?.template == CardTemplate.PLAYER_NOTEXT }?.take(1) ?: emptyList() }
        }


        // With no matching item the whole section, dividers included, is skipped.
        if (playableItems.isEmpty().not()) {
            Column(
                modifier = modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(colorSchema?.bgColor?.toColor() ?: Color.Unspecified)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Top divider, 1dp high and full width.
                Box(
                    modifier = Modifier
                        .background(Colors.greyGrey2, shape = RectangleShape)
                        .fillMaxWidth()
                        .height(1.dp)
                )
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The title is drawn only when the view model has one.
                    viewModel.title?.run {
                        Text(text = this, style = TextStyles.mobileHeading3.copy(color = Colors.primaryDefault))
                    }
                    // An item with no cardPlayer is skipped through return@forEach, which acts as
                    // continue, so the title and dividers can appear with no player.
                    playableItems.forEach { playable ->
                        val playerInfo = playable.cardPlayer ?: return@forEach

                        // remember has no keys, so the holder is built once for this composition
                        // slot and keeps the playerInfo and item it was first given.
                        val playerHolder = remember {
                            // The anchor callback sends AnchorPlayerRequest to the core event
                            // handler, and the holder is added to the helper's disposable
                            // components.
                            makePlayerHolder(viewFactoryArguments.host, viewModel, playerInfo, playable, { factoryHelper.coreEventHandler(AnchorPlayerRequest) }).also {
                                factoryHelper.addDisposableComponent(it)
                            }
                        }

                        // sizeDp 352x198 matches the 16:9 aspect ratio (352*9 = 198*16 = 3168). A
                        // null title becomes an empty preview, and autoplay is shown only when the
                        // flags contain AUTOPLAY.
                        playerHolder.PlayerView(
                            modifier = Modifier.aspectRatio(16f / 9f).fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                            photo = playable.cardImages?.firstOrNull(),
                            preview = playable.cardTitle ?: "",
                            loadingImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                            errorImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                            backgroundColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                            contentScale = ContentScale.FillWidth,
                            sizeDp = DpSize(352.dp, 198.dp),
                            isAutoplayVisible = playable.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false,
                        )
                    }
                }
                // Bottom divider, matching the top one.
                Box(
                    modifier = Modifier
                        .background(Colors.greyGrey2, shape = RectangleShape)
                        .fillMaxWidth()
                        .height(1.dp)
                )
            }
        }
    }

    // Builds a VOD request when the player has a guid, otherwise a live request when it has a call sign
    private fun makePlayerHolder(host: PageHost, viewModel: ListingCollectionViewModel, playerInfo: CardPlayer, playableItem: IItem, anchorRequest: () -> Unit): PlayerHolder =
        PlayerHolder(host, playableItem, { playerHolder, item, cause ->
            if (playerInfo.guid != null) {
                // guid is checked first, so a card with both guid and callSign gets a VOD request;
                // !! is used after the null check.
                PlayerForVODRequest(viewModel.reusableID, playerInfo.guid!!, cause, host, playerInfo.advContext, host.page, null, item = item)
            } else if (playerInfo.callSign != null) {
                // The live request also carries the holder's playerBehaviour and the same 352x198
                // preview size used by PlayerView.
                PlayerForLiveRequest(
                    viewModel.reusableID, playerInfo.callSign!!, cause, host, playerInfo.advContext, host.page, null,
                    playerHolder.playerBehaviour, item = item, livePreviewImageDpSize = DpSize(352.dp, 198.dp)
                )
            } else {
                // With neither guid nor callSign the callback gives the holder no request.
                null
            }
        }, anchorRequest)

    /**
     * Fixed priority value of 1 for this factory.
     */
    override val priorityInt: Int
        get() = 1

    /**
     * Uses the same template and playable-type test as the draw filter, but not the cardPlayer
     * check. A missing connection or item list yields null, which safe() turns into the returned
     * Boolean.
     */
    override fun isCollectionRecognized(collection: ICollection, arguments: CollectionViewModelFactoryArguments): Boolean =
        collection.itemsConnection?.items?.any { it.cardAttributes?.template == CardTemplate.PLAYER_NOTEXT && it is IPlayableItem }.safe()

    /**
     * fromModel may return null, in which case no view model is created.
     */
    override fun createViewModel(model: ICollection, factoryArguments: CollectionViewModelFactoryArguments): ListingCollectionViewModel? =
        ListingCollectionViewModel.fromModel(model)

    override fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments,
    ): Boolean = true

}
