/*
 * Wraps an ExoPlayer and republishes its events as RxJava subjects. Listener callbacks store
 * playWhenReady and playbackState, and updatePlayerState turns them into PlayerStateEvent values;
 * errors become CorePlayerException values and track changes become TrackLanguagesInfo. Callers
 * must run setupPlayer before initPlayer, because attachListeners dereferences player at once. A
 * nested ContentObserver turns changes of the music-stream volume into systemMuted values, and
 * attachListeners seeds both mute subjects from the current volumes. A media-source listener is
 * built that records the last x-cdn header and bitrate in public fields.
 */
package it.mediaset.lab.core.player;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.PlaybackStatsListener;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

import com.google.common.collect.ImmutableList;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.analytics.kit.caldalin.CaldalinRxDispatcher;
import it.mediaset.lab.core.player.internal.CorePlayerException;
import it.mediaset.lab.core.player.internal.CorePlayerUtil;
import it.mediaset.lab.core.player.internal.PlayerReleaseEvent;
import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.core.player.internal.TrackLanguagesInfo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class CorePlayer implements Player.Listener {

    public final Context context;
    public final OkHttpClient httpClient;
    public final String userAgent;
    /**
     * Shared by every ExoPlayer that setupPlayer builds, so the audio-language preference set in
     * the constructor survives rebuilding the player.
     */
    public final DefaultTrackSelector trackSelector;
    /**
     * Only transfers from the metered factory reach this meter, and it keeps its estimate across
     * network type changes because that reset is turned off.
     */
    public final DefaultBandwidthMeter bandwidthMeter;
    public final DataSource.Factory mediaDataSourceFactory;
    public final DefaultDataSource.Factory unmeteredDataSourceFactory;
    /**
     * Both factories send the same user agent; the only difference is that the metered one reports
     * its transfers to bandwidthMeter.
     */
    public final DefaultDataSource.Factory meteredDataSourceFactory;

    /**
     * Each BehaviorSubject replays its latest value to new subscribers; these are raw types, so
     * subscribers cast the values themselves.
     */
    public final BehaviorSubject metadata;
    public final BehaviorSubject error;
    public final BehaviorSubject trackInfo;
    public final BehaviorSubject playerState;
    public final BehaviorSubject loading;
    public final BehaviorSubject playerMuted;
    public final BehaviorSubject systemMuted;
    /**
     * A PublishSubject, so only current subscribers see it; it emits true on a player error and on
     * a drop from READY to IDLE.
     */
    public final PublishSubject rebufferSignal;
    public final BehaviorSubject releaseEvent;
    /** The paused state last asked of the player (true when paused). */
    public final BehaviorSubject<Boolean> pausedSubject = BehaviorSubject.create();
    /**
     * Created in the constructor, registered by attachListeners and unregistered by release.
     */
    public final VolumeContentObserver volumeObserver;
    public ExoPlayer player;
    /**
     * Last group list seen by onTracksChanged, compared by reference to decide whether to emit new
     * track info.
     */
    public ImmutableList trackGroups;
    public PlaybackStatsListener statsListener;
    public MediaSourceEventListener mediaSourceListener;
    /**
     * Boxed so it stays null until a completed load of track type 0 or 2 carries a format.
     */
    public Long bitrate;
    /**
     * First x-cdn response header of the last completed load, or null when that load had none.
     */
    public String cdnHost;
    public long startPosition;
    /**
     * Overwritten by onPlaybackStateChanged before each updatePlayerState call, which reads it
     * together with playWhenReady.
     */
    public int playbackState = Player.STATE_IDLE;
    public boolean playWhenReady;

    public CorePlayer(Context context,
                      OkHttpClient httpClient,
                      String userAgent,
                      DataSource.Factory mediaDataSourceFactory,
                      Locale locale) {
        // The application context is kept rather than the given one, so the long-lived observer
        // and player do not hold a shorter-lived context; the argument must be non-null.
        this.context = context.getApplicationContext();
        this.httpClient = httpClient;
        this.userAgent = userAgent;
        this.metadata = BehaviorSubject.create();
        this.error = BehaviorSubject.create();
        this.trackInfo = BehaviorSubject.create();
        this.playerState = BehaviorSubject.create();
        // loading and playerMuted start at false so subscribers get a value at once; systemMuted
        // has none until attachListeners or the observer emits.
        this.loading = BehaviorSubject.createDefault(false);
        this.playerMuted = BehaviorSubject.createDefault(false);
        this.systemMuted = BehaviorSubject.create();
        this.rebufferSignal = PublishSubject.create();
        this.releaseEvent = BehaviorSubject.create();
        this.mediaDataSourceFactory = mediaDataSourceFactory;
        this.bandwidthMeter =
            new DefaultBandwidthMeter.Builder(context)
                .setResetOnNetworkTypeChange(false)
                .build();
        final OkHttpDataSource.Factory meteredFactory =
            new OkHttpDataSource.Factory(httpClient)
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter);
        this.meteredDataSourceFactory = new DefaultDataSource.Factory(context, meteredFactory);
        final OkHttpDataSource.Factory unmeteredFactory =
            new OkHttpDataSource.Factory(httpClient).setUserAgent(userAgent);
        this.unmeteredDataSourceFactory =
            new DefaultDataSource.Factory(context, unmeteredFactory);
        final AdaptiveTrackSelection.Factory subFactory = new AdaptiveTrackSelection.Factory();
        this.trackSelector = new DefaultTrackSelector(context, subFactory);
        final DefaultTrackSelector.Parameters.Builder builder =
            new DefaultTrackSelector.Parameters.Builder();
        // preferred track language follows the given locale
        final String language = locale.getLanguage();
        // A null language clears the preference list; otherwise the locale's language code is
        // preferred, e.g. an Italian locale gives "it".
        if (language == null) {
            builder.setPreferredAudioLanguages();
        } else {
            builder.setPreferredAudioLanguages(language);
        }
        // Applied to the shared selector once, before any player exists.
        trackSelector.setParameters(builder.build());
        // The observer reads the music-stream volume now, as the baseline its onChange compares
        // against.
        this.volumeObserver = new VolumeContentObserver(this.context);
    }

    /** Builds the ExoPlayer with the track selector, releasing any earlier one. */
    public void setupPlayer() {
        // Releasing the old player first keeps one ExoPlayer alive; the new one has no listeners
        // until initPlayer runs again.
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
    }

    /** Registers the listeners on the player built by setupPlayer. */
    public void initPlayer() {
        attachListeners();
    }

    public final void attachListeners() {
        player.addListener(this);
        mediaSourceListener =
            new MediaSourceEventListener() {
                @Override
                public void onLoadCompleted(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData
                ) {
                    // Only the first x-cdn value is kept, and a missing or empty header clears
                    // cdnHost, so it follows the latest completed load.
                    final List header = loadEventInfo.responseHeaders.get("x-cdn");
                    if (header != null && !header.isEmpty()) {
                        cdnHost = (String) header.get(0);
                    } else {
                        cdnHost = null;
                    }
                    if (mediaLoadData.trackFormat != null) {
                        // Only C.TRACK_TYPE_DEFAULT and C.TRACK_TYPE_VIDEO loads update bitrate;
                        // other types leave the last value, and a format without a bitrate stores
                        // -1 (Format.NO_VALUE).
                        if (mediaLoadData.trackType == 0 || mediaLoadData.trackType == 2) {
                            bitrate = (long) mediaLoadData.trackFormat.bitrate;
                        }
                    }
                }

                @Override
                public void onLoadStarted(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData,
                    int retryCount) {}

                @Override
                public void onLoadCanceled(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData) {}

                @Override
                public void onUpstreamDiscarded(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    MediaLoadData mediaLoadData) {}

                @Override
                public void onLoadError(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    LoadEventInfo loadEventInfo,
                    MediaLoadData mediaLoadData,
                    IOException error,
                    boolean wasCanceled) {}

                @Override
                public void onDownstreamFormatChanged(
                    int windowIndex,
                    MediaSource.MediaPeriodId mediaPeriodId,
                    MediaLoadData mediaLoadData) {}
            };
        // The false argument keeps no per-session history; the dispatcher receives the stats as
        // each session finishes.
        statsListener = new PlaybackStatsListener(false, new CaldalinRxDispatcher(7));
        player.addAnalyticsListener(statsListener);
        // Unregistering first keeps a second attachListeners call from registering the same
        // observer twice.
        context.getContentResolver().unregisterContentObserver(volumeObserver);
        context
            .getContentResolver()
            .registerContentObserver(
                Settings.System.CONTENT_URI, true, volumeObserver);
        final AudioManager audioManager =
            (AudioManager) volumeObserver.context.getSystemService(Context.AUDIO_SERVICE);
        // A zero system volume emits only systemMuted=true and leaves playerMuted alone; otherwise
        // a player volume of 0 emits playerMuted=true; only when both are nonzero do both become
        // false. E.g. system 5 and player 0 emit playerMuted=true and no systemMuted value.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            systemMuted.onNext(true);
        } else if ((player != null ? player.getVolume() : 0.0f) == 0.0f) {
            playerMuted.onNext(true);
        } else {
            playerMuted.onNext(false);
            systemMuted.onNext(false);
        }
    }

    @Override
    public final void onMetadata(Metadata m) {
        metadata.onNext(m);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        // Both this and onPlaybackStateChanged store their value before updatePlayerState, which
        // reads both fields.
        this.playWhenReady = playWhenReady;
        updatePlayerState();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        this.playbackState = playbackState;
        updatePlayerState();
    }

    @Override
    public final void onPlayerError(PlaybackException e) {
        // A DRM failure is flagged only when the direct cause is a DrmSessionException, not a
        // deeper one.
        final boolean drmError =
            e.getCause() != null && e.getCause() instanceof DrmSession.DrmSessionException;
        error.onNext(CorePlayerException.create(e, currentPosition(), drmError));
        rebufferSignal.onNext(true);
        // The IDLE event takes playWhenReady from the player itself, and playbackState is not
        // changed, so the next state callback publishes normally.
        playerState.onNext(PlayerStateEvent.create(Player.STATE_IDLE, isPlaybackReady()));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Reference comparison: a new Tracks object with equal groups still counts as a change and
        // re-emits track info.
        if (tracks.getGroups() != trackGroups) {
            trackGroups = tracks.getGroups();
            TrackLanguagesInfo info = CorePlayerUtil.buildTrackLanguagesInfo(player);
            trackInfo.onNext(info);
        }
        // A published state of 5 becomes 6 when tracks change; neither value is a Player.STATE_*
        // constant, which run from 1 to 4.
        if (playerState.getValue() != null
            && ((PlayerStateEvent) playerState.getValue()).getState() == 5) {
            playerState.onNext(PlayerStateEvent.create(6, isPlaybackReady()));
        }
    }

    /**
     * Returns 0 before setupPlayer has built a player.
     */
    public final long currentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0L;
    }

    /**
     * An inner class, so onChange can reach the outer player and mute subjects; its Handler binds
     * to the constructing thread's Looper, so that thread needs one.
     */
    public class VolumeContentObserver extends ContentObserver {
        public final Context context;
        public int lastVolume;

        public VolumeContentObserver(Context context) {
            super(new Handler());
            this.context = context;
            AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            AudioManager audioManager =
                (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // delta > 0 means the volume fell, and reaching 0 emits systemMuted=true (e.g. 3 to
            // 0); delta < 0 means it rose. Equal volumes, as when another setting changes, leave
            // lastVolume as it is.
            int delta = lastVolume - currentVolume;
            if (delta > 0) {
                if (currentVolume == 0) {
                    systemMuted.onNext(true);
                }
                lastVolume = currentVolume;
            } else if (delta < 0) {
                // Leaving 0 emits systemMuted=false only when the player volume is nonzero; with
                // no player the volume counts as 0, so nothing is emitted.
                if (lastVolume == 0 && (player != null ? player.getVolume()
                    : 0) != 0) {
                    systemMuted.onNext(false);
                }
                lastVolume = currentVolume;
            }
        }
    }

    /**
     * Publishes a release event and stops watching volume settings. This method does not touch the
     * ExoPlayer itself.
     */
    public void release() {
        // Each call emits another release event, because the subject is not completed.
        context.getContentResolver().unregisterContentObserver(volumeObserver);
        this.releaseEvent.onNext(PlayerReleaseEvent.create(null, false));
    }

    public final void updatePlayerState() {
        // While the published state is 5, BUFFERING updates are dropped, so only another playback
        // state can replace it.
        if (playbackState == Player.STATE_BUFFERING
            && playerState.getValue() != null
            && ((PlayerStateEvent) playerState.getValue()).getState() == 5) {
            return;
        }
        // A drop from READY straight to IDLE emits a rebuffer signal before the new state is
        // published.
        if (playbackState == Player.STATE_IDLE
            && playerState.getValue() != null
            && ((PlayerStateEvent) playerState.getValue()).getState() == Player.STATE_READY) {
            rebufferSignal.onNext(true);
        }
        // Uses the stored playWhenReady field, unlike onPlayerError, which asks the player.
        playerState.onNext(PlayerStateEvent.create(playbackState, playWhenReady));
    }

    public final boolean isPlaybackReady() {
        // False before setupPlayer and whenever the player is not set to play.
        return player != null && player.getPlayWhenReady();
    }

}
