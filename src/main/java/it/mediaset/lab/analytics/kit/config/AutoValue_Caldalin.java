/*
 * Immutable implementation of Caldalin holding fourteen configuration properties, of which only
 * trackId and trackDomain must be present. Instances come only from the nested Builder: callers
 * set properties through its chained setters, then build() checks the two required values and
 * passes every field to the private constructor. Once built, every field is final and is read
 * through the overriding accessors. equals, hashCode and toString all cover the same fourteen
 * properties in the same order, so equal objects hash alike.
 */
package it.mediaset.lab.analytics.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
final class AutoValue_Caldalin extends Caldalin {
  /**
   * Never null in a built instance: the Builder setter rejects null and build() refuses to run
   * while it is unset, which is why equals and hashCode call methods on it without a null check.
   */
  @Required
  private final String trackId;

  /**
   * Same guarantee as trackId, so it too is dereferenced directly in equals and hashCode.
   */
  @Required
  private final String trackDomain;

  /**
   * This field and every field below it may be null, meaning its Builder setter was never called
   * or was called with null; equals, hashCode and toString treat null as a value of its own.
   */
  private final String customerIdPrefix;

  private final String everId;

  private final Long requestInterval;

  private final Boolean batchSupportEnabled;

  private final Integer batchSupportSize;

  private final Boolean sendAppVersionInEveryRequest;

  private final Boolean enableUserMatching;

  private final Boolean shouldMigrate;

  private final Boolean enabled;

  private final Boolean videoEnabled;

  private final Boolean debug;

  private final Boolean sendRequestsNowAndCleanEnabled;

  /**
   * Private, so the only caller is Builder.build(), which has already checked the two required
   * arguments; the other twelve are stored as given, null included.
   */
  private AutoValue_Caldalin(
      String trackId,
      String trackDomain,
      @Nullable String customerIdPrefix,
      @Nullable String everId,
      @Nullable Long requestInterval,
      @Nullable Boolean batchSupportEnabled,
      @Nullable Integer batchSupportSize,
      @Nullable Boolean sendAppVersionInEveryRequest,
      @Nullable Boolean enableUserMatching,
      @Nullable Boolean shouldMigrate,
      @Nullable Boolean enabled,
      @Nullable Boolean videoEnabled,
      @Nullable Boolean debug,
      @Nullable Boolean sendRequestsNowAndCleanEnabled) {
    this.trackId = trackId;
    this.trackDomain = trackDomain;
    this.customerIdPrefix = customerIdPrefix;
    this.everId = everId;
    this.requestInterval = requestInterval;
    this.batchSupportEnabled = batchSupportEnabled;
    this.batchSupportSize = batchSupportSize;
    this.sendAppVersionInEveryRequest = sendAppVersionInEveryRequest;
    this.enableUserMatching = enableUserMatching;
    this.shouldMigrate = shouldMigrate;
    this.enabled = enabled;
    this.videoEnabled = videoEnabled;
    this.debug = debug;
    this.sendRequestsNowAndCleanEnabled = sendRequestsNowAndCleanEnabled;
  }

  @Nullable
  @Override
  public Boolean batchSupportEnabled() {
    return batchSupportEnabled;
  }

  @Nullable
  @Override
  public Integer batchSupportSize() {
    return batchSupportSize;
  }

  @Nullable
  @Override
  public String customerIdPrefix() {
    return customerIdPrefix;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Nullable
  @Override
  public Boolean enableUserMatching() {
    return enableUserMatching;
  }

  @Nullable
  @Override
  public Boolean enabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    // Fast path when an object is compared with itself.
    if (o == this) {
      return true;
    }
    // Accepts any Caldalin, not only this class, and compares every property through its accessor
    // so other subclasses compare equal on the same values.
    if (o instanceof Caldalin) {
      Caldalin that = (Caldalin) o;
      return trackId.equals(that.trackId())
          && trackDomain.equals(that.trackDomain())
          && (customerIdPrefix == null ? that.customerIdPrefix() == null : customerIdPrefix.equals(that.customerIdPrefix()))
          && (everId == null ? that.everId() == null : everId.equals(that.everId()))
          && (requestInterval == null ? that.requestInterval() == null : requestInterval.equals(that.requestInterval()))
          && (batchSupportEnabled == null ? that.batchSupportEnabled() == null : batchSupportEnabled.equals(that.batchSupportEnabled()))
          && (batchSupportSize == null ? that.batchSupportSize() == null : batchSupportSize.equals(that.batchSupportSize()))
          && (sendAppVersionInEveryRequest == null ? that.sendAppVersionInEveryRequest() == null : sendAppVersionInEveryRequest.equals(that.sendAppVersionInEveryRequest()))
          && (enableUserMatching == null ? that.enableUserMatching() == null : enableUserMatching.equals(that.enableUserMatching()))
          && (shouldMigrate == null ? that.shouldMigrate() == null : shouldMigrate.equals(that.shouldMigrate()))
          && (enabled == null ? that.enabled() == null : enabled.equals(that.enabled()))
          && (videoEnabled == null ? that.videoEnabled() == null : videoEnabled.equals(that.videoEnabled()))
          && (debug == null ? that.debug() == null : debug.equals(that.debug()))
          && (sendRequestsNowAndCleanEnabled == null ? that.sendRequestsNowAndCleanEnabled() == null : sendRequestsNowAndCleanEnabled.equals(that.sendRequestsNowAndCleanEnabled()));
    }
    // Anything that is not a Caldalin is unequal, including null, because instanceof is false for
    // null.
    return false;
  }

  @Nullable
  @Override
  public String everId() {
    return everId;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash, with null counting as 0; int overflow simply wraps. For example,
    // after the first multiply h$ is 1000003, and a trackId of "a" (hash 97) turns it into 1000003
    // ^ 97 = 999970 before the next multiply.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= trackId.hashCode();
    h$ *= 1000003;
    h$ ^= trackDomain.hashCode();
    h$ *= 1000003;
    h$ ^= (customerIdPrefix == null) ? 0 : customerIdPrefix.hashCode();
    h$ *= 1000003;
    h$ ^= (everId == null) ? 0 : everId.hashCode();
    h$ *= 1000003;
    h$ ^= (requestInterval == null) ? 0 : requestInterval.hashCode();
    h$ *= 1000003;
    h$ ^= (batchSupportEnabled == null) ? 0 : batchSupportEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (batchSupportSize == null) ? 0 : batchSupportSize.hashCode();
    h$ *= 1000003;
    h$ ^= (sendAppVersionInEveryRequest == null) ? 0 : sendAppVersionInEveryRequest.hashCode();
    h$ *= 1000003;
    h$ ^= (enableUserMatching == null) ? 0 : enableUserMatching.hashCode();
    h$ *= 1000003;
    h$ ^= (shouldMigrate == null) ? 0 : shouldMigrate.hashCode();
    h$ *= 1000003;
    h$ ^= (enabled == null) ? 0 : enabled.hashCode();
    h$ *= 1000003;
    h$ ^= (videoEnabled == null) ? 0 : videoEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (debug == null) ? 0 : debug.hashCode();
    h$ *= 1000003;
    h$ ^= (sendRequestsNowAndCleanEnabled == null) ? 0 : sendRequestsNowAndCleanEnabled.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public Long requestInterval() {
    return requestInterval;
  }

  @Nullable
  @Override
  public Boolean sendAppVersionInEveryRequest() {
    return sendAppVersionInEveryRequest;
  }

  @Nullable
  @Override
  public Boolean sendRequestsNowAndCleanEnabled() {
    return sendRequestsNowAndCleanEnabled;
  }

  @Nullable
  @Override
  public Boolean shouldMigrate() {
    return shouldMigrate;
  }

  @Override
  public String toString() {
    // Prints every property in constructor order, with unset values shown as the word null.
    return "Caldalin{"
        + "trackId=" + trackId + ", "
        + "trackDomain=" + trackDomain + ", "
        + "customerIdPrefix=" + customerIdPrefix + ", "
        + "everId=" + everId + ", "
        + "requestInterval=" + requestInterval + ", "
        + "batchSupportEnabled=" + batchSupportEnabled + ", "
        + "batchSupportSize=" + batchSupportSize + ", "
        + "sendAppVersionInEveryRequest=" + sendAppVersionInEveryRequest + ", "
        + "enableUserMatching=" + enableUserMatching + ", "
        + "shouldMigrate=" + shouldMigrate + ", "
        + "enabled=" + enabled + ", "
        + "videoEnabled=" + videoEnabled + ", "
        + "debug=" + debug + ", "
        + "sendRequestsNowAndCleanEnabled=" + sendRequestsNowAndCleanEnabled
        + "}";
  }

  @Required
  @Override
  public String trackDomain() {
    return trackDomain;
  }

  @Required
  @Override
  public String trackId() {
    return trackId;
  }

  @Nullable
  @Override
  public Boolean videoEnabled() {
    return videoEnabled;
  }

  /**
   * Mutable collector whose fields all start null, with each setter returning the same builder so
   * calls can be chained. build() can be called again after further changes, and each call makes a
   * new instance from the values held at that moment.
   */
  public static final class Builder extends Caldalin.Builder {
    private String trackId;
    private String trackDomain;
    private String customerIdPrefix;
    private String everId;
    private Long requestInterval;
    private Boolean batchSupportEnabled;
    private Integer batchSupportSize;
    private Boolean sendAppVersionInEveryRequest;
    private Boolean enableUserMatching;
    private Boolean shouldMigrate;
    private Boolean enabled;
    private Boolean videoEnabled;
    private Boolean debug;
    private Boolean sendRequestsNowAndCleanEnabled;
    /**
     * Optional setters like this one store null as given, which leaves the property unset in the
     * built object.
     */
    @Override
    public Caldalin.Builder batchSupportEnabled(Boolean batchSupportEnabled) {
      this.batchSupportEnabled = batchSupportEnabled;
      return this;
    }
    @Override
    public Caldalin.Builder batchSupportSize(Integer batchSupportSize) {
      this.batchSupportSize = batchSupportSize;
      return this;
    }
    @Override
    public Caldalin build() {
      // Collects the name of every unset required property so one exception reports all of them;
      // with neither set, the message reads "Missing required properties: trackId trackDomain".
      String missing = "";
      if (trackId == null) {
        missing += " trackId";
      }
      if (trackDomain == null) {
        missing += " trackDomain";
      }
      // An empty string means both required values were set, so construction is reached only past
      // this check.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Caldalin(
          this.trackId,
          this.trackDomain,
          this.customerIdPrefix,
          this.everId,
          this.requestInterval,
          this.batchSupportEnabled,
          this.batchSupportSize,
          this.sendAppVersionInEveryRequest,
          this.enableUserMatching,
          this.shouldMigrate,
          this.enabled,
          this.videoEnabled,
          this.debug,
          this.sendRequestsNowAndCleanEnabled);
    }
    @Override
    public Caldalin.Builder customerIdPrefix(String customerIdPrefix) {
      this.customerIdPrefix = customerIdPrefix;
      return this;
    }
    @Override
    public Caldalin.Builder debug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public Caldalin.Builder enableUserMatching(Boolean enableUserMatching) {
      this.enableUserMatching = enableUserMatching;
      return this;
    }
    @Override
    public Caldalin.Builder enabled(Boolean enabled) {
      this.enabled = enabled;
      return this;
    }
    @Override
    public Caldalin.Builder everId(String everId) {
      this.everId = everId;
      return this;
    }
    @Override
    public Caldalin.Builder requestInterval(Long requestInterval) {
      this.requestInterval = requestInterval;
      return this;
    }
    @Override
    public Caldalin.Builder sendAppVersionInEveryRequest(Boolean sendAppVersionInEveryRequest) {
      this.sendAppVersionInEveryRequest = sendAppVersionInEveryRequest;
      return this;
    }
    @Override
    public Caldalin.Builder sendRequestsNowAndCleanEnabled(Boolean sendRequestsNowAndCleanEnabled) {
      this.sendRequestsNowAndCleanEnabled = sendRequestsNowAndCleanEnabled;
      return this;
    }
    @Override
    public Caldalin.Builder shouldMigrate(Boolean shouldMigrate) {
      this.shouldMigrate = shouldMigrate;
      return this;
    }
    @Override
    public Caldalin.Builder trackDomain(String trackDomain) {
      // Fails at once on null, so a null value never reaches build(); leaving it unset is instead
      // caught there.
      if (trackDomain == null) {
        throw new NullPointerException("Null trackDomain");
      }
      this.trackDomain = trackDomain;
      return this;
    }
    @Override
    public Caldalin.Builder trackId(String trackId) {
      // Same early null check as trackDomain.
      if (trackId == null) {
        throw new NullPointerException("Null trackId");
      }
      this.trackId = trackId;
      return this;
    }
    @Override
    public Caldalin.Builder videoEnabled(Boolean videoEnabled) {
      this.videoEnabled = videoEnabled;
      return this;
    }
  }

}
