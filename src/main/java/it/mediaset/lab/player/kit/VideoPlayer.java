/*
 * A thin wrapper that builds a VideoCorePlayer from the activity, HTTP client, license URL, data
 * source factory, locale, state subjects, surface visibility stream and buffer settings, and
 * exposes play and pause control over it.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;

import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import it.mediaset.lab.core.player.CorePlayer;
import it.mediaset.lab.core.player.VideoCorePlayer;

import java.util.Locale;

import okhttp3.OkHttpClient;

public class VideoPlayer {

    public final VideoCorePlayer corePlayer;

    public VideoPlayer(final Activity activity,
                       final OkHttpClient client,
                       final String licenseUrl,
                       final DataSource.Factory dsFactory,
                       final Locale userLocale,
                       final BehaviorSubject playerStateSubject,
                       final BehaviorSubject playerContextStateSubject,
                       final Observable surfaceVisibilityObservable,
                       final Integer minBufferMs,
                       final Integer maxBufferMs,
                       final Integer bufferForPlaybackMs) {

        corePlayer = new VideoCorePlayer(activity, client, licenseUrl, dsFactory, userLocale,
                playerStateSubject, playerContextStateSubject, surfaceVisibilityObservable,
                minBufferMs, maxBufferMs, bufferForPlaybackMs);
    }

    public final void setPlayWhenReady(final boolean playing) {
        final CorePlayer player = corePlayer;
        // Publishes the paused flag before touching the player, so observers see the change even
        // when no media player exists.
        player.pausedSubject.onNext(!playing);
        final Player mediaPlayer = player.player;
        // When the underlying player is null, only the subject is updated.
        if (mediaPlayer != null) {
            mediaPlayer.setPlayWhenReady(playing);
        }
    }
}
