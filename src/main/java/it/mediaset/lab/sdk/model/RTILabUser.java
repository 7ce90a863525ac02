/*
 * Value type for a user profile: identity, contact and demographic strings, account and preference
 * maps, and six boolean status flags. builder() returns the concrete builder with all six flags
 * already set to false, so callers set only the flags that are true. uid is the only String
 * property not marked @Nullable. displayName() picks a name to show from firstName and falls back
 * to username.
 */
package it.mediaset.lab.sdk.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

import java.util.Map;

@AutoGson
@AutoValue
public abstract class RTILabUser {
  /**
   * Writes the builder's flag fields directly, so build() gets false for any flag the caller never
   * set instead of leaving it unset.
   */
  public static Builder builder() {
    AutoValue_RTILabUser.Builder builder = new AutoValue_RTILabUser.Builder();
    Boolean bool = Boolean.FALSE;
    builder.isActive = bool;
    builder.isVerified = bool;
    builder.isLockedOut = bool;
    builder.isRegistered = bool;
    builder.isProfilingConsentGranted = bool;
    builder.isTosPayGranted = bool;
    return builder;
  }

  public abstract @Nullable Map<String, Object> accountData();

  public abstract @Nullable Integer age();

  public abstract @Nullable String airshipUID();

  public abstract @Nullable String birthDate();

  public abstract @Nullable String city();

  public abstract @Nullable
  @Deprecated String mdsUserId();

  public abstract @Nullable String email();

  public abstract @Nullable String encryptedEmail();

  public abstract @Nullable String encryptedUserId();

  public abstract @Nullable String firstName();

  public abstract @Nullable String gender();

  public abstract @Nullable String hometown();

  /**
   * Primitive, so it is never null; it is false unless set otherwise on a builder obtained from
   * builder().
   */
  public abstract boolean isActive();

  public abstract boolean isLockedOut();

  public abstract boolean isProfilingConsentGranted();

  public abstract boolean isRegistered();

  public abstract boolean isTosPayGranted();

  public abstract boolean isVerified();

  public abstract @Nullable String lastName();

  @Deprecated
  public abstract @Nullable String mdsppid();

  public abstract @Nullable String photoURL();

  public abstract @Nullable Map<String, Object> preferences();

  public abstract @Nullable String profileURL();

  public abstract @Nullable String provincia();

  public abstract @Nullable String loginProvider();

  public abstract @Nullable String thumbnailURL();

  public abstract String uid();

  public abstract @Nullable String username();

  /**
   * TextUtils.isEmpty treats both null and "" as empty. With firstName "" and username "user1" the
   * result is "user1". The result is still null when both are empty or null.
   */
  public @Nullable String displayName() {
    if (TextUtils.isEmpty(firstName())) {
      return username();
    }
    return firstName();
  }

  /**
   * builder() returns AutoValue_RTILabUser.Builder, the implementation of this abstract builder.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract RTILabUser build();

    public abstract Builder accountData(Map<String, Object> value);

    public abstract Builder age(Integer value);

    public abstract Builder airshipUID(String value);

    public abstract Builder birthDate(String value);

    public abstract Builder city(String value);

    public abstract Builder email(String value);

    public abstract Builder encryptedEmail(String value);

    public abstract Builder encryptedUserId(String value);

    public abstract Builder firstName(String value);

    public abstract Builder gender(String value);

    public abstract Builder hometown(String value);

    public abstract Builder isActive(boolean value);

    public abstract Builder isLockedOut(boolean value);

    public abstract Builder isProfilingConsentGranted(boolean value);

    public abstract Builder isRegistered(boolean value);

    public abstract Builder isTosPayGranted(boolean value);

    public abstract Builder isVerified(boolean value);

    public abstract Builder lastName(String value);

    public abstract Builder loginProvider(String value);

    public abstract Builder mdsUserId(String value);

    public abstract Builder mdsppid(String value);

    public abstract Builder photoURL(String value);

    public abstract Builder preferences(Map<String, Object> value);

    public abstract Builder profileURL(String value);

    public abstract Builder provincia(String value);

    public abstract Builder thumbnailURL(String value);

    public abstract Builder uid(String value);

    public abstract Builder username(String value);
  }

}
