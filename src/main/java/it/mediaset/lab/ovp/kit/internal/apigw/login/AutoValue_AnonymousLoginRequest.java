/*
 * Concrete immutable form of AnonymousLoginRequest, with a required appName and an optional
 * client_id. Because appName is checked on construction, equals and hashCode can use it without
 * null guards.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

final class AutoValue_AnonymousLoginRequest extends AnonymousLoginRequest {

  private final String appName;

  private final String client_id;

  public AutoValue_AnonymousLoginRequest(
      String appName,
      @Nullable String client_id) {
    // A missing appName is rejected here. Every later method relies on it being non-null.
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
    this.client_id = client_id;
  }

  @Override
  public String appName() {
    return appName;
  }

  @Nullable
  @Override
  public String client_id() {
    return client_id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AnonymousLoginRequest) {
      AnonymousLoginRequest that = (AnonymousLoginRequest) o;
      // appName is compared directly, and client_id is compared null-safely.
      return this.appName.equals(that.appName())
           && (this.client_id == null ? that.client_id() == null : this.client_id.equals(that.client_id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // No null branch is needed because the constructor ensures appName is set.
    h$ ^= this.appName.hashCode();
    h$ *= 1000003;
    h$ ^= (client_id == null) ? 0 : client_id.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AnonymousLoginRequest{"
         + "appName=" + appName + ", "
         + "client_id=" + client_id
        + "}";
  }

}
