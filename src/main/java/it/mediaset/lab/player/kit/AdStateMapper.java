/*
 * Maps an overlay ad state to the stream that follows it, with mode choosing the path. Mode 0
 * drops the state, delays it or passes it on. Any other mode checks that a tagless config with a
 * server URL exists and combines that check with the first source event. If the filter passes, it
 * asks PlaybackWatcher to load an L-shape ad at delayMillis, and any error becomes an empty
 * result.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import it.mediaset.lab.player.kit.config.AdTagless;
import it.mediaset.lab.player.kit.internal.OverlayAdState;
import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.internal.Util;

import java.util.concurrent.TimeUnit;

public final class AdStateMapper implements Function {

	public final int mode;
	public final IMAManager imaManager;
	public final long delayMillis;

	@Override
	public final Object apply(Object object) {
		OverlayAdState state = (OverlayAdState) object;
		switch (mode) {
			case 0:
				return getProgressStateBlocker(state);
			default:
				AdTaglessManager taglessManager = imaManager.taglessManager;
				AdTagless config = taglessManager.config;
				// A null config or an empty server URL gives false instead of failing.
				// firstOrError fails if the source events end empty, and onErrorResumeNext turns
				// that into an empty Maybe.
				return Single.zip(Single.just(config != null && !TextUtils.isEmpty(config.serverUrl())),
								taglessManager.sourceEvents.firstOrError(), new MultiCaseFunction(16))
						.filter(new MultiCaseFunction(13))
						.flatMap(new PlaybackWatcher(taglessManager, delayMillis, 0))
						.onErrorResumeNext(Maybe.empty());
		}
	}

	public AdStateMapper(IMAManager imaManager, long delayMillis, int mode) {
		this.mode = mode;
		this.imaManager = imaManager;
		this.delayMillis = delayMillis;
	}

	private Observable<?> getSeekStateFilter() {
		return imaManager.taglessManager.stateSubject.filter(new AdFlowStep(28)).take(1L);
	}

	private Observable<?> getProgressStateBlocker(OverlayAdState state) {
		// A loading non-pause ad whose width equals delayMillis in whole seconds is dropped: with
		// delayMillis 5000, a width of 5 yields an empty stream and a width of 6 goes on to the
		// next checks.
		if (state.getKind() == OverlayAdState.Kind.LOADING && state.getType() != OverlayAdType.AD_PAUSE
				&& Util.intValue(state.getWidth()) == TimeUnit.MILLISECONDS.toSeconds(delayMillis)) {
			return Observable.empty();
		}
		// A showing non-pause ad is replaced by the first manager state that passes
		// AdFlowStep(28), so the state itself is not re-emitted.
		if (state.getKind() == OverlayAdState.Kind.SHOW && state.getType() != OverlayAdType.AD_PAUSE) {
			return getSeekStateFilter();
		}
		return Observable.just(state);
	}
}
