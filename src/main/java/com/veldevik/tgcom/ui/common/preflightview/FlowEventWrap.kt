/*
 * Emits the wrapper as a one-item Observable; a null event makes the !! check throw.
 */
package com.veldevik.tgcom.ui.common.preflightview

import io.reactivex.Observable

internal class FlowEventWrap: (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as PreflightEventWrapper).event!!.javaClass

        return Observable.just(p1 as PreflightEventWrapper)
    }
}
