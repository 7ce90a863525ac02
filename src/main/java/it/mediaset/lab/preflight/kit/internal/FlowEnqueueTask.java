/*
 * Callable used by Completable.defer in FlowQueueManager.enqueue, so the flow is added only when
 * the returned Completable is subscribed, not when the task is built.
 */
package it.mediaset.lab.preflight.kit.internal;

import io.reactivex.Completable;

import it.mediaset.lab.preflight.kit.flow.BaseFlow;

import java.util.concurrent.Callable;

public final class FlowEnqueueTask implements Callable {

    public final int kind;

    public final FlowQueueManager manager;
    public final BaseFlow flow;

    public FlowEnqueueTask(FlowQueueManager manager, BaseFlow flow, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.flow = flow;
    }

    @Override
    public final Object call() {
        // Kind 0 adds to the main queue; every other kind adds to the deferred queue.
        switch (kind) {
            case 0:
                manager.queue.add(flow);
                break;
            default:
                manager.deferredQueue.add(flow);
        }
        // defer subscribes to this already completed Completable once the add is done.
        return Completable.complete();
    }
}
