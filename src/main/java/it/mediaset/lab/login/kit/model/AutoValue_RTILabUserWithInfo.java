/*
 * Immutable bundle of an optional user, optional signature, optional ID token, optional last
 * session-refresh time and a required account-info TTL. Instances come from the nested Builder,
 * whose build() checks only that the TTL was set. equals and hashCode treat null properties as
 * equal to each other and hash them as 0, so two empty bundles with the same TTL are equal.
 */
package it.mediaset.lab.login.kit.model;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.model.RTILabUser;
import it.mediaset.lab.sdk.model.UserSignature;

/** @noinspection ALL*/
final class AutoValue_RTILabUserWithInfo extends RTILabUserWithInfo {

  private final RTILabUser user;

  private final UserSignature signature;

  /**
   * This field is primitive and always present. RTILabUserWithInfo.builder() presets it to -1 when
   * the caller gives no value.
   */
  private final long accountInfoTtl;

  private final RTILabIdToken idToken;

  /**
   * This field is boxed and nullable, unlike accountInfoTtl, so "no refresh time recorded" is kept
   * apart from any number.
   */
  private final Long lastRefreshTimeUserSession;

  /**
   * The constructor is private and reached only from build(). The nullable arguments are stored as
   * given, with no checks.
   */
  private AutoValue_RTILabUserWithInfo(
      @Nullable RTILabUser user,
      @Nullable UserSignature signature,
      long accountInfoTtl,
      @Nullable RTILabIdToken idToken,
      @Nullable Long lastRefreshTimeUserSession) {
    this.user = user;
    this.signature = signature;
    this.accountInfoTtl = accountInfoTtl;
    this.idToken = idToken;
    this.lastRefreshTimeUserSession = lastRefreshTimeUserSession;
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

  @Nullable
  @Override
  public RTILabIdToken idToken() {
    return idToken;
  }

  @Nullable
  @Override
  public Long lastRefreshTimeUserSession() {
    return lastRefreshTimeUserSession;
  }

  @Override
  public String toString() {
    return "RTILabUserWithInfo{"
         + "user=" + user + ", "
         + "signature=" + signature + ", "
         + "accountInfoTtl=" + accountInfoTtl + ", "
         + "idToken=" + idToken + ", "
         + "lastRefreshTimeUserSession=" + lastRefreshTimeUserSession
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabUserWithInfo) {
      RTILabUserWithInfo that = (RTILabUserWithInfo) o;
      // Each nullable property is compared null-safely: two nulls match, and a null never matches
      // a non-null value. Only accountInfoTtl is compared with ==.
      return (this.user == null ? that.user() == null : this.user.equals(that.user()))
          && (this.signature == null ? that.signature() == null : this.signature.equals(that.signature()))
          && this.accountInfoTtl == that.accountInfoTtl()
          && (this.idToken == null ? that.idToken() == null : this.idToken.equals(that.idToken()))
          && (this.lastRefreshTimeUserSession == null ? that.lastRefreshTimeUserSession() == null : this.lastRefreshTimeUserSession.equals(that.lastRefreshTimeUserSession()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null property adds 0 to the hash. This matches equals, which treats two nulls as equal.
    h$ ^= (user == null) ? 0 : user.hashCode();
    h$ *= 1000003;
    h$ ^= (signature == null) ? 0 : signature.hashCode();
    h$ *= 1000003;
    // The long TTL is folded into an int by XOR-ing its upper and lower 32 bits.
    h$ ^= (int) ((accountInfoTtl >>> 32) ^ accountInfoTtl);
    h$ *= 1000003;
    h$ ^= (idToken == null) ? 0 : idToken.hashCode();
    h$ *= 1000003;
    h$ ^= (lastRefreshTimeUserSession == null) ? 0 : lastRefreshTimeUserSession.hashCode();
    return h$;
  }

  public static final class Builder extends RTILabUserWithInfo.Builder {
    private RTILabUser user;
    private UserSignature signature;
    /**
     * This field is boxed so build() can tell whether it was ever set. The nullable properties
     * need no such tracking.
     */
    private Long accountInfoTtl;
    private RTILabIdToken idToken;
    private Long lastRefreshTimeUserSession;
    @Override
    public RTILabUserWithInfo.Builder user(@Nullable RTILabUser user) {
      this.user = user;
      return this;
    }
    @Override
    public RTILabUserWithInfo.Builder signature(@Nullable UserSignature signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public RTILabUserWithInfo.Builder accountInfoTtl(long accountInfoTtl) {
      this.accountInfoTtl = accountInfoTtl;
      return this;
    }
    @Override
    public RTILabUserWithInfo.Builder idToken(@Nullable RTILabIdToken idToken) {
      this.idToken = idToken;
      return this;
    }
    @Override
    public RTILabUserWithInfo.Builder lastRefreshTimeUserSession(@Nullable Long lastRefreshTimeUserSession) {
      this.lastRefreshTimeUserSession = lastRefreshTimeUserSession;
      return this;
    }
    @Override
    public RTILabUserWithInfo build() {
      // accountInfoTtl is the only required property. Because RTILabUserWithInfo.builder() sets it
      // to -1 first, build() on that builder never throws. A Builder made directly with new and
      // left without a TTL throws "Missing required properties: accountInfoTtl".
      String missing = "";
      if (accountInfoTtl == null) {
        missing += " accountInfoTtl";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RTILabUserWithInfo(
          user,
          signature,
          accountInfoTtl,
          idToken,
          lastRefreshTimeUserSession);
    }
  }

}
