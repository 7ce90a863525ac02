/*
 * Immutable value object holding one login reply: a session id, several tokens, an account, a
 * duration and an admin token. The constructor stores each field exactly as given, and every
 * reference may be null. The accessors return those stored values, and equals and hashCode both
 * cover all six fields, so the two stay consistent. Equality accepts any LoginResult and reads the
 * other side only through its accessors.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import app.color.ValueHelpers;

import androidx.annotation.Nullable;

final class AutoValue_LoginResult extends LoginResult {

  private final String sid;
  private final String beToken;
  private final String caToken;
  private final AccountApigw account;
  private final long duration;
  private final String adminBeToken;

  public AutoValue_LoginResult(
      @Nullable String sid,
      @Nullable String beToken,
      @Nullable String caToken,
      @Nullable AccountApigw account,
      long duration,
      @Nullable String adminBeToken) {
    this.sid = sid;
    this.beToken = beToken;
    this.caToken = caToken;
    this.account = account;
    this.duration = duration;
    this.adminBeToken = adminBeToken;
  }

  @Override
  @Nullable
  public AccountApigw account() {
    return account;
  }

  @Override
  @Nullable
  public String adminBeToken() {
    return adminBeToken;
  }

  @Override
  @Nullable
  public String beToken() {
    return beToken;
  }

  @Override
  @Nullable
  public String caToken() {
    return caToken;
  }

  @Override
  public long duration() {
    return duration;
  }

  @Override
  @Nullable
  public String sid() {
    return sid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResult) {
      LoginResult that = (LoginResult) o;
      // Each reference field is compared null-safely: two nulls count as equal, and a null on just
      // one side makes the results unequal.
      return ((this.sid == null) ? (that.sid() == null) : this.sid.equals(that.sid()))
           && ((this.beToken == null) ? (that.beToken() == null) : this.beToken.equals(that.beToken()))
           && ((this.caToken == null) ? (that.caToken() == null) : this.caToken.equals(that.caToken()))
           && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
           && this.duration == that.duration()
           && ((this.adminBeToken == null) ? (that.adminBeToken() == null) : this.adminBeToken.equals(that.adminBeToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The hash starts at 1, and for each field in declaration order it multiplies by 1000003 and
    // then XORs in that field's hash, with null contributing 0. Reordering the steps changes every
    // hash value.
    h$ *= 1000003;
    h$ ^= (sid == null) ? 0 : this.sid.hashCode();
    h$ *= 1000003;
    h$ ^= (beToken == null) ? 0 : this.beToken.hashCode();
    h$ *= 1000003;
    h$ ^= (caToken == null) ? 0 : this.caToken.hashCode();
    h$ *= 1000003;
    h$ ^= (account == null) ? 0 : this.account.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit duration into 32 bits by XOR-ing its high and low halves. For example, a
    // duration of 1 contributes 1, and a duration of 1L<<32 also contributes 1.
    h$ ^= (int) ((this.duration >>> 32) ^ this.duration);
    h$ *= 1000003;
    h$ ^= (adminBeToken == null) ? 0 : this.adminBeToken.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The fields are appended in declaration order, and the last field plus the closing brace are
    // handed to ValueHelpers.appendToString rather than appended directly.
    return ValueHelpers.appendToString(new StringBuilder("LoginResult{sid=").append(sid)
        .append(", beToken=").append(beToken)
        .append(", caToken=").append(caToken)
        .append(", account=").append(account)
        .append(", duration=").append(duration)
        .append(", adminBeToken="), adminBeToken, "}");
  }
}
