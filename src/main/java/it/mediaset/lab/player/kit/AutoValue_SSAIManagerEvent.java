package it.mediaset.lab.player.kit;

final class AutoValue_SSAIManagerEvent extends SSAIManagerEvent {

  /**
   * Holds no fields, so every instance carries the same, empty state.
   */
  AutoValue_SSAIManagerEvent() {
  }

  @Override
  public final String toString() {
    // All three properties are always printed as null because none is stored.
    return "SSAIManagerEvent{"
        + "event=" + null + ", "
        + "adUrl=" + null + ", "
        + "error=" + null
        + "}";
  }

  // No property is ever set, so comparing with another event or hashing fails on null.
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SSAIManagerEvent) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

}
