/*
 * Emits the wrapper as a one-item Observable; a null wrapper or event fails the !! checks.
 */
package com.veldevik.tgcom.ui.common.preflightview

import io.reactivex.Observable

internal class OnActionCheckWrap: (PreflightEventWrapper?) -> Any {
    override fun invoke(t: PreflightEventWrapper?): Any {
        t!!.event!!.javaClass

        return Observable.just(t)
    }
}
