/*
 * Passes a PreflightFlowEventWrapper through and returns the fallback given at construction for
 * every other wrapper type.
 */
package com.veldevik.tgcom.ui.common.preflightview

import com.veldevik.tgcom.ui.common.preflightview.PreflightEventWrapper.PreflightFlowEventWrapper

internal class PreFlightFilter(private val fallbackWrapper: PreflightFlowEventWrapper): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        (p1 as PreflightEventWrapper).let {
            return if (it is PreflightFlowEventWrapper) it else fallbackWrapper
        }
    }
}
