/*
 * Immutable user profile for analytics events: gender, province, age range, uid, encrypted email,
 * logged-in and profiling-consent flags, and an RTILabConsentInfo. The values live in fields whose
 * names differ from the accessors: gender in eventName, province in platformName, age range in
 * propertyId, uid in area, logged-in in enabled, encrypted email in network and profiling consent
 * in refreshable. The Builder setters, equals, hashCode and toBuilder all follow that same
 * pairing. Gender and the two booleans are mandatory; every other value may be null.
 */
package it.mediaset.lab.analytics.kit.internal;

import it.mediaset.lab.sdk.RTILabConsentInfo;

final class AutoValue_UserEventInfo extends UserEventInfo {

  public final String eventName;
  public final String platformName;
  public final String propertyId;
  public final String area;
  public final boolean enabled;
  public final String network;
  public final boolean refreshable;
  public final RTILabConsentInfo consentInfo;

  public AutoValue_UserEventInfo(
      String eventName,
      String platformName,
      String propertyId,
      String area,
      boolean enabled,
      String network,
      boolean refreshable,
      RTILabConsentInfo consentInfo) {
    this.eventName = eventName;
    this.platformName = platformName;
    this.propertyId = propertyId;
    this.area = area;
    this.enabled = enabled;
    this.network = network;
    this.refreshable = refreshable;
    this.consentInfo = consentInfo;
  }

  @Override
  public final RTILabConsentInfo getConsentInfo() {
    return consentInfo;
  }

  @Override
  public final String getEncryptedEmail() {
    return network;
  }

  @Override
  public final boolean hasProfilingConsent() {
    return refreshable;
  }

  @Override
  public final String getAgeRange() {
    return propertyId;
  }

  @Override
  public final String getGender() {
    return eventName;
  }

  @Override
  public final boolean isLoggedIn() {
    return enabled;
  }

  @Override
  public final String getProvince() {
    return platformName;
  }

  @Override
  public final String getUid() {
    return area;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserEventInfo) {
      UserEventInfo that = (UserEventInfo) o;
      // Gender is compared with equals directly because setGender and build() keep it non-null.
      // Every other reference field uses the null-safe form, so two nulls compare as equal.
      return this.eventName.equals(that.getGender())
          && (this.platformName == null ? that.getProvince() == null : this.platformName.equals(that.getProvince()))
          && (this.propertyId == null ? that.getAgeRange() == null : this.propertyId.equals(that.getAgeRange()))
          && (this.area == null ? that.getUid() == null : this.area.equals(that.getUid()))
          && this.enabled == that.isLoggedIn()
          && (this.network == null ? that.getEncryptedEmail() == null : this.network.equals(that.getEncryptedEmail()))
          && this.refreshable == that.hasProfilingConsent()
          && (this.consentInfo == null ? that.getConsentInfo() == null : this.consentInfo.equals(that.getConsentInfo()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same field order as equals: multiply by the prime 1000003, then XOR in each field's
    // hash, using 0 for a null reference and 1231 or 1237 for true or false. Objects that are
    // equal therefore get the same code.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= eventName.hashCode();
    h$ *= 1000003;
    h$ ^= (platformName == null) ? 0 : platformName.hashCode();
    h$ *= 1000003;
    h$ ^= (propertyId == null) ? 0 : propertyId.hashCode();
    h$ *= 1000003;
    h$ ^= (area == null) ? 0 : area.hashCode();
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (network == null) ? 0 : network.hashCode();
    h$ *= 1000003;
    h$ ^= refreshable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (consentInfo == null) ? 0 : consentInfo.hashCode();
    return h$;
  }

  @Override
  public final UserEventInfo.Builder toBuilder() {
    // Copies every field and boxes the two booleans, so build() on the result succeeds without any
    // further setter calls.
    AutoValue_UserEventInfo.Builder builder = new AutoValue_UserEventInfo.Builder();
    builder.eventName = eventName;
    builder.platformName = platformName;
    builder.propertyId = propertyId;
    builder.area = area;
    builder.enabled = enabled;
    builder.network = network;
    builder.refreshable = refreshable;
    builder.consentInfo = consentInfo;
    return builder;
  }

  /**
   * Carries the values copied by toBuilder; the setters use the same field pairs as the
   * accessors. Only the gender and the two flags are required by build().
   */
  public static final class Builder extends UserEventInfo.Builder {
    public String eventName;
    public String platformName;
    public String propertyId;
    public String area;
    /**
     * A boxed Boolean rather than a boolean, so a flag that was never set can be told apart from
     * false.
     */
    public Boolean enabled;
    public String network;
    public Boolean refreshable;
    public RTILabConsentInfo consentInfo;

    /**
     * consentInfo may be set to null; equals and hashCode treat null as a value of its own.
     */
    @Override
    public UserEventInfo.Builder setConsentInfo(RTILabConsentInfo consentInfo) {
      this.consentInfo = consentInfo;
      return this;
    }

    @Override
    public UserEventInfo.Builder setGender(String gender) {
      // Rejects null at once, unlike the other setters, so build() reports a missing gender only
      // when setGender was never called.
      if (gender == null) {
        throw new NullPointerException("Null gender");
      }
      this.eventName = gender;
      return this;
    }

    @Override
    public UserEventInfo.Builder setAgeRange(String ageRange) {
      this.propertyId = ageRange;
      return this;
    }

    @Override
    public UserEventInfo.Builder setLoggedIn(boolean loggedIn) {
      // Auto-boxes the primitive, so this builder field is non-null after the call.
      this.enabled = loggedIn;
      return this;
    }

    @Override
    public UserEventInfo.Builder setUid(String uid) {
      this.area = uid;
      return this;
    }

    @Override
    public UserEventInfo.Builder setProvince(String province) {
      this.platformName = province;
      return this;
    }

    @Override
    public UserEventInfo.Builder setEncryptedEmail(String encryptedEmail) {
      this.network = encryptedEmail;
      return this;
    }

    @Override
    public UserEventInfo.Builder setHasProfilingConsent(boolean hasProfilingConsent) {
      this.refreshable = hasProfilingConsent;
      return this;
    }

    @Override
    public UserEventInfo build() {
      // Reports all missing required properties in one exception; for example, a builder with only
      // setGender called throws "Missing required properties: loggedIn hasProfilingConsent".
      String missing = "";
      if (this.eventName == null) {
        missing += " gender";
      }
      if (this.enabled == null) {
        missing += " loggedIn";
      }
      if (this.refreshable == null) {
        missing += " hasProfilingConsent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserEventInfo(
          this.eventName,
          this.platformName,
          this.propertyId,
          this.area,
          this.enabled,
          this.network,
          this.refreshable,
          this.consentInfo);
    }
  }

}
