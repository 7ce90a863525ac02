/*
 * Runs one player side effect, chosen by which constructor built the task. The tagless constructor
 * pushes a none state that keeps the ad's type, secondary text and width, with the given flag. The
 * player-view constructor releases the core player and announces the release.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.core.player.VideoCorePlayer;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.sdk.Optional;

public final class PlayerTask implements Runnable {

	public final int mode;
	public final Object target;
	public final Object payload;
	public final boolean flag;

	@Override
	public final void run() {
		switch (mode) {
		case 0:
			final AdTaglessManager adTagless = (AdTaglessManager) this.target;
			OverlayAdState adState = (OverlayAdState) payload;
			adTagless.updateState(OverlayAdState.createNone(adState.getType(), adState.getSecondaryText(), adState.getWidth(), this.flag));
			return;
		default:
			PlayerView playerView = (PlayerView) this.target;
			Long totalPositionAtTransition = (Long) payload;
			VideoCorePlayer corePlayer = playerView.videoPlayer.corePlayer;
			// The current position is stored as the start position before releasePlayer(), while
			// the player can still report it, so a later start resumes from there.
			corePlayer.startPosition = corePlayer.currentPosition();
			corePlayer.releasePlayer();
			BehaviorSubject nowNextSubject = playerView.nowNextSubject;
			// Subscribers of nowNextSubject receive a RELEASED event, wrapped in Optional, that
			// carries the flag and the total position passed in.
			AutoValue_PlayerResignEvent event = new AutoValue_PlayerResignEvent(PlayerResignEvent.State.RELEASED, flag, totalPositionAtTransition);
			nowNextSubject.onNext(new Optional<>(event));
		break;
      }
  }

	public PlayerTask(AdTaglessManager adTaglessManager, OverlayAdState state, boolean flag) {
		this.mode = 0;
		this.target = adTaglessManager;
		this.payload = state;
		this.flag = flag;
	}

	public PlayerTask(PlayerView playerView, boolean flag, Long payload) {
		this.mode = 1;
		this.target = playerView;
		this.flag =flag ;
		this.payload = payload;
	}
}
