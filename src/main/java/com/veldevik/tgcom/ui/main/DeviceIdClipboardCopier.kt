/*
 * Puts the builder's text, read fresh on each copy call, on the system clipboard as plain text
 * labelled DeviceID.
 */
package com.veldevik.tgcom.ui.main

import android.content.ClipData
import android.content.ClipboardManager

class DeviceIdClipboardCopier(private val builder: StringBuilder, private val clipboardManager: ClipboardManager, lazyValue: Lazy<*>) {
    fun copy() {
        val clip = ClipData.newPlainText("DeviceID", builder.toString())
        clipboardManager.setPrimaryClip(clip)
    }
}
