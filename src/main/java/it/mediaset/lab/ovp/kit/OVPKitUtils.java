/*
 * Turns a login response into TokenData. extractLoginResult converts any failed or not-ok response
 * into an OVPBackendException through the shared error manager and requires a result body.
 * buildTokenData then computes the backend token expiry, picks the requested persona from the
 * account and requires at least one of the two tokens.
 */
package it.mediaset.lab.ovp.kit;

import android.text.TextUtils;

import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginResponse;
import it.mediaset.lab.ovp.kit.internal.apigw.login.LoginResult;
import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.auth.TokenData;

import java.util.List;


import retrofit2.Response;

public class OVPKitUtils {

    /**
     * Throws the backend exception, with null code and token state and an empty request tag, for
     * an HTTP failure, an empty body or a body that is not ok. A null result inside an ok body
     * throws a plain Exception instead.
     */
    public static LoginResult extractLoginResult(Response<LoginResponse> response) throws Exception {
        if (!response.isSuccessful() || response.body() == null || !response.body().isOk()) {
            throw OVPBackendErrorManager.getInstance().toBackendException(response, null, null, "");
        }
        LoginResult loginResult = response.body().response();
        if (loginResult == null) {
            throw new Exception("failed to extract token data from login response");
        }
        return loginResult;
    }

    /**
     * Checked exceptions from extraction pass out to the caller's Rx chain (the build runs no Lombok processing).
     */
    public static TokenData buildTokenData(String requestedPersonaId, Response<LoginResponse> response) throws Exception {
        LoginResult loginResult = extractLoginResult(response);
        String sid = loginResult.sid();
        String caToken = loginResult.caToken();
        String beToken = loginResult.beToken();
        String adminBeToken = loginResult.adminBeToken();
        long duration = loginResult.duration();
        Long beTokenExpiry = null;
        // Adds duration unchanged to System.currentTimeMillis(), so duration 3600000 at time T
        // gives T+3600000; zero or a negative value leaves the expiry null.
        if (duration > 0) {
            beTokenExpiry = System.currentTimeMillis() + loginResult.duration();
        }
        List<Personas> personas = loginResult.account() != null ? loginResult.account().personas() : null;
        Personas foundPersona = null;
        // Matching ignores case and stops at the first hit. A null or empty requested id, or no
        // personas, leaves foundPersona null, while the requested id is still stored.
        if (personas != null && personas.size() > 0 && !TextUtils.isEmpty(requestedPersonaId)) {
            for (Personas persona : personas) {
                if (requestedPersonaId.equalsIgnoreCase(persona.id())) {
                    foundPersona = persona;
                    break;
                }
            }
        }
        // sid and adminBeToken are optional, but a result with neither caToken nor beToken is
        // rejected.
        if (caToken != null || beToken != null) {
            return TokenData.builder()
                .setSid(sid)
                .setBeToken(beToken)
                .setCaToken(caToken)
                .setBeTokenDuration(beTokenExpiry)
                .setAdminBeToken(adminBeToken)
                .setPersonas(personas)
                .setPersona(foundPersona)
                .setPersonaId(requestedPersonaId)
                .build();
        } else {
            throw new Exception("failed to extract token data from login response");
        }
    }
}
