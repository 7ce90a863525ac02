/*
 * Turns an overlay ad state into a Completable with four steps: wait until the player position
 * enters a window, push the state to the tagless manager, wait for a second window, then push a
 * none state that keeps the ad's type, secondary text and width. Both waits map the manager's
 * player state stream in the same way. A non-null startOffset skips the first wait and sets where
 * the second window starts.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import it.mediaset.lab.player.kit.internal.OverlayAdState;

public final class AdCompletionChain implements Function {

	public final IMAManager imaManager;
	public final long timeoutMillis;
	public final Long startOffset;

	@Override
	public final Object apply(Object object) {
		OverlayAdState state = (OverlayAdState) object;
		Observable playerState = imaManager.stateEvents;
		AdTaglessManager adTaglessManager = imaManager.taglessManager;

		// With timeoutMillis 30000 and 10 elapsed seconds the window runs from 30000 to 40000 ms
		// inclusive. Only changes of the in-window flag reach the filter, and take(1) ends the
		// wait at the first match.
		Completable ratioReset = startOffset != null
				? CompletableEmpty.INSTANCE
				: playerState
						.map(new AdFlowStep(24))
						.map(new PlaybackWatcher(timeoutMillis, state.getElapsedSeconds()))
						.distinctUntilChanged()
						.filter(new AdFlowStep(22))
						.take(1L)
						.ignoreElements();

		Completable dispatchRatioReset = ratioReset.andThen(Completable.fromRunnable(new AdStateTask(adTaglessManager, state, 1)));

		Completable resumeSignal = dispatchRatioReset.andThen(playerState
				.map(new AdFlowStep(24))
				.map(new PlaybackWatcher(startOffset != null ? startOffset : timeoutMillis, state.getElapsedSeconds()))
				.distinctUntilChanged()
				.filter(new AdFlowStep(23))
				.take(1L)
				.ignoreElements());

		return resumeSignal.andThen(Completable.fromRunnable(new AdStateTask(adTaglessManager, state, 0)));
	}

	public AdCompletionChain(IMAManager imaManager, long timeoutMillis, Long startOffset) {

		this.imaManager = imaManager;
		this.timeoutMillis = timeoutMillis;
		this.startOffset = startOffset;
	}
}
