package it.mediaset.lab.sdk;

import io.reactivex.Single;

import it.mediaset.lab.sdk.internal.auth.TokenData;

/**
 * Gets fresh tokens from the backend: the anonymous token, the token of a logged user for a
 * persona, and the token data after a persona change.
 */
public interface TokenRefresher {

    Single<TokenData> getAnonymousToken();

    Single<TokenData> getLoggedInToken(String clientId, String personaId);

    Single<TokenData> selectPersona(String personaId, TokenData tokenData);
}
