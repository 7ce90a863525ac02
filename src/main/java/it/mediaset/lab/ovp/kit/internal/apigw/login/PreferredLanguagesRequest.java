/*
 * Subtype of UpdatePersonaRequest carrying a preferred language, persona settings, or both. Its
 * three create overloads all build the generated subclass, which requires a non-null id and passes
 * null for the optional value an overload omits.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class PreferredLanguagesRequest extends UpdatePersonaRequest {

    public static PreferredLanguagesRequest create(@NonNull String id, String preferredLanguage, JsonObject personaSettings) {
        return new AutoValue_PreferredLanguagesRequest(id, preferredLanguage, personaSettings);
    }

    /**
     * The two-argument overloads differ only in the second parameter's type, so a bare null
     * literal there is ambiguous and fails to compile without a cast.
     */
    public static PreferredLanguagesRequest create(@NonNull String id, String preferredLanguage) {
        return new AutoValue_PreferredLanguagesRequest(id, preferredLanguage, null);
    }

    public static PreferredLanguagesRequest create(@NonNull String id, JsonObject personaSettings) {
        return new AutoValue_PreferredLanguagesRequest(id, null, personaSettings);
    }

    @Nullable
    public abstract String preferredLanguage();

    @Nullable
    public abstract JsonObject personaSettings();
}
