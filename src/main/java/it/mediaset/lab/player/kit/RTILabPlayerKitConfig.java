/*
 * Immutable player configuration. A Builder with public mutable fields and chaining setters
 * collects the values, and build() hands the builder to the constructor, which copies each value
 * into a final field read through a same-named accessor. Most values are boxed or object types
 * left null when never set, so null means "not configured" rather than false or zero. Youbora,
 * country and adConfig are marked @Required and returned as @NonNull; the other accessors are
 * @Nullable.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.mediaset.lab.player.kit.config.AdConfig;
import it.mediaset.lab.player.kit.config.LocalizedStrings;
import it.mediaset.lab.player.kit.config.Smil;
import it.mediaset.lab.player.kit.config.StreamingSettings;
import it.mediaset.lab.player.kit.config.SuperRestart;
import it.mediaset.lab.player.kit.config.Youbora;
import it.mediaset.lab.sdk.internal.RTILabBaseKitConfig;
import it.mediaset.lab.sdk.internal.annotation.Required;
import it.mediaset.lab.sdk.internal.annotation.StrictClass;

import java.util.Map;

/**
 * Player configuration descriptor.
 */
@StrictClass
public class RTILabPlayerKitConfig extends RTILabBaseKitConfig {

    /**
     * Marked required, yet the constructor copies it without a null check, so setting it on the
     * builder is up to the caller.
     */
    @Required
    private final Youbora youbora;
    /**
     * Boxed Boolean, null when unset; unboxing it directly, as in if (config.debug()), throws
     * NullPointerException, so callers test it with Boolean.TRUE.equals or a null check. The same
     * holds for every Boolean field below.
     */
    private final Boolean debug;
    private final Boolean castEnabled;
    private final LocalizedStrings localizedStrings;
    private final String abLabel;
    private final Boolean dynamicAdvActive;
    private final String dynamicAdvUrl;
    /**
     * Boxed Long, null when unset; assigning it to a primitive long throws NullPointerException in
     * that case. The same holds for the other Long fields.
     */
    private final Long endWithNextTimeout;
    private final Long nowNextRefreshInterval;
    private final String mediaSelectorRules;
    private final Long bingeStartAt;
    private final Long bingeDuration;
    private final Long progressInterval;
    /**
     * Boxed Integer, null when unset, like inactivityThreshold.
     */
    private final Integer preAdvCountdown;
    private final Smil smil;
    private final String filmstripUrl;
    private final String defaultNetworkMarkerUrl;
    /**
     * Nested map from a String key to an inner map of String to Boolean flags. It is the builder's
     * map reference itself, not a copy.
     */
    private final Map<String, Map<String, Boolean>> skinFeatures;
    private final Integer inactivityThreshold;
    private final StreamingSettings streamingSettings;
    private final String networkMarkerUrl;
    private final SuperRestart superRestart;
    private final String skinPreset;
    private final String languageCode;
    private final Boolean disableVideoAdv;
    private final Boolean disableAdditionalAdv;
    @Required
    private final String country;
    private final Boolean disableLiveGeoRestriction;
    /**
     * Required as well, and also copied without a null check.
     */
    @Required
    private final AdConfig adConfig;

    /**
     * Copies each builder field by reference. Later changes to builder fields don't reach this
     * instance, but mutable objects such as the skinFeatures map are shared with the builder.
     */
    public RTILabPlayerKitConfig(@NonNull Builder builder) {
        this.youbora = builder.youbora;
        this.debug = builder.debug;
        this.castEnabled = builder.castEnabled;
        this.localizedStrings = builder.localizedStrings;
        // abLabel has no builder counterpart and is fixed to null, as are mediaSelectorRules and
        // defaultNetworkMarkerUrl below, so their accessors return null for every instance.
        this.abLabel = null;
        this.dynamicAdvActive = builder.dynamicAdvActive;
        this.dynamicAdvUrl = builder.dynamicAdvUrl;
        this.endWithNextTimeout = builder.endWithNextTimeout;
        this.nowNextRefreshInterval = builder.nowNextRefreshInterval;
        this.mediaSelectorRules = null;
        this.bingeStartAt = builder.bingeStartAt;
        this.bingeDuration = builder.bingeDuration;
        this.progressInterval = builder.progressInterval;
        this.preAdvCountdown = builder.preAdvCountdown;
        this.smil = builder.smil;
        this.filmstripUrl = builder.filmstripUrl;
        this.defaultNetworkMarkerUrl = null;
        // The builder's raw Map is assigned to the typed field by unchecked conversion, so wrong
        // key or value types show up only when entries are read.
        this.skinFeatures = builder.skinFeatures;
        this.inactivityThreshold = builder.inactivityThreshold;
        this.streamingSettings = builder.streamingSettings;
        this.networkMarkerUrl = builder.networkMarkerUrl;
        this.superRestart = builder.superRestart;
        this.skinPreset = builder.skinPreset;
        this.languageCode = builder.languageCode;
        this.disableVideoAdv = builder.disableVideoAdv;
        this.disableAdditionalAdv = builder.disableAdditionalAdv;
        this.country = builder.country;
        this.disableLiveGeoRestriction = builder.disableLiveGeoRestriction;
        this.adConfig = builder.adConfig;
    }

    @Nullable
    public String abLabel() {
        return abLabel;
    }

    @NonNull
    public AdConfig adConfig() {
        return adConfig;
    }

    @Nullable
    public Long bingeDuration() {
        return bingeDuration;
    }

    @Nullable
    public Long bingeStartAt() {
        return bingeStartAt;
    }

    @Nullable
    public Boolean castEnabled() {
        return castEnabled;
    }

    /**
     * Non-null only if the builder set country before build().
     */
    @NonNull
    public String country() {
        return country;
    }

    @Nullable
    public Boolean debug() {
        return debug;
    }

    /**
     * Deprecated and null for every instance built here; networkMarkerUrl() returns the builder's
     * marker URL.
     */
    @Nullable
    @Deprecated
    public String defaultNetworkMarkerUrl() {
        return defaultNetworkMarkerUrl;
    }

    @Nullable
    public Boolean disableAdditionalAdv() {
        return disableAdditionalAdv;
    }

    @Nullable
    public Boolean disableLiveGeoRestriction() {
        return disableLiveGeoRestriction;
    }


    @Nullable
    public Boolean disableVideoAdv() {
        return disableVideoAdv;
    }

    @Nullable
    public Boolean dynamicAdvActive() {
        return dynamicAdvActive;
    }

    @Nullable
    public String dynamicAdvUrl() {
        return dynamicAdvUrl;
    }

    @Nullable
    public Long endWithNextTimeout() {
        return endWithNextTimeout;
    }

    @Nullable
    public String filmstripUrl() {
        return filmstripUrl;
    }

    @Nullable
    public Integer inactivityThreshold() {
        return inactivityThreshold;
    }

    @Nullable
    public String languageCode() {
        return languageCode;
    }

    @Nullable
    public LocalizedStrings localizedStrings() {
        return localizedStrings;
    }

    /**
     * Null for every instance, since the constructor assigns null.
     */
    @Nullable
    public String mediaSelectorRules() {
        return mediaSelectorRules;
    }

    @Nullable
    public String networkMarkerUrl() {
        return networkMarkerUrl;
    }

    @Nullable
    public Long nowNextRefreshInterval() {
        return nowNextRefreshInterval;
    }

    @Nullable
    public Integer preAdvCountdown() {
        return preAdvCountdown;
    }

    @Nullable
    public Long progressInterval() {
        return progressInterval;
    }


    /**
     * Returns the stored map itself, so a caller that changes it changes it for every holder of
     * this config and for the builder it came from.
     */
    @Nullable
    public Map<String, Map<String, Boolean>> skinFeatures() {
        return skinFeatures;
    }

    @Nullable
    public String skinPreset() {
        return skinPreset;
    }

    @Nullable
    public Smil smil() {
        return smil;
    }

    @Nullable
    public StreamingSettings streamingSettings() {
        return streamingSettings;
    }

    @Nullable
    public SuperRestart superRestart() {
        return superRestart;
    }

    /**
     * One-line dump built by string concatenation; null fields print as "null" and String fields
     * are wrapped in single quotes.
     */
    @Override
    @NonNull
    public String toString() {
        return "RTILabPlayerKitConfigBase{" +
                "youbora=" + youbora +
                ", debug=" + debug +
                ", castEnabled=" + castEnabled +
                ", localizedStrings=" + localizedStrings +
                ", abLabel='" + abLabel + '\'' +
                ", dynamicAdvActive=" + dynamicAdvActive +
                ", dynamicAdvUrl='" + dynamicAdvUrl + '\'' +
                ", endWithNextTimeout=" + endWithNextTimeout +
                ", nowNextRefreshInterval=" + nowNextRefreshInterval +
                ", mediaSelectorRules='" + mediaSelectorRules + '\'' +
                ", bingeStartAt=" + bingeStartAt +
                ", bingeDuration=" + bingeDuration +
                ", progressInterval=" + progressInterval +
                ", preAdvCountdown=" + preAdvCountdown +
                ", smil=" + smil +
                ", filmstripUrl='" + filmstripUrl + '\'' +
                ", defaultNetworkMarkerUrl='" + defaultNetworkMarkerUrl + '\'' +
                ", skinFeatures=" + skinFeatures +
                ", inactivityThreshold=" + inactivityThreshold +
                ", streamingSettings=" + streamingSettings +
                ", networkMarkerUrl='" + networkMarkerUrl + '\'' +
                ", superRestart=" + superRestart +
                ", skinPreset='" + skinPreset + '\'' +
                ", languageCode='" + languageCode + '\'' +
                ", disableVideoAdv='" + disableVideoAdv + '\'' +
                ", disableAdditionalAdv='" + disableAdditionalAdv + '\'' +
                ", country='" + country + '\'' +
                ", adConfig='" + adConfig + '\'' +
                '}';
    }

    /**
     * Non-null only if the builder set youbora before build().
     */
    @NonNull
    public Youbora youbora() {
        return youbora;
    }

    /**
     * Mutable collector whose fields are public, so they can be set directly or through the
     * chaining setters. No setter and not build() validates anything, and one builder can produce
     * several configs.
     */
    public static class Builder {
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
        public Smil smil;
        public String filmstripUrl;
        /**
         * Raw Map: the compiler checks no key or value types on this field or its setter.
         */
        public Map skinFeatures;
        public Integer inactivityThreshold;
        public StreamingSettings streamingSettings;
        public String networkMarkerUrl;
        public SuperRestart superRestart;
        public String skinPreset;
        public String languageCode;
        public Boolean disableVideoAdv;
        public Boolean disableAdditionalAdv;
        public String country;
        public Boolean disableLiveGeoRestriction;
        public AdConfig adConfig;

        // Fluent setters, one a field, as the app's PlayerKitConfig chains them.

        public Builder youbora(Youbora youbora) {
            this.youbora = youbora;
            return this;
        }

        public Builder debug(Boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder castEnabled(Boolean castEnabled) {
            this.castEnabled = castEnabled;
            return this;
        }

        public Builder localizedStrings(LocalizedStrings localizedStrings) {
            this.localizedStrings = localizedStrings;
            return this;
        }

        public Builder dynamicAdvActive(Boolean dynamicAdvActive) {
            this.dynamicAdvActive = dynamicAdvActive;
            return this;
        }

        public Builder dynamicAdvUrl(String dynamicAdvUrl) {
            this.dynamicAdvUrl = dynamicAdvUrl;
            return this;
        }

        public Builder endWithNextTimeout(Long endWithNextTimeout) {
            this.endWithNextTimeout = endWithNextTimeout;
            return this;
        }

        public Builder nowNextRefreshInterval(Long nowNextRefreshInterval) {
            this.nowNextRefreshInterval = nowNextRefreshInterval;
            return this;
        }

        public Builder bingeStartAt(Long bingeStartAt) {
            this.bingeStartAt = bingeStartAt;
            return this;
        }

        public Builder bingeDuration(Long bingeDuration) {
            this.bingeDuration = bingeDuration;
            return this;
        }

        public Builder progressInterval(Long progressInterval) {
            this.progressInterval = progressInterval;
            return this;
        }

        public Builder preAdvCountdown(Integer preAdvCountdown) {
            this.preAdvCountdown = preAdvCountdown;
            return this;
        }

        public Builder smil(Smil smil) {
            this.smil = smil;
            return this;
        }

        public Builder filmstripUrl(String filmstripUrl) {
            this.filmstripUrl = filmstripUrl;
            return this;
        }

        public Builder skinFeatures(Map skinFeatures) {
            this.skinFeatures = skinFeatures;
            return this;
        }

        public Builder inactivityThreshold(Integer inactivityThreshold) {
            this.inactivityThreshold = inactivityThreshold;
            return this;
        }

        public Builder streamingSettings(StreamingSettings streamingSettings) {
            this.streamingSettings = streamingSettings;
            return this;
        }

        public Builder networkMarkerUrl(String networkMarkerUrl) {
            this.networkMarkerUrl = networkMarkerUrl;
            return this;
        }

        public Builder superRestart(SuperRestart superRestart) {
            this.superRestart = superRestart;
            return this;
        }

        public Builder skinPreset(String skinPreset) {
            this.skinPreset = skinPreset;
            return this;
        }

        public Builder disableVideoAdv(Boolean disableVideoAdv) {
            this.disableVideoAdv = disableVideoAdv;
            return this;
        }

        public Builder disableAdditionalAdv(Boolean disableAdditionalAdv) {
            this.disableAdditionalAdv = disableAdditionalAdv;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableLiveGeoRestriction(Boolean disableLiveGeoRestriction) {
            this.disableLiveGeoRestriction = disableLiveGeoRestriction;
            return this;
        }

        public Builder adConfig(AdConfig adConfig) {
            this.adConfig = adConfig;
            return this;
        }

        /** The language code of the player's texts. */
        public Builder language(String languageCode) {
            // Stored as languageCode and read back through the config's languageCode().
            this.languageCode = languageCode;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values; nothing is reset, so a
         * reused builder carries every earlier setting into the next build.
         */
        public RTILabPlayerKitConfig build() {
            return new RTILabPlayerKitConfig(this);
        }
    }
}
