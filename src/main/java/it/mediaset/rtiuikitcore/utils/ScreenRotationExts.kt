/*
 * Turns device tilt readings into a stream of portrait, landscape or unknown values and exposes
 * that stream to Compose as state. The flow builder creates a sensor listener that maps each angle
 * through fixed degree bands. It switches the listener on or off to follow the system auto-rotate
 * setting, both at start and whenever a settings observer reports a change. Closing the flow
 * disables the listener and unregisters the observer.
 */
package it.mediaset.rtiuikitcore.utils

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext

import it.mediaset.rtiuikitcore.view.concrete.collapsibleContainer.state.ScreenRotationOrientation

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Angles between the bands map to UNKNOWN: 45 falls in the 32..70 gap, 90 maps to LANDSCAPE, 350
 * to PORTRAIT, and the listener's -1 for a flat device to UNKNOWN.
 */
private fun Int.degreesToScreenOrientation(): ScreenRotationOrientation =
    when (this) {
        in 0..31 -> ScreenRotationOrientation.PORTRAIT
        in 71..291 -> ScreenRotationOrientation.LANDSCAPE
        in 331..359 -> ScreenRotationOrientation.PORTRAIT
        else -> ScreenRotationOrientation.UNKNOWN
    }

@Composable
fun expectedOrientationState(orientation: ScreenRotationOrientation = ScreenRotationOrientation.PORTRAIT): State<ScreenRotationOrientation> {
    val context = LocalContext.current
    // The caller's value is shown until the first emission, and a new context cancels this
    // collection and starts another.
    return produceState(
        initialValue = orientation,
        key1 = context
    ) {
        context.getCurrentDeviceScreenRotationOrientationFlow().collect { value = it }
    }
}


/**
 * Create a [Flow] to emit orientation changes (portrait, landscape, etc)
 */
fun Context.getCurrentDeviceScreenRotationOrientationFlow(): Flow<ScreenRotationOrientation> =
    callbackFlow {
        val listener =
            object : OrientationEventListener(this@getCurrentDeviceScreenRotationOrientationFlow) {
                override fun onOrientationChanged(orientation: Int) {
                    // trySend does not suspend, so it can be called from this sensor callback.
                    trySend(orientation.degreesToScreenOrientation())
                }
            }

        val settingsUriIfNeeded = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION)
        val contentObserver =
            object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    if (Settings.System.getInt(
                            contentResolver,
                            Settings.System.ACCELEROMETER_ROTATION,
                            0
                        ) == 1
                    ) {
                        listener.enable()
                    } else {
                        listener.disable()
                    }
                }
            }

        contentResolver.registerContentObserver(settingsUriIfNeeded, false, contentObserver)
        // When auto-rotate is off, or unset (which reads as 0), the listener stays disabled and
        // nothing is emitted until the user turns it on.
        if (Settings.System.getInt(
                contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
                0
            ) == 1
        ) {
            listener.enable()
        } else {
            listener.disable()
        }

        // This runs when the collector cancels, so the listener and observer live only as long as
        // collection.
        awaitClose { disposeListeners(listener, this@getCurrentDeviceScreenRotationOrientationFlow, contentObserver) }
    }

/**
 * When the orientation flow closes: the sensor listener stops and the settings observer is removed.
 */
fun disposeListeners(listener: OrientationEventListener, context: Context, contentObserver: ContentObserver) {
    listener.disable()
    context.contentResolver.unregisterContentObserver(contentObserver)
}
