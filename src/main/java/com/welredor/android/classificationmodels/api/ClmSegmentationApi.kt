/*
 * A Retrofit declaration that POSTs the request body to clm/segmentation, relative to the base
 * URL; as a suspend function, it throws on a non-2xx answer.
 */
package com.welredor.android.classificationmodels.api

import com.welredor.android.classificationmodels.api.model.ClmSegmentationRequest
import com.welredor.android.classificationmodels.api.model.ClmSegmentationResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ClmSegmentationApi {
    @POST("clm/segmentation")
    suspend fun getClassificationModelSegments(@Body request: ClmSegmentationRequest): ClmSegmentationResponse
}
