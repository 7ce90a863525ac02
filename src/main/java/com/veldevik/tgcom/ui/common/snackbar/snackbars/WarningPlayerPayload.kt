package com.veldevik.tgcom.ui.common.snackbar.snackbars

internal class WarningPlayerPayload : WarningSnackbarPayload() {

    /**
     * Any two instances are equal, since the type carries no state of its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WarningPlayerPayload) return false
        return true
    }

    // No field values are kept, so all instances share the hash of the type.
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Fixed text, since no field values are kept.
     */
    override fun toString(): String = "WarningPlayerPayload(error=null, warningType=null, id=null)"
}
