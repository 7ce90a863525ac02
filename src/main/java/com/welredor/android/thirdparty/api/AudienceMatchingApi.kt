/*
 * Declares the Retrofit call that posts a user's identities for audience matching.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface AudienceMatchingApi {
    /**
     * userId is put into the path, and the reply arrives as one parsed response.
     */
    @POST("users/{userId}/audience-matching")
    fun getAudienceMatching(
        @Path("userId") userId: String,
        @Body body: AudienceMatchingRequestBody,
    ): Single<AudienceMatchingResponse>
}
