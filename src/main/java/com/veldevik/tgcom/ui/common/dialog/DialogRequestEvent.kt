/*
 * A serializable request that supplies the dialog DialogManager shows.
 */
package com.veldevik.tgcom.ui.common.dialog

import java.io.Serializable

interface DialogRequestEvent : Serializable {
    val dialog: ASystemDialog
}
