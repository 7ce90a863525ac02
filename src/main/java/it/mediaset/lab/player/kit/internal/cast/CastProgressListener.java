/*
 * Forwards receiver progress to the player's progressUpdates stream, but only while the remote
 * client exists and is playing, so paused or buffering media emits nothing.
 */
package it.mediaset.lab.player.kit.internal.cast;

import android.util.Pair;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastProgressListener implements RemoteMediaClient.ProgressListener {
    public final CastPlayer player;

    public CastProgressListener(CastPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressUpdated(long progress, long total) {
        if (player.remoteMediaClient != null && player.remoteMediaClient.isPlaying()) {
            player.progressUpdates.onNext(Pair.create(progress, total));
        }
    }
}
