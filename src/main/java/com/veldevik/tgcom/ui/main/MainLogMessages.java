/*
 * Maps a classId to a fixed log message, so one class serves as many lazy message suppliers for
 * the main screen. The messages cover splash start, bottom navigation menu loading, the
 * interstitial timeouts and player request handling. Case 6 returns Unit instead of a string, and
 * every id from 29 upward falls to the default PlayerPageSource message.
 */
package com.veldevik.tgcom.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainLogMessages implements Function0 {
    public final int classId;

    public MainLogMessages(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                return "bindDecorViewToFullScreen";
            }
            case 1: {
                return "onBackground";
            }
            case 2: {
                return "Kit not initialized, starting from splash";
            }
            case 3:
                return "loading bottomNavMenu";
            case 4:
                return "error load bottomNavMenu";
            case 5:
                // The timeout and interstitial messages sit on ids 5 through 14 and interleave. A
                // new message should take an unused id instead of renumbering existing cases,
                // because each id is fixed by whoever constructs this class.
                return "First timeout start";
            case 6:
                // This case gives Unit rather than a String, so it fits callers that only need a
                // Function0 to run, not a message to print.
                return Unit.INSTANCE;
            case 7:
                return "First timeout active";
            case 8:
                return "First timeout triggered";
            case 9:
                return "First timeout blocked";
            case 10:
                return "Interstitial error";
            case 11:
                return "Second Timeout start";
            case 12:
                return "Interstitial closed";
            case 13:
                return "Second Timeout active";
            case 14:
                return "Second Timeout triggered";
            case 15:
                return "id or type is null";
            case 16:
                return "error playRequestChanges";
            case 17:
                return "on next";
            case 18:
                return "on previous";
            case 19:
                return "error state propagation";
            case 20:
                return "on end";
            case 21:
                return "error unknownAction";
            case 22:
                return "hiding anchor";
            case 23:
                return "updating current request";
            case 24:
                return "returning current player, no play required";
            case 25:
                return "livePreview request continueWatch was already shown, block the player request";
            case 26:
                return "livePreview request continueWatch not already shown";
            case 27:
                return "cannot handle player request for null page";
            case 28:
                return "defining PlayerPageSource";
            // Negative ids land here as well as every id above 28.
            default:
                return "creating new PlayerPageSource";
        }
    }
}
