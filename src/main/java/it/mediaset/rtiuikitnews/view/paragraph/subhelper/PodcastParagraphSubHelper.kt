/*
 * Turns a podcast item into a playable card, either as a standalone ComposeView for view-based
 * layouts or as an inline composable, with both paths going through the same private Content.
 * Content builds one media description, tracks the favorite status for the item's service id, gets
 * a play-state flow tied to the shared media controller, and passes favorite and share taps to the
 * core event handler as named links. Play and pause taps from the card drive the global media
 * controller directly. The controller is read again from the core singleton on each access, so it
 * can be null, and every call on it is null-safe.
 */
package it.mediaset.rtiuikitnews.view.paragraph.subhelper

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.FavoriteInfo
import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.media.MediaControllerWrapper
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.utils.dpToPx
import it.mediaset.rtiuikitcore.utils.setPaddingBottom
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.card.PauseEvent
import it.mediaset.rtiuikitnews.view.compose.card.PlayEvent
import it.mediaset.rtiuikitnews.view.compose.card.PodcastPlayStateBundle
import it.mediaset.rtiuikitnews.view.compose.card.PodcastState
import it.mediaset.rtiuikitnews.view.compose.common.helper.rememberPodcastPlayStateBundleFlow
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Holds the context used for resources and views, the color schema flow given to every card, and
 * the handler that receives navigation events. When the handler is null, favorite and share taps
 * have no effect.
 */
class PodcastParagraphSubHelper (
    private val context: Context,
    private val mColorSchemaFlow: Flow<ColorSchema>,
    private val viewModel: ViewModel?,
    private val coreEventHandler: ((CoreEvent) -> Unit)?
) {

    private val mediaControllerWrapper: MediaControllerWrapper?
        get() = RTIUIKitCore
            .singleton()
            .mediaController

    @Composable
    private
    fun Content(
        modifier: Modifier = Modifier,
        paragraphViewModel: PodcastCardViewModel,
    ) {

        val scope = rememberCoroutineScope()

        // Remembered so the description and its decoded placeholder bitmap are built once per
        // composition. This same instance is also compared with the controller's current item when
        // play is tapped.
        val currentMediaDescription = remember { getCurrentMediaDescription(paragraphViewModel) }
        // A null value means the status is not known yet. It stays null when the item has no
        // service id. Otherwise it is set to false first and then updated by each FavoriteInfo
        // emitted for that id. The effect is keyed on this remembered flow, so it is started once.
        val readLaterStatusFlow = remember { MutableStateFlow<Boolean?>(null) }
        LaunchedEffect(readLaterStatusFlow) {
            val id = paragraphViewModel.serviceId ?: return@LaunchedEffect
            readLaterStatusFlow.emit(false)
            RTIUIKitCore.singleton()
                .infoHelper
                .infoFor(id)
                .asFlow()
                .filterIsInstance<FavoriteInfo>()
                .collect {
                    readLaterStatusFlow.emit(it.favorite)
                }
        }

        // Holds the duration reported back by the play-state helper. When starting playback, it is
        // used in place of the model's duration.
        var evaluatedDuration by remember { mutableStateOf<Int?>(null) }
        val playStateBundleFlow = rememberPodcastPlayStateBundleFlow(
            paragraphViewModel,
            mediaControllerWrapper,
            currentMediaDescription,
            { evaluatedDuration = it }
        )

        paragraphViewModel.Compose(
            modifier = modifier.fillMaxWidth(),
            colorSchemaFlow = mColorSchemaFlow,
            isDark = true,
            showControls = true,
            podcastPlayStateFlow = playStateBundleFlow,
            favoriteFlow = readLaterStatusFlow,
            onFavoriteClick = {
                scope.launch {
                    // Reads the current status. Both null (unknown) and false lead to the add
                    // link, so only a confirmed favorite produces the remove link.
                    val link = if (readLaterStatusFlow.first() == true) {
                        Link("remove_favorite", LinkType.NAMEDURL, LinkTarget.SELF)
                    } else {
                        Link("add_favorite", LinkType.NAMEDURL, LinkTarget.SELF)
                    }
                    coreEventHandler?.invoke(NavigationEvent(paragraphViewModel, link, null))
                }
            },
            onShareClick = {
                scope.launch {
                    val link = Link("share", LinkType.NAMEDURL, LinkTarget.SELF)
                    coreEventHandler?.invoke(NavigationEvent(paragraphViewModel, link, null))
                }
            },
            onPlayEvent = { playEvent ->
                when (playEvent) {
                    is PauseEvent -> {
                        // Moves the controller to the card's position and leaves it paused. The
                        // controller is resumed around the seek, so it ends up paused whether or
                        // not it was playing before.
                        mediaControllerWrapper?.resume()
                        mediaControllerWrapper?.seekTo(playEvent.position)
                        mediaControllerWrapper?.pause()
                    }

                    is PlayEvent -> {
                        mediaControllerWrapper?.pause()
                        mediaControllerWrapper?.seekTo(playEvent.position)
                        // If the controller holds a different item, the state is set to PLAYING at
                        // position 0 with the duration in milliseconds before this description is
                        // played. For example, a null evaluated duration and a model duration of
                        // 90 give 90000. If both are null, the duration is 0. If the item is
                        // already loaded, the controller just resumes.
                        if (mediaControllerWrapper?.currentItem != currentMediaDescription) {
                            playStateBundleFlow.value = PodcastPlayStateBundle(
                                PodcastState.PLAYING,
                                0L,
                                (evaluatedDuration ?: paragraphViewModel.duration ?: 0).toLong() * 1000L
                            )
                            mediaControllerWrapper?.play(currentMediaDescription)
                        } else {
                            mediaControllerWrapper?.resume()
                        }
                    }
                }
            },
            onVideoFragmentClick = {
            }
        )
    }

    /**
     * Builds the description from the card title, the description, the square placeholder icon and
     * the media's public URL. An empty string is parsed when the item has no media.
     */
    private fun getCurrentMediaDescription(
        paragraphViewModel: PodcastCardViewModel
    ): MediaDescriptionCompat {
        val builder = MediaDescriptionCompat.Builder()

        builder.setTitle(paragraphViewModel.cardTitle)

        builder.setDescription(paragraphViewModel.description)

        builder.setIconBitmap(
            BitmapFactory.decodeResource(
                context.resources,
                PlaceHolderDefinitions.placeHolder_1_1
            )
        )

        builder.setMediaUri(Uri.parse(paragraphViewModel.media?.publicUrl ?: ""))

        return builder.build()
    }

    /**
     * Returns null when the item cannot be turned into a card model. Otherwise it adds 24dp of
     * bottom padding, converted to pixels, unless this is the terminal item.
     */
    fun buildIndexParagraph(paragraph: PodcastItem, isTerminalItem: Boolean): View? {

        val podcastParagraph = PodcastCardViewModel.fromModel(paragraph) ?: return null

        return ComposeView(context).apply {
            setPaddingBottom(if (!isTerminalItem) context.dpToPx(24f) else 0)
            setContent {
                Content(
                    paragraphViewModel = podcastParagraph
                )
            }
        }

    }

    /**
     * The card model is remembered per paragraph, so a new item rebuilds it. Padding of 24dp is
     * added below every item except the terminal one.
     */
    @Composable
    fun drawIndexParagraph(modifier: Modifier, paragraph: PodcastItem, isTerminalItem: Boolean) =
        remember(paragraph) { PodcastCardViewModel.fromModel(paragraph) }.let { podcastCardViewModel ->
            if (podcastCardViewModel != null) {
                Content(
                    modifier.conditional(!isTerminalItem) { padding(bottom = 24.dp) },
                    podcastCardViewModel
                )
            }
            // Returns whether a card was drawn, which is false when the item could not be turned
            // into a card model.
            podcastCardViewModel != null
        }

}
