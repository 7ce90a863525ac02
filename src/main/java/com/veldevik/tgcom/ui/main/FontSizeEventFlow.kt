/*
 * Each collection re-collects the source through FontSizeEventFilter, so only ArticleFontSize
 * items reach the collector.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FontSizeEventFlow(val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FontSizeEventFilter(collector))
    }

}
