/*
 * Comment events, each a CoreEvent: InitLoad starts from a page id and an optional url, while
 * loading more, loading replies, posting and liking all carry a CommentsInfo and the nullable data
 * source item.
 */
package it.mediaset.rtiuikitnews.view.events

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.view.util.Comment

interface CommentsEvent : CoreEvent {
    data class InitLoad(val dataSourceItem: IItem?, val pageId: String, val url: String?) : CommentsEvent
    data class LoadMore(val dataSourceItem: IItem?, val commentsInfo: CommentsInfo) : CommentsEvent
    /**
     * Only a Comment.TopLevel can be the parent whose sub-comments are loaded.
     */
    data class LoadSubComments(val dataSourceItem: IItem?, val commentsInfo: CommentsInfo, val parentComment: Comment.TopLevel) : CommentsEvent
    /**
     * parentComment defaults to null; when set, it must be a top-level comment.
     */
    data class NewComment(val dataSourceItem: IItem?, val commentsInfo: CommentsInfo, val commentText: String, val parentComment: Comment.TopLevel? = null) : CommentsEvent
    data class LikeComment(val dataSourceItem: IItem?, val commentsInfo: CommentsInfo, val likedComment: Comment) : CommentsEvent
    data object ShowDisclaimer : CommentsEvent {
        override fun toString() = "ShowDisclaimer"
    }
}
