/*
 * Results a dialog reports back: either a keyed Bundle value or a dismissal, each carrying the
 * request it answers.
 */
package com.veldevik.tgcom.ui.common.dialog

import android.os.Bundle

sealed interface DialogResultEvent {
    data class Value(
        val dialogEvent: DialogRequestEvent,
        val resultKey: String,
        val resultBundle: Bundle,
    ) : DialogResultEvent

    data class Dismiss(
        val dialogEvent: DialogRequestEvent,
    ) : DialogResultEvent
}
