/*
 * Flow built in the same shape as BluetoothFlow, but each step calls PushFlowTask with kind 2 for
 * prepare, 0 for checkStatus and 1 for requestAccess.
 */
package it.mediaset.lab.preflight.kit.flow;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

import it.mediaset.lab.preflight.kit.PreflightView;
import it.mediaset.lab.preflight.kit.internal.FlowEvent;
import it.mediaset.lab.widget.kit.internal.SdkCallbackDispatcher;


public class PushFlow extends BaseFlow {

    @Override
    public final Completable prepare() {
        // SdkCallbackDispatcher(17) filters the task's value, which is then discarded, so prepare
        // only signals completion or an error.
        return Single
                .fromCallable(new PushFlowTask(this, 2))
                .filter(new SdkCallbackDispatcher(17))
                .ignoreElement();
    }

    @Override
    public final Single<Boolean> checkStatus() {
        return Single.fromCallable(
                new PushFlowTask(
                        this,
                        0
                )
        );
    }

    @Override
    public final Single<FlowEvent> requestAccess() {
        // defer calls the task at each subscription, so the returned Single is built anew every
        // time.
        return Single.defer(
                new PushFlowTask(this, 1)
        );
    }

    public PushFlow(FragmentActivity activity, String flowId, PreflightView view) {
        super(activity, flowId, view);
    }
}
