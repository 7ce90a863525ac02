package it.mediaset.lab.player.kit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * the view for a custom overlay module, drawn over an existing media player.
 */
public class PlayerOverlayView extends ConstraintLayout {

    /**
     * A public field, so it can bypass the non-null rule of setKind.
     */
    public Kind kind;

    @NonNull
    public Kind getKind() {
        return kind;
    }

    public void setKind(@NonNull Kind kind) {
        this.kind = kind;
    }

    public PlayerOverlayView(Context context) {
        super(context);
    }

    /**
     * Keeps callers from changing clickability, so the overlay's clickable state stays what the
     * framework or layout set.
     */
    @Override
    public void setClickable(boolean clickable) {
        // Deliberately ignored
    }

    /**
     * Tells whether the view is a real overlay module or only a placeholder.
     */
    public enum Kind {
        OVERLAY,
        PLACEHOLDER
    }
}
