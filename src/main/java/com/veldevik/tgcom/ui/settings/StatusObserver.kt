/*
 * Adapts a Boolean? callback to an Observer that forwards every value unchanged, including null.
 */
package com.veldevik.tgcom.ui.settings

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StatusObserver(private val function: (Boolean?) -> Unit) : Observer<Boolean?>, FunctionAdapter {
    override fun onChanged(value: Boolean?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        // Wrappers of the same function are equal, so a fresh wrapper matches an earlier one, and
        // hashCode follows suit.
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
