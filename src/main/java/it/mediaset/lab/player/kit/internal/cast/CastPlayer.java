/*
 * Wraps the receiver's remote media client: it loads media, reports load and playback errors, and
 * forwards progress. The manager calls register when a session becomes active, which sets
 * remoteMediaClient and adds a progress listener. loadMedia needs that client and registers a
 * status callback once, and its updates go back to the manager's onItemChanged. Errors from both
 * the load result and the status callback are mapped to the same CastException kinds and published
 * on errors.
 */
package it.mediaset.lab.player.kit.internal.cast;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

import io.reactivex.subjects.PublishSubject;

import it.mediaset.lab.player.kit.CastException;

public class CastPlayer implements ResultCallback<RemoteMediaClient.MediaChannelResult> {

    /**
     * Null until register runs, and loadMedia does nothing while it is null.
     */
    public RemoteMediaClient remoteMediaClient;

    public final CastManager manager;
    public final long progressIntervalMs;

    /**
     * Carries (progress, total) pairs, and only while the receiver is playing.
     */
    public final PublishSubject<Pair<Long, Long>> progressUpdates = PublishSubject.create();
    public final PublishSubject<CastException> errors = PublishSubject.create();

    // Result listener
    @Override
    public void onResult(@NonNull RemoteMediaClient.MediaChannelResult result) {
        // A result without a media error emits nothing. Types LOAD_CANCELLED and LOAD_FAILED
        // become LOAD_FAILED, any other type becomes PLAYBACK, and a null type stays UNKNOWN.
        if (result.getMediaError() != null) {
            MediaError error = result.getMediaError();
            final String type = error.getType();
            error.getReason();

            CastException.Kind kind = CastException.Kind.UNKNOWN;
            if (type != null) {
                switch (type) {
                    case "LOAD_CANCELLED":
                    case "LOAD_FAILED":
                        kind = CastException.Kind.LOAD_FAILED;
                        break;
                    default:
                        kind = CastException.Kind.PLAYBACK;
                        break;
                }
            }
            CastException castException = new CastException(kind);
            errors.onNext(castException);
        }
    }
    public CastPlayer(CastManager manager) {

        this.manager = manager;
        // A value of 1000 will trigger the ProgressListener callback every 1 seconds (1000ms)
        this.progressIntervalMs = 1000;
    }

    public RemoteMediaClient.Callback remoteCallback;

    /**
     * Warning: do not call cast interface from different thread than main.
     */
    public void loadMedia(MediaInfo mediaInfo, long position) {

        if (remoteMediaClient != null) {
            // Registered once and reused for later loads. stopPlayback clears it, so the next load
            // registers it again.
            if (remoteCallback == null) {
                remoteCallback = new RemoteMediaClient.Callback() {
                    @Override
                    public void onMediaError(@NonNull MediaError error) {
                        super.onMediaError(error);
                        final String type = error.getType();
                        error.getReason();

                        // Same type-to-kind mapping as onResult, so both paths report the same
                        // kinds.
                        CastException.Kind kind = CastException.Kind.UNKNOWN;
                        if (type != null) {
                            switch (type) {
                                case "LOAD_CANCELLED":
                                case "LOAD_FAILED":
                                    kind = CastException.Kind.LOAD_FAILED;
                                    break;
                                default:
                                    kind = CastException.Kind.PLAYBACK;
                                    break;
                            }
                        }
                        CastException castException = new CastException(kind);
                        errors.onNext(castException);
                    }

                    @Override
                    public void onStatusUpdated() {
                        manager.onItemChanged();
                    }
                };

                remoteMediaClient.registerCallback(remoteCallback);
            }

            // Playback starts by itself at the given position in milliseconds.
            final MediaLoadOptions options = new MediaLoadOptions.Builder()
                    .setAutoplay(true)
                    .setPlayPosition(position)
                    .build();

            remoteMediaClient
                    .load(mediaInfo, options)
                    .setResultCallback(CastPlayer.this);
        }
    }

    public interface OnMediaLoadedListener {
    }

    /**
     * Each call adds another progress listener at the one-second interval, even for the same
     * client.
     */
    public void register(@NonNull RemoteMediaClient remoteMediaClient) {
        this.remoteMediaClient = remoteMediaClient;
        RemoteMediaClient.ProgressListener progressListener = new CastProgressListener(this);
        this.remoteMediaClient.addProgressListener(progressListener, progressIntervalMs);
    }
}
