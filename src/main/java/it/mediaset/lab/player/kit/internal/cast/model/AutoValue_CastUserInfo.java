/*
 * Immutable value behind CastUserInfo.create that carries user and session identifiers: beToken,
 * sid, userUid, two persona ids, deviceId, optional ConsentData and an RTILabUser profile. The
 * constructor requires beToken, sid and deviceId to be non-null, so equals and hashCode
 * dereference them directly; the other five may be null. No pin is stored. getPin returns null,
 * and equals, hashCode and toString treat the pin as that constant.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import it.mediaset.lab.sdk.model.RTILabUser;

final class AutoValue_CastUserInfo extends CastUserInfo {

  public final String beToken;
  public final String sid;
  public final String userUid;
  public final String personaId;
  public final String personaShortId;
  public final String deviceId;
  public final ConsentData consentData;
  public final RTILabUser profile;

  /**
   * Throws NullPointerException for the first null found among beToken, sid and deviceId, checked
   * in that order; the other arguments are stored without checks.
   */
  public AutoValue_CastUserInfo(
      String beToken,
      String sid,
      String userUid,
      String personaId,
      String personaShortId,
      String deviceId,
      ConsentData consentData,
      RTILabUser profile) {
    if (beToken == null) {
      throw new NullPointerException("Null beToken");
    }
    this.beToken = beToken;
    if (sid == null) {
      throw new NullPointerException("Null sid");
    }
    this.sid = sid;
    this.userUid = userUid;
    this.personaId = personaId;
    this.personaShortId = personaShortId;
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
    this.consentData = consentData;
    this.profile = profile;
  }

  /**
   * No field backs the pin, so every instance reports null.
   */
  @Override
  public final String getPin() {
    return null;
  }

  @Override
  public final String getBeToken() {
    return beToken;
  }

  @Override
  public final String getSid() {
    return sid;
  }

  @Override
  public final String getUserUid() {
    return userUid;
  }

  @Override
  public final String getPersonaId() {
    return personaId;
  }

  @Override
  public final String getPersonaShortId() {
    return personaShortId;
  }

  @Override
  public final String getDeviceId() {
    return deviceId;
  }

  @Override
  public final ConsentData getConsentData() {
    return consentData;
  }

  @Override
  public final RTILabUser getProfile() {
    return profile;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CastUserInfo) {
      CastUserInfo that = (CastUserInfo) o;
      // The other object's pin must also be null, so a CastUserInfo whose getPin returns a value
      // never equals this one; the remaining fields are compared in declaration order.
      return ((null) == (that.getPin()))
          && (this.beToken.equals(that.getBeToken()))
          && (this.sid.equals(that.getSid()))
          && ((userUid == null) ? (that.getUserUid() == null) : userUid.equals(that.getUserUid()))
          && ((personaId == null) ? (that.getPersonaId() == null) : personaId.equals(that.getPersonaId()))
          && ((personaShortId == null) ? (that.getPersonaShortId() == null) : personaShortId.equals(that.getPersonaShortId()))
          && (this.deviceId.equals(that.getDeviceId()))
          && ((consentData == null) ? (that.getConsentData() == null) : consentData.equals(that.getConsentData()))
          && ((profile == null) ? (that.getProfile() == null) : profile.equals(that.getProfile()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // starts after the always-null pin, which adds nothing
    int h = 1000003;
    h *= 1000003;
    h ^= beToken.hashCode();
    h *= 1000003;
    h ^= sid.hashCode();
    h *= 1000003;
    h ^= (userUid == null) ? 0 : userUid.hashCode();
    h *= 1000003;
    h ^= (personaId == null) ? 0 : personaId.hashCode();
    h *= 1000003;
    h ^= (personaShortId == null) ? 0 : personaShortId.hashCode();
    h *= 1000003;
    h ^= deviceId.hashCode();
    h *= 1000003;
    // consentData may be null, so it uses the same null branch as profile.
    h ^= (consentData == null) ? 0 : consentData.hashCode();
    h *= 1000003;
    // The profile's share of the hash relies on RTILabUser's own hashCode, which must agree with
    // its equals for this class to behave in hash-based collections.
    h ^= (profile == null) ? 0 : profile.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // The pin slot always prints null, and every other field is printed as stored.
    return "CastUserInfo{"
        + "pin=" + null + ", "
        + "beToken=" + beToken + ", "
        + "sid=" + sid + ", "
        + "userUid=" + userUid + ", "
        + "personaId=" + personaId + ", "
        + "personaShortId=" + personaShortId + ", "
        + "deviceId=" + deviceId + ", "
        + "consentData=" + consentData + ", "
        + "profile=" + profile
        + "}";
  }

}
