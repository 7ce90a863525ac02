/*
 * Text view that reads its action and element id from XML attributes in the overlay styleable,
 * stores the id as its tag, and handles clicks only when an action is present.
 */
package it.mediaset.lab.player.kit.internal.skin.view;

import app.ui.click.ActionClickListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import it.obvara.tgcom.R;
import it.mediaset.lab.player.kit.internal.skin.PlayerElementInteractionListener;

public class RTILabTextView extends AppCompatTextView implements RTILabBaseView{

    public final String action;
    public RTILabTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.overlayAttrs, 0, 0);

        try {
            // The first styleable entry gives the action and the second gives the tag, and a
            // missing attribute yields null; the array is recycled in finally, whatever happens
            // while reading.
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
        // An empty or null action leaves the view without a listener from this method; otherwise
        // each call installs a new listener in place of the old one.
        if (!TextUtils.isEmpty(action)) {
            setOnClickListener(new ActionClickListener(this, listener, 3));
        }
    }
}
