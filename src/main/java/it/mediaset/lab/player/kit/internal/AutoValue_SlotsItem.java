/*
 * SlotsItem with no stored fields whose toString returns one fixed text of null slots and zero
 * counts. equals is true for the same instance and false for non-SlotsItem objects.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_SlotsItem extends SlotsItem {
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SlotsItem) {
      // Comparing with any other SlotsItem throws a NullPointerException.
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "SlotsItem{slid=null, tpcl=null, ptgt=null, tpos=0, maxa=0, maxd=0, mind=0}";
  }

}
