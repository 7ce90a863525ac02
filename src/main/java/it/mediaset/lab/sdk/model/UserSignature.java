/*
 * Abstract value type for a user's signature: required uid and signature strings and an optional
 * timestamp. builder() returns the concrete builder, whose build() throws IllegalStateException if
 * uid or signature was never set.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;

@AutoGson
@AutoValue
public abstract class UserSignature {
  public static Builder builder() {
    return new AutoValue_UserSignature.Builder();
  }

  public abstract String userUid();

  public abstract String signature();

  public abstract @Nullable String signatureTimestamp();

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract UserSignature build();

    public abstract Builder signatureTimestamp(String signatureTimestamp);

    public abstract Builder signature(String signature);

    public abstract Builder userUid(String userUid);
  }
}
