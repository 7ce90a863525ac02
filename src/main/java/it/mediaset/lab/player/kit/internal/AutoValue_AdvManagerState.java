/*
 * Value implementation of AdvManagerState that stores both fields as given. It derives equality,
 * hashing and the string form from the midroll list and the grace end, so states with the same
 * contents compare equal whichever factory made them.
 */
package it.mediaset.lab.player.kit.internal;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_AdvManagerState extends AdvManagerState {

  /**
   * The list is kept by reference, so a caller that later mutates it changes this state's equality
   * and hash.
   */
  private final List<Double> listMidrollPosition;

  private final Long gracePeriodEnd;

  AutoValue_AdvManagerState(
      @Nullable List<Double> listMidrollPosition,
      @Nullable Long gracePeriodEnd) {
    this.listMidrollPosition = listMidrollPosition;
    this.gracePeriodEnd = gracePeriodEnd;
  }

  @Nullable
  @Override
  public List<Double> listMidrollPosition() {
    return listMidrollPosition;
  }

  @Nullable
  @Override
  public Long gracePeriodEnd() {
    return gracePeriodEnd;
  }

  @Override
  public String toString() {
    return "AdvManagerState{"
        + "listMidrollPosition=" + listMidrollPosition + ", "
        + "gracePeriodEnd=" + gracePeriodEnd
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AdvManagerState through its accessors. For example, createEmpty() equals
    // create(null, 0L), because both have a null list and a Long value of 0.
    if (o instanceof AdvManagerState) {
      AdvManagerState that = (AdvManagerState) o;
      // List.equals compares element by element in order, so [1.0, 2.0] and [2.0, 1.0] differ; a
      // Long is compared by value, not by reference.
      return ((this.listMidrollPosition == null) ? (that.listMidrollPosition() == null) : this.listMidrollPosition.equals(that.listMidrollPosition()))
           && ((this.gracePeriodEnd == null) ? (that.gracePeriodEnd() == null) : this.gracePeriodEnd.equals(that.gracePeriodEnd()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR folding as equals-consistent hashing elsewhere,
    // with null fields adding 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (listMidrollPosition == null) ? 0 : listMidrollPosition.hashCode();
    h$ *= 1000003;
    h$ ^= (gracePeriodEnd == null) ? 0 : gracePeriodEnd.hashCode();
    return h$;
  }

}
