/*
 * Immutable account record with a primitive maxPersonas count, an optional name and id, an
 * optional list of personas, and nested settings whose pin_enabled value is held as a String.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.List;

@AutoGson
@AutoValue
public abstract class AccountApigw {

    /**
     * Primitive int, so unlike the other accessors it cannot be null.
     */
    public abstract int maxPersonas();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String id();

    @Nullable
    public abstract List<Personas> personas();

    @Nullable
    public abstract AccountSettings accountSettings();

    @AutoGson
    @AutoValue
    public static abstract class AccountSettings {
        @Nullable
        public abstract String pin_enabled();
    }
}
