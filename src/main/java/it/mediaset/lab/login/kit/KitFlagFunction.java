/*
 * Carries one boolean into several stream callbacks that need no kit instance. As a Predicate it
 * always checks id tokens with the flag and ignores kind. As a Function it uses kind to pick an
 * id-token extractor, a feed response parser, an id-token request on a UserAuthHandler or, by
 * default, an error-to-Single mapping.
 */
package it.mediaset.lab.login.kit;

import com.gigya.android.sdk.api.GigyaApiResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import it.mediaset.lab.login.kit.model.RTILabIdToken;
import it.mediaset.lab.ovp.kit.RTILabOVPKit;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.UserAuthHandler;

import retrofit2.Response;

public final class KitFlagFunction implements Predicate, Function {
    /**
     * Only apply reads kind. Values 1, 2 and 3 are explicit, so 0 and any other value take the
     * error-mapping default.
     */
    public final int kind;
    public final boolean flag;

    public KitFlagFunction(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return RTILabLoginKit.checkIdTokenAcceptable(this.flag, (RTILabIdToken) obj);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Object result;
        boolean z = this.flag;
        switch (kind) {
            case 1:
                result = RTILabLoginKit.extractIdToken(z, (GigyaApiResponse) obj);
                break;
            case 2:
                result = RTILabOVPKit.parseFeedResponse(z, (Response) obj);
                break;
            case 3:
                // The flag is passed as the idToken argument, and the handler's result is returned
                // unchanged.
                result = ((UserAuthHandler) obj).idToken(z);
                break;
            default:
                // When the flag is set, an error is turned into an empty result.
                if (!z) {
                    // Example: kind 0 with flag false turns an IOException into a Single that
                    // fails with that same IOException. With flag true, the same input gives a
                    // Single emitting Optional.EMPTY.
                    result = Single.error((Throwable) obj);
                    break;
                } else {
                    result = Single.just(Optional.EMPTY);
                    break;
                }
        }
        return result;
    }
}
