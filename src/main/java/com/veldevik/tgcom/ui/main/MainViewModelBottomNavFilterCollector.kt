/*
 * Passes on bottom-menu resources from an upstream flow, but drops a successful result whose
 * entries match the previous successful one, using the last value stored on the view model as the
 * comparison base.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.utils.BottomMenuEntry
import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelBottomNavFilterCollector(
    private val downstream: FlowCollector<Resource<Array<BottomMenuEntry>>>,
    private val viewModel: MainViewModel
) : FlowCollector<Resource<Array<BottomMenuEntry>>> {
    override suspend fun emit(value: Resource<Array<BottomMenuEntry>>) {
        // Only forward a successful menu when its entries differ from the last one
        val (last, current) = viewModel.lastEmittedBottomMenuEntry to value
        val toEmit = when {
            // contentEquals compares the entries element by element, and a null previous array
            // counts as empty, so an empty success after a null-data success is dropped.
            last is SuccessResource && current is SuccessResource -> !(current.data contentEquals (last.data ?: emptyArray()))
            else -> true
        }
        viewModel.lastEmittedBottomMenuEntry = value
        if (toEmit) {
            downstream.emit(value)
        }
    }
}
