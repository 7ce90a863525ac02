/*
 * Wraps a placeholder lookup for one ImageLoaderBundle as a no-argument function, so a loader can
 * ask for the placeholder only when it needs it. Kind 0 uses the generic loader. Kinds 1 and 2 use
 * the Coil placeholder and failure placeholder, kind 3 the Glide loading placeholder, and any
 * other value the Glide failure placeholder.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitcore.view.common.imageloader.coil.CoilLoaderKt;
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoaderKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects which loader function is invoked with the bundle.
public final class ImageLoaderThunk implements Function0 {
    public final int kind;
    public final ImageLoaderBundle bundle;

    public ImageLoaderThunk(ImageLoaderBundle imageLoaderBundle, int kind) {
        this.kind = kind;
        this.bundle = imageLoaderBundle;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached; each invoke calls the loader function again with the same bundle.
        switch (this.kind) {
            case 0:
                return ImageLoaderKt.createPlaceholderResource(this.bundle);
            case 1:
                return CoilLoaderKt.coilPlaceholder(this.bundle);
            case 2:
                return CoilLoaderKt.coilFailurePlaceholder(this.bundle);
            case 3:
                return GlideLoaderKt.getLoadingPlaceholder(this.bundle);
            default:
                return GlideLoaderKt.getFailurePlaceholder(this.bundle);
        }
    }
}
