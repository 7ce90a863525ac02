/*
 * Tracks the cast connection and exposes its state as reactive streams for the player. The
 * constructor requests the shared cast context asynchronously, and CastCallback stores it and
 * completes initialized; after that, session tasks register sessionListener. A started or resumed
 * session attaches CastPlayer to the remote client and publishes the connected state, while an
 * ended or failed one stops playback and publishes idle. Remote status updates flow back through
 * onItemChanged into tracks, mute and player state, and the constructor's pipeline reacts to
 * tracks and language preferences by activating matching tracks on the receiver.
 */
package it.mediaset.lab.player.kit.internal.cast;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.CompletableSubject;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.CastDeviceName;
import it.mediaset.lab.player.kit.internal.CastStateEvent;
import it.mediaset.lab.player.kit.internal.cast.model.CastMediaTrack;
import it.mediaset.lab.sdk.Optional;
import it.mediaset.lab.sdk.internal.Functions;
import it.mediaset.lab.sdk.internal.Util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.LongStream;

/**
 * Managed the connection to the CastSession.
 */
public class CastManager implements CastPlayer.OnMediaLoadedListener, CastStateListener {

    public static final int STATE_IDLE = 0;

    public static final int STATE_CONNECTED = 1;

    @IntDef({STATE_IDLE, STATE_CONNECTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CastMediaState {
    }

    public final long timeoutMillis;
    public final Context context;

    /**
     * connectionState emits true when a session is activated and false when it disconnects.
     * castStateEvents starts idle, so a late subscriber always receives a state.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> connectionState = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<Integer> playerStateSubject = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<CastStateEvent> castStateEvents = io.reactivex.subjects.BehaviorSubject.createDefault(CastStateEvent.create(STATE_IDLE, null));
    /**
     * True whenever some cast device is available. It is first set by the initialization callback
     * and then driven by onCastStateChanged.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> castStateChanged = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Completes once the shared cast context is stored, or errors if getting it fails; castContext
     * stays null until then.
     */
    public final io.reactivex.subjects.CompletableSubject initialized = CompletableSubject.create();

    /**
     * Replaced as a whole list on each remote status update; consumers filter out empty lists.
     */
    public final io.reactivex.subjects.BehaviorSubject<List<CastMediaTrack>> tracks = io.reactivex.subjects.BehaviorSubject.create();
    public final io.reactivex.subjects.BehaviorSubject<Boolean> muteState = io.reactivex.subjects.BehaviorSubject.create();

    public io.reactivex.disposables.Disposable progressSubscription;
    public final String appName;

    public CastManager(@NonNull final Context context, final String appName, @NonNull final io.reactivex.Observable<Optional<String>>  audiolanguage, @NonNull final io.reactivex.Observable<Optional<String>>  subtitlelanguage, long timeoutMillis) {
        // The context arrives later through these listeners, which set castContext and complete
        // initialized, so the rest of construction must not rely on it.
        CastContext.getSharedInstance(context, Executors.newSingleThreadExecutor())
                .addOnSuccessListener(new CastCallback(this, CastCallback.INITIALIZED))
                .addOnFailureListener(new CastCallback(this, CastCallback.INITIALIZATION_FAILED));

        this.timeoutMillis = timeoutMillis;
        this.appName = appName;

        // Assigned before the pipeline below subscribes, because a language stream that emits at
        // once reaches findDefaultTrackId, which reads resources through context. The pipeline
        // emits only after tracks holds a non-empty list and both language streams have produced
        // an id. It drops repeated pairs, so the receiver is updated only when the choice changes.
        this.context = context;
        // Applies the preferred audio and subtitle tracks whenever the track list or the preferences change.
        disposables.add(
        Observable.combineLatest(
                tracks
                        .distinctUntilChanged()
                        .filter(trackList -> !trackList.isEmpty()),
                audiolanguage.flatMap(new CastCallback(this, CastCallback.DETERMINE_AUDIO_TRACK)).defaultIfEmpty(-1L),
                subtitlelanguage.flatMap(new CastCallback(this, CastCallback.DETERMINE_SUBTITLE_TRACK)).defaultIfEmpty(-1L),
                (trackList, audioTrackId, subtitleTrackId) -> Pair.create(audioTrackId, subtitleTrackId)
        )
                .distinctUntilChanged()
                .doOnNext(new CastCallback(this, CastCallback.SET_TRACKS))
                .ignoreElements()
                .subscribe(() -> {
                }, Functions.EMPTY_ACTION)
        );
    }

    public CastContext castContext;
    /**
     * Started and resumed sessions activate. Ended, start-failed and resume-failed sessions
     * disconnect. The in-between callbacks, suspension included, change nothing.
     */
    public final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionEnded(@NonNull CastSession session, int error) {
            onSessionDisconnected();
        }

        @Override
        public void onSessionResumed(@NonNull CastSession session, boolean wasSuspended) {
            onSessionActivated(session);
        }

        @Override
        public void onSessionSuspended(@NonNull CastSession session, int reason) {
        }

        @Override
        public void onSessionStarted(@NonNull CastSession session, @NonNull String sessionId) {
            onSessionActivated(session);
        }

        @Override
        public void onSessionStarting(@NonNull CastSession session) {
        }

        @Override
        public void onSessionEnding(@NonNull CastSession session) {
        }

        @Override
        public void onSessionResuming(@NonNull CastSession session, @NonNull String sessionId) {
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession session, int error) {
            onSessionDisconnected();
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession session, int error) {
            onSessionDisconnected();
        }
    };
    public CastSession castSession;

    /**
     * Built with this manager so its remote callback can report status back through onItemChanged.
     */
    public final CastPlayer castPlayer = new CastPlayer(CastManager.this);

    /**
     * Read by stopPlayback and the track callback to decide whether the remote client may be used.
     * In the code shown it is written only through updateSessionState.
     */
    @CastMediaState
    public int sessionState;

    /**
     * Set to -1 when the last status update had no media status.
     */
    public volatile int idleReason;

    public volatile int loadState;

    public final void stopPlayback(boolean unregisterCallback) {

        // Does nothing unless connected with a remote client. Unregistering also clears
        // remoteCallback, so the next loadMedia registers a new one.
        if (sessionState == STATE_CONNECTED && castPlayer != null) {
            if (castPlayer.remoteMediaClient != null) {
                castPlayer.remoteMediaClient.stop();
                if (unregisterCallback && castPlayer.remoteCallback != null){
                    castPlayer.remoteMediaClient.unregisterCallback(castPlayer.remoteCallback);
                    castPlayer.remoteCallback = null;
                }
            }
        }
    }

    private void onSessionActivated(CastSession castSession) {

        // The session is kept even when not yet connected. The connected state is published in
        // every case, but the device name is read only once the session is connected, so a session
        // that is still connecting reports an empty name.
        this.castSession = castSession;
        String deviceName = "";
        if (castSession != null && (castSession.isConnected() || castSession.isConnecting())) {
            attachProgressListener();

            if (castSession.isConnected()) {
                deviceName = castSession.getCastDevice().getFriendlyName();
            }
        }

        updateSessionState(STATE_CONNECTED, deviceName);
        connectionState.onNext(true);
    }

    private void onSessionDisconnected() {
        castSession = null;
        // stopPlayback runs before the state becomes idle because it checks for STATE_CONNECTED;
        // in the other order the receiver would not be stopped.
        stopPlayback(true);
        updateSessionState(STATE_IDLE, null);
        connectionState.onNext(false);
    }

    public final void attachProgressListener() {
        // Requires castSession to be set, and each call registers one more progress listener on
        // the client. Progress is subscribed only while progressSubscribed is false, and each
        // update then stores its position in defaultPosition on the main thread.
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        castPlayer.register(remoteMediaClient);
        if (!progressSubscribed) {
            progressSubscription = castPlayer.progressUpdates
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CastCallback(this, CastCallback.SET_DEFAULT_POSITION));
        }
    }

    /**
     * Emits at most one track id, and -1 when nothing fits. A null language, or one equal ignoring
     * case to the no-subtitles string, returns -1 at once. Otherwise it waits for the first
     * non-empty track list and takes the first track whose type and language code match exactly.
     * With tracks [audio it id 2, text it id 5], ("it", audio) gives 2 and ("en", audio) gives -1.
     * An error from tracks also gives -1.
     */
    public final io.reactivex.Observable<Long> findDefaultTrackId(final String language, final String type) {
        if (language != null && !context.getResources().getString(R.string.no_subtitles).equalsIgnoreCase(language)) {
            return tracks
                    .distinctUntilChanged()
                    .filter(trackList -> !trackList.isEmpty())
                    .firstOrError()
                    .flattenAsObservable(trackList -> trackList)
                    .filter(track -> type.equals(track.getLanguageType()) && language.equals(track.getLanguageCode()))
                    .map(track -> track.getId())
                    .onErrorReturnItem(-1L)
                    .take(1)
                    .defaultIfEmpty(-1L);
        } else {
            return io.reactivex.Observable.just(-1l);
        }
    }
    /**
     * Warning: do not call cast interface from different thread than main.
     */
    public final void loadMedia(MediaInfo mediaInfo, long position) {
        if (castPlayer != null) {
            // The loading state is published before the request is sent, so it comes before any
            // status update the load triggers.
            playerStateSubject.onNext(MediaStatus.PLAYER_STATE_LOADING);
            castPlayer.loadMedia(mediaInfo, position);
        }
    }

    public final void updateSessionState(@CastMediaState int state, String deviceName) {
        CastStateEvent sessionState = CastStateEvent.create(state, CastDeviceName.create(deviceName, appName));
        // The event is sent before the field changes, so a subscriber that reads sessionState
        // inside onNext still sees the previous state.
        castStateEvents.onNext(sessionState);
        this.sessionState = state;
    }

    @Override
    public void onCastStateChanged(int i) {
        // Any state other than no devices available, such as a device found but not connected,
        // counts as enabled.
        Boolean enabled = i != CastState.NO_DEVICES_AVAILABLE;
        castStateChanged.onNext(enabled);
    }

    public final void onItemChanged() {
        // Runs on each remote status update and needs a registered remote client. Without a media
        // status the active id list is empty, so no track is marked active.
        int playerState = castPlayer.remoteMediaClient.getPlayerState();
        MediaInfo mediaInfo = castPlayer.remoteMediaClient.getMediaInfo();
        long[] activeTrackIds = castPlayer.remoteMediaClient.getMediaStatus() != null ? castPlayer.remoteMediaClient.getMediaStatus().getActiveTrackIds() : new long[0];

        List<CastMediaTrack> tracks = new ArrayList<>();

        if (mediaInfo != null && mediaInfo.getMediaTracks() != null && mediaInfo.getMediaTracks().size() > 0) {
            for (MediaTrack track : mediaInfo.getMediaTracks()) {

                // Only text and audio tracks with a language are kept, and text maps to the
                // subtitle type. A track is active when its id is in activeTrackIds: with active
                // ids [3], audio track 3 is marked active and text track 4 is not.
                if ((track.getType() == MediaTrack.TYPE_TEXT ||
                        track.getType() == MediaTrack.TYPE_AUDIO) &&
                        !TextUtils.isEmpty(track.getLanguage())) {
                    final String type = track.getType() == MediaTrack.TYPE_TEXT ? CastMediaData.TYPE_SUBTITLE : CastMediaData.TYPE_AUDIO;
                    tracks.add(CastMediaTrack.create(type,
                            Util.formatLanguage(track.getLanguage()), track.getId(), activeTrackIds != null && activeTrackIds.length != 0 && LongStream.of(activeTrackIds).anyMatch(activeTrackId -> activeTrackId == track.getId()) ? true : false)
                    );
                }
            }
        }
        // Published even when empty; the constructor pipeline and findDefaultTrackId filter out
        // empty lists.
        this.tracks.onNext(tracks);

        // Reset first, so a missing media status leaves -1 instead of the previous reason. Mute
        // state is emitted only when a status exists.
        idleReason = -1;
        if(castPlayer != null && castPlayer.remoteMediaClient != null && castPlayer.remoteMediaClient.getMediaStatus() != null) {
            idleReason = castPlayer.remoteMediaClient.getMediaStatus().getIdleReason();
            muteState.onNext(castPlayer.remoteMediaClient.getMediaStatus().isMute());
        }
        // Player state is emitted last, after tracks and mute, so observers that react to it see
        // the refreshed values.
        playerStateSubject.onNext(playerState);
    }

    public boolean progressSubscribed;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Last playback position taken from progress updates, in milliseconds as the remote progress
     * listener reports it.
     */
    public long defaultPosition;
    /** Whether the media being cast is a live stream (set by the player view before a load). */
    public boolean live;

}
