/*
 * Keeps the latest configuration in a BehaviorSubject and exposes it to Flow and Observable
 * subscribers. Each subscriber first receives the most recent value, if there is one, and then
 * every later update.
 */
package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.BackpressureStrategy

/**
 * Holds the configuration that FetchingConfigProvider fetched.
 */
@Singleton
internal class ConfigProviderImpl : ConfigProvider {
    private val subject = BehaviorSubject.create<SdkConfiguration>()

    fun setConfig(config: SdkConfiguration) {
        subject.onNext(config)
    }

    /**
     * LATEST backpressure drops intermediate values that a slow collector has not taken.
     */
    override val configuration: Flow<SdkConfiguration>
        get() = subject.toFlowable(BackpressureStrategy.LATEST).asFlow()

    override fun configuration(): Observable<SdkConfiguration> = subject.hide()
}
