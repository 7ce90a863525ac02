/*
 * Write side of the client context, which sets the current view id.
 */
package com.welredor.android.context

/**
 * Records the view that the app shows, which ClientContextProvider then reports.
 */
interface ClientContextRecorder {
    fun recordViewId(viewId: String)
}
