/*
 * Action that drives a FlowQueueManager. Kind 0 arms readiness by handing the resume stream of
 * RxAllActivityLifecycle to QueueReadyHandler and by recording that the kit has launched. Kind 1
 * runs after each enqueue to start the first flow.
 */
package it.mediaset.lab.preflight.kit.internal;

import com.veldevik.tgcom.ui.main.MainStartupAction;
import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import it.mediaset.lab.ovp.kit.MappingFunction;
import it.mediaset.lab.preflight.kit.flow.BaseFlow;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;

public final class QueueDriver implements Action {

    public final int kind;

    public final FlowQueueManager manager;

    public QueueDriver(FlowQueueManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // While paused, nothing is done and no readiness subscription is opened.
                if (!manager.paused) {
                    // skip(1) ignores the first resume item; the handle is kept on the manager so
                    // QueueReadyHandler can dispose it after the first item that passes
                    // MappingFunction(29).
                    manager.subscription = RxAllActivityLifecycle.getInstance()
                            .resumeSubject
                            .skip(1L)
                            .filter(
                                    new MappingFunction(29)
                            )
                            .subscribe(
                                    new QueueReadyHandler(manager)
                            );
                    // Writes the launched flag on an io thread, since commit blocks.
                    // MappingFunction(28) filters the commit result, but ignoreElement completes
                    // either way, so MainStartupAction(3) runs unless the write throws, and errors
                    // go to AnalyticsCallbacks(14).
                    Single.fromCallable(
                            new LaunchedFlagTask(manager, 0)
                    ).filter(
                            new MappingFunction(28)
                    ).ignoreElement()
                            .subscribeOn(Schedulers.io())
                            .subscribe(new MainStartupAction(3), new AnalyticsCallbacks(14));
                }
                return;
            default:
                // Starts the flow that was just added to an empty queue
                if (manager.queue.size() == 1 && !manager.queue.isEmpty()) {
                    // A size above 1 means an earlier flow is still running, and finishFlow will
                    // start this one when its turn comes.
                    BaseFlow first = manager.queue.getFirst();
                    if (first != null)
                        manager.startFlow(first);
                }
        }
    }
}
