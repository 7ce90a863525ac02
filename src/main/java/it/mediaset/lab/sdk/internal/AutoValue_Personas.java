/*
 * Generated value class for a persona: eight nullable fields (language, name, id, parental rating
 * list, avatar, type, short id and a settings JSON object) plus an isAdmin flag. It stores what
 * the constructor receives, with no builder and no validation. It provides accessors, null-safe
 * field-wise equality, hashing and a text form.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import java.util.List;

final class AutoValue_Personas extends Personas {

  private final String preferredLanguage;
  private final String name;
  private final String id;
  private final boolean isAdmin;
  /**
   * The constructor stores the list reference as passed, without copying it.
   */
  private final List<String> maxParentalRatings;
  private final String avatar;
  private final String type;
  private final String shortId;
  /**
   * Equality and hashing for this field defer to Gson's JsonObject, which compares the member
   * tree.
   */
  private final JsonObject personaSettings;

  public AutoValue_Personas(
      @Nullable String preferredLanguage,
      @Nullable String name,
      @Nullable String id,
      boolean isAdmin,
      @Nullable List<String> maxParentalRatings,
      @Nullable String avatar,
      @Nullable String type,
      @Nullable String shortId,
      @Nullable JsonObject personaSettings) {
    this.preferredLanguage = preferredLanguage;
    this.name = name;
    this.id = id;
    this.isAdmin = isAdmin;
    this.maxParentalRatings = maxParentalRatings;
    this.avatar = avatar;
    this.type = type;
    this.shortId = shortId;
    this.personaSettings = personaSettings;
  }

  @Nullable
  @Override
  public String preferredLanguage() {
    return preferredLanguage;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public boolean isAdmin() {
    return isAdmin;
  }

  @Nullable
  @Override
  public List<String> maxParentalRatings() {
    return maxParentalRatings;
  }

  @Nullable
  @Override
  public String avatar() {
    return avatar;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String shortId() {
    return shortId;
  }

  @Nullable
  @Override
  public JsonObject personaSettings() {
    return personaSettings;
  }

  /**
   * The text form includes all nine fields, so logging an instance writes out the settings object
   * and the rating list in full.
   */
  @Override
  public String toString() {
    return "Personas{"
        + "preferredLanguage=" + preferredLanguage + ", "
        + "name=" + name + ", "
        + "id=" + id + ", "
        + "isAdmin=" + isAdmin + ", "
        + "maxParentalRatings=" + maxParentalRatings + ", "
        + "avatar=" + avatar + ", "
        + "type=" + type + ", "
        + "shortId=" + shortId + ", "
        + "personaSettings=" + personaSettings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Personas) {
      Personas that = (Personas) o;
      // Each nullable field matches when both sides are null or equals holds, and isAdmin compares
      // as a plain boolean. The other side is read through its accessors, so any Personas subclass
      // compares by value.
      return (this.preferredLanguage == null ? that.preferredLanguage() == null : this.preferredLanguage.equals(that.preferredLanguage()))
          && (this.name == null ? that.name() == null : this.name.equals(that.name()))
          && (this.id == null ? that.id() == null : this.id.equals(that.id()))
          && this.isAdmin == that.isAdmin()
          && (this.maxParentalRatings == null ? that.maxParentalRatings() == null : this.maxParentalRatings.equals(that.maxParentalRatings()))
          && (this.avatar == null ? that.avatar() == null : this.avatar.equals(that.avatar()))
          && (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && (this.shortId == null ? that.shortId() == null : this.shortId.equals(that.shortId()))
          && (this.personaSettings == null ? that.personaSettings() == null : this.personaSettings.equals(that.personaSettings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme over all nine fields in declaration order, with
    // null counting as 0 and isAdmin as 1231 or 1237. Equal instances therefore always get the
    // same hash.
    int h = 1;
    h *= 1000003;
    h ^= (preferredLanguage == null) ? 0 : this.preferredLanguage.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.isAdmin ? 1231 : 1237;
    h *= 1000003;
    h ^= (maxParentalRatings == null) ? 0 : this.maxParentalRatings.hashCode();
    h *= 1000003;
    h ^= (avatar == null) ? 0 : this.avatar.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (shortId == null) ? 0 : this.shortId.hashCode();
    h *= 1000003;
    h ^= (personaSettings == null) ? 0 : this.personaSettings.hashCode();
    return h;
  }
}
