/*
 * Holds a player-kit configuration of twenty-five values in final fields, created through the
 * nested Builder and compared by value. Callers fill the Builder through chained setters and then
 * call build. build checks that youbora is present and passes the collected values, plus null for
 * the three values the Builder has no field for, to the private constructor. After that the
 * instance only hands its fields back through accessors, and toString, equals and hashCode each
 * walk all twenty-five fields in the same order. youbora is the only field that is dereferenced
 * without a null check, so the Builder's checks must keep it non-null.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.player.kit.config.FreeWheel;
import it.mediaset.lab.player.kit.config.LocalizedStrings;
import it.mediaset.lab.player.kit.config.Smil;
import it.mediaset.lab.player.kit.config.StreamingSettings;
import it.mediaset.lab.player.kit.config.SuperRestart;
import it.mediaset.lab.player.kit.config.Velnodex;
import it.mediaset.lab.player.kit.config.Youbora;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.Map;

/**
 * Final subclass of RTILabPlayerKitConfig. Because the constructor is private, instances can only
 * be made by the nested Builder, and all state is set once there.
 */
@StrictClass
final class AutoValue_RTILabPlayerKitConfig extends RTILabPlayerKitConfig {

  /**
   * Never null in an instance made by build, because both setYoubora and build reject null. equals
   * and hashCode call methods on it directly, relying on that rule.
   */
  @Required
  private final Youbora youbora;
  private final Boolean debug;
  private final Boolean castEnabled;
  private final LocalizedStrings localizedStrings;
  private final String abLabel;
  private final Boolean dynamicAdvActive;
  private final String dynamicAdvUrl;
  private final Long endWithNextTimeout;
  private final Long nowNextRefreshInterval;
  private final String mediaSelectorRules;
  private final Long bingeStartAt;
  private final Long bingeDuration;
  private final Long progressInterval;
  private final Integer preAdvCountdown;
  private final Velnodex velnodex;
  private final FreeWheel freeWheel;
  private final Smil smil;
  private final String filmstripUrl;
  @Deprecated
  @Nullable
  private final String defaultNetworkMarkerUrl;
  /**
   * Nested map from an outer key to an inner key to a flag. The reference given to the Builder is
   * stored as is, so this config's equality and hash follow whatever the map contains at the
   * moment they are called.
   */
  private final Map<String, Map<String, Boolean>> skinFeatures;
  private final Integer inactivityThreshold;
  private final StreamingSettings streamingSettings;
  private final String networkMarkerUrl;
  private final SuperRestart superRestart;
  private final String skinPreset;

  /**
   * Parameters follow the field order, and build passes arguments by position. Adding or
   * reordering a field means changing both this list and the call in build. Otherwise values of
   * the same type, such as the several Long or String ones, silently land in the wrong fields.
   */
  private AutoValue_RTILabPlayerKitConfig(
      Youbora youbora,
      @Nullable Boolean debug,
      @Nullable Boolean castEnabled,
      @Nullable LocalizedStrings localizedStrings,
      @Nullable String abLabel,
      @Nullable Boolean dynamicAdvActive,
      @Nullable String dynamicAdvUrl,
      @Nullable Long endWithNextTimeout,
      @Nullable Long nowNextRefreshInterval,
      @Nullable String mediaSelectorRules,
      @Nullable Long bingeStartAt,
      @Nullable Long bingeDuration,
      @Nullable Long progressInterval,
      @Nullable Integer preAdvCountdown,
      @Nullable Velnodex velnodex,
      @Nullable FreeWheel freeWheel,
      @Nullable Smil smil,
      @Nullable String filmstripUrl,
      @Nullable String defaultNetworkMarkerUrl,
      @Nullable Map<String, Map<String, Boolean>> skinFeatures,
      @Nullable Integer inactivityThreshold,
      @Nullable StreamingSettings streamingSettings,
      @Nullable String networkMarkerUrl,
      @Nullable SuperRestart superRestart,
      @Nullable String skinPreset) {
    // Plain assignments with no checks of their own. The non-null rule for youbora depends
    // entirely on the only caller, build.
    this.youbora = youbora;
    this.debug = debug;
    this.castEnabled = castEnabled;
    this.localizedStrings = localizedStrings;
    this.abLabel = abLabel;
    this.dynamicAdvActive = dynamicAdvActive;
    this.dynamicAdvUrl = dynamicAdvUrl;
    this.endWithNextTimeout = endWithNextTimeout;
    this.nowNextRefreshInterval = nowNextRefreshInterval;
    this.mediaSelectorRules = mediaSelectorRules;
    this.bingeStartAt = bingeStartAt;
    this.bingeDuration = bingeDuration;
    this.progressInterval = progressInterval;
    this.preAdvCountdown = preAdvCountdown;
    this.velnodex = velnodex;
    this.freeWheel = freeWheel;
    this.smil = smil;
    this.filmstripUrl = filmstripUrl;
    this.defaultNetworkMarkerUrl = defaultNetworkMarkerUrl;
    this.skinFeatures = skinFeatures;
    this.inactivityThreshold = inactivityThreshold;
    this.streamingSettings = streamingSettings;
    this.networkMarkerUrl = networkMarkerUrl;
    this.superRestart = superRestart;
    this.skinPreset = skinPreset;
  }

  @Required
  @Override
  public Youbora youbora() {
    return youbora;
  }

  @Nullable
  @Override
  public Boolean debug() {
    return debug;
  }

  @Nullable
  @Override
  public Boolean castEnabled() {
    return castEnabled;
  }

  @Nullable
  @Override
  public LocalizedStrings localizedStrings() {
    return localizedStrings;
  }

  @Nullable
  @Override
  public String abLabel() {
    return abLabel;
  }

  @Nullable
  @Override
  public Boolean dynamicAdvActive() {
    return dynamicAdvActive;
  }

  @Nullable
  @Override
  public String dynamicAdvUrl() {
    return dynamicAdvUrl;
  }

  @Nullable
  @Override
  public Long endWithNextTimeout() {
    return endWithNextTimeout;
  }

  @Nullable
  @Override
  public Long nowNextRefreshInterval() {
    return nowNextRefreshInterval;
  }

  @Nullable
  @Override
  public String mediaSelectorRules() {
    return mediaSelectorRules;
  }

  @Nullable
  @Override
  public Long bingeStartAt() {
    return bingeStartAt;
  }

  @Nullable
  @Override
  public Long bingeDuration() {
    return bingeDuration;
  }

  @Nullable
  @Override
  public Long progressInterval() {
    return progressInterval;
  }

  @Nullable
  @Override
  public Integer preAdvCountdown() {
    return preAdvCountdown;
  }

  @Nullable
  @Override
  public Velnodex velnodex() {
    return velnodex;
  }

  @Nullable
  @Override
  public FreeWheel freeWheel() {
    return freeWheel;
  }

  @Nullable
  @Override
  public Smil smil() {
    return smil;
  }

  @Nullable
  @Override
  public String filmstripUrl() {
    return filmstripUrl;
  }

  @Deprecated
  @Nullable
  @Override
  public String defaultNetworkMarkerUrl() {
    return defaultNetworkMarkerUrl;
  }

  /**
   * Returns the stored map itself, not a copy. A caller that changes it also changes this config's
   * equals and hashCode results.
   */
  @Nullable
  @Override
  public Map<String, Map<String, Boolean>> skinFeatures() {
    return skinFeatures;
  }

  @Nullable
  @Override
  public Integer inactivityThreshold() {
    return inactivityThreshold;
  }

  @Nullable
  @Override
  public StreamingSettings streamingSettings() {
    return streamingSettings;
  }

  @Nullable
  @Override
  public String networkMarkerUrl() {
    return networkMarkerUrl;
  }

  @Nullable
  @Override
  public SuperRestart superRestart() {
    return superRestart;
  }

  @Nullable
  @Override
  public String skinPreset() {
    return skinPreset;
  }

  /**
   * Lists every field in declaration order as name=value. Null values print as the text null, and
   * nested objects use their own toString. A config with only youbora set therefore prints
   * debug=null, castEnabled=null and so on.
   */
  @Override
  public String toString() {
    return "RTILabPlayerKitConfig{"
        + "youbora=" + youbora + ", "
        + "debug=" + debug + ", "
        + "castEnabled=" + castEnabled + ", "
        + "localizedStrings=" + localizedStrings + ", "
        + "abLabel=" + abLabel + ", "
        + "dynamicAdvActive=" + dynamicAdvActive + ", "
        + "dynamicAdvUrl=" + dynamicAdvUrl + ", "
        + "endWithNextTimeout=" + endWithNextTimeout + ", "
        + "nowNextRefreshInterval=" + nowNextRefreshInterval + ", "
        + "mediaSelectorRules=" + mediaSelectorRules + ", "
        + "bingeStartAt=" + bingeStartAt + ", "
        + "bingeDuration=" + bingeDuration + ", "
        + "progressInterval=" + progressInterval + ", "
        + "preAdvCountdown=" + preAdvCountdown + ", "
        + "velnodex=" + velnodex + ", "
        + "freeWheel=" + freeWheel + ", "
        + "smil=" + smil + ", "
        + "filmstripUrl=" + filmstripUrl + ", "
        + "defaultNetworkMarkerUrl=" + defaultNetworkMarkerUrl + ", "
        + "skinFeatures=" + skinFeatures + ", "
        + "inactivityThreshold=" + inactivityThreshold + ", "
        + "streamingSettings=" + streamingSettings + ", "
        + "networkMarkerUrl=" + networkMarkerUrl + ", "
        + "superRestart=" + superRestart + ", "
        + "skinPreset=" + skinPreset
        + "}";
  }

  /**
   * Value equality over all twenty-five fields. The other object is read through its accessors
   * rather than its fields, so any RTILabPlayerKitConfig with the same values compares equal,
   * whatever its concrete class.
   */
  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the field walk when an instance is compared with itself.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) falls through to return false without touching
    // any field.
    if (o instanceof RTILabPlayerKitConfig) {
      RTILabPlayerKitConfig that = (RTILabPlayerKitConfig) o;
      // Each nullable field counts as equal when both sides are null, or when this side's equals
      // accepts the other's value. youbora is compared without a null test because a built
      // instance always has one. The && chain stops at the first field that differs.
      return this.youbora.equals(that.youbora())
          && (this.debug == null ? that.debug() == null : this.debug.equals(that.debug()))
          && (this.castEnabled == null ? that.castEnabled() == null : this.castEnabled.equals(that.castEnabled()))
          && (this.localizedStrings == null ? that.localizedStrings() == null : this.localizedStrings.equals(that.localizedStrings()))
          && (this.abLabel == null ? that.abLabel() == null : this.abLabel.equals(that.abLabel()))
          && (this.dynamicAdvActive == null ? that.dynamicAdvActive() == null : this.dynamicAdvActive.equals(that.dynamicAdvActive()))
          && (this.dynamicAdvUrl == null ? that.dynamicAdvUrl() == null : this.dynamicAdvUrl.equals(that.dynamicAdvUrl()))
          && (this.endWithNextTimeout == null ? that.endWithNextTimeout() == null : this.endWithNextTimeout.equals(that.endWithNextTimeout()))
          && (this.nowNextRefreshInterval == null ? that.nowNextRefreshInterval() == null : this.nowNextRefreshInterval.equals(that.nowNextRefreshInterval()))
          && (this.mediaSelectorRules == null ? that.mediaSelectorRules() == null : this.mediaSelectorRules.equals(that.mediaSelectorRules()))
          && (this.bingeStartAt == null ? that.bingeStartAt() == null : this.bingeStartAt.equals(that.bingeStartAt()))
          && (this.bingeDuration == null ? that.bingeDuration() == null : this.bingeDuration.equals(that.bingeDuration()))
          && (this.progressInterval == null ? that.progressInterval() == null : this.progressInterval.equals(that.progressInterval()))
          && (this.preAdvCountdown == null ? that.preAdvCountdown() == null : this.preAdvCountdown.equals(that.preAdvCountdown()))
          && (this.velnodex == null ? that.velnodex() == null : this.velnodex.equals(that.velnodex()))
          && (this.freeWheel == null ? that.freeWheel() == null : this.freeWheel.equals(that.freeWheel()))
          && (this.smil == null ? that.smil() == null : this.smil.equals(that.smil()))
          && (this.filmstripUrl == null ? that.filmstripUrl() == null : this.filmstripUrl.equals(that.filmstripUrl()))
          && (this.defaultNetworkMarkerUrl == null ? that.defaultNetworkMarkerUrl() == null : this.defaultNetworkMarkerUrl.equals(that.defaultNetworkMarkerUrl()))
          && (this.skinFeatures == null ? that.skinFeatures() == null : this.skinFeatures.equals(that.skinFeatures()))
          && (this.inactivityThreshold == null ? that.inactivityThreshold() == null : this.inactivityThreshold.equals(that.inactivityThreshold()))
          && (this.streamingSettings == null ? that.streamingSettings() == null : this.streamingSettings.equals(that.streamingSettings()))
          && (this.networkMarkerUrl == null ? that.networkMarkerUrl() == null : this.networkMarkerUrl.equals(that.networkMarkerUrl()))
          && (this.superRestart == null ? that.superRestart() == null : this.superRestart.equals(that.superRestart()))
          && (this.skinPreset == null ? that.skinPreset() == null : this.skinPreset.equals(that.skinPreset()));
    }
    // Reached for null and for any object that is not an RTILabPlayerKitConfig.
    return false;
  }

  /**
   * Mixes the field hashes in the same order that equals checks them, multiplying by 1000003
   * before each XOR so that a value's position affects the result. Equal configs therefore give
   * equal hashes, as the contract with equals requires.
   */
  @Override
  public int hashCode() {
    // Worked start: h$ begins at 1 and becomes 1000003 after the first multiply. If youbora's hash
    // were 5, the XOR would give 1000006, which the next multiply spreads further; products beyond
    // the int range wrap around silently.
    int h$ = 1;
    h$ *= 1000003;
    // No null test here; a null youbora would throw NullPointerException, which build prevents.
    h$ ^= this.youbora.hashCode();
    h$ *= 1000003;
    // A null field mixes in 0, but the multiply before it still runs, so every hash takes exactly
    // twenty-five steps no matter which values are absent.
    h$ ^= (debug == null) ? 0 : this.debug.hashCode();
    h$ *= 1000003;
    h$ ^= (castEnabled == null) ? 0 : this.castEnabled.hashCode();
    h$ *= 1000003;
    h$ ^= (localizedStrings == null) ? 0 : this.localizedStrings.hashCode();
    h$ *= 1000003;
    h$ ^= (abLabel == null) ? 0 : this.abLabel.hashCode();
    h$ *= 1000003;
    h$ ^= (dynamicAdvActive == null) ? 0 : this.dynamicAdvActive.hashCode();
    h$ *= 1000003;
    h$ ^= (dynamicAdvUrl == null) ? 0 : this.dynamicAdvUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (endWithNextTimeout == null) ? 0 : this.endWithNextTimeout.hashCode();
    h$ *= 1000003;
    h$ ^= (nowNextRefreshInterval == null) ? 0 : this.nowNextRefreshInterval.hashCode();
    h$ *= 1000003;
    h$ ^= (mediaSelectorRules == null) ? 0 : this.mediaSelectorRules.hashCode();
    h$ *= 1000003;
    h$ ^= (bingeStartAt == null) ? 0 : this.bingeStartAt.hashCode();
    h$ *= 1000003;
    h$ ^= (bingeDuration == null) ? 0 : this.bingeDuration.hashCode();
    h$ *= 1000003;
    h$ ^= (progressInterval == null) ? 0 : this.progressInterval.hashCode();
    h$ *= 1000003;
    h$ ^= (preAdvCountdown == null) ? 0 : this.preAdvCountdown.hashCode();
    h$ *= 1000003;
    h$ ^= (velnodex == null) ? 0 : this.velnodex.hashCode();
    h$ *= 1000003;
    h$ ^= (freeWheel == null) ? 0 : this.freeWheel.hashCode();
    h$ *= 1000003;
    h$ ^= (smil == null) ? 0 : this.smil.hashCode();
    h$ *= 1000003;
    h$ ^= (filmstripUrl == null) ? 0 : this.filmstripUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (defaultNetworkMarkerUrl == null) ? 0 : this.defaultNetworkMarkerUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (skinFeatures == null) ? 0 : this.skinFeatures.hashCode();
    h$ *= 1000003;
    h$ ^= (inactivityThreshold == null) ? 0 : this.inactivityThreshold.hashCode();
    h$ *= 1000003;
    h$ ^= (streamingSettings == null) ? 0 : this.streamingSettings.hashCode();
    h$ *= 1000003;
    h$ ^= (networkMarkerUrl == null) ? 0 : this.networkMarkerUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (superRestart == null) ? 0 : this.superRestart.hashCode();
    h$ *= 1000003;
    h$ ^= (skinPreset == null) ? 0 : this.skinPreset.hashCode();
    return h$;
  }

  /**
   * Mutable collector of values before build. Its fields are public, so they can also be set
   * directly without the setters. One Builder can be built more than once, and each call gives a
   * new config holding the values current at that moment.
   */
  public static final class Builder extends RTILabPlayerKitConfig.Builder {
    /**
     * Starts null, and build refuses to proceed while it stays null.
     */
    public Youbora youbora;
    public Boolean debug;
    public Boolean castEnabled;
    public LocalizedStrings localizedStrings;
    public Boolean dynamicAdvActive;
    public String dynamicAdvUrl;
    public Long endWithNextTimeout;
    public Long nowNextRefreshInterval;
    public Long bingeStartAt;
    public Long bingeDuration;
    public Long progressInterval;
    public Integer preAdvCountdown;
    public Velnodex velnodex;
    public FreeWheel freeWheel;
    public Smil smil;
    public String filmstripUrl;
    public Map skinFeatures;
    public Integer inactivityThreshold;
    public StreamingSettings streamingSettings;
    public String networkMarkerUrl;
    public SuperRestart superRestart;
    public String skinPreset;
    @Override
    public final RTILabPlayerKitConfig.Builder setYoubora(Youbora youbora) {
      // Fails at the point of the call, with the message Null youbora, rather than waiting for
      // build.
      if (youbora == null) {
        throw new NullPointerException("Null youbora");
      }
      this.youbora = youbora;
      return this;
    }
    /**
     * The remaining setters accept null, which leaves or resets that value as absent. Each returns
     * this for chaining, as in setYoubora(y).setDebug(true).build().
     */
    @Override
    public final RTILabPlayerKitConfig.Builder setDebug(Boolean debug) {
      this.debug = debug;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setCastEnabled(Boolean castEnabled) {
      this.castEnabled = castEnabled;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setLocalizedStrings(LocalizedStrings localizedStrings) {
      this.localizedStrings = localizedStrings;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setDynamicAdvActive(Boolean dynamicAdvActive) {
      this.dynamicAdvActive = dynamicAdvActive;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setDynamicAdvUrl(String dynamicAdvUrl) {
      this.dynamicAdvUrl = dynamicAdvUrl;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setEndWithNextTimeout(Long endWithNextTimeout) {
      this.endWithNextTimeout = endWithNextTimeout;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setNowNextRefreshInterval(Long nowNextRefreshInterval) {
      this.nowNextRefreshInterval = nowNextRefreshInterval;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setBingeStartAt(Long bingeStartAt) {
      this.bingeStartAt = bingeStartAt;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setBingeDuration(Long bingeDuration) {
      this.bingeDuration = bingeDuration;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setProgressInterval(Long progressInterval) {
      this.progressInterval = progressInterval;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setPreAdvCountdown(Integer preAdvCountdown) {
      this.preAdvCountdown = preAdvCountdown;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setVelnodex(Velnodex velnodex) {
      this.velnodex = velnodex;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setFreeWheel(FreeWheel freeWheel) {
      this.freeWheel = freeWheel;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setSmil(Smil smil) {
      this.smil = smil;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setFilmstripUrl(String filmstripUrl) {
      this.filmstripUrl = filmstripUrl;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setSkinFeatures(Map skinFeatures) {
      this.skinFeatures = skinFeatures;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setInactivityThreshold(Integer inactivityThreshold) {
      this.inactivityThreshold = inactivityThreshold;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setStreamingSettings(StreamingSettings streamingSettings) {
      this.streamingSettings = streamingSettings;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setNetworkMarkerUrl(String networkMarkerUrl) {
      this.networkMarkerUrl = networkMarkerUrl;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setSuperRestart(SuperRestart superRestart) {
      this.superRestart = superRestart;
      return this;
    }
    @Override
    public final RTILabPlayerKitConfig.Builder setSkinPreset(String skinPreset) {
      this.skinPreset = skinPreset;
      return this;
    }
    /**
     * Checks the required value and then creates the config from the current field values. Setter
     * calls made afterwards replace only the Builder's fields, so configs already built keep the
     * references they were given.
     */
    @Override
    public final RTILabPlayerKitConfig build() {
      // Each missing required name is appended with a leading space. With youbora absent, the
      // message reads Missing required properties: youbora.
      String missing = "";
      // Needed even though setYoubora rejects null, because the field starts as null when
      // setYoubora was never called and can be cleared directly since it is public.
      if (this.youbora == null) {
        missing += " youbora";
      }
      if (!missing.isEmpty()) {
        // Nothing is created when this is thrown, and the Builder keeps its state, so a caller can
        // set youbora and call build again.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // abLabel, mediaSelectorRules and defaultNetworkMarkerUrl are not settable and are always null
      return new AutoValue_RTILabPlayerKitConfig(
          this.youbora,
          this.debug,
          this.castEnabled,
          this.localizedStrings,
          null,
          this.dynamicAdvActive,
          this.dynamicAdvUrl,
          this.endWithNextTimeout,
          this.nowNextRefreshInterval,
          null,
          this.bingeStartAt,
          this.bingeDuration,
          this.progressInterval,
          this.preAdvCountdown,
          this.velnodex,
          this.freeWheel,
          this.smil,
          this.filmstripUrl,
          null,
          this.skinFeatures,
          this.inactivityThreshold,
          this.streamingSettings,
          this.networkMarkerUrl,
          this.superRestart,
          this.skinPreset);
    }
  }

}
