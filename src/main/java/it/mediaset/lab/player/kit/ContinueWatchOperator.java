/*
 * Groups the continue-watch callbacks of one ContinueWatchManager, with the kind choosing the
 * branch. The consumers store or clear the manager's current info and set its paused flag. The
 * functions build the periodic progress stream for one info, save local watch data and then update
 * the local record, or convert a MediaInfo into a ContinueWatchInfo. test decides whether a
 * MediaInfo has every field that conversion reads, so it is meant to filter items before the
 * default apply runs.
 */
package it.mediaset.lab.player.kit;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableDefer;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.sdk.internal.LocalContinueWatchData;
import it.mediaset.lab.sdk.internal.MediaContext;
import it.mediaset.lab.sdk.internal.Util;
import it.mediaset.lab.sdk.model.RTILabPlaybackInfo;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ContinueWatchOperator implements Consumer, Function, Predicate {
    public final int kind;
    public final ContinueWatchManager manager;

    public ContinueWatchOperator(ContinueWatchManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void accept(Object item) {
        // Kind 0 stores the info, kind 1 copies its completion flag into paused, kind 3 clears the
        // info on a player event, and any other kind clears it on an info item.
        switch(this.kind) {
            case 0: {
                this.manager.info = (ContinueWatchManager.ContinueWatchInfo) item;
                return;
            }
            case 1: {
                ContinueWatchManager manager = this.manager;
                ContinueWatchManager.ContinueWatchInfo info = (ContinueWatchManager.ContinueWatchInfo) item;
                manager.getClass();
                manager.paused = info.isCompleted();
                return;
            }
            case 3: {
                PlayerStateEvent event = (PlayerStateEvent) item;
                // The kind 3 consumer is attached after the tag 3 filter in the progress stream,
                // so each player tick that passes that filter clears the stored info.
                this.manager.info = null;
                return;
            }
            default: {
                ContinueWatchManager.ContinueWatchInfo info = (ContinueWatchManager.ContinueWatchInfo) item;
                this.manager.info = null;
                return;
            }
        }
    }

    @Override
    public Object apply(Object item) {
        switch(this.kind) {
            case 2: {
                // The interval ticks at once and then every 30 seconds on the main thread. It is
                // merged with manager ticks that pass ContinueWatchOperator2 tag 3, deduplicated
                // by distinctUntilChanged. Each tick is paired with the latest positionSubject
                // value through AdFlowStep kind 1; withLatestFrom drops ticks that arrive before
                // any position is known. The stream ends when tag 0 returns true, filters through
                // tag 1 and flat-maps through tag 5.
                ContinueWatchManager.ContinueWatchInfo info = (ContinueWatchManager.ContinueWatchInfo) item;
                ContinueWatchManager manager = this.manager;
                manager.getClass();
                // periodic ticks merged with the filtered player state changes
                return Observable.merge(Observable.interval(0L, 30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread()), manager.ticks.filter(new ContinueWatchOperator2(manager, info, 3)).doOnNext(new ContinueWatchOperator(manager, 3)).distinctUntilChanged()).withLatestFrom(manager.positionSubject, new AdFlowStep(1)).takeUntil(new ContinueWatchOperator2(manager, info, 0)).filter(new ContinueWatchOperator2(manager, info, 1)).flatMap(new ContinueWatchOperator2(manager, info, 5));
            }
            case 4: {
                // CompletableDefer delays the save until subscription. andThen starts the local
                // update, with its flag true, only after the save completes, so a failed save
                // skips the update.
                LocalContinueWatchData data = (LocalContinueWatchData) item;
                String feedId = data.feedId();
                String guid = data.guid();
                int position = data.position();
                int duration = data.duration();
                ContinueWatchManager manager = this.manager;
                ContinueWatchSave save = new ContinueWatchSave(manager, feedId, guid, position, duration);
                return new CompletableDefer(save).andThen(manager.updateLocalContinueWatch(data, true));
            }
            default: {
                MediaInfo info = (MediaInfo) item;
                this.manager.getClass();
                PlayRequest request = info.request;
                if(!(request instanceof VODPlayRequest)) {
                    ((LocalPlayRequest) request).getClass();
                    TimeUnit.SECONDS.toMillis(0);
                    throw null;
                }

                VODPlayRequest vodRequest = (VODPlayRequest) request;
                String signLanguageUrl = info.signLanguageUrl;
                String programId = info.programId;
                // A null programId fails here with NullPointerException; test also rejects empty
                // ones.
                Objects.requireNonNull(programId);
                String contentUrl = info.contentUrl;
                // A missing content URL becomes an empty string.
                String safeContentUrl = contentUrl == null ? "" : contentUrl;
                Integer startPosition = vodRequest.startPosition2;
                RTILabPlaybackInfo playbackInfo = vodRequest.playbackInfo;
                MediaContext mediaContext = vodRequest.mediaContext;
                Objects.requireNonNull(mediaContext);
                String mediaId = mediaContext.mediaId;
                // Seconds become milliseconds: a duration of 1800 gives 1800000. startPosition
                // goes through Util.orZero before the same conversion, so 90 gives 90000.
                long durationSeconds = Util.toLong(info.duration);
                boolean useCache = playbackInfo.useCache();
                String trackingMediaRequest = playbackInfo.trackingMediaRequest();
                TimeUnit unit = TimeUnit.SECONDS;

                return new AutoValue_ContinueWatchManager_ContinueWatchInfo(signLanguageUrl, false, programId, safeContentUrl, unit.toMillis(Util.orZero(startPosition)), mediaId, unit.toMillis(durationSeconds), useCache, trackingMediaRequest);
            }
        }
    }

    @Override
    public boolean test(Object item) {
        // Returns true only when the request and duration are set, programId is non-empty, the
        // type is VOD, the request is a VODPlayRequest, its media context has a non-empty mediaId,
        // and its playbackInfo is set. A LIVE item or a LocalPlayRequest returns false.
        MediaInfo info = (MediaInfo) item;
        this.manager.getClass();
        if(info.request != null && info.duration != null && !TextUtils.isEmpty(info.programId)) {
            MediaType type = info.type;
            if(type != null && type == MediaType.VOD) {
                PlayRequest request = info.request;
                if(!(request instanceof VODPlayRequest)) {
                    return false;
                }

                PlayRequest vodRequest = (VODPlayRequest) request;
                MediaContext mediaContext = vodRequest.mediaContext;
                if(mediaContext != null && !TextUtils.isEmpty(mediaContext.mediaId) && vodRequest.playbackInfo != null) {
                    return true;
                }
            }
        }

        return false;
    }
}
