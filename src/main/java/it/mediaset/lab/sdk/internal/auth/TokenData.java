package it.mediaset.lab.sdk.internal.auth;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

/**
 * Immutable token bundle for one user state. Every field may be null; TokenManager.checkTokenData
 * and checkState decide which absences make it invalid.
 */
@AutoGson
@AutoValue
public abstract class TokenData {

    @Nullable
    public abstract String caToken();

    @Nullable
    public abstract String beToken();

    /**
     * Compared directly with System.currentTimeMillis() in checkState, so it holds an absolute
     * expiry instant in milliseconds, not a length of time.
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
     * Returns a builder preset with this instance's values, for copies that change only a few
     * fields.
     */
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_TokenData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setAdminBeToken(String adminBeToken);

        public abstract Builder setCaToken(String caToken);

        public abstract Builder setBeToken(String beToken);

        public abstract Builder setBeTokenDuration(Long beTokenDuration);

        public abstract TokenData build();

        public abstract Builder setPersona(Personas persona);

        public abstract Builder setPersonaId(String personaId);

        public abstract Builder setPersonas(List<Personas> personas);

        public abstract Builder setSid(String sid);
    }

}
