/*
 * Configures the FreeWheel ad provider on top of AdProviderConfig, adding network, timeout, live
 * preroll duration and identifier settings. The nested Builder passes itself as the type argument
 * of AdProviderConfig.Builder and stores each value through chained setters. build() hands the
 * whole builder to the private constructor. That constructor first gives the builder to the parent
 * constructor, then copies the twelve FreeWheel-specific values into final fields. None of these
 * values is validated, and daiEnabled is fixed to false whatever the builder holds.
 */
package it.mediaset.lab.player.kit.config;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.annotation.StrictClass;

@StrictClass
public class FreeWheel extends AdProviderConfig {

    public static class Builder extends AdProviderConfig.Builder<Builder> {
        private Integer livePrerollMinDuration;
        private Integer livePrerollMaxDuration;
        private Integer liveRequestDuration;
        private Integer networkId;
        /**
         * Both timeouts are Double while the duration settings are Integer; no unit is attached or
         * converted anywhere in this class.
         */
        private Double adCallTimeout;
        private Double adRendererTimeout;
        private String afid;
        private String afidClip;
        private String serverSideSpaceId;
        private String playerProfile;
        private String sfid;
        private Boolean useCustomVPAIDRenderer;

        public Builder() {
        }

        /**
         * Still stored, and copied into the built object like every other value, despite being
         * deprecated.
         */
        @Deprecated
        public Builder serverSideSpaceId(@Nullable String serverSideSpaceId) {
            this.serverSideSpaceId = serverSideSpaceId;
            return this;
        }

        public Builder playerProfile(@Nullable String playerProfile) {
            this.playerProfile = playerProfile;
            return this;
        }

        public Builder networkId(@Nullable Integer networkId) {
            this.networkId = networkId;
            return this;
        }

        public Builder sfid(@Nullable String sfid) {
            this.sfid = sfid;
            return this;
        }

        public Builder adCallTimeout(@Nullable Double adCallTimeout) {
            this.adCallTimeout = adCallTimeout;
            return this;
        }

        public Builder adRendererTimeout(@Nullable Double adRendererTimeout) {
            this.adRendererTimeout = adRendererTimeout;
            return this;
        }

        public Builder livePrerollMinDuration(@Nullable Integer livePrerollMinDuration) {
            this.livePrerollMinDuration = livePrerollMinDuration;
            return this;
        }

        public Builder livePrerollMaxDuration(@Nullable Integer livePrerollMaxDuration) {
            this.livePrerollMaxDuration = livePrerollMaxDuration;
            return this;
        }

        public Builder liveRequestDuration(@Nullable Integer liveRequestDuration) {
            this.liveRequestDuration = liveRequestDuration;
            return this;
        }

        public Builder useCustomVPAIDRenderer(@Nullable Boolean useCustomVPAIDRenderer) {
            this.useCustomVPAIDRenderer = useCustomVPAIDRenderer;
            return this;
        }

        public Builder afid(@Nullable String afid) {
            this.afid = afid;
            return this;
        }

        public Builder afidClip(@Nullable String afidClip) {
            this.afidClip = afidClip;
            return this;
        }

        /**
         * Each call creates a new FreeWheel from the builder's current state; the builder stays
         * usable and can build again.
         */
        @Override
        public FreeWheel build() {
            return new FreeWheel(this);
        }
    }

    /**
     * Final and assigned once in the constructor. The Integer, Double, String and Boolean values
     * held here are immutable, so these properties cannot change after build.
     */
    private final Integer livePrerollMinDuration;
    private final Integer livePrerollMaxDuration;
    private final Integer liveRequestDuration;
    private final Integer networkId;
    private final Double adCallTimeout;
    private final Double adRendererTimeout;
    private final String serverSideSpaceId;
    private final String playerProfile;
    private final String sfid;
    private final Boolean useCustomVPAIDRenderer;
    private final String afid;
    private final String afidClip;

    /**
     * super(builder) must run first, as Java requires. The copies that follow read the builder's
     * private fields directly, which a nested class permits.
     */
    private FreeWheel(Builder builder) {
        super(builder);
        this.livePrerollMinDuration = builder.livePrerollMinDuration;
        this.livePrerollMaxDuration = builder.livePrerollMaxDuration;
        this.liveRequestDuration = builder.liveRequestDuration;
        this.networkId = builder.networkId;
        this.adCallTimeout = builder.adCallTimeout;
        this.adRendererTimeout = builder.adRendererTimeout;
        this.useCustomVPAIDRenderer = builder.useCustomVPAIDRenderer;
        this.afid = builder.afid;
        this.sfid = builder.sfid;
        this.afidClip = builder.afidClip;
        this.serverSideSpaceId = builder.serverSideSpaceId;
        this.playerProfile = builder.playerProfile;
    }

    /**
     * Like every accessor in this class, returns null when the matching setter was never called or
     * was given null.
     */
    @Nullable
    public Integer livePrerollMinDuration() {
        return livePrerollMinDuration;
    }

    @Nullable
    public Integer livePrerollMaxDuration() {
        return livePrerollMaxDuration;
    }

    @Nullable
    public Integer liveRequestDuration() {
        return liveRequestDuration;
    }

    @Nullable
    public Integer networkId() {
        return networkId;
    }

    @Nullable
    public Double adCallTimeout() {
        return adCallTimeout;
    }

    @Nullable
    public Double adRendererTimeout() {
        return adRendererTimeout;
    }

    @Deprecated
    @Nullable
    public String serverSideSpaceId() {
        return serverSideSpaceId;
    }

    @Nullable
    public String playerProfile() {
        return playerProfile;
    }

    @Nullable
    public String sfid() {
        return sfid;
    }

    @Nullable
    public Boolean useCustomVPAIDRenderer() {
        return useCustomVPAIDRenderer;
    }

    @Nullable
    public String afid() {
        return afid;
    }

    @Nullable
    public String afidClip() {
        return afidClip;
    }

    @Nullable
    @Override
    public Boolean daiEnabled() {
        return false;
    }
}
