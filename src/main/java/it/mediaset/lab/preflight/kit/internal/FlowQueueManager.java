/*
 * Runs preflight flows one at a time from a FIFO queue, holding back permission flows in a second
 * list until the app is ready. enqueue adds a flow, QueueDriver starts it when it is alone in the
 * queue, and when startFlow's chain completes, finishFlow removes it and starts the next head.
 * QueueReadyHandler sets ready, moves the deferred flows into the queue and sets paused;
 * eventSubject and permissionSubject pass show and permission outcomes to subscribers.
 */
package it.mediaset.lab.preflight.kit.internal;

import android.content.Context;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.preflight.kit.PreflightFlowEvent;
import it.mediaset.lab.preflight.kit.flow.BaseFlow;
import it.mediaset.lab.sdk.PermissionFlow;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.widget.kit.internal.SdkCallbackDispatcher;

import java.util.LinkedList;



public class FlowQueueManager {

    public final LinkedList<BaseFlow> queue;
    public final LinkedList<BaseFlow> deferredQueue;
    public final PublishSubject<PermissionFlow> permissionSubject;
    public final PublishSubject<PreflightFlowEvent> eventSubject;
    public final Context context;

    /**
     * Set to true by QueueReadyHandler; from then on, permission flows go straight to the main
     * queue.
     */
    public boolean ready = false;
    public boolean paused = false;
    /**
     * Readiness subscription opened by QueueDriver kind 0 and disposed by QueueReadyHandler on its
     * first item.
     */
    public Disposable subscription;

    public FlowQueueManager(Context context) {
        this.context = context;
        queue = new LinkedList<>();
        deferredQueue = new LinkedList<>();
        eventSubject = PublishSubject.create();
        permissionSubject = PublishSubject.create();
    }

    public final Completable enqueue(BaseFlow flow, boolean requirePermission) {
        String id = flow.flowId;
        // Until the queue is ready, permission flows wait in the deferred queue
        if (requirePermission && !paused && !ready) {
            // A flow whose id is already deferred is not added again; this check runs now, while
            // the add waits for subscription.
            for (BaseFlow q : deferredQueue)
                if (q.flowId.equals(id))
                    return Completable.complete();
            return Completable.defer(new FlowEnqueueTask(this, flow, 1));
        } else {
            for (BaseFlow q : queue)
                if (q.flowId.equals(id))
                    return Completable.complete();
            // After the add, QueueDriver kind 1 starts the flow only if the queue holds just it.
            // Example: enqueue A, then B; the queue is [A, B], A starts at once and B waits until
            // finishFlow removes A.
            return Completable.defer(
                    new FlowEnqueueTask(this, flow, 0)
            ).doOnComplete(new QueueDriver(this, 1));
        }
    }

    public final void startFlow(BaseFlow flow) {
        // DID_SHOW is sent on subscription, before checkStatus answers. If
        // SdkCallbackDispatcher(8) filters the status out, the later steps are skipped;
        // ignoreElement completes in both cases, so finishFlow runs and the queue moves on.
        flow.checkStatus()
                .filter(new SdkCallbackDispatcher(8))
                .doOnSuccess(new FlowStepCallback(flow, 0))
                .flatMapSingle(
                        new FlowStepCallback(flow, 1)
                )
                .onErrorResumeNext(
                        new SdkCallbackDispatcher(9)
                )
                .doOnSubscribe(new FlowEventHandler(this, flow, 0))
                .doOnSuccess(new FlowEventHandler(this, flow, 1))
                .ignoreElement()
                .doOnComplete(() -> finishFlow(flow))
                .subscribe(Functions.EMPTY_ACTION, new AnalyticsCallbacks(14));
    }

    /** Takes the finished flow off the queue, closes its view and starts the next flow. */
    public final void finishFlow(BaseFlow flow) {
        // Removes by identity, since BaseFlow does not override equals.
        queue.remove(flow);
        if (flow.view.isAdded()) {
            flow.view.dismissAllowingStateLoss();
        }
        if (!queue.isEmpty()) {
            startFlow(queue.getFirst());
        }
    }


}
