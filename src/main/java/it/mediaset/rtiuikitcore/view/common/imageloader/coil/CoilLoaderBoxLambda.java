package it.mediaset.rtiuikitcore.view.common.imageloader.coil;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoaderKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// BoxWithConstraints content shared by the Coil (kinds 0, 1) and Glide loaders.
public final class CoilLoaderBoxLambda implements Function3 {
    public final int kind;
    public final String url;
    public final Density density;
    public final String description;
    public final ImageLoaderBundle bundle;
    public final Function1 callback;

    /**
     * The two constructors differ only in where the bundle sits among the arguments, and both
     * store the same fields. Kind is always taken from the last argument, whichever overload is
     * used.
     */
    public CoilLoaderBoxLambda(String str, Density density, String str2, ImageLoaderBundle imageLoaderBundle, Function1 function1, int i) {
        this.kind = i;
        this.url = str;
        this.density = density;
        this.description = str2;
        this.bundle = imageLoaderBundle;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 are the Coil box and preview box; kind 2 and every other value use Glide,
        // and unknown kinds land on the Glide preview box.
        switch (this.kind) {
            case 0:
                CoilLoaderKt.loadingBlurHashContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxWithConstraintsScope) obj, (Composer) obj2, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                CoilLoaderKt.failureBlurHashContent(this.url, this.density, this.description, this.bundle, this.callback, (BoxWithConstraintsScope) obj, (Composer) obj2, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                GlideLoaderKt.loadingBlurHashContent((BoxWithConstraintsScope) obj, this.url, this.density, this.description, this.bundle, this.callback, (Composer) obj2, 0);
                return kotlin.Unit.INSTANCE;
            default:
                GlideLoaderKt.failureBlurHashContent((BoxWithConstraintsScope) obj, this.url, this.density, this.description, this.bundle, this.callback, (Composer) obj2, 0);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This overload puts the bundle second; the stored fields are identical to the other
     * constructor's.
     */
    public CoilLoaderBoxLambda(String str, ImageLoaderBundle imageLoaderBundle, Density density, String str2, Function1 function1, int i) {
        this.kind = i;
        this.url = str;
        this.bundle = imageLoaderBundle;
        this.density = density;
        this.description = str2;
        this.callback = function1;
    }
}
