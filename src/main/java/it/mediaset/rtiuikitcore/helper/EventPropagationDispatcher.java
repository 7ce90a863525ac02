/*
 * Function1 that routes one event into EventPropagationHelper, choosing the target by kind. Kind 0
 * sends it to handleCoreEvent as a CoreEvent, and any other value sends it to handleAnalyticsEvent
 * as an AnalyticsEvent. Both paths return kotlin.Unit.INSTANCE, because a Kotlin function
 * returning Unit must hand back that object.
 */
package it.mediaset.rtiuikitcore.helper;

import it.mediaset.rtiuikitcore.view.recyclerview.AnalyticsEvent;
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent;

import kotlin.jvm.functions.Function1;

public final class EventPropagationDispatcher implements Function1 {

    public final EventPropagationHelper helper;
    // selects which helper call this instance forwards to
    public final int kind;

    public EventPropagationDispatcher(EventPropagationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        switch (kind) {
            // The cast throws ClassCastException if the event's type does not match the kind this
            // instance was built with.
            case 0: EventPropagationHelper.handleCoreEvent(helper, (CoreEvent) event); return kotlin.Unit.INSTANCE;
            default: EventPropagationHelper.handleAnalyticsEvent(helper, (AnalyticsEvent) event); return kotlin.Unit.INSTANCE;
        }
    }
}
