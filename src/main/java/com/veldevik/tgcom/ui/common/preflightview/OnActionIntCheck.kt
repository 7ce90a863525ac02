/*
 * Accepts only an Int, which the cast checks, and never returns normally.
 */
package com.veldevik.tgcom.ui.common.preflightview

internal class OnActionIntCheck: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as Int

        throw NullPointerException()
    }
}
