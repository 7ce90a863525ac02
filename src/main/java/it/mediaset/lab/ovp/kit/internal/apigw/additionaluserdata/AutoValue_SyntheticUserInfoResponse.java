/*
 * Concrete immutable form of SyntheticUserInfoResponse, holding the service, time, tid, isOk and
 * error fields of the common reply envelope plus the SyntheticUserInfo payload. The constructor
 * stores the values as given, and the accessors return them. equals and hashCode cover all six
 * fields in the order declared, so the two stay consistent.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.additionaluserdata;

import androidx.annotation.Nullable;

import it.mediaset.lab.ovp.kit.internal.apigw.ErrorResult;
import it.mediaset.lab.sdk.internal.SyntheticUserInfo;

final class AutoValue_SyntheticUserInfoResponse extends SyntheticUserInfoResponse {

  private final String service;

  private final String time;

  private final String tid;

  private final boolean isOk;

  private final ErrorResult error;

  private final SyntheticUserInfo response;

  /**
   * Only isOk is a primitive. The five references may all be null, and none is checked.
   */
  public AutoValue_SyntheticUserInfoResponse(
      @Nullable String service,
      @Nullable String time,
      @Nullable String tid,
      boolean isOk,
      @Nullable ErrorResult error,
      @Nullable SyntheticUserInfo response) {
    this.service = service;
    this.time = time;
    this.tid = tid;
    this.isOk = isOk;
    this.error = error;
    this.response = response;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SyntheticUserInfoResponse can match, and the other side is read through its accessors.
    if (o instanceof SyntheticUserInfoResponse) {
      SyntheticUserInfoResponse that = (SyntheticUserInfoResponse) o;
      // References are compared null-safely, and isOk is compared by value. An error-free reply
      // and a failed one therefore differ even if every other field is equal.
      return (this.service == null ? that.service() == null : this.service.equals(that.service()))
           && (this.time == null ? that.time() == null : this.time.equals(that.time()))
           && (this.tid == null ? that.tid() == null : this.tid.equals(that.tid()))
           && (this.isOk == that.isOk())
           && (this.error == null ? that.error() == null : this.error.equals(that.error()))
           && (this.response == null ? that.response() == null : this.response.equals(that.response()));
    }
    return false;
  }

  @Nullable
  @Override
  public ErrorResult error() {
    return error;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null adding
    // 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (service == null) ? 0 : service.hashCode();
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : time.hashCode();
    h$ *= 1000003;
    h$ ^= (tid == null) ? 0 : tid.hashCode();
    h$ *= 1000003;
    // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
    h$ ^= isOk ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    h$ *= 1000003;
    h$ ^= (response == null) ? 0 : response.hashCode();
    return h$;
  }

  @Override
  public boolean isOk() {
    return isOk;
  }

  @Nullable
  @Override
  public SyntheticUserInfo response() {
    return response;
  }

  @Nullable
  @Override
  public String service() {
    return service;
  }

  @Nullable
  @Override
  public String tid() {
    return tid;
  }

  @Nullable
  @Override
  public String time() {
    return time;
  }

  @Override
  public String toString() {
    // Nulls print as null, and the payload is printed through its own toString.
    return "SyntheticUserInfoResponse{"
         + "service=" + service + ", "
         + "time=" + time + ", "
         + "tid=" + tid + ", "
         + "isOk=" + isOk + ", "
         + "error=" + error + ", "
         + "response=" + response
        + "}";
  }

}
