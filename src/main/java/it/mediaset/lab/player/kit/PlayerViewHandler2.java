/*
 * Holds many small reactive callbacks for PlayerView, one picked by kind, that read and update the
 * view's shared state (current media, retry and seek markers, subjects, analytics index) and drive
 * tracking, ads and state changes. As a Function it turns player errors, cast states, progress
 * pairs and failures into retried playback, chosen streams, clamped pairs, PlayerStateEvents or
 * error Singles. As a Consumer it reacts to track, progress, state, error, zap, overlay and CTA
 * events. apply and accept each have their own set of cases, so the same kind number means
 * different things in each.
 */
package it.mediaset.lab.player.kit;

import android.util.Pair;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.core.player.internal.TrackLanguagesInfo;
import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CtaInfo;
import it.mediaset.lab.player.kit.internal.FilmstripInfo;
import it.mediaset.lab.player.kit.internal.analytics.AnalyticsEventWrapper;
import it.mediaset.lab.player.kit.internal.analytics.PlayerInfo;
import it.mediaset.lab.player.kit.internal.cast.CastManager;
import it.mediaset.lab.player.kit.internal.skin.RTILabPlayerSkinView;
import it.mediaset.lab.sdk.Optional;

import java.util.ArrayList;
import java.util.List;

public final class PlayerViewHandler2 implements Consumer, Function {

    /**
     * Selects the callback and is fixed at construction, so each instance serves one role.
     */
    public final int kind;
    public final PlayerView view;


    public PlayerViewHandler2(PlayerView playerView, int kind) {
        this.kind = kind;
        this.view = playerView;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PlayerView playerView = this.view;
        switch (this.kind) {
            case 3:
                PlayerException playerException = (PlayerException) obj;
                Throwable cause = playerException.getCause();
                // Live streams are restarted at most three times for error code 1002 within a 3 s window
                if ((cause instanceof PlaybackException) && ((PlaybackException) cause).errorCode == 1002) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A gap of more than 3000 ms since the previous 1002 error starts a new
                    // window. For example, errors at 0, 1000 and 2000 ms see counts 0, 1 and 2 and
                    // are retried; a fourth at 2500 ms sees 3 and is returned untouched, while one
                    // at 6000 ms resets the count to 0.
                    if (currentTimeMillis - playerView.lastEventTime > 3000) {
                        playerView.retryCount = 0;
                    }
                    playerView.lastEventTime = currentTimeMillis;
                    // The retry counter is incremented even when the request is not live, so
                    // non-live 1002 errors also use up the three attempts.
                    if (playerView.retryCount < 3) {
                        MediaState mediaState = playerView.currentMedia;
                        if (mediaState != null && (mediaState.request() instanceof LivePlayRequest)) {
                            // Seeking to the default position before restarting makes the live
                            // stream resume from its default point, not from where it failed.
                            ExoPlayer exoPlayer = playerView.videoPlayer.corePlayer.player;
                            if (exoPlayer != null) {
                                ((BasePlayer) exoPlayer).seekToDefaultPosition();
                            }
                            // The restart subscription is tracked in mainDisposables alongside the
                            // view's other subscriptions.
                            playerView.mainDisposables.add(playerView.startPlayback(playerView.currentMedia, null).subscribe(new ViewActionRunner(playerView, 0), new MixedFunction(8)));
                        }
                        playerView.retryCount++;
                        // Clearing isPlaybackStopped marks the returned error as one that playback
                        // recovers from; errors past the retry limit keep their original flag.
                        playerException.isPlaybackStopped = false;
                    }
                }
                return playerException;
            case 18:
                Integer num = (Integer) obj;
                // Value 1 selects the cast player's progress (position, duration) stream; any other
                // value uses the local player's, with repeated identical pairs filtered out.
                return num.intValue() == 1 ? playerView.castManager.castPlayer.progressUpdates : playerView.videoPlayer.corePlayer.eventSubject.distinctUntilChanged();
            case 19:
                Pair pair = (Pair) obj;
                // A lastSeekTime of -1 means no limit is set; otherwise the second value is capped
                // at it, so a pair (p, 120000) with lastSeekTime 90000 becomes (p, 90000).
                if (playerView.lastSeekTime != -1) {
                    pair = Pair.create(pair.first, Long.valueOf(Math.min(((Long) pair.second).longValue(), playerView.lastSeekTime)));
                }
                return pair;
            case 23:
                // Maps cast states to PlayerStateEvents: 2 gives state 3 with the flag set, 3
                // gives state 3 without it, 4 gives state 2, 1 is decided from the cast manager,
                // and every other value gives state 1.
                int castState = ((Integer) obj).intValue();
                if (castState != 1) {
                    if (castState == 2) {
                        return PlayerStateEvent.create(3, true);
                    }
                    if (castState == 3) {
                        return PlayerStateEvent.create(3, false);
                    }
                    if (castState != 4) {
                        return PlayerStateEvent.create(1, false);
                    }
                    return PlayerStateEvent.create(2, false);
                }
                CastManager castManager2 = playerView.castManager;
                // With cast state 1 the event is state 4 only when idleReason is 1 and differs
                // from loadState, for example idleReason 1 with loadState 0; otherwise it is state
                // 1.
                return PlayerStateEvent.create((castManager2.loadState == castManager2.idleReason || castManager2.idleReason != 1) ? 1 : 4, false);
            case 25:
                Throwable th = (Throwable) obj;
                if (th instanceof PlayerException) {
                    // Returning Single.error lets this serve as an error-resume function.
                    // PlayerExceptions pass through unchanged, and any other Throwable is wrapped
                    // as a FEED error carrying the current playback position.
                    return Single.error(th);
                }
                return Single.error(new PlayerException(PlayerException.Category.FEED, th, true, Long.valueOf(playerView.videoPlayer.corePlayer.currentPosition())));
            case 27:
                return playerView.requestChangeSubject.map(new MixedFunction(28));
            default:
                // Kinds not listed above yield only the first live time value, as a Maybe.
                return playerView.liveTimeSubject.firstElement();
        }
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        PlayerView playerView = this.view;
        switch (this.kind) {
            case 0:
                TrackLanguagesInfo trackLanguagesInfo = (TrackLanguagesInfo) obj;
                // The selected audio and text languages are published first, with
                // Optional.ofNullable turning a missing selection into an empty value.
                playerView.preferredLanguageSubject.onNext(Optional.ofNullable(trackLanguagesInfo.getSelectedAudioLanguage()));
                playerView.selectedLanguageSubject.onNext(Optional.ofNullable(trackLanguagesInfo.getSelectedTextLanguage()));
                MediaState trackMedia = playerView.currentMedia;
                if (trackMedia != null) {
                    // Content with these rights only exposes a single audio track and no subtitles
                    boolean italianRightsOnly = trackMedia.request().playbackInfo != null
                            && playerView.currentMedia.request().playbackInfo.channelsRightsUser() != null
                            && playerView.currentMedia.request().playbackInfo.channelsRightsUser().contains("MediasetItalia");
                    AutoValue_MediaState.Builder mediaStateBuilder = playerView.currentMedia.builder();
                    List audioLanguages = trackLanguagesInfo.getAudioLanguages();
                    List subtitleLanguages = trackLanguagesInfo.getTextLanguages();
                    // When several audio tracks exist under these rights, only "ita" is kept if
                    // present, otherwise the first listed track: [eng, ita] gives [ita] and [eng,
                    // fra] gives [eng].
                    if (italianRightsOnly && audioLanguages.size() > 1) {
                        ArrayList singleLanguage = new ArrayList<>();
                        singleLanguage.add(!audioLanguages.contains("ita") ? (String) audioLanguages.get(0) : "ita");
                        mediaStateBuilder.audioLanguages = singleLanguage;
                    } else {
                        mediaStateBuilder.audioLanguages = audioLanguages;
                    }
                    // Under these rights textLanguages is not set here, so the builder keeps
                    // whatever it already holds.
                    if (!italianRightsOnly) {
                        mediaStateBuilder.textLanguages = subtitleLanguages;
                    }
                    // currentMedia is replaced before publishing, so later reads see the updated
                    // languages.
                    playerView.publishMediaInfo(playerView.currentMedia = mediaStateBuilder.build());
                }
                return;
            case 1:
                Pair pair2 = (Pair) obj;
                long position = (Long) pair2.first;
                long duration = (Long) pair2.second;
                MediaState progressMedia = playerView.currentMedia;
                // Progress analytics are sent only for VOD media.
                if (progressMedia != null && progressMedia.type() == MediaType.VOD) {
                    AnalyticsEventWrapper.Builder progressEvent = playerView.createEvent("progress");
                    PlayerInfo.Builder progressInfo = new PlayerInfo.Builder();
                    progressInfo.currentTime = (int) position;
                    // The played fraction is computed in float: position 30000 with duration
                    // 120000 gives 0.25, and a zero duration gives NaN or Infinity under float
                    // division.
                    progressInfo.progress = (float) position / duration;
                    playerView.trackEvent(progressEvent, progressInfo);
                }
                return;
            case 2:
                Pair pair3 = (Pair) obj;
                Long currentTime = (Long) ((Pair) pair3.first).first;
                // While playing, the live time subject receives the second value plus 1000 ms, and
                // an alive event is tracked unless the request is local.
                if (((PlayerStateEvent) pair3.second).isPlaying()) {
                    playerView.liveTimeSubject.onNext(Long.valueOf(((Long) ((Pair) pair3.first).second).longValue() + 1000));
                    MediaState mediaState = playerView.currentMedia;
                    if (mediaState == null || !(mediaState.request() instanceof LocalPlayRequest)) {
                        playerView.trackEvent(playerView.createEvent("alive"), playerView.currentPlayerInfo());
                    }
                }
                long endTime = playerView.lastSeekTime;
                // Going past lastSeekTime while not already in state 4 ends playback early. It
                // tracks eof, pauses playback, requests the end ad, and resets lastSeekTime to -1
                // so this runs only once. With lastSeekTime 90000, a currentTime of 90500 triggers
                // it and 89000 does not.
                if (endTime != -1 && currentTime.longValue() > endTime && ((PlayerStateEvent) pair3.second).getState() != 4) {
                    playerView.playbackReady = true;
                    playerView.trackEvent(playerView.createEvent("eof"), playerView.currentPlayerInfo());
                    playerView.videoPlayer.setPlayWhenReady(false);
                    playerView.playWhenReadyState = false;
                    AdManager adManager = playerView.adManager;
                    if (adManager != null) {
                        adManager.loadAdAt(4);
                    }
                    playerView.lastSeekTime = -1L;
                    return;
                }
                return;
            case 4:
                PlayerStateEvent playerStateEvent = (PlayerStateEvent) obj;
                int state = playerStateEvent.getState();
                // State 1 resets live time to 0, state 2 may start buffering analytics, state 3
                // ends buffering and may report playing, state 4 handles the end of content, and
                // state 6 reports ready.
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state == 6) {
                                    playerView.trackEvent(playerView.createEvent("ready"), playerView.currentPlayerInfo());
                                }
                            } else {
                                playerView.trackEvent(playerView.createEvent("eof"), playerView.currentPlayerInfo());
                                playerView.setState(11, null);
                                playerView.liveTimeSubject.onNext(0L);
                                // With an ad manager present and ads not skipped for this media,
                                // the end-of-content ad handles what comes next; otherwise the end
                                // state is posted and the end is handled now.
                                if (playerView.currentMedia != null && playerView.adManager != null && !playerView.shouldSkipAds()) {
                                    playerView.adManager.loadAdAt(4);
                                } else {
                                    playerView.postMessage(state);
                                    playerView.handleCompletion();
                                }
                            }
                        } else {
                            // The previous event in playerEventSubject shows whether playback is
                            // leaving state 6, which moves the asset to state 4.
                            if (((PlayerStateEvent) playerView.playerEventSubject.getValue()).getState() == 6) {
                                playerView.setState(4, null);
                            }
                            playerView.setOverlayShown(false, PlayerOverlayView.Kind.PLACEHOLDER);
                            playerView.setVideoVisible(true);
                            // initialized pairs bufferStart with bufferEnd: it is set when
                            // buffering starts and cleared when it ends, so each is tracked once
                            // per buffering period.
                            if (playerView.initialized) {
                                playerView.initialized = false;
                                playerView.trackEvent(playerView.createEvent("bufferEnd"), playerView.currentPlayerInfo());
                            }
                            // playing is reported only on a real transition: the previous event
                            // was not already state 3, the asset state is 6, and play-when-ready
                            // is on.
                            if (((PlayerStateEvent) playerView.playerEventSubject.getValue()).getState() != 3
                                    && ((AssetInternalState) playerView.stateSubject.getValue()).getState() == 6
                                    && playerView.playWhenReadyState) {
                                playerView.trackEvent(playerView.createEvent("playing"), playerView.currentPlayerInfo());
                            }
                        }
                    } else {
                        boolean restoring = ((Optional) playerView.nowNextSubject.getValue()).isPresent()
                                && ((PlayerResignEvent) ((Optional) playerView.nowNextSubject.getValue()).get()).getState() == PlayerResignEvent.State.RESTORING;
                        // bufferStart is not tracked while the now/next event is restoring.
                        if (!playerView.initialized && !restoring) {
                            playerView.initialized = true;
                            playerView.trackEvent(playerView.createEvent("bufferStart"), playerView.currentPlayerInfo());
                        }
                    }
                } else {
                    playerView.liveTimeSubject.onNext(0L);
                }
                // The message for state 4 is held back here only when an ad manager exists; every
                // other state is always posted.
                if (state != 4 || playerView.adManager == null) {
                    playerView.postMessage(state);
                    return;
                }
                return;
            case 5:
                Optional optional = (Optional) obj;
                PlayerController playerController = playerView.controller;
                // An empty Optional passes null filmstrips to the skin, and nothing happens when
                // no skin is attached.
                FilmstripInfo filmstripInfo = (FilmstripInfo) optional.orElse(null);
                RTILabPlayerSkinView rTILabPlayerSkinView = playerController.currentSkin;
                if (rTILabPlayerSkinView != null) {
                    rTILabPlayerSkinView.setFilmstrips(filmstripInfo);
                    return;
                }
                return;
            case 6:
                PlayerView.handleStateChange(playerView, (AssetInternalState) obj);
                return;
            case 7:
                Throwable th = (Throwable) obj;
                PlayerException.Category category = PlayerException.Category.UNKNOWN;
                // The category comes from the PlayerException when it has one, otherwise UNKNOWN.
                // The new exception wraps the original's cause, not the original itself, together
                // with the current position.
                if ((th instanceof PlayerException) && ((PlayerException) th).category != null) {
                    category = ((PlayerException) th).category;
                }
                playerView.reportError(new PlayerException(PlayerException.Action.PLAY_CURRENT, category, th.getCause(), true, Long.valueOf(playerView.videoPlayer.corePlayer.currentPosition())));
                return;
            case 8:
                playerView.updatePlayWhenReady(true, true);
                return;
            case 9:
                playerView.zap(PlayRequestChangeEvent.Reason.PREVIOUS);
                return;
            case 10:
                playerView.zap(PlayRequestChangeEvent.Reason.NEXT);
                return;
            case 11:
                Boolean bool = (Boolean) obj;
                // The overlay is shown when the received value is false and hidden when it is
                // true.
                playerView.setOverlayShown(!bool.booleanValue(), PlayerOverlayView.Kind.OVERLAY);
                return;
            case 12:
                playerView.zap(PlayRequestChangeEvent.Reason.BINGE);
                return;
            case 13:
                playerView.setState(8, null);
                return;
            case 14:
                playerView.zap(PlayRequestChangeEvent.Reason.BINGE);
                return;
            case 15:
                playerView.updatePlayWhenReady(false, true);
                return;
            case 16:
                playerView.zap(PlayRequestChangeEvent.Reason.END_VOD);
                return;
            // Kind 17 consumes events with no effect.
            case 17:
                return;
            case 20:
                playerView.trackAction("fullscreen");
                return;
            case 21:
                PlayRequestChangeEvent playRequestChangeEvent = (PlayRequestChangeEvent) obj;
                PlayRequestChangeEvent.Reason reason = playRequestChangeEvent.reason;
                PlayRequestChangeEvent.Reason reason2 = PlayRequestChangeEvent.Reason.NEXT;
                PlayRequestChangeEvent.Reason reason3 = PlayRequestChangeEvent.Reason.PREVIOUS;
                // Moving to the next or previous item clears the cached neighbour requests.
                if (reason == reason2 || reason == reason3) {
                    playerView.previousRequest = null;
                    playerView.nextRequest = null;
                }
                // analyticsIndex counts consecutive VOD items. Non-VOD requests reset it to 0, a
                // VOD reached by next, previous, end of VOD, binge or replay increments it, and
                // any other reason restarts it at 1. For example, index 2 followed by NEXT to a
                // VOD gives 3, while a new VOD for another reason gives 1.
                if (!(playRequestChangeEvent.nextRequest instanceof VODPlayRequest)) {
                    playerView.analyticsIndex = 0;
                    return;
                } else if (reason == reason2 || reason == reason3 || reason == PlayRequestChangeEvent.Reason.END_VOD || reason == PlayRequestChangeEvent.Reason.BINGE || reason == PlayRequestChangeEvent.Reason.REPLAY) {
                    playerView.analyticsIndex++;
                    return;
                } else {
                    playerView.analyticsIndex = 1;
                    return;
                }
            case 22:
                Throwable restartError = (Throwable) obj;
                PlayerException.Category restartCategory = PlayerException.Category.UNKNOWN;
                // Same category rule as the PLAY_CURRENT case, reported as a PLAY_RESTART failure.
                if ((restartError instanceof PlayerException) && ((PlayerException) restartError).category != null) {
                    restartCategory = ((PlayerException) restartError).category;
                }
                playerView.reportError(new PlayerException(PlayerException.Action.PLAY_RESTART, restartCategory, restartError.getCause(), true, Long.valueOf(playerView.videoPlayer.corePlayer.currentPosition())));
                return;
            case 24:
                Throwable backToLiveError = (Throwable) obj;
                PlayerException.Category backToLiveCategory = PlayerException.Category.UNKNOWN;
                // Same category rule again, reported as a PLAY_BACK_TO_LIVE failure.
                if ((backToLiveError instanceof PlayerException) && ((PlayerException) backToLiveError).category != null) {
                    backToLiveCategory = ((PlayerException) backToLiveError).category;
                }
                playerView.reportError(new PlayerException(PlayerException.Action.PLAY_BACK_TO_LIVE, backToLiveCategory, backToLiveError.getCause(), true, Long.valueOf(playerView.videoPlayer.corePlayer.currentPosition())));
                return;
            case 26:
                Throwable preparationError = (Throwable) obj;
                // A preparation failure sets the error state and posts message 1 before reporting.
                // Errors that are not PlayerExceptions are wrapped as UNKNOWN with the current
                // position.
                playerView.setState(2, preparationError);
                playerView.postMessage(1);
                if (preparationError instanceof PlayerException) {
                    playerView.reportError((PlayerException) preparationError);
                    return;
                } else {
                    playerView.reportError(new PlayerException(PlayerException.Category.UNKNOWN, preparationError, true, Long.valueOf(playerView.videoPlayer.corePlayer.currentPosition())));
                    return;
                }
            default:
                // Any other kind marks the CTA as shown on a builder copy and publishes the
                // rebuilt value.
                CtaInfo ctaInfo = (CtaInfo) obj;
                CtaInfo.Builder ctaBuilder = ctaInfo.toBuilder();
                ctaBuilder.show();
                playerView.ctaSubject.onNext(ctaBuilder.build());
                return;
        }
    }
}
