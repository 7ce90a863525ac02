/*
 * RxJava callback for one flow: used as a Consumer it shows the flow's view, and used as a
 * Function it maps any item to the flow's requestAccess result.
 */
package it.mediaset.lab.preflight.kit.internal;

import androidx.fragment.app.FragmentManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.preflight.kit.flow.BaseFlow;

/**
 * Steps of a flow whose access is not yet granted: kind 0 shows the flow's view, kind 1 asks for
 * the access.
 */
public final class FlowStepCallback implements Consumer, Function {
    public final BaseFlow flow;
    public final int kind;

    public FlowStepCallback(BaseFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        // kind 0
        FragmentManager fragmentManager = flow.activity.getSupportFragmentManager();
        // The view is shown only if it is not already added and no fragment holds the flow id tag,
        // so repeated items do not stack duplicate fragments.
        if (!flow.view.isAdded() && fragmentManager.findFragmentByTag(flow.flowId) == null) {
            flow.view.show(fragmentManager, flow.flowId);
        }
    }

    @Override
    public Object apply(Object o) {
        // kind 1
        return flow.requestAccess();
    }
}
