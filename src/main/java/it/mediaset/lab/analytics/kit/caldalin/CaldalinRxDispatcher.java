/*
 * One class stands in for several RxJava callbacks and for the media3 playback stats callback. The
 * type fixed at construction picks the branch in every method, so each instance is meant to be
 * used through the interface its type handles. Every switch ends in a default that casts the
 * argument, so a type that a method does not list takes that default path. Consumer branches
 * forward errors to consent or login kit handlers or drop them. Function branches unwrap
 * optionals, tokens and users, or build login results.
 */
package it.mediaset.lab.analytics.kit.caldalin;

import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackStats;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.analytics.kit.internal.UserEventInfo;
import it.mediaset.lab.consent.kit.ConsentBridgeBaseImpl;
import it.mediaset.lab.consent.kit.RTILabConsentKit;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.login.kit.RTILabLoginKit;
import it.mediaset.lab.login.kit.internal.screenset.ScreenSetEvent;
import it.mediaset.lab.login.kit.model.PendingRegistrationCache;
import it.mediaset.lab.login.kit.model.RTILabUserWithInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.RxAllActivityLifecycle;
import it.mediaset.lab.sdk.internal.auth.TokenData;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.UserEvent;

public final class CaldalinRxDispatcher implements Action, BiFunction, Function, Consumer, Predicate, PlaybackStatsListener.Callback {

    /**
     * Selects the branch; the same number means different things in different methods, e.g. 0 is
     * listed only in the two-argument apply.
     */
    public final int type;

    /**
     * Always sets type 2 whatever the arguments, so accept() returns at once and run() does
     * nothing.
     */
    public CaldalinRxDispatcher(ConsentBridgeBaseImpl consentBridgeBase, boolean b) {
        this.type = 2;
    }
    public CaldalinRxDispatcher(final int type) {
        this.type = type;
    }

    /**
     * The completion of ConsentBridgeBaseImpl.storeConsentFlag: like accept() of type 2, nothing
     * follows the stored flag.
     */
    @Override
    public final void run() {
    }

    @Override
    public final boolean test(Object obj) throws Exception {
        // Type 6 keeps only activity destroy events as judged by RTILabConsentKit, and type 8
        // keeps player states 4 and 1. Every other type passes the value itself, which must be a
        // non-null Boolean or unboxing throws.
        switch (this.type) {
            case 6:
                return RTILabConsentKit.isDestroyEvent((RxAllActivityLifecycle.ActivityEvent) obj);
            case 8:
                PlayerStateEvent it = (PlayerStateEvent) obj;
                return it.getState() == 4 || it.getState() == 1;
            default:
                return (Boolean) obj;
        }
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // Types 3, 4, 5, 20 and 24 hand the error to the kit handler of that area, while 2, 16,
        // 17, 18 and 25 swallow it. Any unlisted type goes to
        // RTILabLoginKit.onRefreshSessionError.
        switch (this.type) {
            case 2:
                return;
            case 3:
                RTILabConsentKit.onActivityLifecycleError((Throwable) obj);
                return;
            case 4:
                RTILabConsentKit.onConsentInfoError((Throwable) obj);
                return;
            case 5:
                RTILabConsentKit.onConsentActionsError((Throwable) obj);
                return;
            case 16:
                Throwable it = (Throwable) obj;
                // Dismiss errors are ignored.
                return;
            case 17:
                Throwable it2 =(Throwable) obj;
                // Dismiss handling failures are ignored.
                return;
            case 18:
                Throwable it3 = (Throwable) obj;
                // Foreground handling errors are ignored.
                return;
            case 20:
                RTILabLoginKit.onGlobalLoaderError((Throwable) obj);
                return;
            case 24:
                RTILabLoginKit.onRefreshUserError((Throwable) obj);
                return;
            case 25:
                Throwable it5 = (Throwable) obj;
                // User observation errors are ignored.
                return;
            default:
                RTILabLoginKit.onRefreshSessionError((Throwable) obj);
        }
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        Object result;
        // Cases that return inside the switch skip the shared result variable; the others break
        // and reach the single return below.
        switch (this.type) {
            case 1:
                // Type 1 wraps the info in an Optional so it can travel in streams that also carry
                // empty values.
                return Optional.of((UserEventInfo) obj);
            case 9:
                PlayerStateEvent it = (PlayerStateEvent) obj;
                // Type 9 maps a player state to true only for state 3.
                return it.getState() == 3;
            case 12:
                TokenState tokenState = (TokenState) obj;
                // Type 12 lets through unchanged only states that hold token data, and returns
                // null for the rest.
                return tokenState.tokenData() == null ? null : tokenState;
            case 13:
                return (ScreenSetEvent) obj;
            case 14:
                result = ((TokenState) obj).tokenData();
                break;
            case 15:
                result = ((TokenData) obj).personaId();
                break;
            case 19:
                return RTILabLoginKit.buildGlobalLoaderSingle((Boolean) obj);
            case 21:
                return RTILabLoginKit.buildLoggedInAccount((RTILabUserWithInfo) obj);
            case 22:
                // Type 22 and the default both unwrap an Optional with get().
                result = ((Optional) obj).get();
                break;
            case 23:
                result = ((RTILabUserWithInfo) obj).signature();
                break;
            case 26:
                return RTILabLoginKit.buildErrorDismissEvent((UserEvent) obj);
            default:
                result = ((Optional) obj).get();
                break;
        }
        return result;
    }

    /**
     * Type 7 is the playback stats callback of the core player; the stats are read from the
     * listener itself, so nothing is done here.
     */
    @Override
    public final void onPlaybackStatsReady(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats) {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Type 0 pairs two pairs, and type 10 returns the second argument and drops the first. Any
        // other type pairs a user with its pending registration cache as an androidx Pair, unlike
        // the android.util.Pair of type 0.
        switch (this.type) {
            case 0:
                // Both arguments must be Pairs. This builds the nested pair that
                // CaldalinTrackFunction unpacks.
                return Pair.create((Pair) obj, (Pair) obj2);
            case 10:
                boolean shouldStopPlayerForTimeout = (Boolean) obj2;
                return shouldStopPlayerForTimeout;
            default:
                RTILabUserWithInfo userWithInfo = (RTILabUserWithInfo) obj;
                PendingRegistrationCache pendingRegistrationCache = (PendingRegistrationCache) obj2;
                return new androidx.core.util.Pair(userWithInfo, pendingRegistrationCache);
        }
    }

}
