/*
 * Runnable that performs one of two player steps, chosen by mode: loading the media held by the
 * VideoCorePlayer, or calling prepare on its underlying player.
 */
package it.mediaset.lab.core.player;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.BaseMediaSource;

import com.google.common.collect.ImmutableList;

public final class PlaybackTask implements Runnable {

    // 0 loads the current media, any other value prepares the player
    public final int mode;
    public final VideoCorePlayer player;

    public PlaybackTask(VideoCorePlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VideoCorePlayer videoPlayer = this.player;
                // With ads enabled, the stored media item takes precedence over any sourceInfo,
                // and it is set without the saved start position.
                if (videoPlayer.adsEnabled && videoPlayer.mediaItem != null) {
                    videoPlayer.player.setMediaItem(videoPlayer.mediaItem);
                } else {
                    MediaItem item;
                    if (videoPlayer.sourceInfo != null) {
                        BaseMediaSource mediaSrc = videoPlayer.buildMediaSource();
                        // A non-null target offset makes the source load at its default position;
                        // otherwise playback starts at startPosition.
                        if (videoPlayer.sourceInfo.targetOffsetSeconds != null) {
                            videoPlayer.player.setMediaSource(mediaSrc);
                        } else {
                            videoPlayer.player.setMediaSource(mediaSrc, videoPlayer.startPosition);
                        }
                    } else if ((item = videoPlayer.mediaItem) != null) {
                        videoPlayer.player.setMediaItems(ImmutableList.of(item), 0, videoPlayer.startPosition);
                    }
                }
                return;
            default:
                this.player.player.prepare();
        }
    }
}
