/*
 * Delays building a size-aware image model or request until invoke runs. It works from a url, the
 * Density and the constraints scope of the box it was created in, so the called function can use
 * that box's constraints.
 */
package it.mediaset.rtiuikitcore.view.common.imageloader.coil;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.unit.Density;

import it.mediaset.rtiuikitcore.view.common.imageloader.glide.GlideLoaderKt;

import kotlin.jvm.functions.Function0;

// Shared lambda class; kind selects the Coil or Glide function that uses the constraints scope.
public final class CoilSizedLoaderThunk implements Function0 {
    public final int kind;
    public final String url;
    public final Density density;
    public final BoxWithConstraintsScope scope;

    public CoilSizedLoaderThunk(String url, Density density, BoxWithConstraintsScope boxWithConstraintsScope, int kind) {
        this.kind = kind;
        this.url = url;
        this.density = density;
        this.scope = boxWithConstraintsScope;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 both call blurHashModel with identical arguments, so they give the same
        // result. Kind 2 builds the Glide sized request, and any other value builds the Glide
        // preview request.
        switch (this.kind) {
            case 0:
                return CoilLoaderKt.blurHashModel(this.url, this.density, this.scope);
            case 1:
                return CoilLoaderKt.blurHashModel(this.url, this.density, this.scope);
            case 2:
                return GlideLoaderKt.glideSizedRequest(this.url, this.density, this.scope);
            default:
                return GlideLoaderKt.glideSizedPreviewRequest(this.url, this.density, this.scope);
        }
    }
}
