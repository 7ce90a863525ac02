/*
 * Contract with a single call that marks SDK activity.
 */
package com.welredor.android.internal

/**
 * Records that the SDK was used, so the session stays alive.
 */
internal interface ActivityTrackerSyntax {
    fun trackActivity()
}
