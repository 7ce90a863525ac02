/*
 * Routes each dialog result by the request type that opened the dialog. Read-later requests go to
 * the navigation event manager, and the full-screen retry request reloads the bottom menu data.
 * Events other than DialogResultEvent.Value, and request types not matched here, are ignored.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.dialog.DialogResultEvent
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemActionDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.ReadLaterSystemOpenDialog
import com.veldevik.tgcom.ui.common.dialog.dialogs.RetryLoadingErrorFullScreenSystemDialog
import kotlinx.coroutines.flow.FlowCollector

internal class DialogEventCollector(private val activity: MainActivity) : FlowCollector<DialogResultEvent> {

    override suspend fun emit(value: DialogResultEvent) {
        if (value is DialogResultEvent.Value) {
            when (value.dialogEvent) {
                is ReadLaterSystemOpenDialog.Request -> {
                    activity.navigationEventManager.subscribeToReadLater()
                }

                is ReadLaterSystemActionDialog.Request -> {
                    activity.navigationEventManager.handleFavoriteAction(
                        value.resultKey,
                        value.resultBundle.getString("service_id")
                    )
                }

                is RetryLoadingErrorFullScreenSystemDialog.Request -> {
                    // This is the retry path for the error branch of BottomMenuEntriesCollector.
                    activity.mainViewModel.loadBottomBarMenuData(true)
                }
            }
        }
    }
}
