/*
 * Serializable dialog actions, either a primary or a secondary button, each pairing a label with a
 * click callback.
 */
package com.veldevik.tgcom.ui.common.dialog

import java.io.Serializable

sealed interface SystemDialogActionBundle : Serializable {
    data class PrimaryButton(
        val label: String,
        val onClick: () -> Unit,
    ) : SystemDialogActionBundle

    data class SecondaryButton(
        val label: String,
        val onClick: () -> Unit,
    ) : SystemDialogActionBundle
}
