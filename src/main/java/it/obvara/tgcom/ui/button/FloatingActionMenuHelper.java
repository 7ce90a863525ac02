/*
 * Builds a circular floating menu around a FloatingActionButton from a single shared instance.
 * attachMenu stores the activity, button and listener in that instance. If the master
 * configuration flag is on, it adds up to three sub-buttons (follow, share, read later), each
 * gated by its own flag. Each sub-button's click reads mListener when it is tapped, so a later
 * attachMenu call redirects clicks from menus built earlier too.
 */
package it.obvara.tgcom.ui.button;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import it.obvara.tgcom.R;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;

public class FloatingActionMenuHelper {
    private static final String TAG = "FloatingAction";
    /**
     * The menu spans the 90-degree arc from −90 to −180 degrees, with a radius taken from the
     * medium dimension resource.
     */
    private static final int MENU_START_ANGLE = -90;
    private static final int MENU_END_ANGLE = -180;

    private static FloatingActionMenuHelper sInstance;

    private Activity mActivity;
    private FloatingActionMenu circleMenu;
    private FloatingActionButton mActionButton;
    private FloatingActionMenuListener mListener;

    private FloatingActionMenuHelper() {
    }

    /**
     * Created on first use and kept for the life of the process.
     */
    public static FloatingActionMenuHelper getInstance() {
        if (sInstance == null)
            sInstance = new FloatingActionMenuHelper();
        return  sInstance;
    }

    public void attachMenu(Activity activity, FloatingActionButton actionButton, FloatingActionMenuListener listener) {
        mActivity = activity;
        mActionButton = actionButton;
        mListener = listener;

        // With the master flag off, the fields are still replaced, but no menu is built.
        if (ConfigurationManager.getRTIFloatingMenuEnabled()) {
            FloatingActionMenu.Builder builder =
                    new FloatingActionMenu
                            .Builder(mActivity)
                            .setStartAngle(MENU_START_ANGLE)
                            .setEndAngle(MENU_END_ANGLE)
                            .setRadius(App.getInstance().getResources().getDimensionPixelSize(R.dimen.floating_button_menu_radius_medium))
                            .attachTo(mActionButton);

            if (builder != null) {
                if(ConfigurationManager.getRTIFloatingMenuFollowEnabled()) {
                    // Sub-buttons are added in this order: follow, share, read later.
                    builder.addSubActionView(createActionFollowButton());
                }
                if(ConfigurationManager.getRTIFloatingMenuShareEnabled()) {
                    builder.addSubActionView(createActionShareButton());
                }
                if(ConfigurationManager.getRTIFloatingMenuReadLaterEnabled()) {
                    builder.addSubActionView(createActionReadLaterButton());
                }
                builder.setStateChangeListener(
                        new FloatingActionMenu.MenuStateChangeListener() {

                            @Override
                            public void onMenuOpened(FloatingActionMenu menu) {
                            }

                            @Override
                            public void onMenuClosed(FloatingActionMenu menu) {
                            }
                        }
                );
                builder.build();
            }
        }
    }

    private SubActionButton createActionReadLaterButton() {
        SubActionButton.Builder readLaterBuilder = new SubActionButton.Builder(mActivity);
        ImageView readLaterIcon = new ImageView(mActivity);
        readLaterIcon.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.ic_leggi_dopo_accesa));
        readLaterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the listener stored by the latest attachMenu, not the one present when this
                // button was created.
                mListener.onActionReadLater();
            }
        });
        return readLaterBuilder
                .setContentView(readLaterIcon)
                .build();
    }

    private SubActionButton createActionShareButton() {
        SubActionButton.Builder shareBuilder = new SubActionButton.Builder(mActivity);
        ImageView shareIcon = new ImageView(mActivity);
        shareIcon.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.ic_commenta_accesa));
        shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onActionShare();
            }
        });
        return shareBuilder
                .setContentView(shareIcon)
                .build();
    }

    private SubActionButton createActionFollowButton() {
        SubActionButton.Builder commentBuilder = new SubActionButton.Builder(mActivity);
        ImageView commentIcon = new ImageView(mActivity);
        commentIcon.setImageDrawable(App.getInstance().getResources().getDrawable(R.drawable.ic_commenta_accesa));
        commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onActionFollow();
            }
        });
        return commentBuilder
                .setContentView(commentIcon)
                .build();
    }
}
