/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each change to the function, with
 * equality and hash code taken from the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package com.veldevik.tgcom.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainActivitySamObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any object that is both an observer and a function adapter is equal when its
            // function delegate equals the wrapped function; anything else is unequal.
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
