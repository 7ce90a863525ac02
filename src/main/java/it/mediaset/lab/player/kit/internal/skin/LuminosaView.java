/*
 * A constraint layout that holds an image view field for other code to assign, plus an enum naming
 * four corner positions.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class LuminosaView extends ConstraintLayout {

    public LuminosaView(@NonNull Context context) {
        super(context);
    }

    public ImageView imageView;

    public enum Position {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }
}
