/*
 * Immutable pair of a verify-login TTL and a pending-registration flag. The constructor rejects a
 * null TTL, so verifyLoginTtl() never returns null. equals compares both fields against any
 * PendingRegistrationCache, not only this class, and hashCode mixes the same two fields so equal
 * objects hash alike.
 */
package it.mediaset.lab.login.kit.model;

/** @noinspection ALL*/
final class AutoValue_PendingRegistrationCache extends PendingRegistrationCache {

  private final Long verifyLoginTtl;

  private final boolean isPendingRegistration;

  public AutoValue_PendingRegistrationCache(
      Long verifyLoginTtl,
      boolean isPendingRegistration) {
    // Rejecting null here is what lets equals and hashCode call verifyLoginTtl methods without a
    // null guard.
    if (verifyLoginTtl == null) {
      throw new NullPointerException("Null verifyLoginTtl");
    }
    this.verifyLoginTtl = verifyLoginTtl;
    this.isPendingRegistration = isPendingRegistration;
  }

  @Override
  public Long verifyLoginTtl() {
    return verifyLoginTtl;
  }

  @Override
  public boolean isPendingRegistration() {
    return isPendingRegistration;
  }

  @Override
  public String toString() {
    return "PendingRegistrationCache{"
         + "verifyLoginTtl=" + verifyLoginTtl + ", "
         + "isPendingRegistration=" + isPendingRegistration
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PendingRegistrationCache) {
      PendingRegistrationCache that = (PendingRegistrationCache) o;
      return this.verifyLoginTtl.equals(that.verifyLoginTtl())
          && this.isPendingRegistration == that.isPendingRegistration();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash. The boolean
    // contributes 1231 or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= verifyLoginTtl.hashCode();
    h$ *= 1000003;
    h$ ^= isPendingRegistration ? 1231 : 1237;
    return h$;
  }

}
