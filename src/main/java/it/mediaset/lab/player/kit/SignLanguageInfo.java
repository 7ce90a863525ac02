package it.mediaset.lab.player.kit;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

/**
 * Gson-serializable flags telling whether sign language is active and whether it is the default.
 */
@AutoGson
@AutoValue
public abstract class SignLanguageInfo {

    public abstract boolean isActive();
    public abstract boolean isDefault();

    @AutoValue.Builder
    public static abstract class Builder {

    }
}
