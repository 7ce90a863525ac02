/*
 * Wraps a suspending function as a FlowCollector that passes each emitted value straight to it.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionFlowCollector<T>(
    private val function: suspend (T) -> Unit
) : FlowCollector<T>, FunctionAdapter {

    override suspend fun emit(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) = when {
        // Any collector that is also a FunctionAdapter compares equal when its delegate is the
        // same function, and hashCode uses that delegate too, keeping the two consistent.
        other is FlowCollector<*> && other is FunctionAdapter -> functionDelegate == other.functionDelegate
        else -> false
    }

    override fun hashCode() = functionDelegate.hashCode()
}
