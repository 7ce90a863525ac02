/*
 * Concrete immutable form of UnknownScreenSetEvent wrapping one required object of any type, with
 * equality and hashing delegated to that object.
 */
package it.mediaset.lab.login.kit.internal.screenset;

final class AutoValue_UnknownScreenSetEvent extends UnknownScreenSetEvent {

  private final Object event;

  AutoValue_UnknownScreenSetEvent(
      Object event) {
    // Null is refused here, which lets equals and hashCode call event directly without null
    // checks.
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
  }

  @Override
  Object event() {
    return event;
  }

  @Override
  public String toString() {
    return "UnknownScreenSetEvent{"
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnknownScreenSetEvent) {
      UnknownScreenSetEvent that = (UnknownScreenSetEvent) o;
      return (this.event.equals(that.event()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The hash is 1000003 XOR event.hashCode().
    h ^= this.event.hashCode();
    return h;
  }

}
