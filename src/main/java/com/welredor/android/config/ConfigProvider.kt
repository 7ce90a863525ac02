/*
 * Exposes the SDK configuration both as a coroutine Flow and as an RxJava Observable, for callers
 * of either style.
 */
package com.welredor.android.config

import com.welredor.android.config.api.model.SdkConfiguration
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * The current SDK configuration; both forms emit the latest configuration, then every update.
 */
interface ConfigProvider {
    val configuration: Flow<SdkConfiguration>

    fun configuration(): Observable<SdkConfiguration>
}
