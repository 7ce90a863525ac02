/*
 * Concrete immutable form of LoginResponse, holding the common reply envelope of service, time,
 * tid, isOk and error plus a LoginResult payload. The constructor stores every value unchecked,
 * and equals and hashCode walk all six fields in the same order.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import it.mediaset.lab.ovp.kit.internal.apigw.ErrorResult;

final class AutoValue_LoginResponse extends LoginResponse {

  private final String service;

  private final String time;

  private final String tid;

  private final boolean isOk;

  private final ErrorResult error;

  private final LoginResult response;

  /**
   * Only isOk is primitive. The envelope strings, the error and the payload may each be null.
   */
  public AutoValue_LoginResponse(
      @Nullable String service,
      @Nullable String time,
      @Nullable String tid,
      boolean isOk,
      @Nullable ErrorResult error,
      @Nullable LoginResult response) {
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
    // Any LoginResponse can match. References are compared null-safely and isOk by value.
    if (o instanceof LoginResponse) {
      LoginResponse that = (LoginResponse) o;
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
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (service == null) ? 0 : service.hashCode();
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : time.hashCode();
    h$ *= 1000003;
    h$ ^= (tid == null) ? 0 : tid.hashCode();
    h$ *= 1000003;
    // Uses Boolean.hashCode's constants: 1231 for true and 1237 for false.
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
  public LoginResult response() {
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
    // Nulls print as null, and error and response print through their own toString.
    return "LoginResponse{"
         + "service=" + service + ", "
         + "time=" + time + ", "
         + "tid=" + tid + ", "
         + "isOk=" + isOk + ", "
         + "error=" + error + ", "
         + "response=" + response
        + "}";
  }

}
