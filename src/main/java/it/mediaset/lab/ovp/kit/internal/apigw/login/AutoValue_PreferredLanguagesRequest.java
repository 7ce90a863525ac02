/*
 * Immutable request holding a required id, an optional preferred language and optional persona
 * settings JSON. The inherited name, avatar and type accessors always return null here. toString,
 * equals and hashCode cover only the three stored fields and treat absent optional values
 * null-safely.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

final class AutoValue_PreferredLanguagesRequest extends PreferredLanguagesRequest {

  private final String id;

  @Nullable
  private final String preferredLanguage;

  @Nullable
  private final JsonObject personaSettings;

  public AutoValue_PreferredLanguagesRequest(
      String id,
      @Nullable String preferredLanguage,
      @Nullable JsonObject personaSettings) {
    // Only id is mandatory; the create overloads pass null for whichever optional value they omit,
    // so the other two must accept null.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.preferredLanguage = preferredLanguage;
    this.personaSettings = personaSettings;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String preferredLanguage() {
    return preferredLanguage;
  }

  @Nullable
  @Override
  public JsonObject personaSettings() {
    return personaSettings;
  }

  /**
   * Fixed at null, so this request never carries a name, avatar or type, and these three accessors
   * take no part in equality or hashing.
   */
  @Nullable
  @Override
  public String name() {
    return null;
  }

  @Nullable
  @Override
  public String avatar() {
    return null;
  }

  @Nullable
  @Override
  public String type() {
    return null;
  }

  @Override
  public String toString() {
    return "PreferredLanguagesRequest{"
         + "id=" + id + ", "
         + "preferredLanguage=" + preferredLanguage + ", "
         + "personaSettings=" + personaSettings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PreferredLanguagesRequest) {
      PreferredLanguagesRequest that = (PreferredLanguagesRequest) o;
      // Optional fields compare null-safely: two nulls match, while null against a value does not,
      // so create(id, "it") and create(id, "it", null) are equal.
      return (this.id.equals(that.id()))
           && ((this.preferredLanguage == null) ? (that.preferredLanguage() == null) : this.preferredLanguage.equals(that.preferredLanguage()))
           && ((this.personaSettings == null) ? (that.personaSettings() == null) : this.personaSettings.equals(that.personaSettings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // An absent optional field contributes 0 before the next multiply, so hashCode never
    // dereferences null.
    h$ ^= (preferredLanguage == null) ? 0 : preferredLanguage.hashCode();
    h$ *= 1000003;
    h$ ^= (personaSettings == null) ? 0 : personaSettings.hashCode();
    return h$;
  }

}
