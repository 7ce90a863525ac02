/*
 * Declares an empty abstract class, visible only within this module.
 */
package com.veldevik.tgcom.ui.common.snackbar.snackbars

internal abstract class WarningSnackbarPayload
