/*
 * Bundles three player jobs behind a mode and an untyped payload. As a consumer it hands a media
 * item to the cast manager at offset. As a function, mode 0 loads an L-shape overlay ad and mode 1
 * tests whether a position lies in a window. Other modes poll live feed info and feed each merged
 * result to the provider's now subject.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.internal.OverlayAdType;
import it.mediaset.lab.sdk.internal.Util;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class PlaybackWatcher implements Function, Consumer {

	public final int mode;
	public final long offset;
	public final Object payload;

	@Override
	public void accept(Object object) {
		final PlayerView playerView = (PlayerView) this.payload;
		com.google.android.gms.cast.MediaInfo mediaInfo = (com.google.android.gms.cast.MediaInfo) object;
		mediaInfo.getContentId();
		mediaInfo.getEntity();
		// Play-when-ready is cleared on the local player first, then the media is loaded on the
		// cast manager at offset milliseconds.
		playerView.setPlayWhenReady(false);
		playerView.castManager.loadMedia(mediaInfo, this.offset);
	}

	@Override
	public Object apply(Object object) {
		switch (mode) {
		case 0:
			final AdTaglessManager adTagless = (AdTaglessManager) this.payload;
			Boolean isPlaying = (Boolean) object;
			// offset is in milliseconds and is truncated to whole seconds, so 5900 becomes 5
			// elapsed seconds for the ad loader.
			Integer elapsedSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(offset);
			return adTagless.adEvents.firstOrError().flatMap(new OverlayAdLoader(adTagless, OverlayAdType.L_SHAPE, elapsedSeconds)).filter(new MultiCaseFunction(14));
		case 1:
			Long playbackPosition = (Long) object;
			long seekResolutionMillis = this.offset;
			// The window runs from offset to offset plus payload seconds, with both ends included:
			// offset 30000 and payload 10 give true from 30000 through 40000 and false at 40001.
			if (playbackPosition >= seekResolutionMillis 
				&& playbackPosition <= seekResolutionMillis + TimeUnit.SECONDS.toMillis(Util.intValue((Integer) this.payload))) {
		  	    return true;
			}
			return false;
		default:
			final LiveFeedInfoProvider infoProvider = (LiveFeedInfoProvider) this.payload;
			MediaInfo media = (MediaInfo) object;
			// Polling starts after one offset and repeats every offset milliseconds. Each tick
			// fetches info and scan merges it into the previous result. The stream stops when a
			// merged value or a live feed item passes its predicate.
			Observable update = Observable.interval(this.offset, this.offset, TimeUnit.MILLISECONDS)
					.flatMapSingle(new OnSuccessAction(18, infoProvider, media))
					.scan(new LiveFeedInfoMerger(infoProvider, media))
					.takeUntil(new MediaSourceArrayContainsStringPredicate(4))
			    	.takeUntil(infoProvider.liveFeed.filter(new MediaSourceArrayContainsStringPredicate(6)));
			BehaviorSubject nowSubject = infoProvider.nowSubject;
			Objects.requireNonNull(nowSubject);
			return update.doOnNext(new SubjectForwarder2(nowSubject, 1));
	  }

	}

	/**
	 * This constructor is used for the window check and always sets mode 1.
	 */
	public PlaybackWatcher(long offset, Integer payload) {

		this.mode = 1;
		this.offset = offset;
		this.payload = payload;
	}

	public PlaybackWatcher(Object payload, long offset, int mode) {

		this.mode = mode;
		this.payload = payload;
		this.offset = offset;
	}
}
