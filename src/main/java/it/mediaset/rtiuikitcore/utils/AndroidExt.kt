package it.mediaset.rtiuikitcore.utils

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import it.mediaset.rtiuikitcore.R

/**
 * Extension function for [Context].
 * @return returns the device type:
 * [DEVICE.TABLET] if tablet,
 * [DEVICE.PHONE] otherwise.
 * */
fun Context.getDeviceType() =
    if (isTablet()) DEVICE.TABLET else DEVICE.PHONE

/**
 * Extension function for [Context].
 * @return
 * true if layout direction is left to right,
 * false if right to left.
 * */
fun Context.isLtr() =
    this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

/**
 * Extension function for [Context].
 * @return
 * true if tablet,
 * false if phone.
 * */
fun Context.isTablet(): Boolean = resources.getBoolean(R.bool.isTablet)

/**
 * A [State] wrapper to [isTablet] function to observe it in composition
 * */
@Suppress("NOTHING_TO_INLINE")
@Composable
inline fun rememberIsTablet(): State<Boolean> {
    val context = LocalContext.current
    // Keyed on the configuration as well, so a configuration change gives a fresh value.
    return remember(context, LocalConfiguration.current) {
        derivedStateOf { context.isTablet() }
    }
}

/**
 * A [State] wrapper to [isLtr] function to observe it in composition
 * */
@Suppress("NOTHING_TO_INLINE")
@Composable
inline fun rememberIsLtr(): State<Boolean> {
    val context = LocalContext.current
    // Recomputed only when the context instance changes.
    return remember(context) {
        derivedStateOf { context.isLtr() }
    }
}
