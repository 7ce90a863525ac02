/*
 * Supplies the content drawn after an image load fails. It keeps the original model next to the
 * url, density, description, bundle and callback for the handler. Kind 0 hands off to the Coil
 * failure content and any other kind to the Glide one. Both receive the box scope, the failure
 * state and the composer from Compose.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.coil;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import com.skydoves.landscapist.coil3.CoilImageState;
import com.skydoves.landscapist.glide.GlideImageState;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoaderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

// Failure-state content shared by the Coil (kind 0) and Glide loaders.
public final class CoilLoaderFailureLambda implements Function4 {
    public final int kind;
    public final Object model;
    public final String url;
    public final Density density;
    public final String description;
    public final ImageLoaderBundle bundle;
    public final Function1 callback;

    public CoilLoaderFailureLambda(Object model, String url, Density density, String description, ImageLoaderBundle imageLoaderBundle, Function1 callback, int kind) {
        this.kind = kind;
        this.model = model;
        this.url = url;
        this.density = density;
        this.description = description;
        this.bundle = imageLoaderBundle;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Each branch casts the state to its own library's Failure type. A lambda built with the
        // Coil kind but given a Glide state, or the reverse, therefore throws ClassCastException.
        // The incoming changed argument is replaced by 0.
        switch (this.kind) {
            case 0:
                CoilLoaderKt.failureContent(this.model, this.url, this.density, this.description, this.bundle, this.callback, (BoxScope) scope, (CoilImageState.Failure) state, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            default:
                GlideLoaderKt.glideFailureContent(this.model, this.url, this.density, this.description, this.bundle, this.callback, (BoxScope) scope, (GlideImageState.Failure) state, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
