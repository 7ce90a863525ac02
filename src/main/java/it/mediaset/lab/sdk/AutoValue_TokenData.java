/*
 * Holds four optional strings as an immutable value. Any of them, or all, may be null, and the
 * package-private constructor accepts any combination without checks. equals accepts any TokenData
 * and compares field by field, with null matching only null. hashCode mixes the same four fields
 * in order, so equal values hash alike. toString prints all four strings in full.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.Nullable;

final class AutoValue_TokenData extends TokenData {

  private final String apigwToken;

  private final String ctsToken;

  private final String cwId;

  private final String traceCid;

  AutoValue_TokenData(
      @Nullable String apigwToken,
      @Nullable String ctsToken,
      @Nullable String cwId,
      @Nullable String traceCid) {
    this.apigwToken = apigwToken;
    this.ctsToken = ctsToken;
    this.cwId = cwId;
    this.traceCid = traceCid;
  }

  @Nullable
  @Override
  public String apigwToken() {
    return apigwToken;
  }

  @Nullable
  @Override
  public String ctsToken() {
    return ctsToken;
  }

  @Nullable
  @Override
  public String cwId() {
    return cwId;
  }

  @Nullable
  @Override
  public String traceCid() {
    return traceCid;
  }

  @Override
  public String toString() {
    return "TokenData{"
        + "apigwToken=" + apigwToken + ", "
        + "ctsToken=" + ctsToken + ", "
        + "cwId=" + cwId + ", "
        + "traceCid=" + traceCid
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenData) {
      TokenData that = (TokenData) o;
      return ((this.apigwToken == null) ? (that.apigwToken() == null) : this.apigwToken.equals(that.apigwToken()))
           && ((this.ctsToken == null) ? (that.ctsToken() == null) : this.ctsToken.equals(that.ctsToken()))
           && ((this.cwId == null) ? (that.cwId() == null) : this.cwId.equals(that.cwId()))
           && ((this.traceCid == null) ? (that.traceCid() == null) : this.traceCid.equals(that.traceCid()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003, then XORs in each field's hash in declaration order, with null adding
   * 0. Moving a value from one field to another therefore changes the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (apigwToken == null) ? 0 : apigwToken.hashCode();
    h$ *= 1000003;
    h$ ^= (ctsToken == null) ? 0 : ctsToken.hashCode();
    h$ *= 1000003;
    h$ ^= (cwId == null) ? 0 : cwId.hashCode();
    h$ *= 1000003;
    h$ ^= (traceCid == null) ? 0 : traceCid.hashCode();
    return h$;
  }

}
