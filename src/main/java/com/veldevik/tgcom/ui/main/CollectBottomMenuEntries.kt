/*
 * Collects the view model's menu flow into a BottomMenuEntriesCollector, first clearing the last
 * emitted value when no NavController has been published yet.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.collectBottomMenuEntries(scope: CoroutineScope) {
    if (navControllerLiveData.value == null) {
        mainViewModel.forceLastEmittedBottomMenuEntryValueClear()
    }
    mainViewModel.getBottomNavMenuFlow(this).collect(BottomMenuEntriesCollector(scope, this))
}
