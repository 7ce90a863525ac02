package com.welredor.android.config

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welredor.android.common.ContinuousTask
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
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
        // Emitting on the trigger starts a new fetch after the emitted number of seconds, and
        // switchMap cancels any fetch still running or waiting. It starts with 0, the first fetch,
        // and is subscribed before that fetch can fail.
        val trigger = BehaviorSubject.createDefault(0L)
        // This is the last config saved, used when a fetch fails. It starts as None.
        var previousConfig: Option<Config> = None
        return trigger
            .switchMap { delaySeconds ->
                configRepository.config(workspaceId)
                    .delaySubscription(delaySeconds, TimeUnit.SECONDS, Schedulers.io())
                    .map<Option<Config>> { config -> Some(config) }
                    // Fall back to the last saved configuration when fetching fails.
                    .onErrorReturn { previousConfig }
            }
            .doOnNext { fetched ->
                // Nothing available yet, so request another fetch.
                if (fetched is None) {
                    // A fetch failed before any config was saved, so a refetch is started after
                    // a pause.
                    trigger.onNext(RETRY_DELAY_SECONDS)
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

    private companion object {
        const val RETRY_DELAY_SECONDS = 10L
    }
}
