package com.veldevik.tgcom.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Posts a soft keyboard request for the focused view; when nothing has focus the request
 * is only made if [isVisible] is set, using the window's root view.
 */
fun Activity.showSoftKeyboard(isVisible: Boolean) {
    val current = currentFocus
    if (isVisible || current != null) {
        val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

        val focus = current ?: window.decorView.rootView

        // Posting delays the request until the view is attached and can take input.
        focus.post { keyboard?.showSoftInput(focus, 0) }
    }
}
