/*
 * Subclassing TypeReference lets Kodein read DialogManager as the generic type at runtime.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.dialog.DialogManager
import org.kodein.type.TypeReference

internal class DialogManagerInstanceTypeReference : TypeReference<DialogManager>()
