/*
 * Immutable pair of an int player state and a play-when-ready flag, compared by value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_PlayerViewState extends PlayerViewState {

  public final int state;

  public final boolean playWhenReady;

  public AutoValue_PlayerViewState(
      int state,
      boolean playWhenReady) {
    this.state = state;
    this.playWhenReady = playWhenReady;
  }

  @Override
  public final int state() {
    return state;
  }

  /**
   * isEnabled() returns the playWhenReady field.
   */
  @Override
  public final boolean isEnabled() {
    return playWhenReady;
  }

  @Override
  public final String toString() {
    return "PlayerViewState{"
        + "state=" + state + ", "
        + "playWhenReady=" + playWhenReady
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerViewState) {
      PlayerViewState that = (PlayerViewState) o;
      return this.state == that.state()
          && this.playWhenReady == that.isEnabled();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state;
    h$ *= 1000003;
    // Hashes the flag as 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    // For state 0 the previous step leaves 1000003 ^ 0 = 1000003 before this multiply.
    h$ ^= playWhenReady ? 1231 : 1237;
    return h$;
  }

}
