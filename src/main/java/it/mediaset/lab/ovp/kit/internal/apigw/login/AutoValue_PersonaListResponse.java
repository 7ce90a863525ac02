/*
 * Immutable value object for a persona-list reply: the common service, time, tid, isOk and error
 * fields, plus the list of personas. Only personas is required; the other references may be null.
 * The constructor keeps the caller's list reference, so later changes to that list show through
 * personas() and also alter equals and hashCode. Equality accepts any PersonaListResponse and
 * compares field by field through its accessors.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

import it.mediaset.lab.ovp.kit.internal.apigw.ErrorResult;
import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

final class AutoValue_PersonaListResponse extends PersonaListResponse {

  private final String service;
  private final String time;
  private final String tid;
  private final boolean isOk;
  private final ErrorResult error;
  private final List<Personas> personas;

  public AutoValue_PersonaListResponse(
      @Nullable String service,
      @Nullable String time,
      @Nullable String tid,
      boolean isOk,
      @Nullable ErrorResult error,
      List<Personas> personas) {
    this.service = service;
    this.time = time;
    this.tid = tid;
    this.isOk = isOk;
    this.error = error;
    // The constructor rejects a null list with NullPointerException("Null personas") before any
    // instance exists; this is what later lets equals and hashCode use personas without a null
    // check.
    if (personas == null) {
      throw new NullPointerException("Null personas");
    }
    this.personas = personas;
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
  public List<Personas> personas() {
    return personas;
  }

  @Override
  public String toString() {
    return "PersonaListResponse{service=" + service + ", time=" + time + ", tid=" + tid + ", isOk=" + isOk
        + ", error=" + error + ", personas=" + personas + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonaListResponse) {
      PersonaListResponse that = (PersonaListResponse) o;
      // Nullable fields count as equal when both are null. The lists are compared with
      // List.equals, so element order and element count both matter.
      return ((this.service == null) ? (that.service() == null) : this.service.equals(that.service()))
           && ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()))
           && ((this.tid == null) ? (that.tid() == null) : this.tid.equals(that.tid()))
           && this.isOk == that.isOk()
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
           && this.personas.equals(that.personas());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (service == null) ? 0 : this.service.hashCode();
    h$ *= 1000003;
    h$ ^= (time == null) ? 0 : this.time.hashCode();
    h$ *= 1000003;
    h$ ^= (tid == null) ? 0 : this.tid.hashCode();
    h$ *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= this.isOk ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : this.error.hashCode();
    h$ *= 1000003;
    // This line has no null guard because the constructor guarantees a non-null list.
    h$ ^= this.personas.hashCode();
    return h$;
  }

}
