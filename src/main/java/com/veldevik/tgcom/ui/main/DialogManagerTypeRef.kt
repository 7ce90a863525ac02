/*
 * Subclassing TypeReference keeps DialogManager's type readable at runtime for Kodein lookups.
 */
package com.veldevik.tgcom.ui.main

import com.veldevik.tgcom.ui.common.dialog.DialogManager

import org.kodein.type.TypeReference

class DialogManagerTypeRef : TypeReference<DialogManager>()
