/*
 * Base preflight view holding two BehaviorSubjects, one for flow events and one for preflight flow
 * events, each seeded with an empty wrapper. reset disposes the shared subscriptions and pushes
 * empty wrappers to both subjects; onDestroy runs it before the parent teardown, and onResume
 * re-emits the latest flow event.
 */
package com.veldevik.tgcom.ui.common.preflightview

import com.veldevik.tgcom.ui.common.preflightview.PreflightEventWrapper.FlowEventWrapper
import com.veldevik.tgcom.ui.common.preflightview.PreflightEventWrapper.PreflightFlowEventWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import it.mediaset.lab.preflight.kit.PreflightFlowEvent
import it.mediaset.lab.preflight.kit.PreflightView
import it.mediaset.lab.preflight.kit.internal.FlowEvent

abstract class CustomPreflightView : PreflightView() {

    var disposables: CompositeDisposable = CompositeDisposable()

    final override fun onDestroy() {
        reset()

        super.onDestroy()
    }

    fun reset() {
        // Once disposed, the container stays disposed, so later additions are disposed at once
        // unless disposables is replaced.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        flowEventSubject.onNext(PreflightEventWrapper.FlowEventWrapper(null))
        preFlightFlowEventSubject.onNext(PreflightEventWrapper.PreflightFlowEventWrapper(null))
    }

    override fun onResume() {
        super.onResume()

        // Re-pushing the current value gives subscribers a fresh emission even when the value has
        // not changed.
        val event = flowEventSubject.value as PreflightEventWrapper.FlowEventWrapper?

        flowEventSubject.onNext(event ?: FlowEventWrapper(null))
    }

    val flowEventSubject: BehaviorSubject<PreflightEventWrapper> = BehaviorSubject.createDefault(FlowEventWrapper(null))
    val preFlightFlowEventSubject: BehaviorSubject<PreflightEventWrapper> = BehaviorSubject.createDefault(PreflightFlowEventWrapper(null))

    companion object {
        @JvmStatic
        fun resolveWrapper(view: CustomPreflightView, event: PreflightEventWrapper, eventType: String): PreflightEventWrapper {
            // Flow wrappers become ALREADY_GRANTED, preflight wrappers become DISMISSED for
            // eventType, and any other wrapper comes back as given.
            return when (event) {
                is FlowEventWrapper -> {
                    FlowEventWrapper(FlowEvent.forType(FlowEvent.Type.ALREADY_GRANTED))
                }
                is PreflightFlowEventWrapper -> {
                    PreflightFlowEventWrapper(PreflightFlowEvent.create(eventType, PreflightFlowEvent.Type.DISMISSED))
                }
                else -> event
            }
        }
    }
}
