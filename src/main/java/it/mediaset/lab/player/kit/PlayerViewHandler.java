/*
 * Routes RxJava callbacks from PlayerView's pipelines back into the view. One class serves as a
 * five-way combiner, a Consumer and a Function, and the mode integer picks the branch. The
 * combiner derives a Boolean from an enable flag, a code, the asset state and the cast state. The
 * Consumer branches report errors, track ad events, update ad visibility, change playback state
 * and push preferred audio and text languages. The Function branches turn errors into
 * PlayerException with the current position, map change reasons to analytics labels, and pick
 * which state stream or geo check to follow. Every branch reads and writes PlayerView's fields
 * directly.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.player.kit.internal.AssetInternalState;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Util;

public final  class PlayerViewHandler implements Function, Consumer, Function5 {
    /**
     * Selects the branch in whichever interface method is called, and accept and the one-argument
     * apply branch on different sets of values.
     */
    public final int mode;
    public final PlayerView view;

    public PlayerViewHandler(PlayerView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Object apply(Object o, Object o1, Object o2, Object o3, Object o4) {
        Boolean enabled = (Boolean) o;
        Integer code = (Integer) o1;
        AssetInternalState assetState = (AssetInternalState) o2;
        CastStateEvent castEvent = (CastStateEvent) o3;
        Integer castMode = (Integer) o4;

        // Cast state 1 together with cast mode 2 forces FALSE before any asset checks are made.
        if (castEvent.state() == 1 && castMode.intValue() == 2) {
            return Boolean.FALSE;
        }
        boolean matchesCode = code.intValue() == 12;
        boolean assetLoading = assetState.getState() == 3 || assetState.getState() == 11;
        boolean assetIdle = assetState.getState() == 1;
        boolean assetStopped = assetState.getState() == 4 && this.view.previousState == 1;
        // The result is TRUE when the asset is in state 1, when it is in state 4 after
        // previousState 1, or when code is not 12, enabled is true and the asset is in state 3 or
        // 11. Example: enabled true, code 5 and state 11 give TRUE, while the same inputs with
        // code 12 give FALSE.
        return (matchesCode || !enabled.booleanValue() || !assetLoading) && !assetIdle && !assetStopped ? Boolean.FALSE : Boolean.TRUE;
    }

    @Override
    public void accept(Object o) {
        // Starts at 2 so that the "postrollsEnded" case, which assigns nothing, lands on branch 2
        // of the second switch.
        int i = 2;
        PlayerView view = this.view;

        switch (this.mode) {
            case 1: {
                Throwable throwable = (Throwable) o;

                // Each reported error carries the core player's position at the moment the error
                // arrived.
                Long position = view.videoPlayer.corePlayer.currentPosition();
                view.reportError(new PlayerException(PlayerException.Category.WATCHLIST, throwable, false, position));
                return;
            }

            case 2:
                view.updatePlayWhenReady(false, false);
                return;

            case 4:
                if (((Boolean) o)) {
                    view.zap(PlayRequestChangeEvent.Reason.END_VOD);
                    return;
                } else {
                    view.setState(8, null);
                    return;
                }

            case 6: {
                Throwable throwable2 = (Throwable) o;

                // The category is kept from a PlayerException that has one and falls back to
                // UNKNOWN otherwise. The new exception wraps the original's cause, not the
                // original itself.
                PlayerException.Category category = (throwable2 instanceof PlayerException) && ((PlayerException) throwable2).category != null ? ((PlayerException) throwable2).category : PlayerException.Category.UNKNOWN;
                Throwable cause = throwable2.getCause();
                Long position = view.videoPlayer.corePlayer.currentPosition();
                view.reportError(new PlayerException(PlayerException.Action.REPLAY, category, cause, true, position));
                return;
            }

            case 7:
                view.setMainDisposable((Disposable) o);
                return;

            case 11: {
                Throwable throwable3 = (Throwable) o;

                // Only a geo-restriction failure stops playback and tracks a stop event; other
                // failures are only reported. The same flag is passed as the exception's boolean
                // argument.
                boolean isGeoRestricted = throwable3 instanceof GeoRestrictionException;
                Long y = view.videoPlayer.corePlayer.currentPosition();
                PlayerException.Category errorCategory = PlayerException.Category.NOW_NEXT;

                PlayerException exception = new PlayerException(errorCategory, throwable3, isGeoRestricted, y);
                if (isGeoRestricted) {
                    // The stop event is built and tracked before stopPlayback, and previousState
                    // is set to 2 afterwards, the same sequence used for SMIL errors below.
                    view.trackEvent(view.buildAnalyticsEvent("stop", null, null, null, exception), view.currentPlayerInfo());
                    view.stopPlayback();
                    view.previousState = 2;
                }
                view.reportError(exception);
                return;
            }

            case 12: {
                AdManagerEvent event = (AdManagerEvent) o;
                BehaviorSubject behaviorSubject = view.adVisibleSubject;

                // Every ad event is tracked first, whatever its type.
                view.trackAdEvent(event);
                String str = event.type();

                switch (str) {
                    case "requestedPause":
                        i = 0;
                        break;
                    case "slotCompleted":
                        i = 1;
                        break;
                    case "postrollsEnded":
                        break;
                    case "impressionStart":
                        i = 3;
                        break;
                    default:
                        i = -1;
                        break;
                }

                // Pause requests and impression starts show the ad. A completed slot hides it only
                // when the slot is a midroll. Postrolls ending hides it unconditionally, and any
                // other type changes nothing. Each change goes to both adVisibleSubject and
                // setAdPlaying, so the two stay in step.
                switch (i) {
                    case 0:
                    case 3:
                        behaviorSubject.onNext(Boolean.TRUE);
                        view.setAdPlaying(true);
                        return;

                    case 1:
                        if (event.adData() != null && "midroll".equalsIgnoreCase(event.adData().slotPositionClass)) {
                            behaviorSubject.onNext(Boolean.FALSE);
                            view.setAdPlaying(false);
                            return;
                        }
                        return;

                    case 2:
                        behaviorSubject.onNext(Boolean.FALSE);
                        view.setAdPlaying(false);
                        return;

                    default:
                        return;
                }
            }

            case 14: {
                PlayerException playerException = (PlayerException) o;

                // An ASSET error posts message 1 and still goes on to the SMIL check, and only a
                // SMIL error that stopped playback also stops the view.
                if (playerException.category == PlayerException.Category.ASSET) {
                    view.postMessage(1);
                }
                if (playerException.category == PlayerException.Category.SMIL && playerException.isPlaybackStopped) {
                    view.trackEvent(view.buildAnalyticsEvent("stop", null, null, null, playerException), view.currentPlayerInfo());
                    view.stopPlayback();
                    view.previousState = 2;
                    return;
                }
                return;
            }

            case 16: {
                AdManagerEvent event2 = (AdManagerEvent) o;

                view.trackAdEvent(event2);
                return;
            }

            case 18:
                view.completionSubject.onComplete();
                return;

            case 19: {
                Pair<String, String> event3 = (Pair<String, String>) o;

                // The pair holds the audio language first and the text language second. A null or
                // empty entry leaves its subject untouched, so one preference can change without
                // resetting the other.
                if (!TextUtils.isEmpty((CharSequence) event3.first)) {
                    view.preferredAudioSubject.onNext(Optional.of(Util.parseLanguage((String) event3.first)));
                }

                if (!TextUtils.isEmpty((CharSequence) event3.second)) {
                    view.preferredTextSubject.onNext(Optional.of(Util.parseLanguage((String) event3.second)));
                    return;
                }
                return;
            }

            default: {
                // Any mode not listed above treats the value as a PlayerException, reports it, and
                // sets state 2 only when playback was stopped.
                PlayerException playerException = (PlayerException) o;

                view.reportError(playerException);
                if (playerException.isPlaybackStopped) {
                    view.setState(2, playerException);
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        PlayerException.Category category = PlayerException.Category.UNKNOWN;
        PlayerView view = this.view;

        switch (this.mode) {
            case 0: {
                Throwable th = (Throwable) o;

                // A PlayerException is re-emitted with its last known position refreshed, while
                // other throwables pass through unchanged.
                if (th instanceof PlayerException) {
                    PlayerException playerException = (PlayerException) th;

                    playerException.lastKnownPosition = view.videoPlayer.corePlayer.currentPosition();
                    return Single.error(playerException);
                }
                return Single.error(th);
            }

            case 3:
                // Conversion to PlayerException is done by PlayerKitUtil, with the current
                // position attached.
                return Completable.error(PlayerKitUtil.toPlayerException((Throwable) o, view.videoPlayer.corePlayer.currentPosition()));

            case 5:
                // Emits only the next play-request change and then completes.
                return view.requestChangeSubject.firstElement();

            case 8: {
                Throwable th = (Throwable) o;
                PlayerException playerException;

                // Unlike the default branch, this branch reports the error without changing the
                // view's state.
                if (th instanceof PlayerException) {
                    playerException = (PlayerException) th;
                } else {
                    playerException = new PlayerException(category, th, true, Long.valueOf(view.videoPlayer.corePlayer.currentPosition()));
                }
                view.reportError(playerException);
                return Completable.error(playerException);
            }

            case 9: {
                PlayRequestChangeEvent event = (PlayRequestChangeEvent) o;
                String reason;

                // Maps the change reason to its analytics label
                switch (event.reason.ordinal()) {
                    // Ordinal 0, and any ordinal beyond 8, falls to "clientPlay", while an ordinal
                    // of 6 yields "endVod". The labels follow the enum's declaration order, so
                    // reordering Reason changes them.
                    case 1:
                        reason = "previous";
                        break;
                    case 2:
                        reason = "next";
                        break;
                    case 3:
                        reason = "restart";
                        break;
                    case 4:
                        reason = "backToLive";
                        break;
                    case 5:
                        reason = "endRestart";
                        break;
                    case 6:
                        reason = "endVod";
                        break;
                    case 7:
                        reason = "binge";
                        break;
                    case 8:
                        reason = "replay";
                        break;
                    default:
                        reason = "clientPlay";
                        break;
                }
                return reason;
            }

            case 10: {
                LiveFeedInfo liveFeedInfo = (LiveFeedInfo) o;
                // The view's country is handed to the checker together with the live feed.
                String str = view.country;

                // A disabled live geo restriction skips the geo check entirely, the same rule as in
                // PlayValidationCallable.
                if (view.disableLiveGeoRestriction) {
                    return CompletableEmpty.INSTANCE;
                }
                return new MaybeFlatMapCompletable(new MaybeFilterSingle(PlayerKitUtil.checkAvailability("International_SVOD"), new DispatchFunction(16)), new GeoRestrictionChecker(liveFeedInfo, str, 1));
            }

            case 15: {
                Integer num = (Integer) o;

                // Location 0 picks the local player's states; any other value maps the cast player's
                // states.
                return num.intValue() == 0 ? view.videoPlayer.corePlayer.playerState : view.castManager.playerStateSubject.map(new PlayerViewHandler2(view, 23));
            }

            default: {
                Throwable th = (Throwable) o;

                // State 2 and message 1 are applied when the function is invoked, before the error
                // Completable is even subscribed.
                view.setState(2, th);
                view.postMessage(1);
                return Completable.error(th instanceof PlayerException ? (PlayerException) th
                        : new PlayerException(category, th, true, Long.valueOf(view.videoPlayer.corePlayer.currentPosition())));
            }
        }
    }
}
