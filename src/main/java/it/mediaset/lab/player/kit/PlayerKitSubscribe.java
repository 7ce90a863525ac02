/*
 * Bridges the kit's player-view initialization into a Single: on subscription it starts
 * initializePlayerView with the stored activity, autoplay flag, URL, data source factory and video
 * type, and forwards its result or error to the emitter.
 */
package it.mediaset.lab.player.kit;

import android.app.Activity;

import androidx.media3.datasource.DataSource;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class PlayerKitSubscribe implements SingleOnSubscribe {

    public final RTILabPlayerKit kit;
    public final VideoType videoType;
    public final Activity activity;
    public final String url;
    public final DataSource.Factory dataSourceFactory;
    public final boolean autoPlay;


    public PlayerKitSubscribe(Activity activity, DataSource.Factory dataSourceFactory, RTILabPlayerKit kit, VideoType videoType, String url, boolean autoPlay) {
        this.kit = kit;
        this.videoType = videoType;
        this.activity = activity;
        this.url = url;
        this.dataSourceFactory = dataSourceFactory;
        this.autoPlay = autoPlay;
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        // Registering the inner subscription with the emitter means that disposing the outer
        // Single also disposes the initialization.
        singleEmitter.setDisposable(this.kit.initializePlayerView(this.activity, this.autoPlay, this.url, this.dataSourceFactory, this.videoType)
                .subscribe(singleEmitter::onSuccess, singleEmitter::onError));
    }
}
