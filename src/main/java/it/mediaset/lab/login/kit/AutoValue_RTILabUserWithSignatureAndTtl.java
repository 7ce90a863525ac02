/*
 * Immutable holder behind RTILabUserWithSignatureAndTtl.create for an optional user, an optional
 * signature and a TTL, with null-safe value equality and hashing.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.RTILabUser;
import it.mediaset.lab.sdk.UserSignature;

final class AutoValue_RTILabUserWithSignatureAndTtl extends RTILabUserWithSignatureAndTtl {

  private final RTILabUser user;
  private final UserSignature signature;
  private final long accountInfoTtl;

  AutoValue_RTILabUserWithSignatureAndTtl(
      @Nullable RTILabUser user,
      @Nullable UserSignature signature,
      long accountInfoTtl) {
    this.user = user;
    this.signature = signature;
    this.accountInfoTtl = accountInfoTtl;
  }

  @Nullable
  @Override
  public RTILabUser user() {
    return user;
  }

  @Nullable
  @Override
  public UserSignature signature() {
    return signature;
  }

  @Override
  public long accountInfoTtl() {
    return accountInfoTtl;
  }

  @Override
  public String toString() {
    return "RTILabUserWithSignatureAndTtl{"
        + "user=" + user + ", "
        + "signature=" + signature + ", "
        + "accountInfoTtl=" + accountInfoTtl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabUserWithSignatureAndTtl) {
      RTILabUserWithSignatureAndTtl that = (RTILabUserWithSignatureAndTtl) o;
      // A null user or signature equals only another null in the same slot, and the TTLs must
      // match exactly.
      return ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
           && (this.accountInfoTtl == that.accountInfoTtl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each step multiplies the running hash by 1000003 and XORs in the next field, using 0 for a
    // null field, so field order affects the result.
    h ^= (user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= (signature == null) ? 0 : this.signature.hashCode();
    h *= 1000003;
    // The high and low 32 bits are folded together as Long.hashCode does, and the compound
    // assignment narrows the result to int, keeping the low bits. For a TTL of 5 this XORs in 5.
    h ^= (this.accountInfoTtl >>> 32) ^ this.accountInfoTtl;
    return h;
  }

}
