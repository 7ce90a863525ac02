/*
 * Accepts only an RTILabConsentInfo, which the cast checks, and never returns normally.
 */
package com.veldevik.tgcom.ui.common.preflightview

import it.mediaset.lab.sdk.RTILabConsentInfo

internal class OnActionConsentCheck: (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as RTILabConsentInfo

        throw NullPointerException()
    }
}
