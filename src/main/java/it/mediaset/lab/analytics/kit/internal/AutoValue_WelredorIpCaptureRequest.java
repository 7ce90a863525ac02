/*
 * Immutable request value holding an optional user id and a required Data payload, with equals and
 * hashCode based on both values.
 */
package it.mediaset.lab.analytics.kit.internal;

import androidx.annotation.Nullable;

final class AutoValue_WelredorIpCaptureRequest extends WelredorIpCaptureRequest {

  private final String user_id;

  private final WelredorIpCaptureRequest.Data data;

  public AutoValue_WelredorIpCaptureRequest(
      @Nullable String user_id,
      WelredorIpCaptureRequest.Data data) {
    // user_id is assigned before data is checked, but a null data still aborts construction with
    // NullPointerException, so no half-built object is returned.
    this.user_id = user_id;
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @Nullable
  @Override
  public String user_id() {
    return user_id;
  }

  @Override
  public WelredorIpCaptureRequest.Data data() {
    return data;
  }

  @Override
  public String toString() {
    return "WelredorIpCaptureRequest{"
        + "user_id=" + user_id + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WelredorIpCaptureRequest) {
      WelredorIpCaptureRequest that = (WelredorIpCaptureRequest) o;
      // Two null user_ids compare as equal; data is non-null by construction, so it is compared
      // directly.
      return (this.user_id == null ? that.user_id() == null : this.user_id.equals(that.user_id()))
          && this.data.equals(that.data());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (user_id == null) ? 0 : user_id.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    return h$;
  }

}
