/*
 * Request body for creating or updating a persona, built from an existing Personas object. The
 * three factories differ only in how much of that object they copy.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.JsonObject;

import it.mediaset.lab.sdk.internal.Personas;
import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UpdatePersonaRequest extends BasePersonaRequest {

  @Nullable
  public abstract String name();

  @Nullable
  public abstract String avatar();

  @Nullable
  public abstract String type();

  @Nullable
  public abstract String preferredLanguage();

  @Nullable
  public abstract JsonObject personaSettings();

  /**
   * Copies all six fields from the persona, including its stored language and settings.
   */
  public static UpdatePersonaRequest create(@NonNull Personas persona) {
    return new AutoValue_UpdatePersonaRequest(
        persona.id(),
        persona.name(),
        persona.avatar(),
        persona.type(),
        persona.preferredLanguage(),
        persona.personaSettings());
  }

  /**
   * Takes id, name, avatar, type and settings from the persona but uses the given language, so
   * passing null sends a null language.
   */
  public static UpdatePersonaRequest create(@NonNull Personas persona, String preferredLanguage) {
    return new AutoValue_UpdatePersonaRequest(
        persona.id(),
        persona.name(),
        persona.avatar(),
        persona.type(),
        preferredLanguage,
        persona.personaSettings());
  }

  /**
   * Only id, name, avatar and type come from the persona. Both language and settings come from the
   * arguments, and either may be null.
   */
  public static UpdatePersonaRequest create(@NonNull Personas persona, String preferredLanguage,
      JsonObject personaSettings) {
    return new AutoValue_UpdatePersonaRequest(
        persona.id(),
        persona.name(),
        persona.avatar(),
        persona.type(),
        preferredLanguage,
        personaSettings);
  }
}
