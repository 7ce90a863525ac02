/*
 * A value type with no properties: toString always gives "PlaybackEvent{}", any two PlaybackEvent
 * instances are equal, and all hash to 1.
 */
package it.mediaset.lab.player.kit.internal;

final class AutoValue_PlaybackEvent extends PlaybackEvent {

  AutoValue_PlaybackEvent() {
  }

  @Override
  public String toString() {
    return "PlaybackEvent{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    return o instanceof PlaybackEvent;
  }

  @Override
  public int hashCode() {
    return 1;
  }

}
