/*
 * Immutable ad configuration with a required siteSectionId string, an optional callSignSuffix
 * string and two optional raw Maps, with value equality over all four. The constructor takes the
 * suffix second, while fields, toString, equals and hashCode list the group map second.
 */
package it.mediaset.lab.player.kit.internal;

import java.util.Map;

final class AutoValue_Freewheel extends Freewheel {

  public final String siteSectionId;
  public final Map siteSectionAdGroupMap;
  public final String callSignSuffix;
  public final Map additionalKeyValues;

  /**
   * Both Maps share one raw type, and so do the two Strings, so passing arguments in the wrong
   * order still compiles.
   */
  public AutoValue_Freewheel(
      String siteSectionId,
      String callSignSuffix,
      Map siteSectionAdGroupMap,
      Map additionalKeyValues) {
    // siteSectionId is the only field checked, which lets equals and hashCode call it directly.
    if (siteSectionId == null) {
      throw new NullPointerException("Null siteSectionId");
    }
    this.siteSectionId = siteSectionId;
    // The Maps are kept as given, so the caller and this object share them.
    this.siteSectionAdGroupMap = siteSectionAdGroupMap;
    this.callSignSuffix = callSignSuffix;
    this.additionalKeyValues = additionalKeyValues;
  }

  @Override
  public final String siteSectionId() {
    return siteSectionId;
  }

  @Override
  public final Map siteSectionAdGroupMap() {
    return siteSectionAdGroupMap;
  }

  @Override
  public final String callSignSuffix() {
    return callSignSuffix;
  }

  @Override
  public final Map additionalKeyValues() {
    return additionalKeyValues;
  }

  @Override
  public final String toString() {
    return "Freewheel{"
        + "siteSectionId=" + siteSectionId + ", "
        + "siteSectionAdGroupMap=" + siteSectionAdGroupMap + ", "
        + "callSignSuffix=" + callSignSuffix + ", "
        + "additionalKeyValues=" + additionalKeyValues
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Freewheel) {
      Freewheel that = (Freewheel) o;
      // The id is compared directly; the Maps and the suffix use null-safe comparison, where null
      // matches only null.
      return this.siteSectionId.equals(that.siteSectionId())
          && (this.siteSectionAdGroupMap == null ? that.siteSectionAdGroupMap() == null : this.siteSectionAdGroupMap.equals(that.siteSectionAdGroupMap()))
          && (this.callSignSuffix == null ? that.callSignSuffix() == null : this.callSignSuffix.equals(that.callSignSuffix()))
          && (this.additionalKeyValues == null ? that.additionalKeyValues() == null : this.additionalKeyValues.equals(that.additionalKeyValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash follows field order (id, group map, suffix, extra map), not constructor order. A
    // null field adds 0, so changing this order changes hash values but not equality.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= siteSectionId.hashCode();
    h$ *= 1000003;
    h$ ^= (siteSectionAdGroupMap == null) ? 0 : siteSectionAdGroupMap.hashCode();
    h$ *= 1000003;
    h$ ^= (callSignSuffix == null) ? 0 : callSignSuffix.hashCode();
    h$ *= 1000003;
    h$ ^= (additionalKeyValues == null) ? 0 : additionalKeyValues.hashCode();
    return h$;
  }

}
