/*
 * Immutable implementation of Tealium with three required strings, account, profile and
 * environment, and two optional flags, enabled and debug. The nested Builder gathers values,
 * rejecting null for each required string as soon as it is set, and build() refuses to create an
 * instance until all three are present. equals, hashCode and toString cover the same five
 * properties in the same order.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Tealium extends Tealium {
  /**
   * account, profile and environment are never null in a built instance, which lets equals and
   * hashCode dereference them directly.
   */
  @Required
  private final String account;

  @Required
  private final String profile;

  @Required
  private final String environment;

  /**
   * Optional; null when the Builder never received a value or received null.
   */
  private final Boolean enabled;

  private final Boolean debug;

  private AutoValue_Tealium(
      String account,
      String profile,
      String environment,
      @Nullable Boolean enabled,
      @Nullable Boolean debug) {
    this.account = account;
    this.profile = profile;
    this.environment = environment;
    this.enabled = enabled;
    this.debug = debug;
  }

  @Required
  @Override
  public String account() {
    return account;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Required
  @Override
  public String environment() {
    return environment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Tealium and compares through its accessors, so an object of another Tealium
    // subclass with the same five values is equal.
    if (o instanceof Tealium) {
      Tealium that = (Tealium) o;
      return account.equals(that.account())
          && profile.equals(that.profile())
          && environment.equals(that.environment())
          && (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (debug == null ? that.debug() == null : debug.equals(that.debug()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003-then-XOR scheme over the five properties, with a null flag adding
    // 0, so equal objects produce equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= account.hashCode();
    h$ *= 1000003;
    h$ ^= profile.hashCode();
    h$ *= 1000003;
    h$ ^= environment.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : debug.hashCode();
    return h$;
  }

  @Required
  @Override
  public String profile() {
    return profile;
  }

  @Override
  public String toString() {
    return "Tealium{"
        + "account=" + account + ", "
        + "profile=" + profile + ", "
        + "environment=" + environment + ", "
        + "enabled=" + enabled + ", "
        + "debug=" + debug
        + "}";
  }

  public static final class Builder extends Tealium.Builder {
    private String account;
    private String profile;
    private String environment;
    private Boolean enabled;
    private Boolean debug;
    @Override
    public Tealium.Builder account(String account) {
      // Null is refused here rather than stored, so an unset account can only be reported by
      // build().
      if (account == null) {
        throw new NullPointerException("Null account");
      }
      this.account = account;
      return this;
    }
    @Override
    public Tealium build() {
      // Unset required names are appended in the order account, profile, environment; with only
      // profile set, the message is "Missing required properties: account environment".
      String missing = "";
      if (account == null) {
        missing += " account";
      }
      if (profile == null) {
        missing += " profile";
      }
      if (environment == null) {
        missing += " environment";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Tealium(
          this.account,
          this.profile,
          this.environment,
          this.enabled,
          this.debug);
    }
    @Override
    public Tealium.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Tealium.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Tealium.Builder environment(String environment) {
      if (environment == null) {
        throw new NullPointerException("Null environment");
      }
      this.environment = environment;
      return this;
    }
    @Override
    public Tealium.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
  }

}
