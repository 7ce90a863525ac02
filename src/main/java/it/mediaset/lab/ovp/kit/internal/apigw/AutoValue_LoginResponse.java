/*
 * Concrete, final LoginResponse holding a parsed login reply. Besides response(), it implements
 * service, time, tid, isOk and error, which LoginResponse inherits from BaseAPIGWResponse. Every
 * reference field may be null and none is checked.
 */
package it.mediaset.lab.ovp.kit.internal.apigw;

import androidx.annotation.Nullable;

final class AutoValue_LoginResponse extends LoginResponse {

  private final @Nullable String service;

  private final @Nullable String time;

  private final @Nullable String tid;

  /**
   * A primitive boolean, so it is the one field that can never be null.
   */
  private final boolean isOk;

  private final @Nullable ErrorResult error;

  private final @Nullable LoginResult response;

  AutoValue_LoginResponse(
      @Nullable String service,
      @Nullable String time,
      @Nullable String tid,
      boolean isOk,
      @Nullable ErrorResult error,
      @Nullable LoginResult response) {
    // Stores the arguments as given, with no null checks, unlike the request types.
    this.service = service;
    this.time = time;
    this.tid = tid;
    this.isOk = isOk;
    this.error = error;
    this.response = response;
  }

  @Nullable
  @Override
  public String service() {
    return service;
  }

  @Nullable
  @Override
  public String time() {
    return time;
  }

  @Nullable
  @Override
  public String tid() {
    return tid;
  }

  @Override
  public boolean isOk() {
    return isOk;
  }

  @Nullable
  @Override
  public ErrorResult error() {
    return error;
  }

  @Nullable
  @Override
  public LoginResult response() {
    return response;
  }

  @Override
  public String toString() {
    return "LoginResponse{"
        + "service=" + service + ", "
        + "time=" + time + ", "
        + "tid=" + tid + ", "
        + "isOk=" + isOk + ", "
        + "error=" + error + ", "
        + "response=" + response
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
      // Each nullable field counts as equal when both sides are null and otherwise uses equals.
      // For example, two responses with a null tid and equal other fields are equal.
      return (this.service == null ? that.service() == null : this.service.equals(that.service()))
          && (this.time == null ? that.time() == null : this.time.equals(that.time()))
          && (this.tid == null ? that.tid() == null : this.tid.equals(that.tid()))
          && this.isOk == that.isOk()
          && (this.error == null ? that.error() == null : this.error.equals(that.error()))
          && (this.response == null ? that.response() == null : this.response.equals(that.response()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 to the XOR step.
    h ^= (service == null) ? 0 : this.service.hashCode();
    h *= 1000003;
    h ^= (time == null) ? 0 : this.time.hashCode();
    h *= 1000003;
    h ^= (tid == null) ? 0 : this.tid.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= this.isOk ? 1231 : 1237;
    h *= 1000003;
    // error and response are hashed through their own hashCode, so equal nested results give equal
    // hashes.
    h ^= (error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    h ^= (response == null) ? 0 : this.response.hashCode();
    return h;
  }

}
