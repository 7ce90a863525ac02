/*
 * Connects Android's MediaController widget to the player view. Each MediaPlayerControl query is
 * answered from either the Cast RemoteMediaClient or the local Media3 ExoPlayer, chosen by
 * PlayerView.playbackLocationOf. The adapter keeps only the PlayerView reference and reads
 * videoPlayer, castManager and adManager through it on every call, so missing clients or players
 * are checked per call. A seek also sends analytics events through the view and passes the jump to
 * the ad manager. Buffering, pause and seek-capability checks and the audio session always come
 * from the local player.
 */
package it.mediaset.lab.player.kit;

import android.widget.MediaController;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import it.mediaset.lab.player.kit.internal.cast.CastPlayer;
import it.mediaset.lab.sdk.internal.Functions;

class MediaControlAdapter implements MediaController.MediaPlayerControl {

    private final PlayerView playerView;

    public MediaControlAdapter(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void start() {
        // Only the local video player is told; unlike the queries below, start and pause have no
        // cast branch.
        playerView.videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        playerView.videoPlayer.setPlayWhenReady(false);
    }

    @Override
    public int getDuration() {
        // Returns -1 once the view is destroyed and 0 while no remote client or local player
        // exists; the millisecond value is narrowed to int.
        if (playerView.destroyed) return -1;

        // Location 1 means the playback runs on the cast device
        if (PlayerView.playbackLocationOf(playerView) == 1) {
            RemoteMediaClient remoteMediaClient = playerView.castManager.castPlayer.remoteMediaClient;
            return (int) (remoteMediaClient != null ? remoteMediaClient.getStreamDuration() : 0);
        } else {
            Player player = playerView.videoPlayer.corePlayer.player;
            return (int) (player != null ? player.getDuration() : 0);
        }
    }

    @Override
    public int getCurrentPosition() {
        if (playerView.destroyed) return -1;

        if (PlayerView.playbackLocationOf(playerView) == 1) {
            RemoteMediaClient remoteMediaClient = playerView.castManager.castPlayer.remoteMediaClient;
            // On cast this is the client's estimate of the stream position, not an exact report.
            return (int) (remoteMediaClient == null ? 0 : remoteMediaClient.getApproximateStreamPosition());
        } else {
            return (int) playerView.videoPlayer.corePlayer.currentPosition();
        }
    }

    @Override
    public void seekTo(int pos) {
        // Captured once and used both for the local seek and for the playing check after the
        // branches.
        final VideoPlayer player = playerView.videoPlayer;

        // Specifying that we are asking the explicitly user interaction
        playerView.trackEvent(
                playerView.buildAnalyticsEvent(
                        "seek",
                        null,
                        null,
                        "userInteraction",
                        null
                ),
                playerView.currentPlayerInfo()
        );

        if (PlayerView.playbackLocationOf(playerView) == 1) {
            CastPlayer castPlayer = playerView.castManager.castPlayer;
            long position = pos;
            RemoteMediaClient remoteMediaClient = castPlayer.remoteMediaClient;
            if (remoteMediaClient != null) {
                remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(position).build());
            }
        } else {
            AdManager adManager = playerView.adManager;
            if (adManager != null) {
                // Read before the seek below so that the consumer gets the pre-seek position and
                // the target, e.g. 60000 and 300000 for a jump from 1:00 to 5:00.
                long start = player.corePlayer.currentPosition();
                CompositeDisposable disposables = adManager.disposables;
                // Only the next ad emission is awaited; the subscription goes into the ad
                // manager's disposables so it is released together with them.
                Single single = adManager.observeAds().firstOrError();
                AdPositionConsumer onSeek = new AdPositionConsumer(start, pos);
                SingleDoOnSuccess success = new SingleDoOnSuccess<>(single, onSeek);
                disposables.add(new CompletableFromSingle<>(success).subscribe(() -> {}, Functions.EMPTY_ACTION));
            }
            long position = pos;
            ExoPlayer exoPlayer = player.corePlayer.player;
            if (exoPlayer != null) {
                ((BasePlayer) exoPlayer).seekTo(position);
            }
        }

        // Reports playing again after the seek when the local player is playing and in state 3,
        // Player.STATE_READY; this reads the local player even when playback is on the cast
        // device.
        Player exoPlayer = player.corePlayer.player;
        if (exoPlayer != null && exoPlayer.isPlaying() && exoPlayer.getPlaybackState() == 3)
            playerView.trackEvent(playerView.createEvent("playing"), playerView.currentPlayerInfo());

    }

    @Override
    public boolean isPlaying() {
        if (PlayerView.playbackLocationOf(playerView) == 1) {
            RemoteMediaClient remoteMediaClient = playerView.castManager.castPlayer.remoteMediaClient;
            return remoteMediaClient != null && remoteMediaClient.isPlaying();
        } else {
            ExoPlayer player = playerView.videoPlayer.corePlayer.player;
            return player != null && player.isPlaying();
        }
    }

    @Override
    public int getBufferPercentage() {
        final Player player = playerView.videoPlayer.corePlayer.player;
        if (player != null) {
            long position = player.getBufferedPosition();
            long duration = player.getDuration();
            // If either value is TIME_UNSET the result is 0. Example: 30000 buffered of 120000
            // gives 25, a zero duration gives 100, and results are clamped to 0..100.
            if (position != C.TIME_UNSET && duration != C.TIME_UNSET)
                return duration == 0L ? 100 : Util.constrainValue((int) (position * 100L / duration), 0, 100);
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        // True only while the local player is playing; cast state is not consulted.
        ExoPlayer player = playerView.videoPlayer.corePlayer.player;
        return player != null && player.isPlaying();
    }

    @Override
    public boolean canSeekBackward() {
        // Same test as canPause, so seeking in either direction is offered only while the local
        // player plays.
        ExoPlayer player = playerView.videoPlayer.corePlayer.player;
        return player != null && ((BasePlayer) player).isPlaying();
    }

    @Override
    public boolean canSeekForward() {
        ExoPlayer player = playerView.videoPlayer.corePlayer.player;
        return player != null && ((BasePlayer) player).isPlaying();
    }

    @Override
    public int getAudioSessionId() {
        ExoPlayer player = playerView.videoPlayer.corePlayer.player;
        // 0 when no local player exists.
        return player != null ? player.getAudioSessionId() : 0;
    }
}
