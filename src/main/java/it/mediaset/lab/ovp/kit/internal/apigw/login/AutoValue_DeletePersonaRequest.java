/*
 * Immutable request holding one nullable id. equals and hashCode depend only on that id.
 */
package it.mediaset.lab.ovp.kit.internal.apigw.login;

import androidx.annotation.Nullable;

final class AutoValue_DeletePersonaRequest extends DeletePersonaRequest {

  private final String id;

  public AutoValue_DeletePersonaRequest(
      @Nullable String id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DeletePersonaRequest) {
      DeletePersonaRequest that = (DeletePersonaRequest) o;
      // Any DeletePersonaRequest can match. Two null ids are equal.
      return (this.id == null ? that.id() == null : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null id gives a hash of 1000003, and otherwise the result is 1000003 XOR the id's hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    return h$;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "DeletePersonaRequest{"
         + "id=" + id
        + "}";
  }

}
