/*
 * Builds the query-string URL that a consent page is loaded from, appending each setting as a
 * name=value pair after the configured proxy URL. The public buildUrl methods read the device
 * language, the config and the stored consent, and use the action to decide which consent and
 * action values to send. They then hand everything to a private builder of the same shape, and the
 * four-argument form also sends a prefs value. Only siteId, cookiePolicyId and cssUrl are
 * URL-encoded; other values are appended as given.
 */
package com.gartetro.iab.internal.data;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.storage.CMPStorage;

import java.net.URLEncoder;
import java.util.Locale;

public class ConsentUrlBuilder {
    /**
     * Appends the parameters in a fixed order, with lang placed directly after the proxy URL. A
     * null lang, siteId, cookiePolicyId, cssUrl, consent or action becomes an empty value, but
     * csVersion and sdk have no such check, so a null there is appended as the text null.
     */
    private String buildUrl(String languageCode, String siteId, String cookiePolicyId, boolean enableGoogle, boolean pAds, String cssUrl, boolean applyStyles, String sdk, String csVersion, String consentRecord, int readyTimeout, String action) {
            StringBuilder builder2 = new StringBuilder();
        builder2.append(GartetroCMP.getConfig().getProxyUrl());
        builder2.append("?lang=");
        builder2.append(languageCode != null ? languageCode : "");
        builder2.append("&v=");
        builder2.append(csVersion);
        builder2.append("&siteId=");
        builder2.append(siteId != null ? URLEncoder.encode(siteId) : "");
        builder2.append("&cookiePolicyId=");
        builder2.append(cookiePolicyId != null ? URLEncoder.encode(cookiePolicyId) : "");
        builder2.append("&googleAdsPreferenceManagement=").append(enableGoogle);
        builder2.append("&googleAdsPersonalized=").append(pAds);
        builder2.append("&cssUrl=");
        builder2.append(cssUrl != null ? URLEncoder.encode(cssUrl) : "");
        builder2.append("&applyStyles=").append(applyStyles);
        // configTimeout is always 10000 here and is not taken from the caller.
        builder2.append("&configTimeout=10000&sdk=");
        builder2.append(sdk);
        builder2.append("&consent=");
        builder2.append(consentRecord != null ? consentRecord : "");
        builder2.append("&readyTimeout=").append(readyTimeout);
        builder2.append("&action=").append(action != null ? action : "");
        return builder2.toString();
    }

    /**
     * Produces the same output as the builder above, plus one extra prefs pair placed between
     * readyTimeout and action; a null prefs gives an empty value.
     */
    private String buildUrl(String languageCode, String siteId, String cookiePolicyId, boolean enableGoogle, boolean pAds, String cssUrl, boolean applyStyles, String sdk, String csVersion, String consentRecord, int readyTimeout, String action, String prefs) {
        StringBuilder builder2 = new StringBuilder();
        builder2.append(GartetroCMP.getConfig().getProxyUrl());
        builder2.append("?lang=");
        builder2.append(languageCode != null ? languageCode : "");
        builder2.append("&v=");
        builder2.append(csVersion);
        builder2.append("&siteId=");
        builder2.append(siteId != null ? URLEncoder.encode(siteId) : "");
        builder2.append("&cookiePolicyId=");
        builder2.append(cookiePolicyId != null ? URLEncoder.encode(cookiePolicyId) : "");
        builder2.append("&googleAdsPreferenceManagement=").append(enableGoogle);
        builder2.append("&googleAdsPersonalized=").append(pAds);
        builder2.append("&cssUrl=");
        builder2.append(cssUrl != null ? URLEncoder.encode(cssUrl) : "");
        builder2.append("&applyStyles=").append(applyStyles);
        builder2.append("&configTimeout=10000&sdk=");
        builder2.append(sdk);
        builder2.append("&consent=");
        builder2.append(consentRecord != null ? consentRecord : "");
        builder2.append("&readyTimeout=").append(readyTimeout);
        builder2.append("&prefs=");
        builder2.append(prefs != null ? prefs : "");
        builder2.append("&action=").append(action != null ? action : "");
        return builder2.toString();
    }

    /**
     * The action must not be null, since equals is called on it. For "notice" both consent and
     * action are sent empty; for any other action, say "x", the stored consent string goes into
     * consent and "x" into action. The local named cookiePolicyId carries that action value, while
     * the cookiePolicyId parameter always comes from the config.
     */
    public String buildUrl(GartetroCMPConfig config, CMPStorage primaryStorage, String action) {
        String languageCode = Locale.getDefault().getLanguage();
        String cookiePolicyId;
        String consentRecord;
        if (action.equals("notice")) {
            consentRecord = "";
            cookiePolicyId = "";
        } else {
            consentRecord = primaryStorage.getConsentString();
            cookiePolicyId = action;
        }
        // readyTimeout is filled from the config's fatal-error timeout, and the
        // googleAdsPersonalized flag comes from storage rather than from the config.
        return buildUrl(languageCode, config.getSiteId(), config.getCookiePolicyId(), config.isGoogleAdsEnabled(), primaryStorage.isGooglePersonalized(), config.getCssUrl(), config.getApplyStyles(), "android-2.9.6", config.getCsVersion(), consentRecord, config.getFatalErrorTimeout(), cookiePolicyId);
    }

    /**
     * Works like the three-argument method and additionally forwards uc, unencoded, as the prefs
     * parameter.
     */
    public String buildUrl(GartetroCMPConfig config, CMPStorage primaryStorage, String action, String uc) {
        String languageCode = Locale.getDefault().getLanguage();
        String cookiePolicyId;
        String consentRecord;
        if (action.equals("notice")) {
            consentRecord = "";
            cookiePolicyId = "";
        } else {
            consentRecord = primaryStorage.getConsentString();
            cookiePolicyId = action;
        }
        return buildUrl(languageCode, config.getSiteId(), config.getCookiePolicyId(), config.isGoogleAdsEnabled(), primaryStorage.isGooglePersonalized(), config.getCssUrl(), config.getApplyStyles(), "android-2.9.6", config.getCsVersion(), consentRecord, config.getFatalErrorTimeout(), cookiePolicyId, uc);
    }

}
