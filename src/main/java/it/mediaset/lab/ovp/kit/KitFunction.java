/*
 * Adapts RTILabOVPKit static helpers that need a captured string to RxJava's Function4 and
 * Function. The four-argument apply always builds a login request from the stored value plus a
 * client id, id token, device name and persona id. The one-argument apply picks its helper by
 * kind: it turns a Response into token data or a watchlist answer, or turns TokenData into a
 * logged-in, selected or anonymous token.
 */
package it.mediaset.lab.ovp.kit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import it.mediaset.lab.sdk.internal.auth.TokenData;

import retrofit2.Response;

public final class KitFunction implements Function4, Function {
    public final int kind;
    public final String value;

    public KitFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Ignores kind; the arguments must arrive in the order client id, id token, device name,
     * persona id.
     */
    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        String clientId = (String) t1;
        String idToken = (String) t2;
        String deviceName = (String) t3;
        String personaId = (String) t4;
        return RTILabOVPKit.buildLoginRequest(this.value, clientId, idToken, deviceName, personaId);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Codes 1 to 4 are explicit; any other code, including 0, treats the input as a Response
        // for isInWatchlistResponse.
        switch (this.kind) {
            case 1:
                Response response = (Response) obj;
                return RTILabOVPKit.parseTokenData(this.value, response);
            case 2:
                TokenData tokenData = (TokenData) obj;
                return RTILabOVPKit.createLoggedInToken(this.value, tokenData);
            case 3:
                TokenData tokenData2 = (TokenData) obj;
                return RTILabOVPKit.createSelectedToken(this.value, tokenData2);
            case 4:
                TokenData tokenData3 = (TokenData) obj;
                return RTILabOVPKit.createAnonymousToken(this.value, tokenData3);
            default:
                Response response2 = (Response) obj;
                return RTILabOVPKit.isInWatchlistResponse(this.value, response2);
        }
    }
}
