/*
 * Adapts an AppPreference, whose get, set and remove suspend, to callback-style calls that launch
 * a coroutine and return at once. Each call runs in the given scope, or the default one, with any
 * extra context added to that launch. Only get reports back: it hands its value to the callback on
 * the main dispatcher, while set and remove give no completion signal.
 */
package com.veldevik.tgcom.db

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class AppPreferenceSync<T> internal constructor(
    private val asyncAppPreference: AppPreference<T>,
    protected val defaultCoroutineScope: CoroutineScope,
) {

    fun get(
        launchScope: CoroutineScope = defaultCoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        onGetValue: (T?) -> Unit,
    ) {
        // Nothing here orders separate launches, so a get started right after a set may still read
        // the old value.
        launchScope.launch(context = coroutineContext) {
            val value = asyncAppPreference.get()

            // The read runs on the launch context, and only the callback moves to the main thread.
            withContext(Dispatchers.Main) {
                onGetValue(value)
            }
        }
    }

    fun set(
        value: T,
        launchScope: CoroutineScope = defaultCoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
    ) {
        launchScope.launch(context = coroutineContext) {
            asyncAppPreference.set(value)
        }
    }

    fun remove(
        launchScope: CoroutineScope = defaultCoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
    ) {
        launchScope.launch(context = coroutineContext) {
            asyncAppPreference.remove()
        }
    }
}
