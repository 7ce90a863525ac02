/*
 * Concrete value type behind RTILabConsentInfo, holding the consent flags, the consent, purpose
 * and vendor strings, and the per-id purpose and vendor maps. The constructor rejects a null
 * consentString or vendorsString, while other references may be null. Opt-out is fixed at false
 * here, and equals and hashCode both take that constant into account alongside the stored fields.
 * Text output comes from the base class's final toString.
 */
package it.mediaset.lab.sdk;

import java.util.HashMap;
import java.util.Map;

final class AutoValue_RTILabConsentInfo extends RTILabConsentInfo {

  public final boolean shouldCollectConsent;

  public final boolean googlePersonalized;

  public final String consentString;

  public final String tcfPurposesString;

  public final String vendorsString;

  /**
   * Stored as passed, so later changes to the caller's map show through getPurposeMap.
   */
  public final HashMap<Integer, Boolean> purposeMap;

  public final HashMap<Integer, Boolean> vendorMap;

  public AutoValue_RTILabConsentInfo(
      boolean shouldCollectConsent,
      boolean googlePersonalized,
      String consentString,
      String tcfPurposesString,
      String vendorsString,
      HashMap<Integer, Boolean> purposeMap,
      HashMap<Integer, Boolean> vendorMap) {
    this.shouldCollectConsent = shouldCollectConsent;
    this.googlePersonalized = googlePersonalized;
    // Null checks run in argument order, so a call with both strings null reports consentString
    // first.
    if (consentString == null) {
      throw new NullPointerException("Null consentString");
    }
    this.consentString = consentString;
    this.tcfPurposesString = tcfPurposesString;
    if (vendorsString == null) {
      throw new NullPointerException("Null vendorsString");
    }
    this.vendorsString = vendorsString;
    this.purposeMap = purposeMap;
    this.vendorMap = vendorMap;
  }

  @Override
  public final boolean isShouldCollectConsent() {
    return this.shouldCollectConsent;
  }

  @Override
  public final boolean isGooglePersonalized() {
    return this.googlePersonalized;
  }

  /**
   * Constant false; equals also requires the other instance to report false here.
   */
  @Override
  public final boolean isOptedOut() {
    return false;
  }

  @Override
  public final String getConsentString() {
    return this.consentString;
  }

  @Override
  public final String getTcfPurposesString() {
    return this.tcfPurposesString;
  }

  @Override
  public final String getVendorsString() {
    return this.vendorsString;
  }

  @Override
  public final Map<Integer, Boolean> getPurposeMap() {
    return this.purposeMap;
  }

  @Override
  public final Map<Integer, Boolean> getVendorMap() {
    return this.vendorMap;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabConsentInfo) {
      RTILabConsentInfo that = (RTILabConsentInfo) o;
      // Another instance that reports opted out never equals this one, even if every stored field
      // matches.
      return !that.isOptedOut()
          && this.shouldCollectConsent == that.isShouldCollectConsent()
          && this.googlePersonalized == that.isGooglePersonalized()
          && this.consentString.equals(that.getConsentString())
          && this.tcfPurposesString.equals(that.getTcfPurposesString())
          && this.vendorsString.equals(that.getVendorsString())
          && this.purposeMap.equals(that.getPurposeMap())
          && this.vendorMap.equals(that.getVendorMap());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // optedOut is always false
    h$ ^= 1237;
    h$ *= 1000003;
    h$ ^= this.shouldCollectConsent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.googlePersonalized ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.consentString.hashCode();
    h$ *= 1000003;
    h$ ^= this.tcfPurposesString.hashCode();
    h$ *= 1000003;
    h$ ^= this.vendorsString.hashCode();
    h$ *= 1000003;
    // Map hashes follow Map.hashCode, the sum of entry hashes, so equal maps built in any
    // insertion order hash alike.
    h$ ^= this.purposeMap.hashCode();
    h$ *= 1000003;
    h$ ^= this.vendorMap.hashCode();
    return h$;
  }
}
