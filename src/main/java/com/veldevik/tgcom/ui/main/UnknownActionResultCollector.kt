/*
 * Unwraps each result for the downstream collector, throwing a failure's exception instead of
 * emitting.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.flow.FlowCollector

class UnknownActionResultCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Result<T>> {
    override suspend fun emit(value: Result<T>) {
        downstream.emit(value.getOrThrow())
    }
}
