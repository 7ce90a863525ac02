/*
 * Frame that, once init is called, inflates a login prompt layout into itself and makes its button
 * start login through BaseActivity's companion. The constructors only keep the context, so the
 * view stays empty until init runs.
 */
package it.obvara.tgcom.ui.menu;

import android.annotation.TargetApi;
import android.os.Build;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.BaseActivity;

public class MenuGotoLogin extends FrameLayout {
    private Context mContext;

    public MenuGotoLogin(Context context) {
        super(context);
        mContext = context;
    }

    public MenuGotoLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MenuGotoLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuGotoLogin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Call after construction; inflate attaches the layout to this frame, so findViewById then
     * finds the button among this view's own children.
     */
    public void init() {
        inflate(mContext, R.layout.navigation_goto_login, this);
        Button loginButton = (Button) findViewById(R.id.goto_login_button);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.Companion.login();
            }
        });
    }
}
