/*
 * Immutable event naming a sync event type as a string, together with an optional SMIL element.
 */
package it.mediaset.lab.player.kit;

import it.mediaset.lab.sdk.internal.smil.SmilElement;

final class AutoValue_PlayerSyncEvent extends PlayerSyncEvent {

  public final String event;

  public final SmilElement smil;

  public AutoValue_PlayerSyncEvent(
      String event,
      SmilElement smil) {
    this.event = event;
    this.smil = smil;
  }

  /**
   * getType() returns the event field and getElement() returns the smil field.
   */
  @Override
  public final String getType() {
    return event;
  }

  @Override
  public final SmilElement getElement() {
    return smil;
  }

  @Override
  public final String toString() {
    return "PlayerSyncEvent{"
        + "event=" + event + ", "
        + "smil=" + smil
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerSyncEvent) {
      PlayerSyncEvent that = (PlayerSyncEvent) o;
      // event is compared directly and smil null-safely, so two events of the same type that both
      // lack a SMIL element are equal.
      return this.event.equals(that.getType())
          && (this.smil == null ? that.getElement() == null : this.smil.equals(that.getElement()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= event.hashCode();
    h$ *= 1000003;
    h$ ^= (smil == null) ? 0 : smil.hashCode();
    return h$;
  }

}
