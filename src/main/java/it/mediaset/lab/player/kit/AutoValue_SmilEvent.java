/*
 * Immutable event with an optional string, a required request id string and an optional error,
 * compared by value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_SmilEvent extends SmilEvent {

  public final String event;

  public final String playRequestId;

  public final Throwable error;

  public AutoValue_SmilEvent(
      String event,
      String playRequestId,
      Throwable error) {
    // event is stored before playRequestId is checked. A null playRequestId throws
    // NullPointerException, so no instance exists without it.
    this.event = event;
    if (playRequestId == null) {
      throw new NullPointerException("Null playRequestId");
    }
    this.playRequestId = playRequestId;
    this.error = error;
  }

  /**
   * smilUrl() returns the event field and smilName() returns playRequestId, while toString prints
   * the field names instead.
   */
  @Override
  public final String smilUrl() {
    return event;
  }

  @Override
  public final String smilName() {
    return playRequestId;
  }

  @Override
  public final Throwable error() {
    return error;
  }

  @Override
  public final String toString() {
    return "SmilEvent{"
        + "event=" + event + ", "
        + "playRequestId=" + playRequestId + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmilEvent) {
      SmilEvent that = (SmilEvent) o;
      // event and error compare null-safely, so Throwable equality applies
      // only when one is set.
      return (this.event == null ? that.smilUrl() == null : this.event.equals(that.smilUrl()))
          && this.playRequestId.equals(that.smilName())
          && (this.error == null ? that.error() == null : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // event and error may be null and then add 0, while playRequestId is hashed directly because
    // the constructor guarantees it.
    h$ ^= (event == null) ? 0 : event.hashCode();
    h$ *= 1000003;
    h$ ^= playRequestId.hashCode();
    h$ *= 1000003;
    h$ ^= (error == null) ? 0 : error.hashCode();
    return h$;
  }

}
