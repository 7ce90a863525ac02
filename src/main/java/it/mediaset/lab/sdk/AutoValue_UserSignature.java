/*
 * Holds a user uid and a signature, both required, plus an optional timestamp, as an immutable
 * value. The constructor rejects a null uid or signature, so equals and hashCode call methods on
 * both directly. Only the timestamp is compared and hashed with a null check. toString prints the
 * signature text in full.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

final class AutoValue_UserSignature extends UserSignature {

  private final String userUid;

  private final String signature;

  private final String signatureTimestamp;

  AutoValue_UserSignature(
      String userUid,
      String signature,
      @Nullable String signatureTimestamp) {
    // The checks run in order, so when both values are null the exception reports the uid first.
    if (userUid == null) {
      throw new NullPointerException("Null userUid");
    }
    this.userUid = userUid;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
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

  @Nullable
  @Override
  public String signatureTimestamp() {
    return signatureTimestamp;
  }

  @Override
  public String toString() {
    return "UserSignature{"
        + "userUid=" + userUid + ", "
        + "signature=" + signature + ", "
        + "signatureTimestamp=" + signatureTimestamp
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserSignature) {
      UserSignature that = (UserSignature) o;
      // Both required fields are never null on this side. A null from the other side's accessors
      // makes equals return false.
      return (this.userUid.equals(that.userUid()))
           && (this.signature.equals(that.signature()))
           && ((this.signatureTimestamp == null) ? (that.signatureTimestamp() == null) : this.signatureTimestamp.equals(that.signatureTimestamp()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userUid.hashCode();
    h$ *= 1000003;
    h$ ^= signature.hashCode();
    h$ *= 1000003;
    h$ ^= (signatureTimestamp == null) ? 0 : signatureTimestamp.hashCode();
    return h$;
  }

}
