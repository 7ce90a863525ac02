/*
 * Keeps a first-in, first-out queue of snack bars in a state flow and exposes its head as
 * currentSnackBar, which is null while the queue is empty.
 */
package com.veldevik.tgcom.ui.common.snackbar

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class SnackBarManager {

    val visibleDuration = 3.toDuration(DurationUnit.SECONDS)
    val transitionDuration = 300.toDuration(DurationUnit.MILLISECONDS)
    private val snackBars = MutableStateFlow<List<CustomSnackBar>>(emptyList())
    val currentSnackBar =
        snackBars.map {
            it.firstOrNull()
        }

    fun enqueue(
        snackBar: CustomSnackBar
    ) {
        snackBars.update { snackBars ->
            snackBars + snackBar
        }
    }

    /**
     * List minus removes only the first equal entry, so an instance enqueued twice stays queued
     * once. update applies the change atomically under concurrent calls.
     */
    fun dismiss(visibleSnackBar: CustomSnackBar) {
        snackBars.update { snackBars ->
            snackBars - visibleSnackBar
        }
    }
}
