/*
 * Delays building density-dependent options for a bundle until invoke runs, pairing a captured
 * Compose Density with the ImageLoaderBundle.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.coil;

import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderBundle;
import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoaderKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind 0 calls the Coil loader, any other kind the Glide loader.
public final class CoilDensityThunk implements Function0 {
    public final int kind;
    public final Density density;
    public final ImageLoaderBundle bundle;

    public CoilDensityThunk(Density density, ImageLoaderBundle imageLoaderBundle, int kind) {
        this.kind = kind;
        this.density = density;
        this.bundle = imageLoaderBundle;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, falls through to the Glide variant.
        // Both variants receive the density first and the bundle second.
        switch (this.kind) {
            case 0:
                return CoilLoaderKt.coilDensityOptions(this.density, this.bundle);
            default:
                return GlideLoaderKt.glideDensityOptions(this.density, this.bundle);
        }
    }
}
