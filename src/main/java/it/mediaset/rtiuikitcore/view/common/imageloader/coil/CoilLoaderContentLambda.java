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

    /**
     * The url comes first, then the bundle, density, description and callback, with kind last.
     */
    public CoilLoaderContentLambda(String str, ImageLoaderBundle imageLoaderBundle, Density density, String str2, Function1 function1, int i) {
        this.kind = i;
        this.url = str;
        this.bundle = imageLoaderBundle;
        this.density = density;
        this.description = str2;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only kind 0 casts the state to the Coil loading type; any other kind casts it to the
        // Glide loading type. Pairing a kind with the other library's state throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // The last argument is the Composer's change mask, unboxed from Integer; a null
                // there throws.
                CoilLoaderKt.loadingContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxScope) obj, (CoilImageState.Loading) obj2, (Composer) obj3, 0);
                return kotlin.Unit.INSTANCE;
            default:
                GlideLoaderKt.loadingOverlayContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxScope) obj, (Composer) obj3, 0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
