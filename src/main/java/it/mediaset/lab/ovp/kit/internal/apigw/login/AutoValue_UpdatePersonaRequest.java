/*
 * Immutable request body for adding or changing a persona. It holds an id, name, avatar, type,
 * preferred language and a Gson JsonObject of settings, and every one of them may be null. The
 * constructor stores the values as given, with no checks. The accessors return the stored values.
 * Equals and hashCode cover all six fields in the same order, so two requests built from the same
 * values are interchangeable as map keys. Equality accepts any UpdatePersonaRequest and compares
 * through its accessors, so a null field only matches another null.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

final class AutoValue_UpdatePersonaRequest extends UpdatePersonaRequest {

  private final String id;
  private final String name;
  private final String avatar;
  private final String type;
  private final String preferredLanguage;
  private final JsonObject personaSettings;

  public AutoValue_UpdatePersonaRequest(
      @Nullable String id,
      @Nullable String name,
      @Nullable String avatar,
      @Nullable String type,
      @Nullable String preferredLanguage,
      @Nullable JsonObject personaSettings) {
    this.id = id;
    this.name = name;
    this.avatar = avatar;
    this.type = type;
    this.preferredLanguage = preferredLanguage;
    this.personaSettings = personaSettings;
  }

  @Override
  @Nullable
  public String id() {
    return id;
  }

  @Override
  @Nullable
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public String avatar() {
    return avatar;
  }

  @Override
  @Nullable
  public String type() {
    return type;
  }

  @Override
  @Nullable
  public String preferredLanguage() {
    return preferredLanguage;
  }

  @Override
  @Nullable
  public JsonObject personaSettings() {
    return personaSettings;
  }

  @Override
  public String toString() {
    return "UpdatePersonaRequest{id=" + id + ", name=" + name + ", avatar=" + avatar + ", type=" + type
        + ", preferredLanguage=" + preferredLanguage + ", personaSettings=" + personaSettings + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UpdatePersonaRequest) {
      UpdatePersonaRequest that = (UpdatePersonaRequest) o;
      // Every field, the settings object included, goes through the same null-safe check: both
      // null means equal, and otherwise the field's own equals decides.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.avatar == null) ? (that.avatar() == null) : this.avatar.equals(that.avatar()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.preferredLanguage == null) ? (that.preferredLanguage() == null) : this.preferredLanguage.equals(that.preferredLanguage()))
           && ((this.personaSettings == null) ? (that.personaSettings() == null) : this.personaSettings.equals(that.personaSettings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is built the same way as in the other value types: multiply by 1000003, then XOR in
    // each field's hash, with null counting as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (preferredLanguage == null) ? 0 : this.preferredLanguage.hashCode();
    h$ *= 1000003;
    h$ ^= (personaSettings == null) ? 0 : this.personaSettings.hashCode();
    return h$;
  }
}
