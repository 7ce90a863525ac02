/*
 * Concrete immutable form of LoginRequest. gt, client_id and appName are required, while
 * deviceName, id and include may be null. Because the required fields are checked in the
 * constructor, equals and hashCode use them without null guards and guard only the optional three.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class AutoValue_LoginRequest extends LoginRequest {

  private final String gt;

  private final String client_id;

  private final String appName;

  private final String deviceName;

  private final String id;

  private final String include;

  public AutoValue_LoginRequest(
      String gt,
      String client_id,
      String appName,
      @Nullable String deviceName,
      @Nullable String id,
      @Nullable String include) {
    // Checks run in order gt, client_id, appName. If gt and appName are both null, the message is
    // Null gt, and the object is never built.
    if (gt == null) {
      throw new NullPointerException("Null gt");
    }
    this.gt = gt;
    if (client_id == null) {
      throw new NullPointerException("Null client_id");
    }
    this.client_id = client_id;
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
    this.deviceName = deviceName;
    this.id = id;
    this.include = include;
  }

  @NonNull
  @Override
  public String appName() {
    return appName;
  }

  @NonNull
  @Override
  public String client_id() {
    return client_id;
  }

  @Nullable
  @Override
  public String deviceName() {
    return deviceName;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginRequest) {
      LoginRequest that = (LoginRequest) o;
      // The three required fields are compared directly, and the optional ones null-safely. The
      // match is against any LoginRequest.
      return this.gt.equals(that.gt())
           && this.client_id.equals(that.client_id())
           && this.appName.equals(that.appName())
           && (this.deviceName == null ? that.deviceName() == null : this.deviceName.equals(that.deviceName()))
           && (this.id == null ? that.id() == null : this.id.equals(that.id()))
           && (this.include == null ? that.include() == null : this.include.equals(that.include()));
    }
    return false;
  }

  @NonNull
  @Override
  public String gt() {
    return gt;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Required fields are hashed without a null branch. Each optional field adds 0 when null.
    h$ ^= gt.hashCode();
    h$ *= 1000003;
    h$ ^= client_id.hashCode();
    h$ *= 1000003;
    h$ ^= appName.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceName == null) ? 0 : deviceName.hashCode();
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (include == null) ? 0 : include.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String include() {
    return include;
  }

  @Override
  public String toString() {
    // Every field is printed, including gt, and null optional fields appear as null.
    return "LoginRequest{"
         + "gt=" + gt + ", "
         + "client_id=" + client_id + ", "
         + "appName=" + appName + ", "
         + "deviceName=" + deviceName + ", "
         + "id=" + id + ", "
         + "include=" + include
        + "}";
  }

}
