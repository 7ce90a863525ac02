/*
 * Image button that reads its action and element id from XML attributes in the timeline styleable,
 * keeps the id as its view tag, and answers clicks only when an action is set.
 */
package it.mediaset.lab.player.kit.internal.skin.view;

import app.ui.click.ActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.skin.PlayerElementInteractionListener;

public class RTILabImageButton extends AppCompatImageButton implements RTILabBaseView {

    public final String action;
    public RTILabImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.timelineAttrs, 0, 0);

        try {
            // Index 0 of the styleable gives the action and index 1 gives the tag, and either is
            // null when its attribute is absent; the finally block recycles the array even if
            // reading throws.
            action = a.getString(0);
            String elementId = a.getString(1);
            setTag(elementId);
        } finally {
            a.recycle();
        }
    }

    public String getAction() {
        return action;
    }

    public void setListener(PlayerElementInteractionListener listener) {
        // With a null or empty action this method installs no click listener, and a second call
        // replaces the listener set by the first.
        if (!TextUtils.isEmpty(action)) {
            setOnClickListener(new ActionClickListener(this, listener, 2));
        }
    }
}
