/*
 * Concrete, final implementation of AnonymousLoginRequest. The constructor null-checks and stores
 * each field, the accessors return them, and equals, hashCode and toString are all derived from
 * the three values.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

final class AutoValue_AnonymousLoginRequest extends AnonymousLoginRequest {

  private final String platform;

  private final String cid;

  private final String appName;

  AutoValue_AnonymousLoginRequest(
      String platform,
      String cid,
      String appName) {
    // The checks run in declaration order, so when several arguments are null the exception names
    // the first one: platform before cid, cid before appName.
    if (platform == null) {
      throw new NullPointerException("Null platform");
    }
    this.platform = platform;
    if (cid == null) {
      throw new NullPointerException("Null cid");
    }
    this.cid = cid;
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
  public String cid() {
    return cid;
  }

  @Override
  public String appName() {
    return appName;
  }

  @Override
  public String toString() {
    return "AnonymousLoginRequest{"
        + "platform=" + platform + ", "
        + "cid=" + cid + ", "
        + "appName=" + appName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors of the abstract type, so any AnonymousLoginRequest with equal
    // values matches, not only this subclass.
    if (o instanceof AnonymousLoginRequest) {
      AnonymousLoginRequest that = (AnonymousLoginRequest) o;
      return this.platform.equals(that.platform())
          && this.cid.equals(that.cid())
          && this.appName.equals(that.appName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplying by 1000003 before each XOR makes field order affect the hash. With platform "a"
    // (hash 97), the first step gives 1000003 ^ 97 = 999970. Later int products wrap on overflow.
    h *= 1000003;
    h ^= this.platform.hashCode();
    h *= 1000003;
    h ^= this.cid.hashCode();
    h *= 1000003;
    h ^= this.appName.hashCode();
    return h;
  }

}
