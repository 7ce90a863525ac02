/*
 * One object that acts as a consumer, a mapping function or a filter, depending on a selector
 * fixed at construction. Each of the three methods switches on that same selector and routes to a
 * static helper of the kit, passing the kit in. Only the selector values a method lists change its
 * behavior; any other value takes that method's default branch.
 */
package it.mediaset.lab.player.kit;

import android.util.Log;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.sdk.RTILabKit;

public final class KitActionHandler
    implements Consumer, Function,
    Predicate {

    public final int selector;
    public final RTILabPlayerKit kit;

    public KitActionHandler(RTILabPlayerKit param1, int param2) {
        selector = param2;
        kit = param1;
    }

    public void accept(Object param) {
        switch (selector) {
            // Any selector other than 0, 2 or 5 lands here, so the argument must be a Throwable or
            // the cast fails.
            default:
                // the error is only logged: the kit goes on as it is
                Log.w("RTILabPlayerKit", "ignored error", (Throwable) param);
                break;
            case 5:
                RTILabKit.handleInitError(kit, true, (Throwable) param);
                break;
            case 0:
                RTILabPlayerKit.storeContinueWatchManager(kit, (ContinueWatchManager) param);
                break;
            case 2:
                RTILabPlayerKit.resetContinueWatchManager(kit, (Throwable) param);
        }
    }

    public Object apply(Object param) {
        Object ret;
        switch (selector) {

            // Selectors other than 1 and 4 prepare a request from the string; every branch needs
            // the argument to be a String.
            default:
                ret = RTILabPlayerKit.prepareRequest(kit, (String) param);
                break;
            case 1:
                ret = RTILabPlayerKit.applyCuePoints(kit, (String) param);
                break;
            case 4:
                ret = RTILabPlayerKit.prepareSourceFor(kit, (String) param);

        }
        return ret;
    }

    public boolean test(Object param) {
        boolean ret;
        switch (selector) {
            // True only for media whose request is a local play request; selector 3 instead asks
            // the kit whether playback should be skipped for the given string.
            default:
                ret = ((MediaInfo) param).request instanceof LocalPlayRequest;
                break;
            case 3:
                ret = RTILabPlayerKit.shouldSkipPlayback(kit, (String) param);
        }
        return ret;
    }
}
