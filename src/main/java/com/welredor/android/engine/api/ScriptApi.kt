package com.welredor.android.engine.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

internal interface ScriptApi {
    /**
     * The state sync script of the workspace.
     */
    @GET("{workspaceId}/native-state-sync.json")
    fun getNativeStateSyncJson(@Path("workspaceId") workspaceId: String): Single<ScriptResponse>
}
