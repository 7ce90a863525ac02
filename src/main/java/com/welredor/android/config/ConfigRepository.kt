/*
 * Fetches a workspace's configuration and saves each successful result. On any fetch error it
 * emits the saved one instead, and it fails only when nothing has been saved.
 */
package com.welredor.android.config

import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable

/**
 * Fetches the configuration and keeps the last one fetched, which stands in when a fetch fails.
 */
internal class ConfigRepository(
    private val api: ConfigApi,
    private val adapter: RepositoryAdapter<SdkConfiguration>,
) {
    /**
     * The value is saved before it is wrapped in Config, so the raw SdkConfiguration is what gets
     * stored.
     */
    fun config(workspaceId: String): Observable<Config> =
        api.getConfig(workspaceId)
            .doOnNext { adapter.setValue(it) }
            .onErrorResumeNext { error: Throwable ->
                adapter.get()?.let { Observable.just(it) } ?: Observable.error(error)
            }
            .map { Config(it) }
}
