/*
 * Immutable identifier made of a required type string and an optional id string, compared and
 * hashed by both values.
 */
package it.mediaset.lab.analytics.kit.internal;

import androidx.annotation.Nullable;

final class AutoValue_WelredorIpCaptureRequest_Identifier extends WelredorIpCaptureRequest.Identifier {

  private final String type;

  private final String id;

  public AutoValue_WelredorIpCaptureRequest_Identifier(
      String type,
      @Nullable String id) {
    // Only type is checked; a null id is accepted and stored.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.id = id;
  }

  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String id() {
    return id;
  }

  @Override
  public String toString() {
    return "Identifier{"
        + "type=" + type + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WelredorIpCaptureRequest.Identifier) {
      WelredorIpCaptureRequest.Identifier that = (WelredorIpCaptureRequest.Identifier) o;
      // Two identifiers with the same type and both ids null are equal, but a null id and a
      // non-null id are not.
      return this.type.equals(that.type())
          && (this.id == null ? that.id() == null : this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // A null id XORs in 0 after the multiply, so the hash then depends only on type.
    h$ ^= (id == null) ? 0 : id.hashCode();
    return h$;
  }

}
