/*
 * Generated value class wrapping one event string, which value() returns.
 */
package it.mediaset.lab.sdk.internal;

final class AutoValue_NetworkStateEvent extends NetworkStateEvent {

  public final String event;

  public AutoValue_NetworkStateEvent(String event) {
    this.event = event;
  }

  @Override
  public final String value() {
    return event;
  }

  @Override
  public final String toString() {
    return "NetworkStateEvent{event=" + event + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NetworkStateEvent) {
      NetworkStateEvent that = (NetworkStateEvent) o;
      // Equality compares only this event string with the other side's value(), so any
      // NetworkStateEvent subclass can match.
      return this.event.equals(that.value());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }
}
