/*
 * Header view for the signed-out state: init inflates the login layout into this frame, keeps its
 * background and logo views, and wires the login button to onLoginRequired on the given listener.
 * The constructors only store the context, so init must run before setBackgroundHeader or
 * setLogoImage, whose target views stay null until then.
 */
package it.mediaset.rtisdk.view.menu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.mediaset.rtisdk.R;

public class MenuGotoLogin extends FrameLayout {

    private Context mContext;
    RelativeLayout menuHeaderBackground;
    ImageView menuLogo;

    public MenuGotoLogin(Context context) {
        super(context);
        this.mContext = context;
    }

    public MenuGotoLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MenuGotoLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuGotoLogin(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    /**
     * The listener is captured by the click handler rather than stored in a field; each tap calls
     * onLoginRequired once.
     */
    public void init(final MenuToggleListener menuToggleListener) {
        // open login from here listener
        inflate(mContext, R.layout.navigation_goto_login, this);
        menuHeaderBackground = (RelativeLayout) findViewById(R.id.navigation_goto_login);
        menuLogo = (ImageView) findViewById(R.id.menu_logo);

        Button login = (Button) this.findViewById(R.id.goto_login_button);
        login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                menuToggleListener.onLoginRequired();
            }
        });
    }


    /**
     * Background of the menu header
     *
     * @param image Drawable
     */

    public void setBackgroundHeader(Drawable image) {
        menuHeaderBackground.setBackgroundDrawable(image);

    }

    public void setLogoImage(Drawable image) {
        menuLogo.setImageDrawable(image);
    }

}
