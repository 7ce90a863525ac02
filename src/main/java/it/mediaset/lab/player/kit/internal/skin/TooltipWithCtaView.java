/*
 * FrameLayout with no behaviour of its own, created in code from a Context only.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Container of the restart skin's tooltip with a call to action; its content is inflated into it
 * from the tooltip layout.
 */
public class TooltipWithCtaView extends FrameLayout {

    public TooltipWithCtaView(@NonNull Context context) {
        super(context);
    }
}
