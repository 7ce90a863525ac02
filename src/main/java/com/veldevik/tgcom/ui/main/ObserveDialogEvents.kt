/*
 * Sends every dialog result from the dialog manager to DialogEventCollector, suspending while it
 * collects.
 */
package com.veldevik.tgcom.ui.main

internal suspend fun MainActivity.observeDialogEvents() {
    dialogManager.resultFlow.collect(DialogEventCollector(this))
}
