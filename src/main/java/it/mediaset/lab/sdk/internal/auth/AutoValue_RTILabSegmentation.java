package it.mediaset.lab.sdk.internal.auth;

/**
 * Has no fields, so every RTILabSegmentation is equal to every other and all share one hash
 * code.
 */
final class AutoValue_RTILabSegmentation extends RTILabSegmentation {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabSegmentation) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return 1;
  }

}
