/*
 * Fetches comment threads and user likes, and posts comments and likes, for one content item. It
 * builds the full service address from the remote comment settings and passes it to CommentsApi
 * with the content's project id, type name and id. The settings are read again on every call, and
 * the two raw-string answers are returned unparsed.
 */
package com.veldevik.tgcom.net

import com.veldevik.tgcom.utils.RemoteConfigProvider
import com.veldevik.tgcom.utils.buildUrl
import com.veldevik.tgcom.vo.comments.Comments
import com.veldevik.tgcom.vo.comments.GenericResponse
import com.veldevik.tgcom.vo.comments.Messages
import com.veldevik.tgcom.vo.config.CommentsSettings
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Reads and writes the comments of a page through [CommentsApi], with the addresses and the
 * project id of the remote "comments" settings.
 */
class CommentsDataSource(override val di: DI) : DIAware {

    /**
     * Both come lazily from the DI container on first use, not at construction.
     */
    private val api: CommentsApi by instance()
    private val config: RemoteConfigProvider by instance()

    /**
     * A getter, not a stored value, so each call sees the settings the provider holds at that
     * moment.
     */
    private val settings: CommentsSettings
        get() = config.commentsSettings

    /**
     * Which end of the thread a page of messages is taken from.
     */
    enum class OD { FIRST, LAST }

    /**
     * Whether the page holds the messages before or after the given message.
     */
    enum class TP { PRE, POST }

    /**
     * The kind of content the comments belong to.
     */
    @Suppress("EnumEntryName")
    enum class ContentType { articolo, video, photogallery, recipe, direttaweb, sondaggio }

    /**
     * A null base path or operation path is passed to buildUrl as an empty string.
     */
    private fun url(path: String?) = buildUrl(settings.basePath.orEmpty(), path.orEmpty())

    /**
     * Every request carries these three keys; contentType is the enum name, e.g. video.
     */
    private fun contentQuery(commentableType: ContentType, pageId: String) = mapOf(
        "projectId" to settings.projectId.orEmpty(),
        "contentType" to commentableType.name,
        "idContent" to pageId,
    )

    suspend fun getComments(commentableType: ContentType, pageId: String): Comments =
        api.getComments(url(settings.get), contentQuery(commentableType, pageId))

    /**
     * Child pages use the getChildren path and top pages use the get path. idParent is added only
     * when parentCommentId is non-null. For example, pageSize 20 with OD.LAST and TP.PRE sends
     * pageSize=20, orderDirection=LAST and type=PRE.
     */
    suspend fun getMessages(
        commentableType: ContentType,
        pageId: String,
        pageSize: Int,
        lastCommentId: String,
        orderDirection: OD,
        type: TP,
        subCommentsLoading: Boolean,
        parentCommentId: String?,
    ): Messages = api.getMessages(
        url(if (subCommentsLoading) settings.getChildren else settings.get),
        contentQuery(commentableType, pageId) + listOfNotNull(
            "pageSize" to pageSize.toString(),
            "idMessage" to lastCommentId,
            "orderDirection" to orderDirection.name,
            "type" to type.name,
            parentCommentId?.let { "idParent" to it },
        )
    )

    /**
     * The raw JSON answer, `{result:{commenti:[ids]}}`.
     */
    suspend fun getUserLikes(commentableType: ContentType, pageId: String, idToken: String): String =
        api.getUserLikes(url(settings.getLikesForUser), idToken, contentQuery(commentableType, pageId)).string()

    /**
     * The raw JSON answer, `{messageCenterResponse:{idMessage}}`.
     */
    suspend fun addComment(
        commentableType: ContentType,
        pageId: String,
        parentCommentId: String?,
        pageUrl: String,
        userName: String,
        idToken: String,
        text: String,
    ): String = api.addComment(
        url(settings.add), idToken, settings.projectId.orEmpty(), commentableType.name, pageId,
        parentCommentId, pageUrl, userName, text
    ).string()

    /**
     * The same call as removeCommentLike, sent to the insertLike path.
     */
    suspend fun addCommentLike(commentableType: ContentType, pageId: String, commentId: String, idToken: String): GenericResponse =
        api.like(url(settings.insertLike), idToken, settings.projectId.orEmpty(), commentableType.name, pageId, commentId)

    /**
     * Sent to the removeLike path with the same fields.
     */
    suspend fun removeCommentLike(commentableType: ContentType, pageId: String, commentId: String, idToken: String): GenericResponse =
        api.like(url(settings.removeLike), idToken, settings.projectId.orEmpty(), commentableType.name, pageId, commentId)
}
