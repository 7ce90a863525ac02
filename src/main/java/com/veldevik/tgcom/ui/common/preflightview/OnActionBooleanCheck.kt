/*
 * Accepts only a Boolean, which the cast checks, and never returns normally.
 */
package com.veldevik.tgcom.ui.common.preflightview

internal class OnActionBooleanCheck: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as Boolean

        throw NullPointerException()
    }
}
