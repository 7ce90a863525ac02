/*
 * Chains FontSizeEventFlow into FontSizePercentCollector, so collectors receive the filtered font
 * sizes as text-size percent Floats.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FontSizePercentFlow(private val source: FontSizeEventFlow): Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(FontSizePercentCollector(collector))
    }
}
