/*
 * Declares the Retrofit call that posts one usage record.
 */
package com.welredor.android.thirdparty.api

import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ThirdPartyDataApi {
    @POST("third-party-data/usage")
    fun reportUsage(@Body body: ThirdPartyDataUsageBody): Completable
}
