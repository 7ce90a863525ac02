package com.veldevik.tgcom.net

import com.veldevik.tgcom.repo.ReadLaterRepository
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The read-later REST service. The list's address is the remote "readLater.url"; every call
 * carries the user's id token as a Bearer authorization.
 */
interface ReadLaterApi {

    @POST
    fun addItem(
        @Header("Authorization") token: String,
        @Url url: String,
        @Query("objectId") objectId: String,
    ): Completable

    @DELETE
    fun deleteItem(
        @Header("Authorization") token: String,
        @Url url: String,
    ): Completable

    @GET
    fun getItems(
        @Header("Authorization") token: String,
        @Url url: String,
        @Query("pageSize") pageSize: Long,
        @Query("offset") offset: String?,
    ): Single<ReadLaterRepository.ReadLaterResponse>

    @POST("users/{userId}/items")
    fun add(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Body item: ReadLaterRepository.ReadLaterItemAddModel,
    ): Completable

    @DELETE("users/{userId}/items/{itemId}")
    fun delete(
        @Path("userId") userId: String,
        @Header("Authorization") token: String,
        @Path("itemId") itemId: String,
    ): Completable
}
