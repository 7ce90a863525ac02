/*
 * Maps each ArticleFontSize to its textSizePercent Float and emits that downstream.
 */
package com.veldevik.tgcom.ui.main

import it.mediaset.rtiuikitnews.ArticleFontSize
import kotlinx.coroutines.flow.FlowCollector

class FontSizePercentCollector(private val downstream: FlowCollector<Float>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any other value, including null, throws here and ends the collection.
        val size: ArticleFontSize = value as ArticleFontSize
        downstream.emit(size.textSizePercent)
    }
}
