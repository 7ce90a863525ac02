/*
 * Holds the tokens and persona details of an authentication result, with every property nullable
 * and instances made through an AutoValue builder. New instances come from builder(), and changed
 * copies come from toBuilder(). Each builder property has a plain setter and a set-prefixed alias
 * that only forwards to it, so either naming style reaches the same generated builder.
 * TokenManager.checkTokenData treats sid and beToken as required, and checkState treats
 * beTokenDuration as an absolute expiry time in milliseconds.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

@AutoGson
@AutoValue
public abstract class TokenData {

    @Nullable
    public abstract String caToken();

    @Nullable
    public abstract String beToken();

    /**
     * checkState compares this value directly with System.currentTimeMillis(), so it must hold an
     * epoch-millisecond instant, not a length of time.
     */
    @Nullable
    public abstract Long beTokenDuration();

    @Nullable
    public abstract String sid();

    @Nullable
    public abstract String personaId();

    @Nullable
    public abstract List<Personas> personas();

    @Nullable
    public abstract Personas persona();

    @Nullable
    public abstract String adminBeToken();

    /**
     * Returns a builder pre-filled with this instance's values, so a changed copy can be made
     * while the original stays as it is.
     */
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_TokenData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder adminBeToken(String adminBeToken);

        public Builder setAdminBeToken(String adminBeToken) {
            return adminBeToken(adminBeToken);
        }

        public abstract Builder caToken(String caToken);

        public Builder setCaToken(String caToken) {
            return caToken(caToken);
        }

        public abstract Builder beToken(String beToken);

        public Builder setBeToken(String beToken) {
            return beToken(beToken);
        }

        public abstract Builder beTokenDuration(Long beTokenDuration);

        public Builder setBeTokenDuration(Long beTokenDuration) {
            return beTokenDuration(beTokenDuration);
        }

        public abstract TokenData build();

        public abstract Builder persona(Personas persona);

        public Builder setPersona(Personas persona) {
            return persona(persona);
        }

        public abstract Builder personaId(String personaId);

        public Builder setPersonaId(String personaId) {
            return personaId(personaId);
        }

        public abstract Builder personas(List<Personas> personas);

        public Builder setPersonas(List<Personas> personas) {
            return personas(personas);
        }

        public abstract Builder sid(String sid);

        public Builder setSid(String sid) {
            return sid(sid);
        }
    }

}
