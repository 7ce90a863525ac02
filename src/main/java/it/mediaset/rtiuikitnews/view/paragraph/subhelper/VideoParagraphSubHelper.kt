/*
 * Builds embedded video players for article paragraphs, either as Compose content or as a
 * standalone ComposeView. Each playable item becomes a VideoParagraphWrapper whose PlayerHolder
 * asks for a VOD or a live player request based on the item's view model. Every wrapper created is
 * appended to one shared state flow, which the player-view lookup and the combined playable-state
 * stream both read. Calling dispose releases every holder and empties that list. Autoplay is on
 * only when the helper is not in compat mode.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.RemotePlayerWrapper
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view_request.PlayerForLiveRequest
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitnews.events.AnchorPlayerRequest
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.VideoEmbedViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class VideoParagraphSubHelper (private val context : Context,
                                        private val host : PageHost,
                                        private val coreEventHandler: ((event: CoreEvent) -> Unit)?,
                                        private val isCompat: Boolean)
{

    /**
     * Ties one playable item to its view model and a PlayerHolder, and exposes the holder's state
     * and player without keeping copies of its own.
     */
    class VideoParagraphWrapper(
        val item : IPlayableItem,
        private val viewModel: VideoEmbedViewModel,
        private val host : PageHost,
        internal val coreEventHandler: ((event: CoreEvent) -> Unit)?,
        private val isAutoPlay: Boolean
    ){

        /**
         * The first lambda builds the player request on demand and the second handles anchoring,
         * so no request object exists until the holder asks for one.
         */
        private val playerHolder : PlayerHolder = PlayerHolder(host,item, { holder, metricsItem, cause ->
                val guid = viewModel.guid
                val callSign = viewModel.callSign
                // Fall back to serviceId when reusableID is blank.
                val reusableId = viewModel.reusableID.takeUnless { it.isNullOrBlank() } ?: viewModel.serviceId ?: ""
                // A guid takes priority: an item with both a guid and a callSign gets a VOD
                // request, one with only a callSign gets a live request, and one with neither gets
                // null.
                when {
                    guid != null -> PlayerForVODRequest(
                        reusableId,
                        guid,
                        cause,
                        host,
                        null,
                        host.page,
                        null,
                        item = metricsItem
                    )
                    // Unlike the VOD request, this also passes the holder's playerBehaviour and a
                    // preview size of 352x198 dp, the same size Content uses.
                    callSign != null -> PlayerForLiveRequest(
                        reusableId,
                        callSign,
                        cause,
                        host,
                        null,
                        host.page,
                        null,
                        holder.playerBehaviour,
                        item = metricsItem,
                        livePreviewImageDpSize = DpSize(352.dp, 198.dp),
                    )
                    else -> null
                }
            },
            {
                // The event is sent only if a handler was supplied; with a null handler the anchor
                // request is dropped.
                coreEventHandler?.invoke(AnchorPlayerRequest)
            })

        /**
         * Each getter reads through to the holder on every access, so callers always see the
         * holder's current flow and player.
         */
        val playableStateStateFlow: StateFlow<PlayerHolder.PlayableState> get() { return playerHolder.playableStateStateFlow;}
        val player : RemotePlayerWrapper? get() { return playerHolder.getPlayerWrapper() }

        @Composable
        fun Content(modifier: Modifier = Modifier){
            val ratio = 16f / 9f
            // 352/198 is about 1.78, the same 16:9 ratio set just above.
            val playerViewSize = DpSize(352.dp, 198.dp)
            playerHolder.PlayerView(
                modifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio)
                    .clip(RoundedCornerShape(16.dp)),
                photo = viewModel.keyframeImage,
                null,
                loadingImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                backgroundColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                contentScale = ContentScale.FillWidth,
                sizeDp = playerViewSize,
                shouldRequest = isAutoPlay,
                isAutoplayVisible = true
            )
        }

        fun dispose(){
            playerHolder.dispose()
        }

    }

    /**
     * Holds every wrapper created since the last dispose. The list is replaced rather than changed
     * in place, so collectors receive a new value on each change.
     */
    private val paragraphsStateFlow = MutableStateFlow(listOf<VideoParagraphWrapper>())

    /**
     * Returns null, and records nothing, when no view model can be built from the item. Each
     * successful call appends a new wrapper, even for an item that is already tracked.
     */
    private fun makeVideoParagraphWrapper(item: IPlayableItem) : VideoParagraphWrapper? {
        val viewModel = VideoEmbedViewModel.fromModel(item) ?: return null
        val wrapper = VideoParagraphWrapper(item, viewModel, host, coreEventHandler, isAutoPlay = !isCompat)
        paragraphsStateFlow.value = paragraphsStateFlow.value.toMutableList().apply {
            add(wrapper)
        }
        return wrapper
    }

    fun dispose(){
        // Each holder is released before the list is cleared, so no wrapper stays tracked after
        // its player has gone.
        paragraphsStateFlow.value.forEach {
            it.dispose()
        }
        paragraphsStateFlow.value = emptyList()
    }

    @Composable
    fun drawVideoParagraph(modifier: Modifier, paragraph: IPlayableItem, isSubParagraph: Boolean,): Boolean {
        // Keyed on the paragraph, so recomposition reuses the wrapper. A different paragraph
        // creates a new wrapper, and the old one stays in the list until dispose.
        val wrapper = remember(paragraph){
            makeVideoParagraphWrapper(paragraph)
        }
        // Returns false when nothing could be drawn, so the caller can fall back to other content.
        return if (wrapper != null){
            wrapper.Content(
                modifier = modifier.conditional(!isSubParagraph) {
                    padding(bottom = 24.dp)
                }
            )
            true
        }else{
            false
        }
    }

    /**
     * Scans wrappers in creation order and returns the first one whose player has already emitted
     * a view.
     */
    fun getPlayerView() : View? { paragraphsStateFlow.value.forEach {
            it.player?.playerViewFlow?.value?.let { view -> return view }
        }
        return null
    }

    // Items missing from the given list report a default playable state.
    fun getSubParagraphsPlayableStateFlow(list : List<IItem>): Flow<List<Pair<IItem,PlayerHolder.PlayableState>>> {
        // Whenever the wrapper list changes, the previous combination is dropped and every
        // wrapper's state flow is combined again.
        return paragraphsStateFlow.flatMapLatest { wrapperList ->
            val basicList = wrapperList.map { videoParagraphWrapper ->
                videoParagraphWrapper.playableStateStateFlow.map { state ->
                    val updatedState = if (list.contains(videoParagraphWrapper.item)){
                        state
                    }else{
                        PlayerHolder.PlayableState()
                    }
                    Pair(first = videoParagraphWrapper.item, second = updatedState)
                }
            }
            combine(basicList){
                it.toList()
            }
        }
    }

    fun getVideoParagraphView(paragraph: IPlayableItem, isTerminalParagraph: Boolean): View {
        val videoWrapper = makeVideoParagraphWrapper(paragraph)
        val composeView = ComposeView(context)
        // A non-terminal paragraph gets 24 dp of bottom padding in pixels, matching the Compose
        // padding that drawVideoParagraph adds for non-sub paragraphs.
        composeView.setPaddingBottom(if (isTerminalParagraph){
            composeView.paddingBottom
        }else{
            composeView.context.dpToPx(24f)
        })
        composeView.setContent {
            // When no wrapper could be made, the view is still returned, but with empty content.
            videoWrapper?.let{
                it.Content()
            }
        }
        return composeView
    }

}
