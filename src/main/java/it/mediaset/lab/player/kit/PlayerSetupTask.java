/*
 * Prepares playback of one MediaState on a PlayerView and returns a Completable; kind selects the
 * path. Kind 0 casts the media from a computed start position and finishes when the cast player
 * reaches a state accepted by PlayerEventFilter 13. Any other kind resets the view's
 * PlayerSynchronizer and combines ad events, source errors and player states into sync events,
 * ending when the state subject signals a stop. Work runs on the io scheduler, while playback is
 * tracked and started on the main thread. Errors resume through PlayerViewHandler kind 3.
 */
package it.mediaset.lab.player.kit;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.core.player.CorePlayer;
import it.mediaset.lab.sdk.Optional;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * {@link Callable} preparing the playback of a {@link MediaState} on a {@link PlayerView}; the
 * kind selects the operation.
 */
public final class PlayerSetupTask implements Callable {

  // The kind of the callable operation
  public final int kind;

  // The view the operation works on
  public final PlayerView playerView;

  // The media state to be played
  public final MediaState mediaState;

  /**
   * @param playerView the destination view of callable result
   * @param mediaState current media state
   * @param kind specific kind of callable operation
   */
  public PlayerSetupTask(PlayerView playerView, MediaState mediaState, int kind) {
    this.kind = kind;
    this.playerView = playerView;
    this.mediaState = mediaState;
  }

  /**
   * Computes a result, or throws an exception if unable to do so.
   *
   * @return computed result
   */
  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        final long startPosition;
        // Restart offsets are checked before VOD start positions, and both are seconds. For
        // example, 90 becomes 90000 ms; with neither set, the start is 0.
        if (mediaState.request() instanceof RestartPlayRequest
            && ((RestartPlayRequest) mediaState.request()).restartOffset != null
        ) {
          startPosition = TimeUnit.SECONDS
              .toMillis(((RestartPlayRequest) mediaState.request()).restartOffset.intValue());
        } else if (mediaState.request() instanceof VODPlayRequest
            && ((VODPlayRequest) mediaState.request()).startPosition2 != null
        ) {
          startPosition = TimeUnit.SECONDS
              .toMillis(((VODPlayRequest) mediaState.request()).startPosition2.intValue());
        } else {
          startPosition = 0L;
        }
        // Media info is published before casting starts.
        playerView.publishMediaInfo(mediaState);
        playerView.castMedia(startPosition);
        // startWith(0) gives the filter an initial state before the cast player emits.
        // firstOrError completes on the first accepted state, or fails if the stream ends without
        // one.
        return new CompletableFromSingle<>(playerView.castManager.playerStateSubject
            .distinctUntilChanged()
            .startWith(Integer.valueOf(0))
            .filter(
                new PlayerEventFilter(13))
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread()));
      default:
        final Observable adEvents;
        // Ad events are observed only when ads were loaded.
        if (playerView.loadAdsResponse != null) {
          adEvents = playerView.adManager.observeAds().flatMap(new PlayerRxAdapter(2));
        } else {
          adEvents = null;
        }

        final PlayerSynchronizer synchronizer = playerView.synchronizer;
        final CorePlayer corePlayer = playerView.videoPlayer.corePlayer;
        final Observable playerEvents = corePlayer.playerState;
        final Observable sourceEvents = corePlayer.error.map(new MixedFunction(29));
        final Map<String, String> mediaSelector =
            mediaState.request().playbackInfo.mediaSelector();
        final boolean useCache = mediaState.request().playbackInfo.useCache();
        final String title = mediaState.title();

        // drop the previous synchronization before starting a new one
        final CompositeDisposable disposables = synchronizer.disposables;
        // The previous synchronization's subscriptions are disposed before the state is replaced,
        // so old streams cannot write into the new session.
        if (disposables != null) {
          disposables.dispose();
          synchronizer.disposables = null;
        }
        synchronizer.listeners = mediaSelector;
        // Each session restarts from the state ("assetMissing", "adsRunning", "idle").
        synchronizer.stateSubject = BehaviorSubject.createDefault(
            new AutoValue_PlayerSyncState("assetMissing", "adsRunning", "idle"));
        synchronizer.disposables = new CompositeDisposable();

        final Optional none = Optional.EMPTY;
        final Observable assetStates = playerEvents
            .filter(new DispatchFunction(17))
            .doAfterNext(new SyncStateHandler(synchronizer, 5))
            .map(new DispatchFunction(22))
            .defaultIfEmpty(none);
        final Observable sourceStates = sourceEvents
            .switchMap(new OnSuccessAction(13, synchronizer, sourceEvents))
            .doAfterNext(new SyncStateHandler(synchronizer, 0))
            .map(new DispatchFunction(18))
            .defaultIfEmpty(none);
        final Observable prerollEvents = (adEvents == null
            ? Observable.just(new AutoValue_AdManagerEvent("prerollsEnded", null, false, null))
            : adEvents)
            .filter(new DispatchFunction(19));
        final Observable stateEvents = synchronizer.stateSubject
            .filter(new PlayerRxAdapter(18))
            .map(new PlayerRxAdapter(19));
        final Observable syncEvents = Observable
            .combineLatest(prerollEvents, sourceStates.startWith(none),
                assetStates.startWith(none), new DispatchFunction(20))
            .map(new SyncStateHandler(synchronizer, 2))
            .distinctUntilChanged()
            .filter(new DispatchFunction(21))
            .flatMapMaybe(new PlaybackInfoHandler(synchronizer, title, useCache, 2))
            .doAfterNext(new SyncStateHandler(synchronizer, 3))
            .map(new PlayerRxAdapter(20));
        // takeUntil ends the merged stream as soon as the state subject emits a value accepted by
        // SyncStateHandler 4.
        final Observable stopEvents = synchronizer.stateSubject
            .filter(new SyncStateHandler(synchronizer, 4));

        final Completable completable = stateEvents
            .mergeWith(syncEvents)
            .takeUntil(stopEvents)
            .doFinally(new CleanupAction(synchronizer, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(new ViewActionRunner(playerView, 2))
            .doOnNext(new PlayerEventHandler(playerView, this.mediaState,
                2))
            .filter(
                new PlayerRxAdapter(25)
            )
            .flatMapCompletable(
                new PlayerEventHandler(playerView, this.mediaState,
                    3)
            );
        return new CompletableResumeNext(completable,
            new PlayerViewHandler(playerView,
                3));
    }
  }
}
