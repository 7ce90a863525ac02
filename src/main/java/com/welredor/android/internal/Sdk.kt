/*
 * Every member is lateinit, so reading one before injection has set it throws
 * UninitializedPropertyAccessException. runningDependenciesProvider is a dagger Lazy: its get()
 * builds the object on the first call and returns that same object afterwards, so nothing in that
 * group is built until asked for. Its star type means callers must cast what they get.
 */
package com.welredor.android.internal

import com.welredor.android.common.Repository
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.config.ConfigProviderImpl
import com.welredor.android.config.FetchingConfigProvider
import com.welredor.android.config.SdkEnabledProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.debug.DebugActionProvider
import com.welredor.android.debug.DebugActionRecorder
import com.welredor.android.jitter.JitterEndTimeProducer
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.MetricUpdater
import com.welredor.android.network.NetworkErrorHandler
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope

/**
 * The SDK's instance; SdkComponent.inject fills these members from the dependency graph.
 */
class Sdk {
    lateinit var parentCoroutineScope: CoroutineScope

    lateinit var actionRecorder: DebugActionRecorder

    lateinit var networkErrorHandler: NetworkErrorHandler

    /**
     * Internal members are visible only inside this module, but injection fills them like the
     * public ones.
     */
    internal lateinit var internalConfigProvider: ConfigProviderImpl

    internal lateinit var jitterEndTimeProducer: JitterEndTimeProducer

    lateinit var actionProvider: DebugActionProvider

    internal lateinit var sdkEnabledProvider: SdkEnabledProvider

    lateinit var repository: Repository

    lateinit var welredorDb: WelredorDb

    lateinit var logger: Logger

    lateinit var clientContextProvider: ClientContextProvider

    lateinit var screenCaptureMetricUpdater: MetricUpdater

    /**
     * The dependencies that run while the SDK is started, built on first use.
     */
    lateinit var runningDependenciesProvider: Lazy<*>

    internal lateinit var fetchingConfigProvider: FetchingConfigProvider
}
