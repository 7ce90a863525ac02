/*
 * Wraps an upstream resource flow so that each collect call collects the upstream once. That
 * collection goes through a BottomNavMenuCollector, which converts every value into bottom-menu
 * entries for the caller's collector.
 */
package com.veldevik.tgcom.ui.main

import android.content.Context
import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BottomNavMenuFlow(
    private val upstream: Flow<Resource<*>>,
    private val context: Context,
) : Flow<Resource<Array<BottomMenuEntry>?>> {
    override suspend fun collect(collector: FlowCollector<Resource<Array<BottomMenuEntry>?>>) {
        upstream.collect(BottomNavMenuCollector(collector, context))
    }
}
