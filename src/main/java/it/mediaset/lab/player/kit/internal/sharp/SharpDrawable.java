/*
 * Drawable of a Picture; the constructor that takes a view also sets that view's layer type.
 */
package it.mediaset.lab.player.kit.internal.sharp;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A {@link PictureDrawable} of an SVG picture. A picture cannot be drawn by the hardware
 * renderer, so a target view given here is switched to a software layer.
 */
public class SharpDrawable extends PictureDrawable {

    public SharpDrawable(Picture picture) {
        super(picture);
    }

    /**
     * A null view is skipped; the one-argument constructor leaves every view's layer type
     * unchanged.
     */
    public SharpDrawable(@Nullable View view, Picture picture) {
        super(picture);
        if (view != null) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
