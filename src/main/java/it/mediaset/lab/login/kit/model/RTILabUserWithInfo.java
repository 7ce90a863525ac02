/*
 * Immutable bundle of user, signature, ID token, session-refresh time and account-info TTL. All
 * properties except the TTL may be null.
 */
package it.mediaset.lab.login.kit.model;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserSignature;

@AutoGson
@AutoValue
public abstract class RTILabUserWithInfo {

  @Nullable
  public abstract RTILabUser user();

  @Nullable
  public abstract UserSignature signature();

  /**
   * This property is a primitive long and is never null. Instances from builder() hold -1 here
   * unless the caller sets a value.
   */
  public abstract long accountInfoTtl();

  @Nullable
  public abstract RTILabIdToken idToken();

  @Nullable
  public abstract Long lastRefreshTimeUserSession();

  /**
   * Presetting accountInfoTtl to -1 satisfies build()'s only required-property check, so a builder
   * with nothing else set still builds.
   */
  public static Builder builder() {
    return new AutoValue_RTILabUserWithInfo.Builder()
        .accountInfoTtl(-1L);
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder user(@Nullable RTILabUser user);

    public abstract Builder signature(@Nullable UserSignature signature);

    public abstract Builder accountInfoTtl(long accountInfoTtl);

    public abstract Builder idToken(@Nullable RTILabIdToken idToken);

    public abstract Builder lastRefreshTimeUserSession(@Nullable Long lastRefreshTimeUserSession);

    public abstract RTILabUserWithInfo build();
  }

}
