/*
 * Immutable value pairing an optional ad slot with an optional ad instance. Equality, hashing and
 * the string form all come from those two fields alone, so two infos holding equal slot and
 * instance are interchangeable as map keys or in comparisons.
 */
package it.mediaset.lab.player.kit;

import androidx.annotation.Nullable;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.ISlot;

final class AutoValue_AdManagerEvent_AdSlotInfo extends AdManagerEvent.AdSlotInfo {

  private final ISlot slot;

  private final AdInstance adInstance;

  AutoValue_AdManagerEvent_AdSlotInfo(
      @Nullable ISlot slot,
      @Nullable AdInstance adInstance) {
    this.slot = slot;
    this.adInstance = adInstance;
  }

  @Nullable
  @Override
  ISlot slot() {
    return slot;
  }

  @Nullable
  @Override
  AdInstance adInstance() {
    return adInstance;
  }

  @Override
  public String toString() {
    return "AdSlotInfo{"
        + "slot=" + slot + ", "
        + "adInstance=" + adInstance
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AdSlotInfo and reads it through its accessors, so another implementation with
    // equal fields also compares equal; two nulls count as a match.
    if (o instanceof AdManagerEvent.AdSlotInfo) {
      AdManagerEvent.AdSlotInfo that = (AdManagerEvent.AdSlotInfo) o;
      return ((this.slot == null) ? (that.slot() == null) : this.slot.equals(that.slot()))
           && ((this.adInstance == null) ? (that.adInstance() == null) : this.adInstance.equals(that.adInstance()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash, with a null field adding 0. Field order therefore changes the result, which
    // stays consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (slot == null) ? 0 : slot.hashCode();
    h$ *= 1000003;
    h$ ^= (adInstance == null) ? 0 : adInstance.hashCode();
    return h$;
  }

}
