/*
 * Holds four Velnodex values, two Strings and two Booleans, in final fields set once by the
 * private constructor, which is reached through the nested Builder's build. Accessors return the
 * stored references, and toString, equals and hashCode walk the fields in declared order, treating
 * null as a value of its own.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Immutable Velnodex settings. All four fields are optional and may be null.
 */
@StrictClass
final class AutoValue_Velnodex extends Velnodex {
  private final @Nullable String playerProfile;
  private final @Nullable String policyId;
  private final @Nullable Boolean debug;
  private final @Nullable Boolean active;

  /**
   * Parameters pair by position: the two Strings and the two Booleans are adjacent, so swapping
   * either pair would compile and silently mix up values.
   */
  private AutoValue_Velnodex(
      @Nullable String playerProfile,
      @Nullable String policyId,
      @Nullable Boolean debug,
      @Nullable Boolean active) {
    this.playerProfile = playerProfile;
    this.policyId = policyId;
    this.debug = debug;
    this.active = active;
  }

  @Override
  @Nullable
  public String playerProfile() {
    return playerProfile;
  }

  @Override
  @Nullable
  public String policyId() {
    return policyId;
  }

  @Override
  @Nullable
  public Boolean debug() {
    return debug;
  }

  @Override
  @Nullable
  public Boolean active() {
    return active;
  }

  /**
   * Example: a build with only debug set to true prints Velnodex{playerProfile=null,
   * policyId=null, debug=true, active=null}.
   */
  @Override
  public String toString() {
    return "Velnodex{"
        + "playerProfile=" + playerProfile + ", "
        + "policyId=" + policyId + ", "
        + "debug=" + debug + ", "
        + "active=" + active
        + "}";
  }

  /**
   * The check is against any Velnodex through its accessors. Null matches only null, and Boolean
   * values compare by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Velnodex) {
      Velnodex that = (Velnodex) o;
      return (this.playerProfile == null ? that.playerProfile() == null : this.playerProfile.equals(that.playerProfile()))
           && (this.policyId == null ? that.policyId() == null : this.policyId.equals(that.policyId()))
           && (this.debug == null ? that.debug() == null : this.debug.equals(that.debug()))
           && (this.active == null ? that.active() == null : this.active.equals(that.active()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in the field's hash, or 0
    // for null; Boolean.TRUE hashes to 1231 and FALSE to 1237, so null, true and false each
    // contribute differently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (playerProfile == null) ? 0 : this.playerProfile.hashCode();
    h$ *= 1000003;
    h$ ^= (policyId == null) ? 0 : this.policyId.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : this.debug.hashCode();
    h$ *= 1000003;
    h$ ^= (active == null) ? 0 : this.active.hashCode();
    return h$;
  }

  /**
   * Checks no fields: build never throws, unset values stay null, and each build call yields a
   * fresh instance, so the Builder can be reused.
   */
  public static final class Builder extends Velnodex.Builder {
    private @Nullable String playerProfile;
    private @Nullable String policyId;
    private @Nullable Boolean debug;
    private @Nullable Boolean active;
    @Override
    public Velnodex.Builder playerProfile(@Nullable String playerProfile) {
      this.playerProfile = playerProfile;
      return this;
    }
    @Override
    public Velnodex.Builder policyId(@Nullable String policyId) {
      this.policyId = policyId;
      return this;
    }
    @Override
    public Velnodex.Builder debug(@Nullable Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Velnodex.Builder active(@Nullable Boolean active) {
      this.active = active;
      return this;
    }
    @Override
    public Velnodex build() {
      return new AutoValue_Velnodex(
          this.playerProfile,
          this.policyId,
          this.debug,
          this.active);
    }
  }

}
