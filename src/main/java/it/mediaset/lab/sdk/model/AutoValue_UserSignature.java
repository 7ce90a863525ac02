/*
 * Immutable value class for a user's signature: a required user uid, a required signature and an
 * optional timestamp. Instances are created only through the nested Builder, whose build() checks
 * that uid and signature are set before it calls the private constructor. equals and hashCode use
 * all three fields, and a null timestamp matches only another null. Any UserSignature
 * implementation with the same values compares equal.
 */
package it.mediaset.lab.sdk.model;

import androidx.annotation.Nullable;

final class AutoValue_UserSignature extends UserSignature {
  private final String userUid;
  private final String signature;
  private final String signatureTimestamp;

  /**
   * Private, so every instance passes through Builder.build(), which has already rejected a
   * missing uid or signature.
   */
  private AutoValue_UserSignature(
      String userUid,
      String signature,
      @Nullable String signatureTimestamp) {
    this.userUid = userUid;
    this.signature = signature;
    this.signatureTimestamp = signatureTimestamp;
  }

  @Override
  public String userUid() {
    return userUid;
  }

  @Override
  public String signature() {
    return signature;
  }

  @Override
  @Nullable
  public String signatureTimestamp() {
    return signatureTimestamp;
  }

  @Override
  public String toString() {
    return "UserSignature{userUid=" + userUid + ", signature=" + signature + ", signatureTimestamp=" + signatureTimestamp + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSignature) {
      UserSignature that = (UserSignature) o;
      // userUid and signature are used without null checks because build() guarantees they are
      // non-null; only the optional timestamp needs the null branch.
      return this.userUid.equals(that.userUid())
          && this.signature.equals(that.signature())
          && (this.signatureTimestamp == null
              ? that.signatureTimestamp() == null
              : this.signatureTimestamp.equals(that.signatureTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed into the running value and multiplied by 1000003; a null timestamp adds
    // 0.
    int hashCode = (((userUid.hashCode() ^ 1000003) * 1000003) ^ signature.hashCode()) * 1000003;
    return hashCode ^ (signatureTimestamp == null ? 0 : signatureTimestamp.hashCode());
  }

  public static final class Builder extends UserSignature.Builder {
    public String signature;
    public String signatureTimestamp;
    public String userUid;

    @Override
    public final UserSignature build() {
      // Gathers the name of every unset required property so one exception reports all of them;
      // with neither set the message is "Missing required properties: userUid signature".
      String str = "";
      if (this.userUid == null) {
        str = str + " userUid";
      }
      if (this.signature == null) {
        str = str + " signature";
      }
      if (str.isEmpty()) {
        return new AutoValue_UserSignature(this.userUid, this.signature, this.signatureTimestamp);
      }
      throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public final UserSignature.Builder signature(String signature) {
      // Rejects null when the value is set; the signatureTimestamp setter accepts null because
      // that property is optional.
      if (signature != null) {
        this.signature = signature;
        return this;
      }
      throw new NullPointerException("Null signature");
    }

    @Override
    public final UserSignature.Builder signatureTimestamp(String signatureTimestamp) {
      this.signatureTimestamp = signatureTimestamp;
      return this;
    }

    @Override
    public final UserSignature.Builder userUid(String userUid) {
      if (userUid != null) {
        this.userUid = userUid;
        return this;
      }
      throw new NullPointerException("Null userUid");
    }
  }
}
