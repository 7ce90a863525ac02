package it.mediaset.lab.sdk.internal.auth;

/**
 * Only identity equality works here; comparing with any other RTILabSegmentation, or hashing,
 * throws NullPointerException.
 */
final class AutoValue_RTILabSegmentation extends RTILabSegmentation {

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabSegmentation) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

}
