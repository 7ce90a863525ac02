/*
 * Type filter used by FontSizeEventFlow: any value that is not ArticleFontSize, including null, is
 * dropped without emitting anything.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitnews.ArticleFontSize
import kotlinx.coroutines.flow.FlowCollector

// Forwards only ArticleFontSize values downstream
class FontSizeEventFilter<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ArticleFontSize) {
            downstream.emit(value)
        }
    }
}
