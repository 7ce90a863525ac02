package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * Gson-serializable flags telling whether sign language is available and whether it is active (the
 * default track).
 */
@AutoGson
@AutoValue
public abstract class SignLanguageInfo {

    public abstract boolean isAvailable();
    public abstract boolean isActive();
    public abstract boolean isDefault();

    public static Builder builder() {
        return new AutoValue_SignLanguageInfo.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder available(boolean available);

        public abstract Builder activated(boolean activated);

        public abstract SignLanguageInfo build();
    }
}
