package com.veldevik.tgcom.repo

import android.content.Context
import com.veldevik.tgcom.vo.comments.Comments
import com.veldevik.tgcom.vo.comments.Message
import it.mediaset.rtiuikitcore.utils.asInstant
import it.mediaset.rtiuikitcore.utils.asTimeAgoString
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.view.util.Comment

/**
 * Uses only the first content entry. Returns null when there are no contents or the first one has
 * no idContent.
 */
fun toCommentsInfo(comments: Comments, context: Context): CommentsInfo? {
    return comments.contents?.firstOrNull()?.let { commentContent ->
        val idContent = commentContent.idContent ?: return@let null
        // A missing server count becomes 0, so hasMoreToLoad is then always false.
        val messagesCount = commentContent.numMessages?.toInt() ?: 0

        val topLevelComments = commentContent.messages.orEmpty().map { message ->
            toTopLevelComment(message, context)
        }

        // Each top-level comment counts itself plus its replies. For example, replies of 3 and 0
        // give 5; with a server count of 8, more remain to load.
        val totalComments = topLevelComments.sumOf { it.subCommentsNumber + 1 }
        val hasMoreItems = totalComments < messagesCount

        CommentsInfo(
            idContent = idContent,
            commentsCount = messagesCount,
            comments = topLevelComments,
            hasMoreToLoad = hasMoreItems
        )
    }
}

fun toSubComment(message: Message, context: Context) =
    Comment.SubLevel(
        id = message.idMessage.orEmpty(),
        username = message.nome.orEmpty(),
        userImageUrl = null,
        comment = message.commento.orEmpty(),
        date = message.data?.asInstant()?.asTimeAgoString(context).orEmpty(),
        likes = message.counterLike?.toInt() ?: 0

    )

/**
 * hasChildren is read as the number of replies. Reply lists always start empty.
 */
fun toTopLevelComment(message: Message, context: Context) =
    Comment.TopLevel(
        id = message.idMessage.orEmpty(),
        username = message.nome.orEmpty(),
        userImageUrl = null,
        comment = message.commento.orEmpty(),
        date = message.data?.asInstant()?.asTimeAgoString(context).orEmpty(),
        likes = message.counterLike?.toInt() ?: 0,
        subComments = emptyList(),
        subCommentsNumber = message.hasChildren?.toInt() ?: 0
    )

/**
 * Applies change to every comment whose id matches, at both levels. The result is truncated to
 * Int, so 2.7 becomes 2.
 */
fun List<Comment.TopLevel>.updateLikes(commentId: String, change: (Int) -> Number): List<Comment.TopLevel> {
    return map { topLevel ->
        topLevel.copy(
            /* Update top level likes */
            likes = (if (topLevel.id == commentId) change(topLevel.likes) else topLevel.likes).toInt(),
            /* Update sub comments likes */
            subComments = topLevel.subComments.map { subComment ->
                subComment.copy(
                    likes = (if (subComment.id == commentId) change(subComment.likes) else subComment.likes).toInt()
                )
            }
        )
    }
}
