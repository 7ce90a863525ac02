/*
 * Immutable value object for a single-persona reply. It carries the common service, time, tid,
 * isOk and error fields, all nullable, plus one persona that the constructor requires. The
 * accessors return the stored values. Equals, hashCode and toString cover all six fields in
 * declaration order, and equality accepts any PersonaResponse.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import it.mediaset.lab.ovp.kit.internal.apigw.ErrorResult;
import it.mediaset.lab.sdk.internal.Personas;

final class AutoValue_PersonaResponse extends PersonaResponse {

  private final String service;
  private final String time;
  private final String tid;
  private final boolean isOk;
  private final ErrorResult error;
  private final Personas persona;

  public AutoValue_PersonaResponse(
      @Nullable String service,
      @Nullable String time,
      @Nullable String tid,
      boolean isOk,
      @Nullable ErrorResult error,
      Personas persona) {
    this.service = service;
    this.time = time;
    this.tid = tid;
    this.isOk = isOk;
    this.error = error;
    // A null persona throws NullPointerException("Null persona"), so persona() never returns null
    // and equals and hashCode can call its methods directly.
    if (persona == null) {
      throw new NullPointerException("Null persona");
    }
    this.persona = persona;
  }

  @Override
  @Nullable
  public String service() {
    return service;
  }

  @Override
  @Nullable
  public String time() {
    return time;
  }

  @Override
  @Nullable
  public String tid() {
    return tid;
  }

  @Override
  public boolean isOk() {
    return isOk;
  }

  @Override
  @Nullable
  public ErrorResult error() {
    return error;
  }

  @Override
  public Personas persona() {
    return persona;
  }

  @Override
  public String toString() {
    return "PersonaResponse{service=" + service + ", time=" + time + ", tid=" + tid + ", isOk=" + isOk
        + ", error=" + error + ", persona=" + persona + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonaResponse) {
      PersonaResponse that = (PersonaResponse) o;
      // Nullable fields count as equal when both are null. The persona is compared with its own
      // equals, with no null check.
      return ((this.service == null) ? (that.service() == null) : this.service.equals(that.service()))
           && ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()))
           && ((this.tid == null) ? (that.tid() == null) : this.tid.equals(that.tid()))
           && this.isOk == that.isOk()
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
           && this.persona.equals(that.persona());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash multiplies by 1000003 and then XORs in each field in turn, with nulls contributing
    // 0 and isOk contributing 1231 or 1237.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (service == null) ? 0 : this.service.hashCode();
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : this.time.hashCode();
    h$ *= 1000003;
    h$ ^= (tid == null) ? 0 : this.tid.hashCode();
    h$ *= 1000003;
    h$ ^= this.isOk ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : this.error.hashCode();
    h$ *= 1000003;
    h$ ^= this.persona.hashCode();
    return h$;
  }

}
