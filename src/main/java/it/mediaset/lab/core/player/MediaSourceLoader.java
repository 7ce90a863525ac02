/*
 * Loads a new media source into a VideoCorePlayer when subscribed as a Completable source, using
 * the values captured at construction. Subscribing publishes a state event and wraps the URL, MIME
 * type, tracking data and stream lists in a VideoSource. It stores that source with the handler
 * and retry count as the player's sourceInfo, then sets the built media source, prepares the
 * player and starts polling before completing.
 */
package it.mediaset.lab.core.player;

import android.os.Handler;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import it.mediaset.lab.core.player.internal.PlayerStateEvent;
import it.mediaset.lab.core.player.internal.VideoSource;

import java.util.List;
import java.util.Map;

public final class MediaSourceLoader implements CompletableOnSubscribe {

    public final VideoCorePlayer player;
    public final String mediaUrl;
    public final String mimeType;
    public final Map trackingDataMap;
    public final List textStreams;
    public final List audioStreams;
    public final List overlays;
    public final Handler eventHandler;
    public final Integer retryCount;
    public final boolean resetPosition;

    /**
     * Holds the arguments exactly as given; nothing is checked here, so the lists and map are
     * first read when subscribe runs.
     */
    public MediaSourceLoader(VideoCorePlayer player, String mediaUrl, String mimeType, Map trackingDataMap, List textStreams, List audioStreams, List overlays, Handler eventHandler, Integer retryCount, boolean resetPosition) {
        this.player = player;
        this.mediaUrl = mediaUrl;
        this.mimeType = mimeType;
        this.trackingDataMap = trackingDataMap;
        this.textStreams = textStreams;
        this.audioStreams = audioStreams;
        this.overlays = overlays;
        this.eventHandler = eventHandler;
        this.retryCount = retryCount;
        this.resetPosition = resetPosition;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        VideoCorePlayer videoCorePlayer = this.player;
        videoCorePlayer.playerState.onNext(PlayerStateEvent.create(5, videoCorePlayer.playWhenReady));
        VideoSource source = VideoSource.create(mediaUrl, mimeType, trackingDataMap, textStreams, audioStreams, overlays);
        // sourceInfo is replaced before buildMediaSource is called, so anything that call reads
        // from it already sees this source.
        videoCorePlayer.sourceInfo = new VideoCorePlayer.MediaSourceInfo(source, eventHandler, retryCount);
        // resetPosition goes straight to ExoPlayer: true starts the new source at its default
        // position, false keeps the current one.
        videoCorePlayer.player.setMediaSource(videoCorePlayer.buildMediaSource(), resetPosition);
        videoCorePlayer.player.prepare();
        videoCorePlayer.startPolling();
        // Completion reaches subscribers only after every step above has returned without
        // throwing.
        emitter.onComplete();
    }
}
