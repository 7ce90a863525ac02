package com.veldevik.tgcom.utils

import android.view.View

internal class ShowRetryButtonClickListener : View.OnClickListener {
    // Has no retry action attached, so a click always fails.
    override fun onClick(view: View?) {
        // Every click throws, whichever view is passed.
        throw NullPointerException()
    }
}
