/*
 * Loads, pages, posts and likes comments for a page, and turns server Message records into UI
 * CommentsInfo snapshots. Top-level functions map the response types to Comment.TopLevel and
 * Comment.SubLevel, and rewrite like counts. CommentsRepository runs each CommentsEvent on the
 * caller's scope and calls CommentsDataSource. It sends each updated snapshot through a channel
 * exposed as eventFlow. An event that arrives while the previous one is still being handled is
 * dropped. Errors other than cancellation are printed and end the handling without a snapshot.
 * Posting a comment reports its result only through snack bars.
 */
package com.veldevik.tgcom.repo

import it.mediaset.lab.login.kit.RTILabLoginKit
import android.content.Context
import com.veldevik.tgcom.vo.comments.Comments
import com.veldevik.tgcom.vo.comments.Message
import it.mediaset.rtiuikitcore.utils.asInstant
import it.mediaset.rtiuikitcore.utils.asTimeAgoString
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.view.util.Comment
import kotlinx.coroutines.CoroutineScope
import com.veldevik.tgcom.net.CommentsDataSource
import com.veldevik.tgcom.net.utils.contentType
import com.veldevik.tgcom.ui.common.dialog.DialogManager
import com.veldevik.tgcom.ui.common.dialog.dialogs.DisclaimerSystemDialog
import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar
import com.veldevik.tgcom.ui.common.snackbar.snackbars.SuccessSnackBar
import it.obvara.tgcom.R
import it.mediaset.lab.sdk.RTILabContext
import it.mediaset.lab.sdk.RTILabSDK
import it.mediaset.lab.sdk.model.UserEvent
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.awaitFirstOrNull
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import java.util.concurrent.CancellationException

/**
 * Only the first content entry is used. The result is null when there are no contents or that
 * entry has no idContent.
 */
fun toCommentsInfo(comments: Comments, context: Context): CommentsInfo? {
    return comments.contents?.firstOrNull()?.let { commentContent ->
        val idContent = commentContent.idContent ?: return@let null
        // A missing server count becomes 0, so canLoadMore is then always false.
        val messagesCount = commentContent.numMessages?.toInt() ?: 0

        val topLevelComments = commentContent.messages.orEmpty().map { message ->
            toTopLevelComment(message, context)
        }

        // Each top-level comment counts itself plus its reported children. For example, messages
        // with hasChildren 2 and 0 give 4; with numMessages 10, canLoadMore is true.
        val totalComments = topLevelComments.sumOf { it.subCommentsNumber + 1 }
        val hasMoreItems = totalComments < messagesCount

        CommentsInfo(
            pageId = idContent,
            commentsNumber = messagesCount,
            commentsList = topLevelComments,
            canLoadMore = hasMoreItems
        )
    }
}

/**
 * Missing text fields become empty strings and a missing like counter becomes 0. The avatar is
 * always null, and eta is empty whenever the date conversion chain yields null.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
fun toSubComment(message: Message, context: Context) =
    Comment.SubLevel(
        id = message.idMessage.orEmpty(),
        commenterName = message.nome.orEmpty(),
        commenterAvatarUrl = null,
        text = message.commento.orEmpty(),
        eta = message.data?.asInstant()?.asTimeAgoString(context).orEmpty(),
        likes = message.counterLike?.toInt() ?: 0

    )

/**
 * subComments starts empty and is filled later by loadSubComments. hasChildren is used as the
 * number of replies.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
fun toTopLevelComment(message: Message, context: Context) =
    Comment.TopLevel(
        id = message.idMessage.orEmpty(),
        commenterName = message.nome.orEmpty(),
        commenterAvatarUrl = null,
        text = message.commento.orEmpty(),
        eta = message.data?.asInstant()?.asTimeAgoString(context).orEmpty(),
        likes = message.counterLike?.toInt() ?: 0,
        subComments = emptyList(),
        subCommentsNumber = message.hasChildren?.toInt() ?: 0
    )

/**
 * Returns a new list in which change is applied to every top-level comment or sub comment whose id
 * matches. Its Number result is truncated with toInt; for example, likes 3 with { it + 1 } become
 * 4.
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

/**
 * Every snapshot it produces is derived from the CommentsInfo carried by the incoming event, so
 * callers must pass the latest emitted snapshot back in their events.
 */
class CommentsRepository(override val di: DI): DIAware {
    /**
     * These dependencies are resolved by Kodein from di when first accessed.
     */
    private val source: CommentsDataSource by instance()
    private val userRepo: UserRepository by instance()
    private val context: Context by instance()
    private val dialogManager: DialogManager by instance()
    private val snackBarManager: SnackBarManager by instance()

    /**
     * The job for the event currently being handled; handle checks it to refuse overlapping
     * events.
     */
    private var handleJob: Job? = null
    /**
     * Created with no capacity argument, so the channel is a rendezvous channel: send suspends
     * until a collector of eventFlow takes the value. Until then handleJob stays active and
     * further events are dropped.
     */
    private val eventChannel: Channel<CommentsInfo> = Channel()

    /**
     * receiveAsFlow delivers each value to only one collector, even if several collect at once.
     */
    val eventFlow: Flow<CommentsInfo> = eventChannel.receiveAsFlow()

    /**
     * Work runs in the given scope, so cancelling that scope cancels the handling in progress.
     */
    fun handle(event: CommentsEvent, scope: CoroutineScope) {
        // A busy handler discards the event rather than queuing it.
        if (handleJob?.isActive == true) return
        scope.launch {
            when (event) {
                is CommentsEvent.InitLoad -> initLoad(scope, event)
                is CommentsEvent.LoadMore -> loadMore(event)
                is CommentsEvent.LoadSubComments -> loadSubComments(event)
                is CommentsEvent.NewComment -> newComment(event)
                is CommentsEvent.LikeComment -> likeComment(event)
                is CommentsEvent.ShowDisclaimer -> {
                    // The disclaimer goes straight to the dialog manager; no snapshot is emitted
                    // for this event.
                    dialogManager.requestDialog(
                        DisclaimerSystemDialog.Request(
                            title = context.getString(R.string.comments_disclaimer_title),
                            text = buildString {
                                // No separator is added after the base text, so any break before
                                // the first bullet must come from the string resource itself.
                                append(context.getString(R.string.comments_disclaimer_text))
                                // Each bullet point is indented, prefixed with a bullet character
                                // and ends with a newline.
                                context.resources
                                    .getStringArray(R.array.comments_disclaimer_text_bullet_points)
                                    .forEach { point -> append("  \u2022  $point\n") }
                            }
                        ), null
                    )
                }
            }
        }.also { handleJob = it }
    }

    /**
     * Comments and the user's likes are requested concurrently with async on the outer scope, not
     * as children of the handling job.
     */
    private suspend fun initLoad(scope: CoroutineScope, event: CommentsEvent.InitLoad) {
        val commentsInfoDeferred = scope.async {
            try {
                val comments = source.getComments(
                    commentableType = event.dataSourceItem.contentType,
                    pageId = event.pageId
                )
                // The page URL is stored in the snapshot because newComment later sends it when
                // posting.
                toCommentsInfo(comments, context)?.copy(
                    pageUrl = event.url
                )
            } catch (t: Throwable) {
                // Rethrowing cancellation lets scope cancellation propagate; any other error
                // becomes a null snapshot.
                if (t is CancellationException) { throw t }
                else { t.printStackTrace(); null }
            }
        }
        val userLikesDeferred = scope.async {
            try {
                // The token is obtained from the login kit's Rx single and awaited as a coroutine.
                val idToken = RTILabLoginKit.getInstance().idToken(false).await()
                val likesJson = source.getUserLikes(
                    commentableType = event.dataSourceItem.contentType,
                    pageId = event.pageId,
                    idToken = idToken
                )
                // The body must contain result.commenti as an array of strings. A missing key or
                // wrong type throws JSONException, which falls back to an empty set of likes.
                val likedIds = JSONObject(likesJson)
                    .getJSONObject("result")
                    .getJSONArray("commenti")
                // Converting to a set collapses duplicate ids.
                buildList {
                    for (i in 0 until likedIds.length()) add(likedIds.getString(i))
                }.toSet()
            } catch (t: Throwable) {
                if (t is CancellationException) { throw t }
                else { t.printStackTrace(); setOf<String>() }
            }
        }

        // The likes are awaited only when comments arrived, so the single emitted snapshot
        // contains both. If comments failed, nothing is emitted and the likes request finishes
        // without being awaited.
        commentsInfoDeferred.await()?.let {
            val userLikes = userLikesDeferred.await()
            eventChannel.send(it.copy(userLikedCommentIds = userLikes))
        }
    }

    /**
     * The id of the last top-level comment is the paging cursor. An empty list returns without a
     * request.
     */
    private suspend fun loadMore(event: CommentsEvent.LoadMore) {
        val lastCommentId = event.commentsInfo.commentsList.lastOrNull()?.id ?: return

        // Up to five further top-level comments are requested. A null or empty page, or an error,
        // ends the call without emitting anything.
        val moreComments = try {
            source.getMessages(
                commentableType = event.dataSourceItem.contentType,
                pageId = event.commentsInfo.pageId,
                pageSize = 5,
                lastCommentId = lastCommentId,
                orderDirection = CommentsDataSource.OD.FIRST,
                type = CommentsDataSource.TP.PRE,
                subCommentsLoading = false,
                parentCommentId = null
            ).messages
                ?.takeIf { it.isNotEmpty() }
                ?.map { toTopLevelComment(it, context) }
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        } ?: return

        val commentsNumber = event.commentsInfo.commentsNumber
        // Newly loaded comments replace existing ones with the same id, keeping the original order
        val commentsList = (event.commentsInfo.commentsList.associateBy { it.id } +
                moreComments.associateBy { it.id }).values.toList()
        // canLoadMore is recomputed over the merged list. For example, three comments with one
        // reply each plus two new ones without replies count 8, which is below a commentsNumber of
        // 10, so more can be loaded.
        eventChannel.send(
            event.commentsInfo.copy(
                commentsList = commentsList,
                canLoadMore = commentsList.sumOf { it.subCommentsNumber + 1 } < commentsNumber
            )
        )
    }

    /**
     * All replies are asked for in one page whose size is the parent's reported reply count,
     * starting from the cursor "0".
     */
    private suspend fun loadSubComments(event: CommentsEvent.LoadSubComments) {
        val subComments = try {
            source.getMessages(
                commentableType = event.dataSourceItem.contentType,
                pageId = event.commentsInfo.pageId,
                pageSize = event.parentComment.subCommentsNumber,
                lastCommentId = "0",
                orderDirection = CommentsDataSource.OD.LAST,
                type = CommentsDataSource.TP.POST,
                subCommentsLoading = true,
                parentCommentId = event.parentComment.id
            ).messages
                ?.takeIf { it.isNotEmpty() }
                ?.map { toSubComment(it, context) }
        } catch (t: Throwable) {
            // Cancellation is rethrown; any other failure, and a null or empty result, returns
            // without a snapshot.
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        } ?: return

        eventChannel.send(
            event.commentsInfo.let { commentsInfo ->
                val parentComment = event.parentComment
                // Reassigning an existing key in this LinkedHashMap keeps the parent in its
                // position. An id missing from the list would be appended at the end.
                val commentsById = commentsInfo.commentsList.associateBy { it.id }.toMutableMap()
                // The parent's fields come from the event's copy. Fetched replies replace loaded
                // ones with the same id, and new ones are appended.
                commentsById[parentComment.id] = parentComment.copy(
                    subComments = (parentComment.subComments.associateBy { it.id } +
                            subComments.associateBy { it.id }).values.toList()
                )
                commentsInfo.copy(
                    commentsList = commentsById.values.toList()
                )
            }
        )
    }

    /**
     * The comment is posted only for a logged-in user. The new comment is not added to any
     * snapshot.
     */
    private suspend fun newComment(event: CommentsEvent.NewComment) {
        val userState = try {
            // Only the first emitted user event is taken. An error counts as not logged in.
            userRepo.loginTillUserEvent().awaitFirst().state()
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { null }
        }
        // A logged-out user returns silently, without a snack bar.
        if (userState != UserEvent.State.LOGGED_IN) return
        val idToken = try {
            RTILabLoginKit.getInstance().idToken(false).await()
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        } ?: run {
            snackBarManager.enqueue(FailureSnackBar(
                context.getString(R.string.comments_snack_bar_comment_add_fail)
            ))
            return
        }
        // A missing SDK user also returns without any feedback.
        val user = RTILabSDK.getRTILabContext().user().awaitFirstOrNull()?.user() ?: return
        // An empty or absent display name falls back to the first and last names joined by a
        // space.
        val userName = user.displayName()?.takeIf { it.isNotEmpty() }
            ?: "${user.firstName()} ${user.lastName()}"

        // The reply must contain messageCenterResponse.idMessage. If it is absent, JSONException
        // is caught and the result counts as a failure.
        val commentId: String? = try {
            val response = source.addComment(
                commentableType = event.dataSourceItem.contentType,
                pageId = event.commentsInfo.pageId,
                parentCommentId = event.parentComment?.id,
                pageUrl = event.commentsInfo.pageUrl ?: "",
                userName = userName,
                idToken = idToken,
                text = event.commentText
            )
            JSONObject(response)
                .getJSONObject("messageCenterResponse")
                .getString("idMessage")
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        }
        // The returned id serves only to choose which snack bar to show.
        when (commentId) {
            null -> snackBarManager.enqueue(FailureSnackBar(
                context.getString(R.string.comments_snack_bar_comment_add_fail)
            ))
            else -> snackBarManager.enqueue(SuccessSnackBar(
                context.getString(R.string.comments_snack_bar_comment_add_success)
            ))
        }
    }

    /**
     * Likes toggle: the current state is read from the event's snapshot, not fetched from the
     * server.
     */
    private suspend fun likeComment(event: CommentsEvent.LikeComment) {
        val userState = try {
            userRepo.loginTillUserEvent().awaitFirst().state()
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { null }
        }
        // Without a logged-in user or a token, the call returns with no snack bar and no snapshot.
        if (userState != UserEvent.State.LOGGED_IN) return
        val idToken = try {
            RTILabLoginKit.getInstance().idToken(false).await()
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        } ?: return

        val commentId = event.likedComment.id
        // This flag decides both which endpoint is called and whether the count moves up or down.
        val previouslyLiked = event.commentsInfo.userLikedCommentIds.contains(commentId)
        val genericResponse = try {
            if (!previouslyLiked) {
                source.addCommentLike(
                    commentableType = event.dataSourceItem.contentType,
                    pageId = event.commentsInfo.pageId,
                    commentId = commentId,
                    idToken = idToken
                )
            } else {
                source.removeCommentLike(
                    commentableType = event.dataSourceItem.contentType,
                    pageId = event.commentsInfo.pageId,
                    commentId = commentId,
                    idToken = idToken
                )
            }
        } catch (t: Throwable) {
            if (t is CancellationException) { throw t }
            else { t.printStackTrace(); null }
        }

        // The snapshot changes only after a successful response. For example, an unliked comment
        // with 7 likes becomes 8 and its id joins userLikedCommentIds; unliking reverses both.
        if (genericResponse?.successful == true) {
            eventChannel.send(
                event.commentsInfo.run {
                    copy(
                        commentsList = commentsList.updateLikes(
                            commentId = commentId,
                            change = if (!previouslyLiked) ({ likes -> likes + 1 })
                            else ({ likes -> likes - 1 })
                        ),
                        userLikedCommentIds =
                        if (!previouslyLiked) userLikedCommentIds.plus(commentId)
                        else userLikedCommentIds.minus(commentId)
                    )
                }
            )
        }
    }
}
