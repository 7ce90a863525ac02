/*
 * Consumer attached to a flow run in FlowQueueManager.startFlow that reports to the manager's
 * subjects. Kind 0 runs at subscription and announces that the flow is shown; any other kind reads
 * the FlowEvent the flow produced and, for the Bluetooth flow only, publishes the permission
 * outcome.
 */
package it.mediaset.lab.preflight.kit.internal;

import io.reactivex.functions.Consumer;

import it.mediaset.lab.preflight.kit.PreflightFlowEvent;
import it.mediaset.lab.preflight.kit.flow.BaseFlow;
import it.mediaset.lab.sdk.PermissionFlow;
import it.mediaset.lab.sdk.internal.Util;

public final class FlowEventHandler implements Consumer {

    public final int kind;

    public final BaseFlow flow;
    public final FlowQueueManager manager;

    public FlowEventHandler(FlowQueueManager manager, BaseFlow flow, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.flow = flow;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                manager.eventSubject.onNext(
                        PreflightFlowEvent.create(
                                flow.flowId,
                                PreflightFlowEvent.Type.DID_SHOW
                        )
                );
                break;
            default:
                // The item must be a FlowEvent; any other type fails this cast.
                FlowEvent result = (FlowEvent) t;
                PermissionFlow.Identifier identifier = null;
                // Only a flow whose id is exactly "bluetooth" gets an identifier; for any other id
                // nothing is published.
                if ("bluetooth".equals(flow.flowId))
                    identifier = PermissionFlow.Identifier.BLUETOOTH;
                if (identifier != null) {
                    PermissionFlow request = PermissionFlow.create(identifier, Util.isTrue(result.getResult()));
                    manager.permissionSubject.onNext(request);
                }
        }
    }
}
