/*
 * Reacts to a Throwable by queuing a failure snack bar, built for the MainActivity, on the
 * NavigationEventManager's snack bar manager. It returns Unit, as a Kotlin Function1 used for a
 * side effect must.
 */
package com.veldevik.tgcom.ui.main;

import com.veldevik.tgcom.ui.common.snackbar.snackbars.FailureSnackBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FailureSnackBarHandler implements Function1 {
    public final int classId;
    public final NavigationEventManager eventManager;
    public final MainActivity activity;

    public FailureSnackBarHandler(NavigationEventManager navigationEventManager, MainActivity mainActivity, int classId) {
        this.classId = classId;
        this.eventManager = navigationEventManager;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        switch (this.classId) {
            case 0:
                // Each call creates a fresh FailureSnackBar, so two failures enqueue two bars
                // unless the manager itself collapses them.
                this.eventManager.getSnackBarManager$tgcom().enqueue(FailureSnackBar.Companion.create(this.activity));
                return Unit.INSTANCE;
            default:
                this.eventManager.getSnackBarManager$tgcom().enqueue(FailureSnackBar.Companion.create(this.activity));
                return Unit.INSTANCE;
        }
    }
}
