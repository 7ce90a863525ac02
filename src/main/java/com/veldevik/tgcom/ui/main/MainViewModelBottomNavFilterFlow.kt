/*
 * Wraps a bottom-menu flow so that every collection sends its values through a new filtering
 * collector; all those collectors read and write the same last-value field on the view model.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelBottomNavFilterFlow(
    private val source: Flow<Resource<Array<BottomMenuEntry>>>,
    private val viewModel: MainViewModel
) : Flow<Resource<Array<BottomMenuEntry>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Array<BottomMenuEntry>>>) {
        source.collect(MainViewModelBottomNavFilterCollector(collector, viewModel))
    }
}
