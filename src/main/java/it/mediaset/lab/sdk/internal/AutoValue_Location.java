/*
 * Generated value class for Location, holding one required country string that drives equality and
 * hashing.
 */
package it.mediaset.lab.sdk.internal;

import androidx.annotation.NonNull;

final class AutoValue_Location extends Location {

  private final String country;

  public AutoValue_Location(
      String country) {
    // Rejecting null here lets equals and hashCode call country directly.
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
  }

  @NonNull
  @Override
  public String country() {
    return country;
  }

  @Override
  public String toString() {
    return "Location{"
        + "country=" + country
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Location) {
      Location that = (Location) o;
      return this.country.equals(that.country());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= country.hashCode();
    return h;
  }
}
