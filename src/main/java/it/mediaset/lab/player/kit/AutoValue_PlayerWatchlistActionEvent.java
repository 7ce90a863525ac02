/*
 * Immutable watchlist action event tying an action kind to the MediaInfo it concerns, compared by
 * value.
 */
package it.mediaset.lab.player.kit;

final class AutoValue_PlayerWatchlistActionEvent extends PlayerWatchlistActionEvent {

  public final PlayerWatchlistActionEvent.Kind kind;

  public final MediaInfo mediaInfo;

  public AutoValue_PlayerWatchlistActionEvent(
      PlayerWatchlistActionEvent.Kind kind,
      MediaInfo mediaInfo) {
    // kind is stored before mediaInfo is checked. A null mediaInfo still aborts construction with
    // NullPointerException, so no instance exists without it.
    this.kind = kind;
    if (mediaInfo == null) {
      throw new NullPointerException("Null mediaInfo");
    }
    this.mediaInfo = mediaInfo;
  }

  @Override
  public final PlayerWatchlistActionEvent.Kind kind() {
    return kind;
  }

  @Override
  public final MediaInfo mediaInfo() {
    return mediaInfo;
  }

  @Override
  public final String toString() {
    return "PlayerWatchlistActionEvent{"
        + "kind=" + kind + ", "
        + "mediaInfo=" + mediaInfo
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlayerWatchlistActionEvent) {
      PlayerWatchlistActionEvent that = (PlayerWatchlistActionEvent) o;
      // Two events are equal only when their kinds match and their MediaInfo objects are equal
      // under MediaInfo's own equals.
      return this.kind.equals(that.kind())
          && this.mediaInfo.equals(that.mediaInfo());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= kind.hashCode();
    h$ *= 1000003;
    h$ ^= mediaInfo.hashCode();
    return h$;
  }

}
