/*
 * Serves as an RxJava Action whose run either does nothing or delegates, by classId, to one
 * no-argument static hook. The hooks live in MainViewModel, RTILabLoginKit, RTILabWidgetKit or
 * RxExtKt. Action.run takes no input, so every behaviour is fixed when the object is constructed.
 */
package com.veldevik.tgcom.ui.main;

import io.reactivex.functions.Action;

import it.mediaset.lab.login.kit.RTILabLoginKit;
import it.mediaset.lab.widget.kit.RTILabWidgetKit;
import it.mediaset.lab.widget.kit.WidgetView;
import it.mediaset.rtiuikitcore.utils.RxExtKt;


public final class MainStartupAction implements Action {
    public final int classId;

    public MainStartupAction(int classId) {
        this.classId = classId;
    }

    private final void noop() {
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.classId) {
            case 0: {
                // Ids 0 and 3 run nothing. Ids 3 and 4 leave the switch with break, which ends run
                // just as return does because nothing follows the switch.
                return;
            }
            case 1:
                MainViewModel.doNothing();
                return;
            case 2:
                MainViewModel.noOpInit();
                return;
            case 3:
                break;
            case 4:
                RTILabLoginKit.noopRefreshUser();
                break;
            case 5:
                RTILabLoginKit.noopStartRefreshing();
                return;
            case 6:
                RTILabLoginKit.noopSaveVerifyLoginTtl();
                return;
            case 7:
                RTILabLoginKit.noopClearSession();
                return;
            case 8:
                RTILabLoginKit.noopIdToken();
                return;
            case 9:
                // Ids 9 to 12 each call one of the widget kit's static completion hooks.
                RTILabWidgetKit.handleWidgetEventFinished();
                return;
            case 10:
                RTILabWidgetKit.onObserveEventsDone();
                return;
            case 11:
                RTILabWidgetKit.onHandleEventClosed();
                return;
            case 12:
                RTILabWidgetKit.handleWidgetEventCompleted();
                return;
            case 13: {
                // The read has no effect beyond loading the WidgetView class.
                int value = WidgetView.defaultState;
                return;
            }
            default:
                // Ids 14 and above, and any negative id, go to RxExtKt.doNothing.
                RxExtKt.doNothing();
                return;
        }
    }
}
