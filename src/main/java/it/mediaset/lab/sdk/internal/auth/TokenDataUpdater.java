/*
 * Derives a new TokenData from the stored one through its builder, replacing the persona list with
 * the incoming value. Kind 0 instead takes a Pair of list and selected persona and also sets
 * persona and personaId from that persona; kind 1 and the default do the same work.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

public final class TokenDataUpdater implements Function {
    public final int kind;
    public final TokenData tokenData;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Pair pair = (Pair) obj;
                TokenData.Builder builder = this.tokenData.toBuilder().setPersonas((List) pair.first);
                Personas persona = (Personas) pair.second;
                // The fields are set on the AutoValue builder directly, so toBuilder must return
                // that class, and persona must be non-null for id().
                AutoValue_TokenData.Builder autoValueBuilder = (AutoValue_TokenData.Builder) builder;
                autoValueBuilder.persona = persona;
                autoValueBuilder.personaId = persona.id();
                return autoValueBuilder.build();
            }
            case 1:
                return this.tokenData.toBuilder().setPersonas((List) obj).build();
            default:
                return this.tokenData.toBuilder().setPersonas((List) obj).build();
        }
    }

    public TokenDataUpdater(TokenData tokenData, int kind) {
        this.kind = kind;
        this.tokenData = tokenData;
    }
}
