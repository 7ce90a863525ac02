@file:JvmName("UIKitManagerProviderKt")

package it.mediaset.rtiuikitcore.manager.provider

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import it.mediaset.rtiuikitcore.manager.UiKitManager
import it.mediaset.rtiuikitcore.utils.findActivity

/**
 * Returns the [UiKitManager] associated with this [Activity], if any.
 *
 * This extension works only if the Activity implements [UIKitManagerProvider].
 *
 * @receiver [Activity] instance to query.
 * @return the associated [UiKitManager], or `null` if the Activity
 * does not provide one.
 */
fun Activity.getUIKitManager(): UiKitManager? = (this as? UIKitManagerProvider)?.getUIKitManager()

/**
 * Remembers and returns the [UiKitManager] instance from the current Compose context.
 *
 * This function retrieves the [UiKitManager] exposed through the Compose
 * [LocalContext] using [UIKitManagerProvider].
 *
 * @return the [UiKitManager] instance, or `null` if it cannot be resolved.
 */
@Composable
fun rememberUiKitManager(): State<UiKitManager?> {
    val context = LocalContext.current
    // Keyed on the context so a new context re-resolves the manager. Because derivedStateOf reads
    // no Compose state here, the lambda runs once per context and the result is not refreshed
    // later. It is null when no Activity is reachable or the Activity does not implement
    // UIKitManagerProvider.
    return remember(context) { derivedStateOf { getUiKitManagerFromContext(context) } }
}

/**
 * The [UiKitManager] of the Activity reachable from [context], or null when there is none or it
 * does not implement [UIKitManagerProvider].
 */
fun getUiKitManagerFromContext(context: Context): UiKitManager? = context.findActivity()?.getUIKitManager()
