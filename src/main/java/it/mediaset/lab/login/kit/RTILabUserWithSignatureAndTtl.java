/*
 * Value type bundling a possibly null RTILabUser and a possibly null UserSignature with an
 * accountInfoTtl. The package-private create builds instances through the concrete class.
 */
package it.mediaset.lab.login.kit;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import it.mediaset.lab.sdk.RTILabUser;
import it.mediaset.lab.sdk.UserSignature;

@AutoValue
public abstract class RTILabUserWithSignatureAndTtl {

  @Nullable public abstract RTILabUser     user();
  @Nullable public abstract UserSignature  signature();
  public abstract long accountInfoTtl();

  static RTILabUserWithSignatureAndTtl create(
      @Nullable RTILabUser user, @Nullable UserSignature signature, long accountInfoTtl) {
    return new AutoValue_RTILabUserWithSignatureAndTtl(user, signature, accountInfoTtl);
  }
}
