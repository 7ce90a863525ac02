/*
 * Handles the readiness signal for a FlowQueueManager: as a Consumer it releases the deferred
 * flows, and as a Function it records the paused state.
 */
package it.mediaset.lab.preflight.kit.internal;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.preflight.kit.flow.BaseFlow;

import java.util.LinkedList;

public final class QueueReadyHandler implements Function, Consumer {

    public final FlowQueueManager manager;

    public QueueReadyHandler(FlowQueueManager manager) {
        this.manager = manager;
    }

    // Marks the queue ready, moves deferred flows into it and starts the first one if the queue was empty
    @Override
    public void accept(Object b) {
        manager.ready = true;
        final LinkedList<BaseFlow> queue = manager.queue;
        final LinkedList<BaseFlow> deferred = manager.deferredQueue;
        if (!deferred.isEmpty()) {
            queue.addAll(deferred);
            // Equal sizes mean the queue was empty before the add, so no flow is running. Example:
            // an empty queue and deferred [B, C] give [B, C], and B starts; with A already queued,
            // the sizes are 3 and 2, so B and C wait for A.
            if (queue.size() == deferred.size() && !queue.isEmpty()) {
                BaseFlow first = queue.getFirst();
                if (first != null)
                    manager.startFlow(first);
            }
            deferred.clear();
        }
        // Disposing the readiness subscription makes this run only once; subscription must already
        // be set by QueueDriver kind 0.
        manager.subscription.dispose();
    }

    @Override
    public Object apply(Object o) {
        // The value must be a Boolean. When true, enqueue skips the deferred queue and QueueDriver
        // kind 0 does nothing.
        boolean b = (boolean) o;

        manager.paused = b;

        return Completable.complete();
    }
}
