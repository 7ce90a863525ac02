/*
 * A login-kit dismiss event with no screen, page, data, URL, completions or error attached; it
 * only reports a cancelled flow.
 */
package com.veldevik.tgcom.repo

import it.mediaset.lab.login.kit.DismissEvent
import it.mediaset.lab.login.kit.CompleteEvent
import it.mediaset.lab.login.kit.internal.AuthFlowError

class DefaultDismissEvent : DismissEvent() {
    override fun eventType(): String = ""

    override fun screenSetId(): String ?= null

    override fun startPage(): String ?= null

    override fun eventData(): Map<String, Any?>? = null

    override fun urlToNavigate(): String ?= null

    override fun completeEvents(): List<CompleteEvent>? = null

    /**
     * This is the only accessor that returns a value, so the event always counts as cancelled.
     */
    override fun cancelled(): Boolean = true

    override fun authFlowError(): AuthFlowError? = null

}
