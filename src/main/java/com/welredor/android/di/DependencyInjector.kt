/*
 * Builds the SDK's Dagger component from the host's context, endpoint settings, API key and
 * optional observers, handing each argument to the module that consumes it.
 */
package com.welredor.android.di

import android.content.Context
import com.welredor.android.engine.EngineTracker
import kotlinx.coroutines.flow.FlowCollector

object DependencyInjector {

    private var sdkComponent: SdkComponent?= null

    @JvmStatic
    fun create(
        context: Context,
        baseUrl: String,
        cdnBaseUrl: String,
        apiKey: String,
        collector: FlowCollector<Any>?,
        workspaceId: String,
        engineTracker: EngineTracker?
    ): SdkComponent {
        // workspaceId goes to both SdkModule and NetworkModule; the nullable collector and
        // engineTracker are passed on as given.
        return DaggerSdkComponent.builder()
            .sdkModule(SdkModule(context, engineTracker, workspaceId))
            .actionRecorderModule(ActionRecorderModule(collector))
            .networkModule(NetworkModule(baseUrl, cdnBaseUrl, apiKey, workspaceId))
            .build()
    }

}
