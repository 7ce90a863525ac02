/*
 * A frame layout with a text field for the alert, which other code assigns. getTag is overridden
 * to return a fixed string regardless of what setTag stored.
 */
package it.mediaset.lab.player.kit.internal.skin;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class InactivityAlertView extends FrameLayout {
    public TextView alertText;

    public InactivityAlertView(@NonNull Context context) {
        super(context);
    }

    @Override
    public Object getTag() {
        return "tagInactivityView";
    }
}
