/*
 * Kodein type token capturing the SnackBarManager type as a private singleton.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.snackbar.SnackBarManager
import org.kodein.type.TypeReference

private object PlayerManagerSpecialInstanceDefault3 : TypeReference<SnackBarManager>()
