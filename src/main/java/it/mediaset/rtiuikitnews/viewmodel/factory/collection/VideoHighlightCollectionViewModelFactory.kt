/*
 * Decides which collections get the video-highlight layout, turns them into view models and draws
 * them with Compose. A collection qualifies only with the VIDEO_HIGHLIGHT template and at least
 * one playable item, and is converted by toVideoHighlightCollectionViewModel. Drawing subscribes
 * to the page host's local info stream under the collection's key and passes the current selection
 * to a PlayerHolder. That holder's request callback calls playerViewRequest, which builds a VOD or
 * live request from the video's ids. The items below the player are drawn one by one through the
 * item factories taken from the pool.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequestCause
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.VideoHighlightSelectedVideoItem
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.toVideoHighlightCollectionViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * VIDEO_HIGHLIGHT collections: a player for the selected video above the collection's items. A
 * tap on an item (VideoHighlightItemViewModelFactory) submits VideoHighlightSelectedVideoItem
 * under the collection's key; the player follows it. The first playable item plays until then.
 */
class VideoHighlightCollectionViewModelFactory :
    NewsComposableCollectionViewModelFactory<VideoHighlightCollectionViewModel>() {

    companion object {
        /**
         * The request for the holder of [playableItem]: VOD when the item has a guid, else live
         * when it has a call sign, else none.
         */
        fun playerViewRequest(
            playableItem: IPlayableItem,
            viewModel: VideoHighlightCollectionViewModel,
            host: PageHost,
            playerHolder: PlayerHolder,
            item: IItem?,
            cause: PlayerViewRequestCause,
        ): PlayerViewRequest? {
            // The item's own guid wins, and the card player's guid is read only when the item has
            // none; either may be null.
            val guid = playableItem.guid ?: playableItem.cardPlayer?.guid
            val callSign = playableItem.callSign ?: playableItem.cardPlayer?.callSign
            // The guid is tested first, so an item with both a guid and a call sign gets a VOD
            // request. For example, a null guid with a call sign set gives a live request, and
            // both null give no request at all.
            return when {
                // Both kinds of request carry the view model's reusableID and the host's page, and
                // castAllowed falls back to false when the item leaves it unset.
                guid != null -> PlayerForVODRequest(
                    viewModel.reusableID, guid, cause, host, playableItem.advContext, host.page, null,
                    castAllowed = playableItem.castAllowed ?: false, item = item
                )
                callSign != null -> PlayerForLiveRequest(
                    viewModel.reusableID, callSign, cause, host, playableItem.advContext, host.page, null,
                    castAllowed = playableItem.castAllowed ?: false, item = item
                )
                else -> null
            }
        }
    }

    /**
     * Null attributes, null items or a list without any IPlayableItem all compare unequal to true,
     * so such collections are rejected even when the template matches.
     */
    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean = collection.attributes?.template == CollectionTemplate.VIDEO_HIGHLIGHT &&
        collection.itemsConnection?.items?.any { it is IPlayableItem } == true

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): VideoHighlightCollectionViewModel = model.toVideoHighlightCollectionViewModel()

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: VideoHighlightCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema by factoryHelper.rememberColorSchema()
        val itemViewModelFactories by rememberItemViewModelFactories(factoryPool = factoryPool)
        val host = viewFactoryArguments.host
        // The key the item factory submits the selection under.
        val infoKey = viewModel.collectionId ?: viewModel.reusableID

        // Keyed on host and infoKey so recompositions reuse one flow instead of subscribing to the
        // info stream again every time.
        val selectedFlow = remember(host, infoKey) {
            // Other info objects posted under the same key are filtered out, leaving only
            // selected-video events, which are unwrapped to their video item.
            host.localInfoHelper.infoFor(infoKey).asFlow()
                .filterIsInstance<VideoHighlightSelectedVideoItem>()
                .map { it.videoItem }
        }
        // Until the first selection arrives the first video item is shown; with no video items
        // this is null and no player is drawn.
        val selected by selectedFlow.collectAsState(viewModel.videoItems.firstOrNull())

        var actualModifier = modifier
        // The background applies only when the colour schema has a bgColor that converts to a
        // colour; otherwise the incoming modifier is used unchanged.
        colorSchema?.bgColor?.toColor()?.also {
            actualModifier = actualModifier.background(it)
        }

        Column(modifier = actualModifier.fillMaxWidth()) {
            // The holder below is remembered per selected video, so each new selection builds and
            // registers another holder, while recompositions with the same video keep the existing
            // one.
            selected?.let { playable ->
                // One holder per selected video, released with the page's other components.
                val playerHolder = remember(playable) {
                    // The holder gets two callbacks: one builds its player request for this video
                    // through playerViewRequest, and the other sends AnchorPlayerRequest to the
                    // core event handler.
                    PlayerHolder(
                        host,
                        playable,
                        { holder, item, cause -> playerViewRequest(playable, viewModel, host, holder, item, cause) },
                        { factoryHelper.coreEventHandler(AnchorPlayerRequest) }
                    ).also { factoryHelper.addDisposableComponent(it) }
                }
                // The player fills a 16:9 box with 16dp side and 8dp vertical padding, shows the
                // video's first card image and its title as the preview, and has shouldRequest
                // set.
                playerHolder.PlayerView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    photo = playable.cardImages?.firstOrNull(),
                    preview = playable.cardTitle,
                    shouldRequest = true,
                )
            }
            // A null items list draws nothing under the player, and each child receives its index
            // within the collection.
            viewModel.items?.forEachIndexed { index, item ->
                CCollectionChild(
                    itemViewModelFactories = itemViewModelFactories,
                    factoryHelper = factoryHelper,
                    viewFactoryArguments = viewFactoryArguments,
                    viewModel = viewModel,
                    index = index,
                    item = item,
                    modifier = Modifier.wrapContentHeight()
                )
            }
        }
    }
}
