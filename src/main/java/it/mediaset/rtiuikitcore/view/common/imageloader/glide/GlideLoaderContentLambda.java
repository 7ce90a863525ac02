/*
 * Delays building a remembered Glide request builder until Compose calls this lambda with a
 * composer. Until then it keeps the context, enabled flag, transformation, model, bundle and
 * callback captured at construction.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.glide;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.bumptech.glide.load.Transformation;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Unlike its neighbours, this class has no kind: every invoke goes to rememberRequestBuilder.
 */
public final class GlideLoaderContentLambda implements Function2 {
    public final Context context;
    public final boolean enabled;
    public final Transformation transformation;
    public final Object model;
    public final ImageLoaderBundle bundle;
    public final Function1 callback;

    public GlideLoaderContentLambda(Context context, boolean enabled, Object model, ImageLoaderBundle imageLoaderBundle, Function1 callback, Transformation transformation) {
        this.context = context;
        this.enabled = enabled;
        this.transformation = transformation;
        this.model = model;
        this.bundle = imageLoaderBundle;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The transformation is the constructor's last argument but goes third here, ahead of the
        // model. The incoming changed value is not forwarded and 0 is passed.
        return GlideLoaderKt.rememberRequestBuilder(this.context, this.enabled, this.transformation, this.model, this.bundle, this.callback, (Composer) composer, 0);
    }
}
