/*
 * Immutable ID token with a non-null value, an expiration and an enriched flag. Instances are
 * built only through builder(), which supplies a default for enriched.
 */
package it.mediaset.lab.login.kit.model;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class RTILabIdToken {

  @NonNull
  public abstract String value();

  public abstract long expiration();

  public abstract boolean enriched();

  /**
   * Presetting enriched to false means a caller only has to set value and expiration before
   * build() succeeds.
   */
  public static Builder builder() {
    return new AutoValue_RTILabIdToken.Builder()
            .enriched(false);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder value(String value);

    public abstract Builder expiration(long expiration);

    public abstract Builder enriched(boolean enriched);

    public abstract RTILabIdToken build();
  }

}
