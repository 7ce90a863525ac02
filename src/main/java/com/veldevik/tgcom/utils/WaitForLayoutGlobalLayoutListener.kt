package com.veldevik.tgcom.utils

import android.view.ViewTreeObserver

internal class WaitForLayoutGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    // Has no view to act on, so a layout pass always fails.
    override fun onGlobalLayout() {
        // Each layout pass throws, so adding this listener breaks the next layout.
        throw NullPointerException()
    }
}
