/*
 * Collects small stream callbacks that need no kit instance; each instance is bound only to a
 * kind. test, apply and accept switch on kind to a static helper or a direct accessor on the
 * stream value. The BiFunction form ignores kind and pairs two Strings. Each method has its own
 * default branch, so a kind listed under one interface still runs that default when used through
 * another.
 */
package it.mediaset.lab.login.kit;

import androidx.core.util.Pair;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.google.gson.JsonObject;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.login.kit.internal.LoginKitUtils;
import it.mediaset.lab.login.kit.internal.PersonaFlowEvent;
import it.mediaset.lab.login.kit.internal.UserPreferencesHelperImpl;
import it.mediaset.lab.login.kit.model.RTILabIdToken;
import it.mediaset.lab.ovp.kit.FeedResponse;
import it.mediaset.lab.ovp.kit.OVPBackendErrorManager;
import it.mediaset.lab.ovp.kit.RTILabOVPKit;
import it.mediaset.lab.ovp.kit.internal.apigw.GenericAPIGWResponse;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Location;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.internal.auth.TokenState;
import it.mediaset.lab.sdk.model.AccountEvent;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserEvent;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

// Stateless stream callbacks selected by kind.
public final class KitSwitchDispatcher implements Predicate, Function, Consumer, BiFunction {

    /**
     * The only state. Since no object is captured, these callbacks behave the same wherever they
     * are reused.
     */
    public final int kind;

    public KitSwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Any kind not listed is tested as a Boolean through Util.isTrue.
     */
    @Override
    public boolean test(Object obj) throws Exception {
        // Example: kind 5 is unlisted here, so its argument is treated as a Boolean, and a
        // UserEvent passed in throws ClassCastException.
        switch (kind) {
            case 0:
                return RTILabLoginKit.checkIdTokenNotExpired((RTILabIdToken) obj);
            case 17:
                return UserPreferencesHelperImpl.isLoggedIn((UserEvent) obj);
            case 7:
                return RTILabLoginKit.checkLoggedInState((UserEvent.State) obj);
            default:
                return Util.isTrue((Boolean) obj);
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Kinds 1, 6, 12, 16, 18 and 19 are plain accessors on the cast value. The rest delegate
        // to static helpers or do small conversions.
        switch (kind) {
            case 1:
                return ((RTILabIdToken) obj).value();
            case 4:
                return RTILabLoginKit.buildPersonaPairFromEvent((PersonaFlowEvent) obj);
            case 5:
                return RTILabLoginKit.checkNullResponse((GigyaApiResponse) obj);
            case 6:
                return ((UserEvent) obj).state();
            case 8:
                return RTILabLoginKit.notLoggedError((Throwable) obj);
            case 9:
                return RTILabLoginKit.buildSelectPersonaFromList((List) obj);
            case 12:
                return ((AccountEvent) obj).getState();
            case 14:
                return LoginKitUtils.wrapTokenData((TokenState) obj);
            case 15:
                // The held value is cast to Location, so a value of another type throws
                // ClassCastException here instead of further downstream.
                return (Location) ((Optional) obj).get();
            case 16:
                return ((Location) obj).country();
            case 18:
                return ((UserEvent) obj).user();
            case 19:
                return ((RTILabUser) obj).preferences();
            case 20:
                return UserPreferencesHelperImpl.tosValue((Map) obj);
            case 21:
                return UserPreferencesHelperImpl.firstKey((JsonObject) obj);
            case 22:
                Response response = (Response) obj;
                // Any one of three conditions throws the backend exception: a status outside 200
                // to 299, a missing body, or a body whose isOk() is false. The checks
                // short-circuit, so body() is cast only once it is known to be non-null.
                if (!response.isSuccessful() || response.body() == null || !((GenericAPIGWResponse) response.body()).isOk()) {
                    throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, "");
                }
                // On success the Response passes through unchanged, so this kind acts as a
                // validating map step.
                return response;
            case 23:
                return RTILabOVPKit.unwrapOptional((Optional) obj);
            case 25:
                return (List) ((FeedResponse) obj).getBody();
            case 26:
                return RTILabOVPKit.toItems((List) obj);
            case 27:
                // Returns the map's live values view, not a copy, typed as Iterable.
                return (Iterable) ((Map) obj).values();
            default:
                // The default converts an Integer of milliseconds to whole seconds, truncating:
                // 90500 gives 90 and 999 gives 0. The result is a boxed Long.
                return TimeUnit.MILLISECONDS.toSeconds(((Integer) obj).intValue());
        }
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast happens before the switch, so every kind requires a Throwable argument.
        Throwable error = (Throwable) obj;
        switch (kind) {
            case 2:
                // Kinds 2 and 10 run the same handler.
                RTILabLoginKit.onRefreshUserError(error);
                break;
            case 3:
                RTILabLoginKit.onRefreshSessionError(error);
                break;
            case 10:
                RTILabLoginKit.onRefreshUserError(error);
                break;
            case 11:
                RTILabLoginKit.onSaveVerifyLoginError(error);
                break;
            default:
                RTILabLoginKit.onGlobalLoaderError(error);
                break;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Order is kept: the first source's String becomes the pair's first element.
        return new Pair<>((String) obj, (String) obj2);
    }
}
