/*
 * Immutable pair of a maximum show count and a show timer interval.
 */
package com.fentario.OBSDK.SFWebView.ExploreMore

internal data class ExploreMoreSettings(val maxShowCount: Int, val showTimerInterval: Long) {
    companion object
}
