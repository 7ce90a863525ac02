/*
 * Gives RTILabLoginKit one object type that can serve as an RxJava Function, Consumer or
 * Predicate, each instance bound to a kit and a kind. apply and accept switch on kind to a static
 * handler and cast the stream value to that handler's parameter type. test ignores kind and always
 * checks a UserSignature. The explicit kinds of apply and accept do not overlap, but each method
 * has its own default, so the kind must match the interface the instance is used through.
 */
package it.mediaset.lab.login.kit;

import androidx.core.util.Pair;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.session.SessionInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.login.kit.model.GigyaUser;
import it.mediaset.lab.login.kit.model.RTILabIdToken;
import it.mediaset.lab.login.kit.model.RTILabUserWithInfo;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.UserEvent;
import it.mediaset.lab.sdk.model.UserSignature;

import java.util.Map;

// Routes stream callbacks to the RTILabLoginKit handler selected by kind.
public final class KitEventDispatcher implements Function, Consumer, Predicate {
    /**
     * Unlisted values do not fail. In apply they reach postSelectPersonaEvent and in accept
     * onFlagChanged, and the value is cast to suit that handler. For example, kind 3 used as a
     * Function casts its input to AccountEvent.
     */
    public final int kind;
    public final RTILabLoginKit kit;

    public KitEventDispatcher(RTILabLoginKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    @Override
    public Object apply(Object obj) {
        // Each case returns the handler's result directly, so the type of the returned Object
        // varies by kind and the next operator must expect that type.
        switch (kind) {
            case 0:
                return RTILabLoginKit.mapAccountEvent(kit, (AccountEvent) obj);
            case 1:
                return RTILabLoginKit.mapOptional(kit, (Optional) obj);
            case 2:
                return RTILabLoginKit.notifyLoginWithSession(kit, (SessionInfo) obj);
            case 5:
                return RTILabLoginKit.onRefreshUserError(kit, (Throwable) obj);
            case 7:
                return RTILabLoginKit.notifyLoginWithSignature(kit, (UserSignature) obj);
            case 10:
                return RTILabLoginKit.handleAccountEvent(kit, (AccountEvent) obj);
            case 12:
                return RTILabLoginKit.onSessionObservable(kit, (Observable) obj);
            case 13:
                return RTILabLoginKit.refreshSessionTick(kit, (Long) obj);
            case 16:
                return RTILabLoginKit.updateUserInfoWithToken(kit, (RTILabIdToken) obj);
            case 17:
                return RTILabLoginKit.updateUserInfoOnError(kit, (Throwable) obj);
            case 18:
                return RTILabLoginKit.onSignInParams(kit, (Map) obj);
            case 20:
                return RTILabLoginKit.onGigyaUser(kit, (GigyaUser) obj);
            case 22:
                return RTILabLoginKit.handleVerifyLoginError(kit, (Throwable) obj);
            case 23:
                return RTILabLoginKit.mapGigyaResponse(kit, (GigyaApiResponse) obj);
            case 24:
                return RTILabLoginKit.onDispatchStartSelectPersonaActivity(kit, (Pair) obj);
            case 25:
                return RTILabLoginKit.updateAccountInfo(kit, (Map) obj);
            default:
                return RTILabLoginKit.postSelectPersonaEvent(kit, (AccountEvent) obj);
        }
    }

    @Override
    public void accept(Object obj) {
        // accept declares no checked exceptions, so the handlers called here cannot throw checked
        // exceptions either.
        switch (kind) {
            case 3:
                RTILabLoginKit.onTokenPair(kit, (Pair) obj);
                return;
            case 4:
                RTILabLoginKit.onUserWithInfo(kit, (RTILabUserWithInfo) obj);
                return;
            case 8:
                RTILabLoginKit.onUserEvent(kit, (UserEvent) obj);
                return;
            case 9:
                RTILabLoginKit.onDismissEvent(kit, (DismissEvent) obj);
                return;
            case 11:
                RTILabLoginKit.clearSessionOnEvent(kit, (AccountEvent) obj);
                return;
            case 14:
                RTILabLoginKit.storeIdToken(kit, (RTILabIdToken) obj);
                return;
            case 15:
                RTILabLoginKit.onUserPair(kit, (Pair) obj);
                return;
            case 19:
                // Kinds 19 and 26 both take a Disposable but route to different handlers,
                // storeDisposable and onSubscribed, so they are not interchangeable.
                RTILabLoginKit.storeDisposable(kit, (Disposable) obj);
                return;
            case 21:
                RTILabLoginKit.onGigyaResponse(kit, (GigyaApiResponse) obj);
                return;
            case 26:
                RTILabLoginKit.onSubscribed(kit, (Disposable) obj);
                return;
            default:
                RTILabLoginKit.onFlagChanged(kit, (Boolean) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Ignores kind, so any instance used as a Predicate runs this check. A value that is not a
        // UserSignature throws ClassCastException.
        return RTILabLoginKit.isTrustedSignature(kit, (UserSignature) obj);
    }
}
