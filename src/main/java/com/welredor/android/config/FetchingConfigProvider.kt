package com.welredor.android.config

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.common.ContinuousTask
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton

@Singleton
internal class FetchingConfigProvider(
    private val configProviderImpl: ConfigProviderImpl,
    private val workspaceId: String,
    private val configRepository: ConfigRepository,
    private val logger: Logger,
    private val networkErrorHandler: NetworkErrorHandler
) : ContinuousTask {

    fun fetchConfig(): Completable {
        // Emitting on the trigger starts a new fetch, and switchMap cancels any fetch still
        // running.
        val trigger = PublishSubject.create<Long>()
        // This is the last config saved, used when a fetch fails. It starts as None.
        var previousConfig: Option<Config> = None
        return trigger
            .startWith(0L)
            .switchMap {
                configRepository.config(workspaceId)
                    .map<Option<Config>> { config -> Some(config) }
                    // Fall back to the last saved configuration when fetching fails.
                    .onErrorReturn { previousConfig }
            }
            .doOnNext { fetched ->
                // Nothing available yet, so request another fetch.
                if (fetched is None) {
                    // A fetch failed before any config was saved, so an immediate refetch is
                    // started.
                    trigger.onNext(0L)
                }
            }
            .distinctUntilChanged()
            .doOnNext { fetched ->
                fetched.fold(
                    ifEmpty = {},
                    ifSome = { config ->
                        logger.d { "Fetched configuration: success." }
                        configProviderImpl.setConfig(config.config)
                        previousConfig = fetched
                    }
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElements()
    }
}
