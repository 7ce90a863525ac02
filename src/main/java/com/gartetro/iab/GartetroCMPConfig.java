/*
 * Immutable settings object made only through Builder: the private constructor copies every
 * builder field into a final field, and the getters return them as set. Each build() takes a
 * snapshot, so changing the builder afterwards leaves earlier configs as they were. GartetroCMP
 * reads gdprEnabled, forceConsent and the two invalidation settings itself, and passes the whole
 * config on to the web view delegate and to ConsentUrlBuilder.
 */
package com.gartetro.iab;

/**
 * The CMP's settings: GDPR on or off, the site and cookie policy ids, the popup's JSON configuration
 * and CSS, Google ads consent management, the dismiss behaviour, the popup sizes, the URL of the
 * consent page (proxyUrl), how long the page may take to get ready, and when a given consent is
 * asked again (before a date dd/MM/yyyy, or after a number of days).
 */
public class GartetroCMPConfig {
    /**
     * Fields mirror Builder one to one; adding a setting means a field here, a builder field, a
     * builder setter, a getter and a line in the constructor.
     */
    private final boolean gdprEnabled;
    private final String siteId;
    private final String cookiePolicyId;
    private final String jsonContent;
    private final String cssContent;
    private final String cssUrl;
    private final boolean googleAds;
    private final boolean applyStyles;
    private final boolean acceptIfDismissed;
    private final String csVersion;
    private final boolean forceConsent;
    private final boolean skipNoticeWhenOffline;
    private final boolean preventDismissWhenLoaded;
    private final int dismissColor;
    private final int landscapeWidth;
    private final int landscapeHeight;
    private final int portraitWidth;
    private final int portraitHeight;
    private final String proxyUrl;
    private final int fatalErrorTimeout;
    private final String invalidateConsentBefore;
    private final int invalidateConsentInterval;

    /**
     * Private, so a config can only come from Builder.build(); each value is copied without
     * checks, so null strings and zero sizes pass through.
     */
    private GartetroCMPConfig(Builder builder) {
        this.gdprEnabled = builder.gdprEnabled;
        this.siteId = builder.siteId;
        this.cookiePolicyId = builder.cookiePolicyId;
        this.jsonContent = builder.jsonContent;
        this.cssContent = builder.cssContent;
        this.cssUrl = builder.cssUrl;
        this.googleAds = builder.googleAds;
        this.applyStyles = builder.applyStyles;
        this.acceptIfDismissed = builder.acceptIfDismissed;
        this.csVersion = builder.csVersion;
        this.forceConsent = builder.forceConsent;
        this.skipNoticeWhenOffline = builder.skipNoticeWhenOffline;
        this.preventDismissWhenLoaded = builder.preventDismissWhenLoaded;
        this.dismissColor = builder.dismissColor;
        this.landscapeWidth = builder.landscapeWidth;
        this.landscapeHeight = builder.landscapeHeight;
        this.portraitWidth = builder.portraitWidth;
        this.portraitHeight = builder.portraitHeight;
        this.proxyUrl = builder.proxyUrl;
        this.fatalErrorTimeout = builder.fatalErrorTimeout;
        this.invalidateConsentBefore = builder.invalidateConsentBefore;
        this.invalidateConsentInterval = builder.invalidateConsentInterval;
    }

    /**
     * Returns a new builder holding the defaults below on every call.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Read by initialize(), which writes it to storage, and by shouldGetConsent(), where false
     * means consent is never asked.
     */
    public boolean isGdprEnabled() {
        return gdprEnabled;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getCookiePolicyId() {
        return cookiePolicyId;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public String getCssContent() {
        return cssContent;
    }

    public String getCssUrl() {
        return cssUrl;
    }

    public boolean isGoogleAdsEnabled() {
        return googleAds;
    }

    public boolean getApplyStyles() {
        return applyStyles;
    }

    public boolean getAcceptIfDismissed() {
        return acceptIfDismissed;
    }

    public String getCsVersion() {
        return csVersion;
    }

    /**
     * Read by shouldGetConsent(), where true wins over every stored-consent check while GDPR is
     * on.
     */
    public boolean isForceConsent() {
        return forceConsent;
    }

    public boolean isSkipNoticeWhenOffline() {
        return skipNoticeWhenOffline;
    }

    public boolean getPreventDismissWhenLoaded() {
        return preventDismissWhenLoaded;
    }

    public int getDismissColor() {
        return dismissColor;
    }

    public int getLandscapeWidth() {
        return landscapeWidth;
    }

    public int getLandscapeHeight() {
        return landscapeHeight;
    }

    public int getPortraitWidth() {
        return portraitWidth;
    }

    public int getPortraitHeight() {
        return portraitHeight;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public int getFatalErrorTimeout() {
        return fatalErrorTimeout;
    }

    public String getInvalidateConsentBefore() {
        return invalidateConsentBefore;
    }

    public int getInvalidateConsentInterval() {
        return invalidateConsentInterval;
    }

    /**
     * Mutable builder: each setter stores its value and returns this for chaining, and fields
     * never set keep the defaults listed here. Nothing in it is synchronized, so one builder is
     * meant to be filled from one thread.
     */
    public static class Builder {
        /**
         * Off by default, which makes shouldGetConsent() return false until it is turned on.
         */
        private boolean gdprEnabled = false;
        /**
         * Site, policy, JSON and CSS settings default to null until set.
         */
        private String siteId = null;
        private String cookiePolicyId = null;
        private String jsonContent = null;
        private String cssContent = null;
        private String cssUrl = null;
        private boolean googleAds = false;
        private boolean applyStyles = false;
        /**
         * The only boolean that defaults to true.
         */
        private boolean acceptIfDismissed = true;
        /**
         * Defaults to the string "current" rather than a version number.
         */
        private String csVersion = "current";
        /**
         * When true, shouldGetConsent() returns true whenever GDPR is on, even with a stored
         * consent.
         */
        private boolean forceConsent = false;
        private boolean skipNoticeWhenOffline = false;
        private boolean preventDismissWhenLoaded = false;
        /**
         * The colour and all four popup sizes default to 0; nothing in this class turns 0 into
         * another value.
         */
        private int dismissColor = 0;
        private int landscapeWidth = 0;
        private int landscapeHeight = 0;
        private int portraitWidth = 0;
        private int portraitHeight = 0;
        /**
         * Defaults to an empty string, unlike the other string settings, which default to null.
         */
        private String proxyUrl = "";
        /**
         * Defaults to 10000, the only non-zero int default.
         */
        private int fatalErrorTimeout = 10000;
        /**
         * Null or empty turns GartetroCMP's date check off.
         */
        private String invalidateConsentBefore = null;
        /**
         * 0 turns the age check off; set to 30, consent older than 30 days is asked again.
         */
        private int invalidateConsentInterval = 0;

        public Builder gdprEnabled(boolean gdprEnabled) {
            this.gdprEnabled = gdprEnabled;
            return this;
        }

        public Builder siteId(String siteId) {
            this.siteId = siteId;
            return this;
        }

        public Builder cookiePolicyId(String cookiePolicyId) {
            this.cookiePolicyId = cookiePolicyId;
            return this;
        }

        public Builder jsonContent(String jsonContent) {
            this.jsonContent = jsonContent;
            return this;
        }

        public Builder cssContent(String cssContent) {
            this.cssContent = cssContent;
            return this;
        }

        public Builder cssUrl(String cssUrl) {
            this.cssUrl = cssUrl;
            return this;
        }

        public Builder googleAds(boolean googleAds) {
            this.googleAds = googleAds;
            return this;
        }

        public Builder applyStyles(boolean applyStyles) {
            this.applyStyles = applyStyles;
            return this;
        }

        public Builder acceptIfDismissed(boolean acceptIfDismissed) {
            this.acceptIfDismissed = acceptIfDismissed;
            return this;
        }

        public Builder csVersion(String csVersion) {
            this.csVersion = csVersion;
            return this;
        }

        public Builder forceConsent(boolean forceConsent) {
            this.forceConsent = forceConsent;
            return this;
        }

        public Builder skipNoticeWhenOffline(boolean skipNoticeWhenOffline) {
            this.skipNoticeWhenOffline = skipNoticeWhenOffline;
            return this;
        }

        public Builder preventDismissWhenLoaded(boolean preventDismissWhenLoaded) {
            this.preventDismissWhenLoaded = preventDismissWhenLoaded;
            return this;
        }

        public Builder dismissColor(int dismissColor) {
            this.dismissColor = dismissColor;
            return this;
        }

        public Builder landscapeWidth(int landscapeWidth) {
            this.landscapeWidth = landscapeWidth;
            return this;
        }

        public Builder landscapeHeight(int landscapeHeight) {
            this.landscapeHeight = landscapeHeight;
            return this;
        }

        public Builder portraitWidth(int portraitWidth) {
            this.portraitWidth = portraitWidth;
            return this;
        }

        public Builder portraitHeight(int portraitHeight) {
            this.portraitHeight = portraitHeight;
            return this;
        }

        public Builder proxyUrl(String proxyUrl) {
            this.proxyUrl = proxyUrl;
            return this;
        }

        /**
         * Any int is stored unchanged, zero and negative values included.
         */
        public Builder fatalErrorTimeout(int fatalErrorTimeout) {
            this.fatalErrorTimeout = fatalErrorTimeout;
            return this;
        }

        /**
         * Stored as given; it is parsed later, when GartetroCMP checks consent, not here.
         */
        public Builder invalidateConsentBefore(String invalidateConsentBefore) {
            this.invalidateConsentBefore = invalidateConsentBefore;
            return this;
        }

        /**
         * Values of 0 or below leave the interval check off in GartetroCMP.
         */
        public Builder invalidateConsentInterval(int invalidateConsentInterval) {
            this.invalidateConsentInterval = invalidateConsentInterval;
            return this;
        }

        /**
         * Each call makes a new config from the current builder values, so one builder can produce
         * several configs.
         */
        public GartetroCMPConfig build() {
            return new GartetroCMPConfig(this);
        }
    }
}
