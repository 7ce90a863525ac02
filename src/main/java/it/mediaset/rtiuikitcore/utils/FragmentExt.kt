/*
 * Suspends until the fragment's lifecycle equals the given state.
 */
package it.mediaset.rtiuikitcore.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun Fragment.waitTillLifecycleState(state: Lifecycle.State) {
    // A matching current state returns at once. A state already passed, such as STARTED while
    // RESUMED, keeps waiting.
    lifecycle.currentStateFlow.filter { it == state }.first()
}
