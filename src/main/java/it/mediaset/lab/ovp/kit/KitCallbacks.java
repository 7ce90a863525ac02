/*
 * Adapts RTILabOVPKit static helpers to RxJava's Function, BiPredicate and Consumer interfaces, so
 * one class serves as many operator callbacks. The integer kind picked at construction decides
 * which helper each call reaches. accept() routes consumed values such as persona lists, token
 * states, responses and errors; apply() maps login requests, responses, tokens and user data to
 * new values; test() feeds the retry decision and ignores kind. Every branch passes the bound kit
 * first, and each kind must be paired with the value type its branch casts to, or a
 * ClassCastException follows.
 */
package it.mediaset.lab.ovp.kit;

import androidx.core.util.Pair;

import com.google.gson.JsonElement;

import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginRequest;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.AdditionalUserData;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.sdk.internal.Location;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenState;

import java.util.List;

import retrofit2.Response;

public final class KitCallbacks implements Function, BiPredicate, Consumer {
    /**
     * The explicit codes in accept() and apply() do not overlap, and a code missing from a switch
     * falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument to every helper.
     */
    public final RTILabOVPKit kit;

    public KitCallbacks(RTILabOVPKit kit, int kind) {
        this.kind = kind;
        this.kit = kit;
    }

    /**
     * Consumer side: each case casts the element and hands it to a kit helper, and nothing is
     * returned.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 7:
                List<Personas> personas = (List) obj;
                RTILabOVPKit.emitPersonaList(this.kit, personas);
                return;
            case 12:
                Personas personas2 = (Personas) obj;
                RTILabOVPKit.emitUpdatedPersona(this.kit, personas2);
                return;
            case 13:
                TokenState tokenState = (TokenState) obj;
                RTILabOVPKit.onTokenInvalidated(this.kit, tokenState);
                return;
            case 14:
                Throwable th = (Throwable) obj;
                RTILabOVPKit.onInvalidateError(this.kit, th);
                return;
            case 15:
                Personas personas3 = (Personas) obj;
                RTILabOVPKit.emitPersonaUpdate(this.kit, personas3);
                return;
            case 18:
                Throwable locationError = (Throwable) obj;
                RTILabOVPKit.onLocationError(this.kit, locationError);
                return;
            case 19:
                Response response = (Response) obj;
                RTILabOVPKit.extractLocationFromResponse(this.kit, response);
                return;
            case 21:
                Optional<Location> optional = (Optional<Location>) obj;
                RTILabOVPKit.dispatchStoredLocation(this.kit, optional);
                return;
            // Any other code, for example 4 or 23, lands here; the value must then be a Throwable,
            // which goes to handleInitializeError.
            default:
                Throwable initializeError = (Throwable) obj;
                RTILabOVPKit.handleInitializeError(this.kit, initializeError);
                return;
        }
    }

    /**
     * Function side: returns the chosen helper's result unchanged.
     */
    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 0:
                LoginRequest loginRequest = (LoginRequest) t;
                return RTILabOVPKit.loginWithRequest(this.kit, loginRequest);
            case 1:
                // The cast is unchecked because of erasure, so a wrong element type only fails
                // inside the helper.
                Pair<String, Optional<String>> pair = (Pair) t;
                return RTILabOVPKit.requestAnonymousLogin(this.kit, pair);
            case 2:
                Response response = (Response) t;
                return RTILabOVPKit.parseFetchedPersona(this.kit, response);
            case 3:
                String language = (String) t;
                return RTILabOVPKit.getPersonaForLanguage(this.kit, language);
            case 5:
                TokenState tokenState = (TokenState) t;
                return RTILabOVPKit.fetchPersonaList(this.kit, tokenState);
            case 6:
                JsonElement personaElement = (JsonElement) t;
                return RTILabOVPKit.parsePersonaList(this.kit, personaElement);
            case 8:
                AdditionalUserData additionalUserData = (AdditionalUserData) t;
                return RTILabOVPKit.withExpiry(this.kit, additionalUserData);
            case 9:
                Response response2 = (Response) t;
                return RTILabOVPKit.parseUpdatedPersona(this.kit, response2);
            case 10:
                Response response3 = (Response) t;
                return RTILabOVPKit.parseSinglePersona(this.kit, response3);
            case 11:
                Response response4 = (Response) t;
                return RTILabOVPKit.parseDoUpdatedPersona(this.kit, response4);
            case 16:
                LocalContinueWatchData localContinueWatchData = (LocalContinueWatchData) t;
                return RTILabOVPKit.deleteOrSetLocalContinueWatch(this.kit, localContinueWatchData);
            case 17:
                Location location = (Location) t;
                return RTILabOVPKit.applyLocation(this.kit, location);
            case 20:
                Pair pair2 = (Pair) t;
                return RTILabOVPKit.parsePlaybackInfo(this.kit, pair2);
            case 22:
                TokenState tokenState2 = (TokenState) t;
                return RTILabOVPKit.resetPinWithToken(this.kit, tokenState2);
            case 24:
                Response response6 = (Response) t;
                return RTILabOVPKit.handleResponse(this.kit, response6);
            case 25:
                LocalContinueWatchData localContinueWatchData2 = (LocalContinueWatchData) t;
                return RTILabOVPKit.clearLocalContinueWatchEntry(this.kit, localContinueWatchData2);
            case 26:
                Response response5 = (Response) t;
                return RTILabOVPKit.parseAddedPersona(this.kit, response5);
            // Every unlisted code, such as 4 or 23, reads the value as a Retrofit Response and
            // passes it to readResponse.
            default:
                Response response7 = (Response) t;
                return RTILabOVPKit.readResponse(this.kit, response7);
        }
    }

    /**
     * BiPredicate for retrying. The first argument is the attempt count as an Integer and the
     * second is the error; kind is not consulted.
     */
    @Override
    public boolean test(Object obj, Object obj2) {
        Integer num = (Integer) obj;
        Throwable th = (Throwable) obj2;
        return RTILabOVPKit.shouldRetry(this.kit, num, th);
    }
}
