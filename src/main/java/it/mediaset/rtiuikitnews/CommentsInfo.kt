/*
 * Comments state for one page as GenericAdditionalInfo; only pageId is required, and the defaults
 * give zero comments, an empty list, no further loading and no liked ids.
 */
package it.mediaset.rtiuikitnews

import it.mediaset.rtiuikitcore.GenericAdditionalInfo
import it.mediaset.rtiuikitnews.view.util.Comment

data class CommentsInfo(
    val pageId: String,
    val pageUrl: String? = null,
    val commentsNumber: Int = 0,
    val commentsList: List<Comment.TopLevel> = emptyList(),
    val canLoadMore: Boolean = false,
    val userLikedCommentIds: Set<String> = emptySet()
) : GenericAdditionalInfo()
