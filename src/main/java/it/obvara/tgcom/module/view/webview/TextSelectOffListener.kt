/*
 * Consumes every long press, so default long-press handling never runs.
 */
package it.obvara.tgcom.module.view.webview

import android.view.View

internal object TextSelectOffListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return true
    }
}
