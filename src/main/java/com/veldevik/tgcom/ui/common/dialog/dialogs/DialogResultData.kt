package com.veldevik.tgcom.ui.common.dialog.dialogs

import com.veldevik.tgcom.ui.common.dialog.DialogRequestEvent
import java.io.Serializable

/**
 * The result a system dialog registers: the request that opened it, the user's action and the
 * index of the pressed button.
 */
data class DialogResultData(
    val requestEvent: DialogRequestEvent,
    val action: DialogResultAction,
    val index: Int = 0,
) : Serializable
