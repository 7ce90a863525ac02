/*
 * Keeps a wrapper only if it is a FlowEventWrapper and returns null for every other wrapper type;
 * input must be a PreflightEventWrapper.
 */
package com.veldevik.tgcom.ui.common.preflightview

import com.veldevik.tgcom.ui.common.preflightview.PreflightEventWrapper.FlowEventWrapper

internal class FlowEventFilter: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return (p1 as PreflightEventWrapper).let {
            if (it !is FlowEventWrapper) {
                null
            } else {
                it
            }
        }
    }
}
