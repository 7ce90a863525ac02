/*
 * Stored as the action of a DialogResultData; CONFIRMED is its only value.
 */
package com.veldevik.tgcom.ui.common.dialog.dialogs

/**
 * What the user did with a system dialog.
 */
enum class DialogResultAction {
    CONFIRMED,
}
