/*
 * Lets callers that cannot suspend add a string to a set preference; the write runs later in a
 * background coroutine.
 */
package com.veldevik.tgcom.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StringSetPreferenceSync(val asyncSetPreference: StringSetPreference) :
    AppPreferenceSync<Set<String>>(
        asyncAppPreference = asyncSetPreference,
        defaultCoroutineScope = CoroutineScope(context = Dispatchers.Default + SupervisorJob())
    ) {

    fun add(value: String) {
        // The SupervisorJob in this scope keeps one failed write from cancelling later ones.
        defaultCoroutineScope.launch {
            asyncSetPreference.add(value)
        }
    }
}
