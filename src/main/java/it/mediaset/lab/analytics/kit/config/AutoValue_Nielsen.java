/*
 * Immutable Nielsen config whose five fields are all optional, made only through its Builder.
 * Neither the setters nor build check anything, so build never throws. equals and hashCode cover
 * all five fields, treating two nulls as equal.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Nielsen extends Nielsen {
  private final String appId;

  private final String sfCode;

  private final Boolean enabled;

  private final Boolean debug;

  private final Boolean videoEnabled;

  /**
   * Private; Builder.build is its only caller.
   */
  private AutoValue_Nielsen(
      @Nullable String appId,
      @Nullable String sfCode,
      @Nullable Boolean enabled,
      @Nullable Boolean debug,
      @Nullable Boolean videoEnabled) {
    this.appId = appId;
    this.sfCode = sfCode;
    this.enabled = enabled;
    this.debug = debug;
    this.videoEnabled = videoEnabled;
  }

  @Nullable
  @Override
  public String appId() {
    return appId;
  }

  @Nullable
  @Override
  public String sfCode() {
    return sfCode;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Nullable
  @Override
  public Boolean videoEnabled() {
    return videoEnabled;
  }

  @Override
  public String toString() {
    return "Nielsen{"
        + "appId=" + appId + ", "
        + "sfCode=" + sfCode + ", "
        + "enabled=" + enabled + ", "
        + "debug=" + debug + ", "
        + "videoEnabled=" + videoEnabled
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Nielsen and compares through its accessors, so a different implementation
    // holding the same values is equal to this one.
    if (o instanceof Nielsen) {
      Nielsen that = (Nielsen) o;
      return (appId == null ? that.appId() == null : appId.equals(that.appId()))
          && (sfCode == null ? that.sfCode() == null : sfCode.equals(that.sfCode()))
          && (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (debug == null ? that.debug() == null : debug.equals(that.debug()))
          && (videoEnabled == null ? that.videoEnabled() == null : videoEnabled.equals(that.videoEnabled()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field adds its hash after one more multiplication by 1000003, so an instance with only
    // enabled set to TRUE and one with only debug set to TRUE hash differently though each holds
    // one TRUE.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (appId == null) ? 0 : appId.hashCode();
    h$ *= 1000003;
    h$ ^= (sfCode == null) ? 0 : sfCode.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : debug.hashCode();
    h$ *= 1000003;
    h$ ^= (videoEnabled == null) ? 0 : videoEnabled.hashCode();
    return h$;
  }

  /**
   * Reusable: every build takes the current values, and setters called afterwards change only
   * later builds.
   */
  public static final class Builder extends Nielsen.Builder {
    private String appId;
    private String sfCode;
    private Boolean enabled;
    private Boolean debug;
    private Boolean videoEnabled;
    /**
     * Passing null clears a value set before.
     */
    @Override
    public Nielsen.Builder appId(String appId) {
      this.appId = appId;
      return this;
    }
    @Override
    public Nielsen.Builder sfCode(String sfCode) {
      this.sfCode = sfCode;
      return this;
    }
    @Override
    public Nielsen.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Nielsen.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Nielsen.Builder videoEnabled(Boolean videoEnabled) {
      this.videoEnabled = videoEnabled;
      return this;
    }
    /**
     * new Builder().build() with no setter called gives a Nielsen whose accessors all return null.
     */
    @Override
    public Nielsen build() {
      return new AutoValue_Nielsen(
          this.appId,
          this.sfCode,
          this.enabled,
          this.debug,
          this.videoEnabled);
    }
  }

}
