/*
 * Immutable settings for FreeWheel ad requests: network id, ad server URL, profile, site section,
 * app name, user agent, asset id, call and renderer timeouts, a VPAID renderer flag, and an
 * optional live slot configuration. The live getters read through the nested SlotConfiguration.
 * The grace period and the DMP campaign ids are fixed values.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FreeWheelConfig {

    /**
     * Declared as a boxed Integer, but it is filled from an int parameter, so it is never null
     * here.
     */
    public final Integer networkId;
    public final @NonNull String adServerUrl;
    public final @Nullable String serverProfile;
    public final @Nullable SlotConfiguration liveSlotConfiguration;
    public final double adCallTimeout;
    public final double adRendererTimeout;
    public final @Nullable String appName;
    public final @Nullable String siteSectionId;
    public final @Nullable String userAgent;
    public final @Nullable String assetId;
    public final boolean useCustomVpaidRenderer;

    /**
     * The parameter order differs from the field order. serverProfile comes before adserverUrl,
     * and both are Strings, so swapping them still compiles. The flag useCustomVpaidRenderer also
     * comes before siteSectionId.
     */
    public FreeWheelConfig(final int networkId,
                           final @Nullable String serverProfile,
                           final @NonNull String adserverUrl,
                           final @Nullable SlotConfiguration liveSlotConfiguration,
                           final @Nullable String appName,
                           final double adCallTimeout,
                           final double adRendererTimeout,
                           final boolean useCustomVpaidRenderer,
                           final @Nullable String siteSectionId,
                           final @Nullable String userAgent,
                           final @Nullable String assetId) {

        this.networkId = networkId;
        this.adServerUrl = adserverUrl;
        this.serverProfile = serverProfile;
        this.liveSlotConfiguration = liveSlotConfiguration;
        this.adCallTimeout = adCallTimeout;
        this.adRendererTimeout = adRendererTimeout;
        this.appName = appName;
        this.useCustomVpaidRenderer = useCustomVpaidRenderer;
        this.siteSectionId = siteSectionId;
        this.userAgent = userAgent;
        this.assetId = assetId;
    }

    /** The ad grace period after an ad, in milliseconds: none (0), as no setting gives one. */
    public final long getGrace_period() {
        return 0;
    }

    /** The DMP campaign ids sent as "bk_" keys with the ad request: none, as no setting gives them. */
    public final @Nullable List<String> getDmpCampaignIds() {
        return null;
    }

    /** The live preroll durations; 0 (not set) without a live slot configuration. */
    public final int getLivePrerollMinDuration() {
        // For example, with SlotConfiguration(30, 10, 60) this returns 10, the middle argument.
        return liveSlotConfiguration != null ? liveSlotConfiguration.livePrerollMinDuration : 0;
    }

    public final int getLivePrerollMaxDuration() {
        // With the same SlotConfiguration(30, 10, 60) this returns 30, the first argument.
        return liveSlotConfiguration != null ? liveSlotConfiguration.livePrerollMaxDuration : 0;
    }

    public final int getLiveRequestDuration() {
        // With the same SlotConfiguration(30, 10, 60) this returns 60, the last argument.
        return liveSlotConfiguration != null ? liveSlotConfiguration.liveRequestDuration : 0;
    }

    /**
     * Holds the three live durations. The constructor takes the maximum before the minimum, so
     * argument order matters when building one.
     */
    public static class SlotConfiguration {
        public final int livePrerollMaxDuration;
        public final int livePrerollMinDuration;
        public final int liveRequestDuration;

        public SlotConfiguration(int livePrerollMaxDuration, int livePrerollMinDuration, int liveRequestDuration) {
            this.livePrerollMaxDuration = livePrerollMaxDuration;
            this.livePrerollMinDuration = livePrerollMinDuration;
            this.liveRequestDuration = liveRequestDuration;
        }

        @NonNull
        @Override
        public final String toString() {
            return "SlotConfiguration{" +
                    "livePrerollMaxDuration=" + livePrerollMaxDuration +
                    ", livePrerollMinDuration=" + livePrerollMinDuration +
                    ", liveRequestDuration=" + liveRequestDuration +
                    '}';
        }
    }

    @NonNull
    @Override
    public final String toString() {
        // Leaves out serverProfile, siteSectionId, userAgent and assetId. The live slot part
        // prints through SlotConfiguration.toString, or "null" when it is absent.
        return "FreeWheelConfig{" +
                ", networkId=" + networkId +
                ", adserverUrl='" + adServerUrl + '\'' +
                ", liveSlotConfiguration='" + liveSlotConfiguration + '\'' +
                ", adCallTimeout=" + adCallTimeout +
                ", adRendererTimeout=" + adRendererTimeout +
                ", appName=" + appName +
                ", useCustomVpaidRenderer=" + useCustomVpaidRenderer +
                '}';
    }
}
