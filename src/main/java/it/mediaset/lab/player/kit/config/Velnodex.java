/*
 * Declares the Velnodex settings as four nullable accessors plus an abstract Builder; builder()
 * returns the concrete AutoValue_Velnodex.Builder, whose build produces an immutable
 * AutoValue_Velnodex. The abstract setter parameters carry no @Nullable, although the concrete
 * setters accept and store null.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.internal.annotation.AutoGson;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@AutoValue @AutoGson @StrictClass
@AutoValue.CopyAnnotations
public abstract class Velnodex {

  /**
   * Each call returns a new empty Builder, so separate callers never share builder state.
   */
  public static Builder builder() {
    return new AutoValue_Velnodex.Builder();
  }

  @Nullable
  public abstract String playerProfile();

  @Nullable
  public abstract String policyId();

  @Nullable
  public abstract Boolean debug();

  @Nullable
  public abstract Boolean active();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder playerProfile(String profile);

    public abstract Builder policyId(String policyId);

    public abstract Builder debug(Boolean debug);

    public abstract Builder active(Boolean active);

    public abstract Velnodex build();
  }

}
