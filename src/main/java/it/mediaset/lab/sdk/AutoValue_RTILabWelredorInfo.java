/*
 * Value type wrapping a single map of segments; equality, hashing and text output all delegate to
 * that map.
 */
package it.mediaset.lab.sdk;

import java.util.Map;

final class AutoValue_RTILabWelredorInfo extends RTILabWelredorInfo {

  public final Map<String, Object> segments;

  /**
   * The map is kept by reference without a null check, so a null map makes equals and hashCode
   * throw NullPointerException.
   */
  public AutoValue_RTILabWelredorInfo(
      Map<String, Object> segments) {
    this.segments = segments;
  }

  @Override
  public final Map<String, Object> getSegments() {
    return this.segments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RTILabWelredorInfo) {
      RTILabWelredorInfo that = (RTILabWelredorInfo) o;
      return this.segments.equals(that.getSegments());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.segments.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "RTILabWelredorInfo{"
        + "segments=" + segments
        + "}";
  }
}
