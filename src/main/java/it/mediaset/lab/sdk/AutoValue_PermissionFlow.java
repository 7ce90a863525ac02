/*
 * Concrete value type behind PermissionFlow, pairing a permission identifier with whether it was
 * granted; equality, hashing and text output use both fields.
 */
package it.mediaset.lab.sdk;

final class AutoValue_PermissionFlow extends PermissionFlow {

  public final PermissionFlow.Identifier identifier;

  public final boolean granted;

  /**
   * The identifier is stored without a check, yet equals and hashCode call methods on it, so a
   * null identifier makes them throw NullPointerException.
   */
  public AutoValue_PermissionFlow(
      PermissionFlow.Identifier identifier,
      boolean granted) {
    this.identifier = identifier;
    this.granted = granted;
  }

  @Override
  public final boolean isGranted() {
    return this.granted;
  }

  @Override
  public final PermissionFlow.Identifier getIdentifier() {
    return this.identifier;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PermissionFlow) {
      PermissionFlow that = (PermissionFlow) o;
      return this.identifier.equals(that.getIdentifier())
           && this.granted == that.isGranted();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.identifier.hashCode();
    h$ *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, matching Boolean.hashCode.
    h$ ^= this.granted ? 1231 : 1237;
    return h$;
  }

  @Override
  public final String toString() {
    return "PermissionFlow{"
        + "identifier=" + identifier + ", "
        + "granted=" + granted
        + "}";
  }
}
