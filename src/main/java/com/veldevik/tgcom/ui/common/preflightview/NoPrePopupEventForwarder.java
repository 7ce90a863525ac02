/*
 * Forwards preflight events into the view's event subjects, wrapping each in a
 * PreflightEventWrapper subtype so both kinds travel as one type. caseIndex 0 handles FlowEvent
 * values and any other index handles PreflightFlowEvent values.
 */
package com.veldevik.tgcom.ui.common.preflightview;

import it.mediaset.lab.preflight.kit.PreflightFlowEvent;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoPrePopupEventForwarder implements Function1 {
    public final int caseIndex;
    public final NoPrePopupPreflightView view;

    public NoPrePopupEventForwarder(NoPrePopupPreflightView noPrePopupPreflightView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = noPrePopupPreflightView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must match the case; a different type fails the cast with a
                // ClassCastException before anything is emitted.
                FlowEvent flowEvent = (FlowEvent) obj;
                this.view.getFlowEventSubject().onNext(new PreflightEventWrapper.FlowEventWrapper(flowEvent));
                return Unit.INSTANCE;
            default:
                PreflightFlowEvent preflightFlowEvent = (PreflightFlowEvent) obj;
                this.view.getPreFlightFlowEventSubject().onNext(new PreflightEventWrapper.PreflightFlowEventWrapper(preflightFlowEvent));
                return Unit.INSTANCE;
        }
    }
}
