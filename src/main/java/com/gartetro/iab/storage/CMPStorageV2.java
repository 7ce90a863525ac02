/*
 * Adds version-2 consent fields on top of CMPStorage, each under its own key in the preferences
 * the superclass supplies. Strings are stored as given, and the flags for purpose-one treatment
 * and non-standard stacks or texts are stored as the ints 1 and 0. The advertiser consent mode is
 * a real boolean, and gdprApplies is stored as an int. Publisher restrictions use one key per
 * restriction under a shared prefix; setPublisherRestrictions replaces them as a whole and clear
 * sweeps them away. Each setter writes with its own apply(), so a sequence of setters makes
 * several asynchronous writes.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartetro.iab.model.GdprApplies;

import java.util.Map;

/**
 * This class defines CMPStorage V2 convenience functions for setting and retrieving IABTCFv2
 specific variables.
 */
public class CMPStorageV2 extends CMPStorage {

    //String
    private static final String CONSENT_STRING = "ZALBENIX_TCString";
    /**
     * Keys for the string fields. The overridden getters below read three of them back, with an
     * empty string as the default.
     */
    private static final String PUBLISHER_CC = "ZALBENIX_PublisherCC";
    private static final String VENDOR_CONSENTS = "ZALBENIX_VendorConsents";
    private static final String VENDOR_LEGITIMATE_INTEREST = "ZALBENIX_VendorLegitimateInterests";
    private static final String PURPOSES_CONSENTS = "ZALBENIX_PurposeConsents";
    private static final String PURPOSE_LEGITIMATE_INTEREST = "ZALBENIX_PurposeLegitimateInterests";
    private static final String SPECIAL_FEATURES = "ZALBENIX_SpecialFeaturesOptIns";
    private static final String PUBLISHER_CONSENT = "ZALBENIX_PublisherConsent";
    private static final String PUBLISHER_LEGITIMATE_INTEREST = "ZALBENIX_PublisherLegitimateInterests";
    private static final String PUBLISHER_CUSTOM_PURPOSES = "ZALBENIX_PublisherCustomPurposesConsents";
    private static final String PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTEREST = "ZALBENIX_PublisherCustomPurposesLegitimateInterests";
    private static final String ADD_TL_CONSENT = "ZALBENIX_AddtlConsent";

    private  static final String GDPR_APPLIES = "ZALBENIX_gdprApplies";
    /**
     * Public, unlike its neighbours, so code outside this class can refer to the
     * advertiser-consent key directly.
     */
    public static final String ENABLE_ADVERTISER_CONSENT_MODE = "ZALBENIX_EnableAdvertiserConsentMode";

    // keys flags
    private  static final String NON_STANDARD_STACK = "ZALBENIX_UseNonStandardStacks";
    private  static final String NON_STANDARD_TEXT = "ZALBENIX_UseNonStandardTexts";
    private  static final String PURPOSE_ONE = "ZALBENIX_PurposeOneTreatment";

    //keys ID
    private  static final String SDK_ID = "ZALBENIX_CmpSdkID";
    private  static final String SDK_VERSION = "ZALBENIX_CmpSdkVersion";
    private  static final String POLICY_VERSION = "ZALBENIX_PolicyVersion";

    /**
     * A restriction key is this prefix followed by the caller's map key, so a map key of "3" is
     * stored as the prefix plus "3".
     */
    private static final String PUBLISHER_RESTRICTION_PREFIX = "ZALBENIX_PublisherRestrictions";

    public CMPStorageV2(Context context) {
        super(context);
    }

    @Override
    public int getVersion() {
        // Identifies this storage as the version-2 layout.
        return 2;
    }

    @Override
    public void clear() {
        // The superclass clears its own keys first. The removals below then go through a fresh
        // editor that is committed once at the end.
        super.clear();

        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(CONSENT_STRING);
        editor.remove(PUBLISHER_CC);
        editor.remove(PURPOSE_ONE);
        editor.remove(NON_STANDARD_STACK);
        editor.remove(NON_STANDARD_TEXT);
        editor.remove(VENDOR_CONSENTS);
        editor.remove(VENDOR_LEGITIMATE_INTEREST);
        editor.remove(PURPOSES_CONSENTS);
        editor.remove(PURPOSE_LEGITIMATE_INTEREST);
        editor.remove(SPECIAL_FEATURES);
        editor.remove(PUBLISHER_CONSENT);
        editor.remove(PUBLISHER_LEGITIMATE_INTEREST);
        editor.remove(PUBLISHER_CUSTOM_PURPOSES);
        editor.remove(PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTEREST);
        editor.remove(ADD_TL_CONSENT);
        editor.remove(ENABLE_ADVERTISER_CONSENT_MODE);

        // remove all the PUBLISHER RESTRICTIONS preferences
        Map<String, ?> allEntries = getPreferences().getAll();
        // Restriction keys cannot be listed in advance, so every stored key is read, and those
        // starting with the prefix are queued for removal in the same editor.
        for (String key : allEntries.keySet()) {
            if (key != null && key.startsWith(PUBLISHER_RESTRICTION_PREFIX)) {
                editor.remove(key);
            }
        }

        editor.apply();
    }

    public void setConsentString(String value) {
        getPreferences().edit().putString(CONSENT_STRING, value).apply();
    }

    @Override
    public String getConsentString() {
        SharedPreferences sharedPreferences = getPreferences();
        // Returns an empty string, not null, when nothing has been stored.
        return sharedPreferences.getString(CONSENT_STRING, "");
    }

    public void setPublisherCC( String value ) {
        getPreferences().edit().putString(PUBLISHER_CC, value).apply();
    }

    public void setPurposeOneTreatment(boolean value) {
        // Stored as an int rather than a boolean, so true becomes 1 and false becomes 0; readers
        // must use getInt for these keys.
        getPreferences().edit().putInt(PURPOSE_ONE, value ? 1 : 0).apply();
    }

    public void setNonStandardStack(boolean value) {
        getPreferences().edit().putInt(NON_STANDARD_STACK, value ? 1 : 0).apply();
    }

    public void setNonStandardText(boolean value) {
        getPreferences().edit().putInt(NON_STANDARD_TEXT, value ? 1 : 0).apply();
    }

    public void setVendorsString(String value) {
        getPreferences().edit().putString(VENDOR_CONSENTS, value).apply();
    }

    @Override
    public String getVendorsString() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getString(VENDOR_CONSENTS, "");
    }

    public void setVendorLegitimateInterestString(String value) {
        getPreferences().edit().putString(VENDOR_LEGITIMATE_INTEREST, value).apply();
    }

    public void setPurposesConsents(String value) {
        getPreferences().edit().putString(PURPOSES_CONSENTS, value).apply();
    }

    @Override
    public String getPurposesString() {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getString(PURPOSES_CONSENTS, "");
    }

    public void setPurposeLegitimateInterest(String value) {
        getPreferences().edit().putString(PURPOSE_LEGITIMATE_INTEREST, value).apply();
    }

    public void setSpecialFeaturesOptIns(String value) {
        getPreferences().edit().putString(SPECIAL_FEATURES, value).apply();
    }

    public void setPublisherConsent(String value) {
        getPreferences().edit().putString(PUBLISHER_CONSENT, value).apply();
    }

    public void setPublisherLegitimateInterest(String value) {
        getPreferences().edit().putString(PUBLISHER_LEGITIMATE_INTEREST, value).apply();
    }

    public void setPublisherCustomPurposes(String value) {
        getPreferences().edit().putString(PUBLISHER_CUSTOM_PURPOSES, value).apply();
    }

    public void setPublisherCustomPurposesLegitimateInterest(String value) {
        getPreferences().edit().putString(PUBLISHER_CUSTOM_PURPOSES_LEGITIMATE_INTEREST, value).apply();
    }

    public void setSdkId(int value) {
        getPreferences().edit().putInt(SDK_ID, value).apply();
    }

    public void setSdkVersion(int value) {
        getPreferences().edit().putInt(SDK_VERSION, value).apply();
    }

    public void setPolicyVersion(int value) {
        getPreferences().edit().putInt(POLICY_VERSION, value).apply();
    }

    public void setPublisherRestrictions( Map<String, String> restrictions) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // remove all the PUBLISHER RESTRICTIONS preferences
        Map<String, ?> allEntries = getPreferences().getAll();
        // Old restrictions are queued for removal before the new ones are put. A restriction whose
        // key is in both sets therefore ends with the new value, and one absent from the new map
        // is deleted.
        for (String key : allEntries.keySet()) {
            if (key != null && key.startsWith(PUBLISHER_RESTRICTION_PREFIX)) {
                editor.remove(key);
            }
        }
        // Save all the restrictions
        if (restrictions != null) {
            // A null map only clears the existing restrictions, which is the same effect as an
            // empty map.
            for (Map.Entry<String, String> entry : restrictions.entrySet()) {
                editor.putString(PUBLISHER_RESTRICTION_PREFIX + entry.getKey(), entry.getValue());
            }
        }

        // All removals and puts share one editor, so the old set is replaced by the new one in a
        // single asynchronous write.
        editor.apply();
    }

    public void setGdprApplies(GdprApplies gdprApplies){
        // Stores whatever int the enum reports, under the same key the Boolean overload writes.
        getPreferences().edit().putInt(GDPR_APPLIES, gdprApplies.getValue()).apply();
    }
    /**
     * Stores the gdprApplies flag locally: 1 for true, 0 for false, -1 for null.
     */
    public void setGdprApplies(Boolean gdprApplies) {
        getPreferences().edit().putInt(GDPR_APPLIES, gdprApplies == null ? -1 : gdprApplies ? 1 : 0).apply();
    }
    public void setAdvertiserConsentMode(boolean advertiserConsentMode) {
        getPreferences().edit().putBoolean(ENABLE_ADVERTISER_CONSENT_MODE, advertiserConsentMode).apply();
    }
    public boolean getAdvertiserConsentMode() {
        SharedPreferences sharedPreferences = getPreferences();
        // An unset key reads as false. getBoolean returns a primitive, so the boxed value here is
        // never null when it is unboxed on return.
        Boolean advertiserConsentMode = sharedPreferences.getBoolean(ENABLE_ADVERTISER_CONSENT_MODE, false);
        return advertiserConsentMode;
    }
    public void setAddtlConsent(String value) {
        // Stored verbatim as a string, with no parsing or validation here.
        getPreferences().edit().putString(ADD_TL_CONSENT, value).apply();
    }
    public GdprApplies getGdprApplies(){
        SharedPreferences sharedPreferences = getPreferences();
        // A missing key reads as -1, the same value the Boolean overload stores for null. An unset
        // flag and an explicit null therefore look the same once fromInt converts them.
        int gdprInt = sharedPreferences.getInt(GDPR_APPLIES, -1);
        return GdprApplies.fromInt(gdprInt);
    }
}
