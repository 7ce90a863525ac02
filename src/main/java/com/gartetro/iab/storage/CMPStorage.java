/*
 * Subclasses supply the consent, vendor and purpose strings for their version. This base stores
 * the consent timestamp and answers per-id questions by reading one character of those strings.
 */
package com.gartetro.iab.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The IAB consent values in the app's default shared preferences, where ad SDKs read them; each
 * TCF version stores its own keys. Consent strings of bits ("0"/"1", first character = id 1).
 */
public abstract class CMPStorage {
    private static final String CONSENT_TIMESTAMP = "GartetroCMP_ConsentTimestamp";
    /** The vendor id of Google in the global vendor list. */
    private static final int GOOGLE_VENDOR_ID = 755;

    protected final Context context;

    public CMPStorage(Context context) {
        this.context = context;
    }

    /**
     * Fetched on each call, so every read and write goes to the app's default preferences file.
     */
    protected SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public abstract int getVersion();

    public abstract String getConsentString();

    public abstract String getVendorsString();

    public abstract String getPurposesString();

    /**
     * Removes only the timestamp key that this class keeps.
     */
    public void clear() {
        getPreferences().edit().remove(CONSENT_TIMESTAMP).apply();
    }

    /**
     * 0 when no timestamp was ever stored, or after it was cleared.
     */
    public long getConsentTimestamp() {
        return getPreferences().getLong(CONSENT_TIMESTAMP, 0L);
    }

    public void setConsentTimestamp(long timestamp) {
        getPreferences().edit().putLong(CONSENT_TIMESTAMP, timestamp).apply();
    }

    public boolean isVendorConsentGivenForVendorId(int vendorId) {
        return bit(getVendorsString(), vendorId);
    }

    public boolean isPurposeConsentGivenForPurposeId(int purposeId) {
        return bit(getPurposesString(), purposeId);
    }

    /** Personalised Google ads: Google's vendor consent and purposes 1, 3 and 4. */
    public boolean isGooglePersonalized() {
        // Short-circuits: a vendor string shorter than 755 characters already makes this false.
        return isVendorConsentGivenForVendorId(GOOGLE_VENDOR_ID) && isPurposeConsentGivenForPurposeId(1)
                && isPurposeConsentGivenForPurposeId(3) && isPurposeConsentGivenForPurposeId(4);
    }

    /**
     * Ids are 1-based: for "1011", id 3 reads charAt(2) = '1' and is true; id 0, an id past the
     * end, or a null string give false.
     */
    private static boolean bit(String bits, int id) {
        return bits != null && id >= 1 && id <= bits.length() && bits.charAt(id - 1) == '1';
    }
}
