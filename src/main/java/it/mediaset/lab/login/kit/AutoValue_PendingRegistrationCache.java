/*
 * Immutable value behind PendingRegistrationCache.create, pairing a required boxed TTL with a
 * pending flag, with value-based equality, hashing and a readable toString.
 */
package it.mediaset.lab.login.kit;

final class AutoValue_PendingRegistrationCache extends PendingRegistrationCache {

  private final Long verifyLoginTtl;
  private final boolean isPendingRegistration;

  AutoValue_PendingRegistrationCache(
      Long verifyLoginTtl,
      boolean isPendingRegistration) {
    // create passes a primitive long, which is autoboxed and so never arrives here as null; this
    // check rejects null from any other caller.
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
      // Long.equals compares numerically, so two separately boxed TTLs of the same value are
      // equal, which == would not guarantee.
      return (this.verifyLoginTtl.equals(that.verifyLoginTtl()))
           && (this.isPendingRegistration == that.isPendingRegistration());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.verifyLoginTtl.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.isPendingRegistration ? 1231 : 1237;
    return h;
  }

}
