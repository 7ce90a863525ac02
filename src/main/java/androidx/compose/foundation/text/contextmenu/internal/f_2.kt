package androidx.compose.foundation.text.contextmenu.internal

import android.view.ActionMode

/**
 * Starts a floating action mode for [b] on the view of [a] and closes [c] when none was started.
 */
class f_2(
    @JvmField val a: AndroidTextContextMenuToolbarProvider,
    @JvmField val b: TextActionModeCallback,
    @JvmField val c: AndroidTextContextMenuToolbarProvider.TextContextMenuSessionImpl,
) : Runnable {

    override fun run() {
        val provider = a
        // startActionMode returns null when no mode is started; the session is then closed so it
        // does not stay open without a toolbar.
        val mode = provider.a.startActionMode(FloatingTextActionModeCallback(b), ActionMode.TYPE_FLOATING)
        provider.h = mode
        if (mode == null) {
            c.close()
        }
    }
}
