/*
 * Immutable consent flag plus consent string, built through CastUserInfo.ConsentData.create. The
 * string must be non-null, so equals and hashCode use it without null checks.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

final class AutoValue_CastUserInfo_ConsentData extends CastUserInfo.ConsentData {

  public final boolean hasConsent;
  public final String consentString;

  /**
   * Takes hasConsent first, the reverse of create's (consentString, hasConsent) order; a null
   * consentString throws NullPointerException.
   */
  public AutoValue_CastUserInfo_ConsentData(
      boolean hasConsent,
      String consentString) {
    this.hasConsent = hasConsent;
    if (consentString == null) {
      throw new NullPointerException("Null consentString");
    }
    this.consentString = consentString;
  }

  @Override
  public final boolean hasConsent() {
    return hasConsent;
  }

  @Override
  public final String getConsentString() {
    return consentString;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CastUserInfo.ConsentData) {
      CastUserInfo.ConsentData that = (CastUserInfo.ConsentData) o;
      return (this.hasConsent == that.hasConsent())
          && (this.consentString.equals(that.getConsentString()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 match Boolean.hashCode for true and false, and the string's hash is mixed in
    // after them.
    h ^= hasConsent ? 1231 : 1237;
    h *= 1000003;
    h ^= consentString.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "ConsentData{"
        + "hasConsent=" + hasConsent + ", "
        + "consentString=" + consentString
        + "}";
  }

}
