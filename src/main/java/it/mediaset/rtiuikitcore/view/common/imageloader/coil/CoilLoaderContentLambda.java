/*
 * Supplies the content drawn while an image is loading. It holds the url, bundle, density,
 * description and callback until Compose calls it with a box scope, an image state and a composer.
 * Kind 0 draws the Coil loading content, and any other kind draws the Glide loading overlay.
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

// Loading-state content shared by the Coil (kind 0) and Glide loaders.
public final class CoilLoaderContentLambda implements Function4 {
    public final int kind;
    public final String url;
    public final ImageLoaderBundle bundle;
    public final Density density;
    public final String description;
    public final Function1 callback;

    public CoilLoaderContentLambda(String url, ImageLoaderBundle imageLoaderBundle, Density density, String description, Function1 callback, int kind) {
        this.kind = kind;
        this.url = url;
        this.bundle = imageLoaderBundle;
        this.density = density;
        this.description = description;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Only the Coil branch reads the state, casting it to CoilImageState.Loading. The Glide
        // branch never touches it, so any state object, even null, is accepted there. The changed
        // argument is dropped and 0 is passed.
        switch (this.kind) {
            case 0:
                CoilLoaderKt.loadingContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxScope) scope, (CoilImageState.Loading) state, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            default:
                GlideLoaderKt.loadingOverlayContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxScope) scope, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
