package it.mediaset.rtiuikitcore.utils

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** Emits the current configuration, then every configuration change until the collector stops. */
fun Context.configurationFlow(): Flow<Configuration> = callbackFlow {
    val configChangeCallback = object : ComponentCallbacks {
        override fun onConfigurationChanged(newConfig: Configuration) { trySend(newConfig) }
        override fun onLowMemory() {}
    }
    // Registering before sending the current configuration means a change arriving between the two
    // steps is still delivered rather than lost.
    registerComponentCallbacks(configChangeCallback)
    trySend(resources.configuration)
    // Unregistering on close keeps the context from holding the callback after the collector
    // stops.
    awaitClose { unregisterCallback(this@configurationFlow, configChangeCallback) }
}

/**
 * When the configuration flow closes: [callback] is unregistered from [context].
 */
fun unregisterCallback(context: Context, callback: ComponentCallbacks) {
    context.unregisterComponentCallbacks(callback)
}

/**
 * Re-evaluates on every configuration emission, so the value may repeat when unrelated settings
 * change.
 */
fun Context.isTabletFlow(): Flow<Boolean> = configurationFlow().map { this@isTabletFlow.isTablet() }
