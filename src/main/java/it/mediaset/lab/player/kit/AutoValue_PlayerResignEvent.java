/*
 * Immutable event carrying a player resign state, a nullable restart flag and a nullable
 * timestamp, compared by value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_PlayerResignEvent extends PlayerResignEvent {

  public final PlayerResignEvent.State state;

  public final Boolean shouldPlayOnRestore;

  /**
   * A boxed Long, so null means no timestamp was given. The constructor accepts null both for this
   * and for shouldPlayOnRestore.
   */
  public final Long playViewTime;

  public AutoValue_PlayerResignEvent(
      PlayerResignEvent.State state,
      Boolean shouldPlayOnRestore,
      Long playViewTime) {
    this.state = state;
    this.shouldPlayOnRestore = shouldPlayOnRestore;
    this.playViewTime = playViewTime;
  }

  @Override
  public final PlayerResignEvent.State getState() {
    return state;
  }

  /**
   * getRestartable() returns shouldPlayOnRestore and getTimestamp() returns playViewTime, while
   * toString prints the field names.
   */
  @Override
  public final Boolean getRestartable() {
    return shouldPlayOnRestore;
  }

  @Override
  public final Long getTimestamp() {
    return playViewTime;
  }

  @Override
  public final String toString() {
    return "PlayerResignEvent{"
        + "state=" + state + ", "
        + "shouldPlayOnRestore=" + shouldPlayOnRestore + ", "
        + "playViewTime=" + playViewTime
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerResignEvent) {
      PlayerResignEvent that = (PlayerResignEvent) o;
      // Compares against any PlayerResignEvent through its getters. The two boxed fields match
      // when both are null, and Boolean and Long compare by value, so two events holding separate
      // Long objects of 5 are equal.
      return this.state.equals(that.getState())
          && (this.shouldPlayOnRestore == null
              ? that.getRestartable() == null
              : this.shouldPlayOnRestore.equals(that.getRestartable()))
          && (this.playViewTime == null
              ? that.getTimestamp() == null
              : this.playViewTime.equals(that.getTimestamp()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    // A null boxed field contributes 0 to the hash, so equal events always hash alike.
    h$ ^= (shouldPlayOnRestore == null) ? 0 : shouldPlayOnRestore.hashCode();
    h$ *= 1000003;
    h$ ^= (playViewTime == null) ? 0 : playViewTime.hashCode();
    return h$;
  }

}
