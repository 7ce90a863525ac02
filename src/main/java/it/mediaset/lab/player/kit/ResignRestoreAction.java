package it.mediaset.lab.player.kit;

import io.reactivex.functions.Action;

import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Util;

/**
 * Restores a PlayerView after a resign event: it republishes the event timestamp on the live time
 * subject when one is present, reapplies the stored playWhenReady flag, then emits a RESTORED
 * resign event with null remaining fields on the now/next subject.
 */
public final class ResignRestoreAction implements Action {
  public final PlayerView playerView;
  public final PlayerResignEvent resignEvent;
  public final boolean playWhenReady;

  public ResignRestoreAction(PlayerView playerView,
                      PlayerResignEvent resignEvent,
                      boolean playWhenReady) {
    this.playerView = playerView;
    this.resignEvent = resignEvent;
    this.playWhenReady = playWhenReady;
  }

  @Override
  public void run() {
    if (this.resignEvent.getTimestamp() != null) {
      this.playerView.liveTimeSubject.onNext(Util.toOptional(this.resignEvent.getTimestamp()));
    }
    this.playerView.setPlayWhenReady(this.playWhenReady);
    // The RESTORED event is emitted even when no timestamp was published above.
    this.playerView.nowNextSubject.onNext(new Optional<>(new AutoValue_PlayerResignEvent(PlayerResignEvent.State.RESTORED, null, null)));
  }
}
