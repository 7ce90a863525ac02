/*
 * Abstract consent record whose static create builds the concrete value type from flags, consent
 * strings and id-to-boolean maps for purposes and vendors. Subclasses supply the getters, and this
 * class adds a purpose check and a fixed text form.
 */
package it.mediaset.lab.sdk;

import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class RTILabConsentInfo {

    public static RTILabConsentInfo create(
            boolean shouldCollectConsent,
            boolean googlePersonalized,
            String consentString,
            String tcfPurposesString,
            String vendorsString,
            final HashMap purposeMap,
            final HashMap vendorMap) {
        return new AutoValue_RTILabConsentInfo(shouldCollectConsent, googlePersonalized, consentString, tcfPurposesString, vendorsString, purposeMap, vendorMap);
    }

    public abstract boolean isShouldCollectConsent();

    public abstract boolean isGooglePersonalized();

    public abstract boolean isOptedOut();

    public abstract String getConsentString();

    public abstract String getTcfPurposesString();

    public abstract String getVendorsString();

    //Map Vendors and purposes
    public abstract Map<Integer, Boolean> getPurposeMap();

    public abstract Map<Integer, Boolean> getVendorMap();

    public final boolean isPurposeConsented(int purposeId) {
        // Reads position purposeId, counted from 1, in the vendors string and treats '1' as
        // consented; with "0110" and id 2, charAt(1) is '1', giving true, while id 5 exceeds the
        // length and gives false.
        return getVendorsString() != null && getVendorsString().length() >= purposeId && getVendorsString().charAt(purposeId - 1) == '1';
    }

    @Override
    public final String toString() {
        // Leaves the maps out of the text, and because this method is final, subclasses cannot
        // replace it.
        return "shouldCollectConsent=" + isShouldCollectConsent()
                + ", googlePersonalized=" + isGooglePersonalized()
                + ", consentString=" + getConsentString()
                + ", tcfPurposesString=" + getTcfPurposesString()
                + ", vendorsString=" + getVendorsString();
    }

    public @interface CategoryPurpose {
    }

    public @interface TcfPurpose {
    }

    public @interface VendorId {
    }
}
