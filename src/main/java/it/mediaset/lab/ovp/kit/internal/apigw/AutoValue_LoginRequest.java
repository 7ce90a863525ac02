/*
 * Concrete, final LoginRequest that stores five non-null strings and bases equals, hashCode and
 * toString on all of them. LoginRequest.create reaches it through the package-private constructor.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

final class AutoValue_LoginRequest extends LoginRequest {

  private final String platform;

  private final String UID;

  private final String UIDSignature;

  private final String signatureTimestamp;

  private final String appName;

  AutoValue_LoginRequest(
      String platform,
      String UID,
      String UIDSignature,
      String signatureTimestamp,
      String appName) {
    // A null in any argument throws NullPointerException naming that field. Earlier fields are
    // checked first, so a null platform is reported before a null UID.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (UID == null) {
      throw new NullPointerException("Null UID");
    }
    this.UID = UID;
    if (UIDSignature == null) {
      throw new NullPointerException("Null UIDSignature");
    }
    this.UIDSignature = UIDSignature;
    if (signatureTimestamp == null) {
      throw new NullPointerException("Null signatureTimestamp");
    }
    this.signatureTimestamp = signatureTimestamp;
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
  }

  @Override
  public String platform() {
    return platform;
  }

  @Override
  public String UID() {
    return UID;
  }

  @Override
  public String UIDSignature() {
    return UIDSignature;
  }

  @Override
  public String signatureTimestamp() {
    return signatureTimestamp;
  }

  @Override
  public String appName() {
    return appName;
  }

  @Override
  public String toString() {
    // Every field appears verbatim, UIDSignature and signatureTimestamp included.
    return "LoginRequest{"
        + "platform=" + platform + ", "
        + "UID=" + UID + ", "
        + "UIDSignature=" + UIDSignature + ", "
        + "signatureTimestamp=" + signatureTimestamp + ", "
        + "appName=" + appName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginRequest) {
      LoginRequest that = (LoginRequest) o;
      // Compares field by field with String.equals against the other LoginRequest's accessors, and
      // the chain stops at the first mismatch.
      return this.platform.equals(that.platform())
          && this.UID.equals(that.UID())
          && this.UIDSignature.equals(that.UIDSignature())
          && this.signatureTimestamp.equals(that.signatureTimestamp())
          && this.appName.equals(that.appName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each of the five fields in declaration order multiplies by 1000003 and
    // XORs in that field's hash, letting int overflow wrap.
    int h = 1;
    h *= 1000003;
    h ^= this.platform.hashCode();
    h *= 1000003;
    h ^= this.UID.hashCode();
    h *= 1000003;
    h ^= this.UIDSignature.hashCode();
    h *= 1000003;
    h ^= this.signatureTimestamp.hashCode();
    h *= 1000003;
    h ^= this.appName.hashCode();
    return h;
  }

}
