/*
 * Declares the comment service calls for Retrofit as suspend functions. Each takes its full
 * address through @Url, so no base URL fixes it. Reads send query maps, and writes send form
 * fields with the token in the Authorization header.
 */
package com.veldevik.tgcom.net

import com.veldevik.tgcom.vo.comments.Comments
import com.veldevik.tgcom.vo.comments.GenericResponse
import com.veldevik.tgcom.vo.comments.Messages
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The comments REST service; every address is the remote "comments.basePath" joined with one of
 * the operation paths of the same settings (get, getChildren, add, insertLike, removeLike,
 * getLikesForUser).
 */
interface CommentsApi {

    @GET
    suspend fun getComments(@Url url: String, @QueryMap query: Map<String, String>): Comments

    @GET
    suspend fun getMessages(@Url url: String, @QueryMap query: Map<String, String>): Messages

    /**
     * Returned as a raw ResponseBody, which the caller reads into a string itself.
     */
    @GET
    suspend fun getUserLikes(
        @Url url: String,
        @Header("Authorization") idToken: String,
        @QueryMap query: Map<String, String>,
    ): ResponseBody

    /**
     * Retrofit leaves out a form field whose value is null, so a top-level comment is sent with no
     * idParent at all.
     */
    @FormUrlEncoded
    @POST
    suspend fun addComment(
        @Url url: String,
        @Header("Authorization") idToken: String,
        @Field("projectId") projectId: String,
        @Field("contentType") contentType: String,
        @Field("idContent") idContent: String,
        @Field("idParent") idParent: String?,
        @Field("url") pageUrl: String,
        @Field("nome") userName: String,
        @Field("commento") text: String,
    ): ResponseBody

    /**
     * Adding and removing a like share this call; only the address differs.
     */
    @FormUrlEncoded
    @POST
    suspend fun like(
        @Url url: String,
        @Header("Authorization") idToken: String,
        @Field("projectId") projectId: String,
        @Field("contentType") contentType: String,
        @Field("idContent") idContent: String,
        @Field("idMessage") idMessage: String,
    ): GenericResponse
}
