/*
 * Maps a Boolean to the resolved wrapper when true and to the unchanged wrapper when false;
 * non-Boolean input fails the cast.
 */
package com.veldevik.tgcom.ui.common.preflightview

internal class FlowEventBooleanCheck(private val view: NoPrePopupPreflightView, private val wrapper: PreflightEventWrapper, private val eventType: String): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val b = p1 as Boolean

        return if (b) CustomPreflightView.resolveWrapper(view, wrapper, eventType) else wrapper
    }
}
