/*
 * Groups a client id, a user uid, a TokenData and a signature time; create passes them in this
 * order to AutoValue_TokenState.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

/**
 * Client, user and tokens as the OVP auth handler gives them (the earlier SDK form of internal.auth.TokenState).
 */
public abstract class TokenState {

    public static TokenState create(String clientId, String userUID, TokenData tokenData, String userSignatureTimestamp) {
        return new AutoValue_TokenState(clientId, userUID, tokenData, userSignatureTimestamp);
    }

    public abstract String clientId();

    public abstract String userUID();

    public abstract TokenData tokenData();

    public abstract String userSignatureTimestamp();

}
