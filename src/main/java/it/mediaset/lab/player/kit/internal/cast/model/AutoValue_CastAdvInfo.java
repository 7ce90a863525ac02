/*
 * Immutable value holder behind CastAdvInfo.create that wraps one raw Map of additional
 * key-values. Equality, hashing and the text form all come from that map alone, and the map may be
 * null.
 */
package it.mediaset.lab.player.kit.internal.cast.model;

import java.util.Map;

final class AutoValue_CastAdvInfo extends CastAdvInfo {

  /**
   * The caller's map reference is kept as is, not copied, and the raw Map type leaves keys and
   * values untyped.
   */
  public final Map additionalKeyValues;

  public AutoValue_CastAdvInfo(
      Map additionalKeyValues) {
    this.additionalKeyValues = additionalKeyValues;
  }

  @Override
  public final Map getAdditionalKeyValues() {
    return additionalKeyValues;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CastAdvInfo qualifies and is read through its getter; two null maps count as equal.
    if (o instanceof CastAdvInfo) {
      CastAdvInfo that = (CastAdvInfo) o;
      return (additionalKeyValues == null) ? (that.getAdditionalKeyValues() == null) :
          additionalKeyValues.equals(that.getAdditionalKeyValues());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (additionalKeyValues == null) ? 0 : additionalKeyValues.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "CastAdvInfo{"
        + "fwAdditionalKeyValues=" + additionalKeyValues
        + "}";
  }

}
