/*
 * Launches menu collection in the given scope, then requests a menu load only if none has loaded
 * yet.
 */
package com.veldevik.tgcom.ui.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun MainActivity.startBottomMenuCollection(scope: CoroutineScope) {
    scope.launch {
        collectBottomMenuEntries(this)
    }
    if (mainViewModel.isBottomNavMenuNotLoaded()) {
        mainViewModel.loadMenuData()
    }
}
