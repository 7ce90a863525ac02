/*
 * Posts a batch of error reports. Returning Response means HTTP error codes arrive as responses
 * instead of exceptions.
 */
package com.welredor.android.internal.errorreporting.api

import com.welredor.android.internal.errorreporting.api.model.ErrorReportBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ErrorsApi {
    @POST("errors")
    suspend fun reportError(@Body body: List<ErrorReportBody>): Response<Unit>
}
