/*
 * Runs one of two actions for an FWManager, chosen by caseIndex. Case 0 observes lifecycle events
 * of the manager's context, cast to Activity, until a KitPredicate ends the stream. Events go to
 * an FWEventHandler and errors to AnalyticsCallbacks, and the subscription is added to the
 * manager's disposables. Any other index posts message 4 to the manager's handler after 500 ms.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import com.veldevik.tgcom.ui.splash.AnalyticsCallbacks;

import it.mediaset.lab.sdk.RxAllActivityLifecycle;

public final class FWManagerAction implements Action {
    public final int caseIndex;

    public FWManagerAction(FWManager manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    public final FWManager manager;

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                RxAllActivityLifecycle lifecycle = RxAllActivityLifecycle.getInstance();
                final FWManager manager = this.manager;
                // The cast throws ClassCastException when manager.context is not an Activity, so
                // this case needs an Activity context.
                final Disposable disposable = lifecycle.observeActivity((Activity) manager.context).takeUntil(new KitPredicate(20))
                        .subscribe(new FWEventHandler(manager, 10), new AnalyticsCallbacks(14));
                manager.disposables.add(disposable);
                break;
            default:
                this.manager.handler.sendEmptyMessageDelayed(4, 500L);
                break;
        }
    }
}
