/*
 * Immutable value pairing a client id, a user UID and token data, any of which may be null.
 * TokenManager.verifyState checks the UID first, then the client id, to choose how to validate.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TokenState {

    @Nullable
    public abstract String clientId();

    @Nullable
    public abstract String userUID();

    @Nullable
    public abstract TokenData tokenData();

    public static TokenState create(@Nullable String clientId, @Nullable String userUID, @Nullable TokenData tokenData) {
        return new AutoValue_TokenState(clientId, userUID, tokenData);
    }

}
