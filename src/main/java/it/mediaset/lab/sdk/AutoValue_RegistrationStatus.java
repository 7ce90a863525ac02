/*
 * Stateless RegistrationStatus: any RegistrationStatus counts as equal, the hash is a fixed
 * constant, and the text always shows success false with null missing fields.
 */
package it.mediaset.lab.sdk;

final class AutoValue_RegistrationStatus extends RegistrationStatus {

  AutoValue_RegistrationStatus(
      ) {
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegistrationStatus) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // hash of success=false, missingFields=null
    return 385623362;
  }

  @Override
  public final String toString() {
    return "RegistrationStatus{"
        + "success=" + false + ", "
        + "missingFields=" + null
        + "}";
  }
}
