/*
 * Holds one immutable set of FreeWheel settings made of eighteen fields, each an Integer, String,
 * Boolean or Double that may be null. Values come in through the nested Builder: its setters store
 * values in mutable fields, and build passes them to the private constructor, after which the
 * instance's final fields never change. Accessors return the stored references, and toString,
 * equals and hashCode each walk all eighteen fields in the same declared order. Equality and
 * hashing treat null as a value of its own, so two instances with the same fields, nulls included,
 * are equal and hash alike.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

/**
 * Extends FreeWheel and answers each of its abstract accessors from a final field; the class is
 * package-private and final, so code outside the package sees it only through the FreeWheel type.
 */
@StrictClass
final class AutoValue_FreeWheel extends FreeWheel {
  /**
   * Each field stays null unless the Builder was given a value for it; nothing here substitutes a
   * default, so readers of the accessors must handle null themselves.
   */
  private final @Nullable Integer networkId;
  private final @Nullable String playerProfile;
  private final @Nullable Boolean testMode;
  private final @Nullable String serverUrl;
  private final @Nullable Integer livePrerollMaxDuration;
  private final @Nullable Integer livePrerollMinDuration;
  private final @Nullable Integer liveRequestDuration;
  /**
   * Marked deprecated yet still stored, printed and included in equals and hashCode like every
   * other field, so setting it changes equality and the hash.
   */
  private final @Nullable @Deprecated String serverSideSpaceId;
  /**
   * Doubles compare with Double.equals in equals, so NaN equals NaN here while 0.0 and -0.0
   * differ, unlike with the == operator.
   */
  private final @Nullable Double adCallTimeout;
  private final @Nullable Double adRendererTimeout;
  private final @Nullable Boolean skipAdsRestart;
  private final @Nullable Boolean skipAdsLive;
  private final @Nullable Integer gracePeriod;
  private final @Nullable Boolean useCustomVPAIDRenderer;
  private final @Nullable Boolean skipAdsVod;
  private final @Nullable String afid;
  private final @Nullable String sfid;
  private final @Nullable String afidClip;

  /**
   * Private, so instances come from Builder.build; the parameter order must match the argument
   * order there exactly, because neighbouring parameters share types (three Integers in a row,
   * then two Doubles, two Booleans and finally three Strings) and a swap would still compile.
   */
  private AutoValue_FreeWheel(
      @Nullable Integer networkId,
      @Nullable String playerProfile,
      @Nullable Boolean testMode,
      @Nullable String serverUrl,
      @Nullable Integer livePrerollMaxDuration,
      @Nullable Integer livePrerollMinDuration,
      @Nullable Integer liveRequestDuration,
      @Nullable @Deprecated String serverSideSpaceId,
      @Nullable Double adCallTimeout,
      @Nullable Double adRendererTimeout,
      @Nullable Boolean skipAdsRestart,
      @Nullable Boolean skipAdsLive,
      @Nullable Integer gracePeriod,
      @Nullable Boolean useCustomVPAIDRenderer,
      @Nullable Boolean skipAdsVod,
      @Nullable String afid,
      @Nullable String sfid,
      @Nullable String afidClip) {
    // Plain reference copies with no validation: nulls, negative durations or empty strings are
    // kept exactly as given.
    this.networkId = networkId;
    this.playerProfile = playerProfile;
    this.testMode = testMode;
    this.serverUrl = serverUrl;
    this.livePrerollMaxDuration = livePrerollMaxDuration;
    this.livePrerollMinDuration = livePrerollMinDuration;
    this.liveRequestDuration = liveRequestDuration;
    this.serverSideSpaceId = serverSideSpaceId;
    this.adCallTimeout = adCallTimeout;
    this.adRendererTimeout = adRendererTimeout;
    this.skipAdsRestart = skipAdsRestart;
    this.skipAdsLive = skipAdsLive;
    this.gracePeriod = gracePeriod;
    this.useCustomVPAIDRenderer = useCustomVPAIDRenderer;
    this.skipAdsVod = skipAdsVod;
    this.afid = afid;
    this.sfid = sfid;
    this.afidClip = afidClip;
  }

  /**
   * Accessors hand back the stored reference as is, null included; a caller unboxing an Integer,
   * Boolean or Double result into a primitive gets a NullPointerException when the field was never
   * set.
   */
  @Override
  @Nullable
  public Integer networkId() {
    return networkId;
  }

  @Override
  @Nullable
  public String playerProfile() {
    return playerProfile;
  }

  @Override
  @Nullable
  public Boolean testMode() {
    return testMode;
  }

  @Override
  @Nullable
  public String serverUrl() {
    return serverUrl;
  }

  @Override
  @Nullable
  public Integer livePrerollMaxDuration() {
    return livePrerollMaxDuration;
  }

  @Override
  @Nullable
  public Integer livePrerollMinDuration() {
    return livePrerollMinDuration;
  }

  @Override
  @Nullable
  public Integer liveRequestDuration() {
    return liveRequestDuration;
  }

  @Override
  @Nullable
  public @Deprecated String serverSideSpaceId() {
    return serverSideSpaceId;
  }

  @Override
  @Nullable
  public Double adCallTimeout() {
    return adCallTimeout;
  }

  @Override
  @Nullable
  public Double adRendererTimeout() {
    return adRendererTimeout;
  }

  @Override
  @Nullable
  public Boolean skipAdsRestart() {
    return skipAdsRestart;
  }

  @Override
  @Nullable
  public Boolean skipAdsLive() {
    return skipAdsLive;
  }

  @Override
  @Nullable
  public Integer gracePeriod() {
    return gracePeriod;
  }

  @Override
  @Nullable
  public Boolean useCustomVPAIDRenderer() {
    return useCustomVPAIDRenderer;
  }

  @Override
  @Nullable
  public Boolean skipAdsVod() {
    return skipAdsVod;
  }

  @Override
  @Nullable
  public String afid() {
    return afid;
  }

  @Override
  @Nullable
  public String sfid() {
    return sfid;
  }

  @Override
  @Nullable
  public String afidClip() {
    return afidClip;
  }

  /**
   * Labels the output FreeWheel rather than with the concrete class name and prints unset fields
   * as the word null, e.g. a build with only networkId set to 5 starts FreeWheel{networkId=5,
   * playerProfile=null, and so on. Every field is printed, so any value placed in afid, sfid or
   * serverUrl appears wherever this string is logged.
   */
  @Override
  public String toString() {
    return "FreeWheel{"
        + "networkId=" + networkId + ", "
        + "playerProfile=" + playerProfile + ", "
        + "testMode=" + testMode + ", "
        + "serverUrl=" + serverUrl + ", "
        + "livePrerollMaxDuration=" + livePrerollMaxDuration + ", "
        + "livePrerollMinDuration=" + livePrerollMinDuration + ", "
        + "liveRequestDuration=" + liveRequestDuration + ", "
        + "serverSideSpaceId=" + serverSideSpaceId + ", "
        + "adCallTimeout=" + adCallTimeout + ", "
        + "adRendererTimeout=" + adRendererTimeout + ", "
        + "skipAdsRestart=" + skipAdsRestart + ", "
        + "skipAdsLive=" + skipAdsLive + ", "
        + "gracePeriod=" + gracePeriod + ", "
        + "useCustomVPAIDRenderer=" + useCustomVPAIDRenderer + ", "
        + "skipAdsVod=" + skipAdsVod + ", "
        + "afid=" + afid + ", "
        + "sfid=" + sfid + ", "
        + "afidClip=" + afidClip
        + "}";
  }

  /**
   * Accepts any FreeWheel, not only this class, and reads the other side through its accessors, so
   * a different FreeWheel implementation reporting the same eighteen values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field walk when an instance is compared with itself.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to false without throwing.
    if (o instanceof FreeWheel) {
      FreeWheel that = (FreeWheel) o;
      // Each term treats two nulls as equal and a null against a value as unequal; the && chain
      // stops at the first differing field.
      return (this.networkId == null ? that.networkId() == null : this.networkId.equals(that.networkId()))
           && (this.playerProfile == null ? that.playerProfile() == null : this.playerProfile.equals(that.playerProfile()))
           && (this.testMode == null ? that.testMode() == null : this.testMode.equals(that.testMode()))
           && (this.serverUrl == null ? that.serverUrl() == null : this.serverUrl.equals(that.serverUrl()))
           && (this.livePrerollMaxDuration == null ? that.livePrerollMaxDuration() == null : this.livePrerollMaxDuration.equals(that.livePrerollMaxDuration()))
           && (this.livePrerollMinDuration == null ? that.livePrerollMinDuration() == null : this.livePrerollMinDuration.equals(that.livePrerollMinDuration()))
           && (this.liveRequestDuration == null ? that.liveRequestDuration() == null : this.liveRequestDuration.equals(that.liveRequestDuration()))
           && (this.serverSideSpaceId == null ? that.serverSideSpaceId() == null : this.serverSideSpaceId.equals(that.serverSideSpaceId()))
           && (this.adCallTimeout == null ? that.adCallTimeout() == null : this.adCallTimeout.equals(that.adCallTimeout()))
           && (this.adRendererTimeout == null ? that.adRendererTimeout() == null : this.adRendererTimeout.equals(that.adRendererTimeout()))
           && (this.skipAdsRestart == null ? that.skipAdsRestart() == null : this.skipAdsRestart.equals(that.skipAdsRestart()))
           && (this.skipAdsLive == null ? that.skipAdsLive() == null : this.skipAdsLive.equals(that.skipAdsLive()))
           && (this.gracePeriod == null ? that.gracePeriod() == null : this.gracePeriod.equals(that.gracePeriod()))
           && (this.useCustomVPAIDRenderer == null ? that.useCustomVPAIDRenderer() == null : this.useCustomVPAIDRenderer.equals(that.useCustomVPAIDRenderer()))
           && (this.skipAdsVod == null ? that.skipAdsVod() == null : this.skipAdsVod.equals(that.skipAdsVod()))
           && (this.afid == null ? that.afid() == null : this.afid.equals(that.afid()))
           && (this.sfid == null ? that.sfid() == null : this.sfid.equals(that.sfid()))
           && (this.afidClip == null ? that.afidClip() == null : this.afidClip.equals(that.afidClip()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for every field, multiplies by 1000003 and XORs in the field's hash, with
    // null contributing 0. Worked first step: 1 * 1000003 = 1000003, then networkId 5 (Integer
    // hash 5) gives 1000003 ^ 5 = 1000006. Later multiplications overflow int and wrap, which the
    // result tolerates.
    int h$ = 1;
    h$ *= 1000003;
    // Null contributes 0 and Integer 0 also hashes to 0, so null and 0 give the same hash here
    // while equals still tells them apart.
    h$ ^= (networkId == null) ? 0 : this.networkId.hashCode();
    h$ *= 1000003;
    h$ ^= (playerProfile == null) ? 0 : this.playerProfile.hashCode();
    h$ *= 1000003;
    h$ ^= (testMode == null) ? 0 : this.testMode.hashCode();
    h$ *= 1000003;
    h$ ^= (serverUrl == null) ? 0 : this.serverUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (livePrerollMaxDuration == null) ? 0 : this.livePrerollMaxDuration.hashCode();
    h$ *= 1000003;
    h$ ^= (livePrerollMinDuration == null) ? 0 : this.livePrerollMinDuration.hashCode();
    h$ *= 1000003;
    h$ ^= (liveRequestDuration == null) ? 0 : this.liveRequestDuration.hashCode();
    h$ *= 1000003;
    // The deprecated field still feeds the hash, which keeps hashCode consistent with equals,
    // since equals compares it too.
    h$ ^= (serverSideSpaceId == null) ? 0 : this.serverSideSpaceId.hashCode();
    h$ *= 1000003;
    h$ ^= (adCallTimeout == null) ? 0 : this.adCallTimeout.hashCode();
    h$ *= 1000003;
    h$ ^= (adRendererTimeout == null) ? 0 : this.adRendererTimeout.hashCode();
    h$ *= 1000003;
    h$ ^= (skipAdsRestart == null) ? 0 : this.skipAdsRestart.hashCode();
    h$ *= 1000003;
    h$ ^= (skipAdsLive == null) ? 0 : this.skipAdsLive.hashCode();
    h$ *= 1000003;
    h$ ^= (gracePeriod == null) ? 0 : this.gracePeriod.hashCode();
    h$ *= 1000003;
    h$ ^= (useCustomVPAIDRenderer == null) ? 0 : this.useCustomVPAIDRenderer.hashCode();
    h$ *= 1000003;
    h$ ^= (skipAdsVod == null) ? 0 : this.skipAdsVod.hashCode();
    h$ *= 1000003;
    h$ ^= (afid == null) ? 0 : this.afid.hashCode();
    h$ *= 1000003;
    h$ ^= (sfid == null) ? 0 : this.sfid.hashCode();
    h$ *= 1000003;
    h$ ^= (afidClip == null) ? 0 : this.afidClip.hashCode();
    // Equal instances yield equal results because equals and hashCode cover the same fields with
    // the same null rule.
    return h$;
  }

  /**
   * Mutable and not synchronized; all fields start null and build checks nothing, so an empty
   * Builder yields an instance whose accessors all return null. A new field needs a Builder field
   * and setter, a constructor parameter, an accessor and entries in toString, equals and hashCode,
   * or its value is silently dropped from one of them.
   */
  public static final class Builder extends FreeWheel.Builder {
    private @Nullable Integer networkId;
    private @Nullable String playerProfile;
    private @Nullable Boolean testMode;
    private @Nullable String serverUrl;
    private @Nullable Integer livePrerollMaxDuration;
    private @Nullable Integer livePrerollMinDuration;
    private @Nullable Integer liveRequestDuration;
    private @Nullable @Deprecated String serverSideSpaceId;
    private @Nullable Double adCallTimeout;
    private @Nullable Double adRendererTimeout;
    private @Nullable Boolean skipAdsRestart;
    private @Nullable Boolean skipAdsLive;
    private @Nullable Integer gracePeriod;
    private @Nullable Boolean useCustomVPAIDRenderer;
    private @Nullable Boolean skipAdsVod;
    private @Nullable String afid;
    private @Nullable String sfid;
    private @Nullable String afidClip;
    /**
     * Each setter overwrites any earlier value, null clears it, and it returns this typed as
     * FreeWheel.Builder so calls can be chained.
     */
    @Override
    public FreeWheel.Builder networkId(@Nullable Integer networkId) {
      this.networkId = networkId;
      return this;
    }
    @Override
    public FreeWheel.Builder playerProfile(@Nullable String playerProfile) {
      this.playerProfile = playerProfile;
      return this;
    }
    @Override
    public FreeWheel.Builder testMode(@Nullable Boolean testMode) {
      this.testMode = testMode;
      return this;
    }
    @Override
    public FreeWheel.Builder serverUrl(@Nullable String serverUrl) {
      this.serverUrl = serverUrl;
      return this;
    }
    @Override
    public FreeWheel.Builder livePrerollMaxDuration(@Nullable Integer livePrerollMaxDuration) {
      this.livePrerollMaxDuration = livePrerollMaxDuration;
      return this;
    }
    @Override
    public FreeWheel.Builder livePrerollMinDuration(@Nullable Integer livePrerollMinDuration) {
      this.livePrerollMinDuration = livePrerollMinDuration;
      return this;
    }
    @Override
    public FreeWheel.Builder liveRequestDuration(@Nullable Integer liveRequestDuration) {
      this.liveRequestDuration = liveRequestDuration;
      return this;
    }
    @Override
    public FreeWheel.Builder serverSideSpaceId(@Nullable @Deprecated String serverSideSpaceId) {
      this.serverSideSpaceId = serverSideSpaceId;
      return this;
    }
    @Override
    public FreeWheel.Builder adCallTimeout(@Nullable Double adCallTimeout) {
      this.adCallTimeout = adCallTimeout;
      return this;
    }
    @Override
    public FreeWheel.Builder adRendererTimeout(@Nullable Double adRendererTimeout) {
      this.adRendererTimeout = adRendererTimeout;
      return this;
    }
    @Override
    public FreeWheel.Builder skipAdsRestart(@Nullable Boolean skipAdsRestart) {
      this.skipAdsRestart = skipAdsRestart;
      return this;
    }
    @Override
    public FreeWheel.Builder skipAdsLive(@Nullable Boolean skipAdsLive) {
      this.skipAdsLive = skipAdsLive;
      return this;
    }
    @Override
    public FreeWheel.Builder gracePeriod(@Nullable Integer gracePeriod) {
      this.gracePeriod = gracePeriod;
      return this;
    }
    @Override
    public FreeWheel.Builder useCustomVPAIDRenderer(@Nullable Boolean useCustomVPAIDRenderer) {
      this.useCustomVPAIDRenderer = useCustomVPAIDRenderer;
      return this;
    }
    @Override
    public FreeWheel.Builder skipAdsVod(@Nullable Boolean skipAdsVod) {
      this.skipAdsVod = skipAdsVod;
      return this;
    }
    @Override
    public FreeWheel.Builder afid(@Nullable String afid) {
      this.afid = afid;
      return this;
    }
    @Override
    public FreeWheel.Builder sfid(@Nullable String sfid) {
      this.sfid = sfid;
      return this;
    }
    @Override
    public FreeWheel.Builder afidClip(@Nullable String afidClip) {
      this.afidClip = afidClip;
      return this;
    }
    /**
     * Builds a new instance from the current values on every call, so one Builder can produce
     * several instances and later setter calls do not change instances already built.
     */
    @Override
    public FreeWheel build() {
      return new AutoValue_FreeWheel(
          this.networkId,
          this.playerProfile,
          this.testMode,
          this.serverUrl,
          this.livePrerollMaxDuration,
          this.livePrerollMinDuration,
          this.liveRequestDuration,
          this.serverSideSpaceId,
          this.adCallTimeout,
          this.adRendererTimeout,
          this.skipAdsRestart,
          this.skipAdsLive,
          this.gracePeriod,
          this.useCustomVPAIDRenderer,
          this.skipAdsVod,
          this.afid,
          this.sfid,
          this.afidClip);
    }
  }

}
