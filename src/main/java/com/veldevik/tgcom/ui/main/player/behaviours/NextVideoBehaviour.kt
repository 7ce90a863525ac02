/*
 * Builds the player requests for the videos after and before the one now playing. buildSetup takes
 * the Playing state and returns a VideoManagerSetup, where a null field means there is no next or
 * previous video. CloseOnEnd always returns both null. GoNextInHighlightOrClose indexes the page's
 * video highlight sections once, when it is built, and looks the playing item up in that index on
 * each call.
 */
package com.veldevik.tgcom.ui.main.player.behaviours

import com.veldevik.tgcom.ui.main.player.state.PlayerManagerState
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.SectionVariant
import it.mediaset.rtiuikitcore.utils.getSectionList
import it.mediaset.rtiuikitcore.view.host.PageHost
import it.mediaset.rtiuikitcore.view_request.PlayerForVODRequest
import it.mediaset.rtiuikitcore.view_request.PlayerViewRequest
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.toVideoHighlightCollectionViewModel

/**
 * What follows the video that plays: the requests for the next and the previous video, or none.
 */
interface NextVideoBehaviour {

    fun buildSetup(state: PlayerManagerState.Playing): VideoManagerSetup

    data class VideoManagerSetup(
        val nextRequest: PlayerViewRequest?,
        val previousRequest: PlayerViewRequest?,
    )

    enum class PlayerUserAction {
        NEXT_VIDEO,
        PREV_VIDEO,
    }

    /**
     * Nothing follows: the player closes at the end of the video.
     */
    data object CloseOnEnd : NextVideoBehaviour {
        override fun buildSetup(state: PlayerManagerState.Playing) = VideoManagerSetup(null, null)
    }

    /**
     * In a video highlight section the next and previous videos are the neighbours in the same
     * collection; at either end, or outside such a section, the player closes.
     */
    class GoNextInHighlightOrClose(
        private val host: PageHost?,
        page: IPage,
    ) : NextVideoBehaviour {

        /**
         * Wraps a section so it can key highlightSections and VideoHighlightInfo. Because it is a
         * data class, its equality follows the wrapped section's equals.
         */
        data class VideoHighlightSection(val section: SectionInterface)

        /**
         * Locates one video: its section, its collection together with that collection's index,
         * and the video together with its index in the collection. buildSetup uses video.index to
         * find the neighbours.
         */
        data class VideoHighlightInfo(
            val section: VideoHighlightSection,
            val collection: IndexedValue<VideoHighlightCollectionViewModel>,
            val video: IndexedValue<IPlayableItem>,
        )

        /**
         * The video highlight sections of the page, each with its collections and their videos.
         */
        val highlightSections: Map<VideoHighlightSection, Map<VideoHighlightCollectionViewModel, List<IPlayableItem>>> =
            page.getSectionList()
                .filter { it.attributes?.variant == SectionVariant.VIDEO_HIGHLIGHT }
                .associate { section ->
                    VideoHighlightSection(section) to (section as? Section)?.collections.orEmpty()
                        .map { it.toVideoHighlightCollectionViewModel() }
                        .associateWith { it.videoItems }
                }

        /**
         * The lazy delegate computes this map on the first buildSetup call, its only reader, and
         * reuses it for every later call on this behaviour.
         */
        @Suppress("UNCHECKED_CAST")
        private val videoInfo: Map<IPlayableItem, VideoHighlightInfo> by lazy {
            NextVideoStateSupplier(this, 2).invoke() as Map<IPlayableItem, VideoHighlightInfo>
        }

        override fun buildSetup(state: PlayerManagerState.Playing): VideoManagerSetup {
            // An item that is not a key of videoInfo gives a setup with neither a next nor a
            // previous request.
            val info = videoInfo[state.viewRequest.item] ?: return VideoManagerSetup(null, null)
            // The video list is read again from highlightSections by section and collection. A
            // missing entry becomes an empty list, and both getOrNull lookups below then return
            // null.
            val videos = highlightSections[info.section]?.get(info.collection.value).orEmpty()
            // Neighbours are found by index. For a video at index 2 in a five-video collection,
            // next is index 3 and previous is index 1. At index 0, getOrNull(-1) makes previous
            // null, and at index 4 next is null.
            return VideoManagerSetup(
                nextRequest = videos.getOrNull(info.video.index + 1)?.let { requestFor(state.viewRequest, it) },
                previousRequest = videos.getOrNull(info.video.index - 1)?.let { requestFor(state.viewRequest, it) },
            )
        }

        /**
         * Copies elementID, cause, page, containerSize, playerBehaviour and titleOn from the
         * current request, so the neighbour plays in the same slot. It takes fcode, advContext,
         * castAllowed and item from the new video.
         */
        private fun requestFor(current: PlayerViewRequest, video: IPlayableItem): PlayerViewRequest? {
            // A video without a guid gets no request, and buildSetup passes this on as a null next
            // or previous.
            val guid = video.guid ?: return null
            // The host given to the constructor wins over the current request's pageHost, and
            // castAllowed becomes false when the video leaves it null.
            return PlayerForVODRequest(
                elementID = current.elementID,
                fcode = guid,
                cause = current.cause,
                pageHost = host ?: current.pageHost,
                advContext = video.advContext,
                page = current.page,
                containerSize = current.containerSize,
                playerBehaviour = current.playerBehaviour,
                castAllowed = video.castAllowed ?: false,
                item = video,
                titleOn = current.titleOn,
            )
        }
    }
}
