/*
 * Retrofit interface that fetches the configuration JSON at "{workspaceId}/config.json", relative
 * to the base URL.
 */
package com.welredor.android.config.api

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ConfigApi {
    @GET("{workspaceId}/config.json")
    fun getConfig(@Path("workspaceId") workspaceId: String): Observable<SdkConfiguration>
}
