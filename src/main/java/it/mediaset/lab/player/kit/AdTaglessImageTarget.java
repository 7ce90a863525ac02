/*
 * Receives a Glide file download and reports it to one RxJava single emitter. A finished load
 * succeeds the emitter with the file's absolute path as a String, and a failed load fails it with
 * an Exception that names the url.
 */
package it.mediaset.lab.player.kit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.SingleEmitter;

import java.io.File;

class AdTaglessImageTarget extends CustomTarget<File> {
    public final SingleEmitter emitter;
    public final String url;

    public AdTaglessImageTarget(SingleEmitter emitter, String url) {
        super();
        this.emitter = emitter;
        this.url = url;
    }

    @Override
    public final void onResourceReady(File resource, Transition<? super File> transition) {
        // The path string is passed, not the File, so subscribers receive a String.
        emitter.onSuccess(resource.getAbsolutePath());
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        // The url is kept only so this failure message can say which image did not load.
        emitter.onError(new Exception("AdTagless image load failed for url: " + url));
    }
}
