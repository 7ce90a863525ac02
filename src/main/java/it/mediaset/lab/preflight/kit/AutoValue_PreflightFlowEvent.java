/*
 * Immutable PreflightFlowEvent holding an action id and an event type, equal to any
 * PreflightFlowEvent that has the same two values.
 */
package it.mediaset.lab.preflight.kit;

final class AutoValue_PreflightFlowEvent extends PreflightFlowEvent {

  public final String actionId;

  public final PreflightFlowEvent.Type type;

  public AutoValue_PreflightFlowEvent(
      String actionId,
      PreflightFlowEvent.Type type) {
    // A null actionId is rejected with NullPointerException, while type is stored as given.
    if (actionId == null) {
      throw new NullPointerException("Null actionId");
    }
    this.actionId = actionId;
    this.type = type;
  }

  @Override
  public final String actionId() {
    return actionId;
  }

  @Override
  public final PreflightFlowEvent.Type type() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any PreflightFlowEvent and reads its values through the accessors.
    if (o instanceof PreflightFlowEvent) {
      PreflightFlowEvent that = (PreflightFlowEvent) o;
      return this.actionId.equals(that.actionId())
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    // Trace: h = ((1 * 1000003) ^ actionId.hashCode()) * 1000003 ^ type.hashCode(), so equal
    // fields give equal hashes.
    h$ *= 1000003;
    h$ ^= actionId.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "PreflightFlowEvent{"
        + "actionId=" + actionId
        + ", type=" + type
        + "}";
  }
}
