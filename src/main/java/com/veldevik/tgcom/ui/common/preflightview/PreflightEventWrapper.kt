/*
 * Lets one Rx stream carry either kind of preflight event as a single sealed type that consumers
 * match on. The base types event as Any? so it can hold either, and each subclass narrows it to
 * its own nullable event type.
 */
package com.veldevik.tgcom.ui.common.preflightview

import it.mediaset.lab.preflight.kit.internal.FlowEvent
import it.mediaset.lab.preflight.kit.PreflightFlowEvent

/**
 * Carries the outcome of a preflight step through the Rx chains: a consent/permission flow event
 * or a preflight flow event; the event is null while nothing has been decided yet.
 */
sealed class PreflightEventWrapper {
    abstract val event: Any?

    data class FlowEventWrapper(override val event: FlowEvent?) : PreflightEventWrapper()

    data class PreflightFlowEventWrapper(override val event: PreflightFlowEvent?) : PreflightEventWrapper()
}
