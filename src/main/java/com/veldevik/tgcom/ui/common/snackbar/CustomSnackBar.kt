/*
 * Contract for a queued snack bar: render draws it, and show drives its visibility.
 */
package com.veldevik.tgcom.ui.common.snackbar

import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

interface CustomSnackBar {

    @Composable
    fun render()

    suspend fun show(scope: CoroutineScope, manager: SnackBarManager, setVisibility: (Boolean) -> Unit)
}
