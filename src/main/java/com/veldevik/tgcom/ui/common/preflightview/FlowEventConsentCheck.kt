/*
 * Resolves the wrapper when the consent info carries a non-empty consent string; a null or empty
 * string returns the wrapper unchanged.
 */
package com.veldevik.tgcom.ui.common.preflightview

import it.mediaset.lab.sdk.RTILabConsentInfo

internal class FlowEventConsentCheck(private val view: NoPrePopupPreflightView, private val wrapper: PreflightEventWrapper, private val eventType: String): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val cs = (p1 as RTILabConsentInfo).consentString.orEmpty()

        return if (cs.length > 0) CustomPreflightView.resolveWrapper(view, wrapper, eventType) else wrapper
    }
}
