/*
 * Casts its input to PreflightEventWrapper and returns it unchanged; other types fail.
 */
package com.veldevik.tgcom.ui.common.preflightview

internal class OnActionCheckFilter: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return p1 as PreflightEventWrapper
    }
}
