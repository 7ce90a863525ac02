/*
 * Base settings for an ad provider, filled through a self-typed builder and copied into final
 * fields when a subclass's build calls this constructor. Every option is a boxed or String value,
 * so an option whose setter was never called stays null, and its accessor returns null rather than
 * a default.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public abstract class AdProviderConfig {
  private final Boolean testMode;
  private final Boolean skipAdsRestart;
  private final Boolean skipAdsLive;
  private final Boolean skipAdsVod;
  private final Boolean enabled;
  /**
   * Integer rather than int, so an unset grace period stays distinguishable from zero.
   */
  private final Integer gracePeriod;
  @Required
  private final String serverUrl;
  private final String daiNetworkCode;
  private final Boolean daiEnabled;

  /**
   * Values are read from the builder at this moment, so later setter calls on the same builder do
   * not change an object already built.
   */
  public AdProviderConfig(@NonNull Builder<?> builder) {
    testMode = builder.testMode;
    skipAdsRestart = builder.skipAdsRestart;
    skipAdsLive = builder.skipAdsLive;
    skipAdsVod = builder.skipAdsVod;
    enabled = builder.enabled;
    gracePeriod = builder.gracePeriod;
    serverUrl = builder.serverUrl;
    daiNetworkCode = builder.daiNetworkCode;
    daiEnabled = builder.daiEnabled;
  }

  /**
   * Each Boolean accessor returns null for an unset option, so callers must treat null separately
   * from false.
   */
  @Nullable public Boolean testMode() {
    return testMode;
  }

  @Nullable public Boolean skipAdsRestart() {
    return skipAdsRestart;
  }

  @Nullable public Boolean skipAdsLive() {
    return skipAdsLive;
  }

  @Nullable public Boolean skipAdsVod() {
    return skipAdsVod;
  }

  @Nullable public Boolean enabled() {
    return enabled;
  }

  @Nullable public Integer gracePeriod() {
    return gracePeriod;
  }

  @NonNull public String serverUrl() {
    return serverUrl;
  }

  @Nullable public String daiNetworkCode() {
    return daiNetworkCode;
  }

  @Nullable public Boolean daiEnabled() {
    return daiEnabled;
  }

  /**
   * T is the concrete builder type. Returning (T) this keeps subclass setters reachable in a chain
   * such as enabled(true).serverUrl(url).
   */
  public static abstract class Builder<T extends Builder<? extends Builder<T>>> {
    private Boolean testMode;
    private Boolean skipAdsRestart;
    private Boolean skipAdsLive;
    private Boolean skipAdsVod;
    private Boolean enabled;
    private Integer gracePeriod;
    private String serverUrl;
    private String daiNetworkCode;
    private Boolean daiEnabled;

    public T testMode(Boolean testMode) {
      this.testMode = testMode;
      return (T) this;
    }

    public T skipAdsRestart(Boolean skipAdsRestart) {
      this.skipAdsRestart = skipAdsRestart;
      return (T) this;
    }

    public T skipAdsLive(Boolean skipAdsLive) {
      this.skipAdsLive = skipAdsLive;
      return (T) this;
    }

    public T skipAdsVod(Boolean skipAdsVod) {
      this.skipAdsVod = skipAdsVod;
      return (T) this;
    }

    public T enabled(Boolean enabled) {
      this.enabled = enabled;
      return (T) this;
    }

    public T gracePeriod(Integer gracePeriod) {
      this.gracePeriod = gracePeriod;
      return (T) this;
    }

    public T serverUrl(@Nullable String serverUrl) {
      this.serverUrl = serverUrl;
      return (T) this;
    }

    public T daiNetworkCode(@Nullable String daiNetworkCode) {
      this.daiNetworkCode = daiNetworkCode;
      return (T) this;
    }

    public T daiEnabled(Boolean daiEnabled) {
      this.daiEnabled = daiEnabled;
      return (T) this;
    }

    public abstract AdProviderConfig build();
  }
}
