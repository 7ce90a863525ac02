/*
 * Relative layout that hides its username label, with GONE so it takes no space, as soon as
 * inflation finishes.
 */
package it.obvara.tgcom.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.obvara.tgcom.R;

public class UserProfileAvatar extends RelativeLayout {

    private TextView txtLabel;

    public UserProfileAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onFinishInflate() {
        // The username_label view must be among the inflated children, or setVisibility has
        // nothing to act on.
        txtLabel = (TextView) findViewById(R.id.username_label);
        txtLabel.setVisibility(View.GONE);
    }
}
