/*
 * Carries the url, density, description, bundle and callback into a BoxWithConstraints content
 * block. When Compose calls it with the scope and composer, it draws either the loading or the
 * failure blur-hash content. Kind 0 is Coil loading, 1 is Coil failure, 2 is Glide loading, and
 * any other value is Glide failure. The two constructors store the same fields and differ only in
 * whether the bundle or the density comes second, so callers must match that order.
 */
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

    public CoilLoaderBoxLambda(String url, Density density, String description, ImageLoaderBundle imageLoaderBundle, Function1 callback, int kind) {
        this.kind = kind;
        this.url = url;
        this.density = density;
        this.description = description;
        this.bundle = imageLoaderBundle;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                CoilLoaderKt.loadingBlurHashContent(this.url, this.bundle, this.density, this.description, this.callback, (BoxWithConstraintsScope) scope, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 1:
                CoilLoaderKt.failureBlurHashContent(this.url, this.density, this.description, this.bundle, this.callback, (BoxWithConstraintsScope) scope, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            case 2:
                GlideLoaderKt.loadingBlurHashContent((BoxWithConstraintsScope) scope, this.url, this.density, this.description, this.bundle, this.callback, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            default:
                GlideLoaderKt.failureBlurHashContent((BoxWithConstraintsScope) scope, this.url, this.density, this.description, this.bundle, this.callback, (Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the first constructor, taking the bundle ahead of the density; the
     * kind still comes from the caller.
     */
    public CoilLoaderBoxLambda(String url, ImageLoaderBundle imageLoaderBundle, Density density, String description, Function1 callback, int kind) {
        this.kind = kind;
        this.url = url;
        this.bundle = imageLoaderBundle;
        this.density = density;
        this.description = description;
        this.callback = callback;
    }
}
