/*
 * Describes the page a player runs in and which playback policies apply to it. Each subclass
 * builds its policies by delegation. Leaf closes at the end of a video and takes its audio from
 * the detail page's main video. HomePage moves to the next highlight or closes, and uses the
 * common audio behaviour. Both use the Default autoplay rules, and fromPage picks the subclass.
 */
package com.veldevik.tgcom.ui.main.player.behaviours

import com.veldevik.tgcom.ui.main.player.state.PlayRequestState
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.page.DetailPage
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.type.ReferenceType
import it.mediaset.rtiuikitcore.view.host.PageHost

sealed class PlayerPageSource :
    DefaultAudioBehaviour,
    NextVideoBehaviour,
    OnNewRequestBehaviour {

    abstract val page: IPage

    var enabled: Boolean = false
        private set

    /**
     * Both collections start empty and any holder can change them. They live in the base class
     * body, so they play no part in the data-class equality of Leaf or HomePage.
     */
    val entries = mutableMapOf<Any, Any?>()
    val items = mutableListOf<Any?>()

    companion object {
        /**
         * A detail page (or a video or live reference) plays as a leaf; any other page as a page of
         * cards with video highlights.
         */
        fun fromPage(host: PageHost?, page: IPage, referenceType: ReferenceType?): PlayerPageSource? = when {
            page is DetailPage -> Leaf(page, referenceType)
            // This check comes after the DetailPage test, so a video or live reference makes any
            // page a Leaf. A null reference type falls through to HomePage.
            referenceType == ReferenceType.video || referenceType == ReferenceType.live -> Leaf(page, referenceType)
            else -> HomePage(host, page)
        }
    }

    data class Leaf(
        override val page: IPage,
        private val referenceType: ReferenceType?
    ) : PlayerPageSource(),
        NextVideoBehaviour by NextVideoBehaviour.CloseOnEnd,
        OnNewRequestBehaviour by OnNewRequestBehaviour.Default,
        DefaultAudioBehaviour {
        /**
         * Built once when the Leaf is created. The source is the main media video if there is one,
         * otherwise the data source itself when it is a VideoItem or StationItem, otherwise null.
         * A page that is not a DetailPage always gives null.
         */
        private val audioBehaviour =
            DefaultAudioBehaviour.Leaf(
                (page as? DetailPage)?.dataSource?.let { dataSource ->
                    val item = dataSource as? IArticleSourceItem
                    item?.let {
                        it.mainMediaVideoItem ?: if (it is VideoItem || it is StationItem) {
                            it
                        } else null
                    } as? IArticleSourceItem
                },
                referenceType
            )
        override fun createAudioBehaviour(state: PlayRequestState): DefaultAudioBehaviour.AudioBehaviour {
            return audioBehaviour.createAudioBehaviour(state)
        }
    }

    data class HomePage(
        override val page: IPage,
        private val host: PageHost?,
        private val nextVideoBehaviour: NextVideoBehaviour.GoNextInHighlightOrClose
    ) : PlayerPageSource(),
        NextVideoBehaviour by nextVideoBehaviour,
        OnNewRequestBehaviour by OnNewRequestBehaviour.Default,
        DefaultAudioBehaviour by DefaultAudioBehaviour.Common {
        /**
         * Used by fromPage. It builds the next-video policy from the same host and page.
         */
        constructor(host: PageHost?, page: IPage) :
            this(page, host, NextVideoBehaviour.GoNextInHighlightOrClose(host, page))
    }
}
