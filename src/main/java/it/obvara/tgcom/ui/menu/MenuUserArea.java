/*
 * Builds the navigation user area: it reads name, photo URL and email from a User, shows the name,
 * and fills one ImageView with a round initials badge that a downloaded round photo may later
 * replace. Everything happens in init, which must run first, since the constructors only store the
 * context and userProfile is null until then. Two click targets share the menu button's activated
 * flag as one toggle and report each new state to the activity.
 */
package it.obvara.tgcom.ui.menu;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.BaseActivity;
import it.obvara.tgcom.application.App;
import com.amulyakhare.textdrawable.TextDrawable;
import it.obvara.tgcom.util.picasso.CircleTransform;
import it.obvara.tgcom.util.picasso.RoundImage;
import it.obvara.tgcom.util.user.User;
import it.elnelia.util.MyPicasso;

public class MenuUserArea extends FrameLayout {
    private Context mContext;
    /**
     * Set in init; the initials badge and the loaded photo are both drawn into it, and the later
     * one wins.
     */
    private ImageView userProfile;

    public MenuUserArea(Context context) {
        super(context);
        mContext = context;
    }

    public MenuUserArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public MenuUserArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuUserArea(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public void init(final BaseActivity activity) {
        inflate(mContext, R.layout.navigation_user_area, this);

        User user = new User(activity.getApplicationContext());

        String mUserName = user.getName();
        String mUserPhoto = user.getAccPhoto();
        String mEmail = user.getEmail();

        TextView username = (TextView) findViewById(R.id.username_label);

        // A null or empty name leaves the layout's own label text in place.
        if (mUserName != null && mUserName.length() > 0)
            username.setText(mUserName);

        userProfile = (ImageView) findViewById(R.id.user_img_box);
        userProfile.setVisibility(View.INVISIBLE);
        userProfile.setPadding(0, 0, 0, 0);

        // Initials need at least two characters for substring(0, 2), hence the length checks and
        // the four-letter fallback: name first, then email, then "USER".
        if (mUserName != null && mUserName.length() > 2) {
            setupAvatarWithUsername(mUserName);
        } else if (mEmail != null && mEmail.length() > 2) {
            setupAvatarWithUsername(mEmail);
        } else {
            setupAvatarWithUsername("USER");
        }

        // The load is asynchronous, so the initials stay visible until the photo arrives and
        // remain if it fails.
        if (mUserPhoto != null && mUserPhoto.length() > 0) {
            setupAvatar(mUserPhoto);
        }

        final Button userButton = (Button) findViewById(R.id.user_area_menu_button);
        final LinearLayout userPencil = (LinearLayout) findViewById(R.id.avatar_detail);

        // Tapping the avatar detail flips the button's flag, so both targets read and write one
        // state: inactive, tap here, active and activity told true; tap the button, inactive and
        // told false.
        userPencil.setOnClickListener(view -> {
            boolean newState = !userButton.isActivated();
            userButton.setActivated(newState);
            activity.onUserToggleMenu(newState);
        });

        userButton.setOnClickListener(view -> {
            boolean newState = !view.isActivated();
            view.setActivated(newState);
            activity.onUserToggleMenu(newState);
        });
    }

    /**
     * Loads through the shared Picasso instance with a circle transform and, on success, shows the
     * bitmap wrapped in RoundImage; the failure and prepare callbacks do nothing, leaving the
     * current drawable.
     */
    private void setupAvatar(String url) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                RoundImage roundedImage = new RoundImage(bitmap);
                userProfile.setImageDrawable(roundedImage);
                userProfile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        MyPicasso.INSTANCE.getMPicasso().load(url).transform(new CircleTransform()).into(target);

        // keep a strong reference so the target isn't garbage collected before loading
        userProfile.setTag(target);
    }

    /**
     * Draws the first two characters, upper-cased, in white on a round badge colored from the
     * whole string, and paints the view's background the same color when it is a shape, gradient
     * or color drawable; other backgrounds are left alone.
     */
    private void setupAvatarWithUsername(String mUserName) {
        String displayName = mUserName.substring(0, 2).toUpperCase();

        Typeface font = Typeface.DEFAULT;

        // The bold sans-serif face is only requested on Lollipop and later; older devices keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            font = Typeface.create("sans-serif-bold", Typeface.BOLD);
        }

        float size = App.getInstance().getResources().getDimension(R.dimen.avatar_text_size);

        int bgColorKey = getColorByName(mUserName);

        TextDrawable mesoTvd = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .useFont(font)
                .fontSize((int) size)
                .toUpperCase()
                .endConfig()
                .buildRound(displayName, bgColorKey);

        Drawable shapedDrawable = userProfile.getBackground();

        if (shapedDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) shapedDrawable).getPaint().setColor(bgColorKey);
        } else if (shapedDrawable instanceof GradientDrawable) {
            ((GradientDrawable) shapedDrawable).setColor(bgColorKey);
        } else if (shapedDrawable instanceof ColorDrawable) {
            ((ColorDrawable) shapedDrawable).setColor(bgColorKey);
        }

        userProfile.setImageDrawable(mesoTvd);
        userProfile.setVisibility(View.VISIBLE);
    }

    /**
     * Java's % keeps the hash's sign, so abs turns a remainder in -7..7 into 0..7: "USER" hashes
     * to 2614219, 2614219 % 8 = 3, giving bg3, while a hash of -13 gives -5, then 5. Only 7
     * reaches the default branch.
     */
    private static int getColorByName(String str) {
        int idx = Math.abs(str.hashCode() % 8);

        int index;

        switch (idx) {
            case 0:
                index = R.color.nav_drawer_user_area_avatar_bg0;
                break;
            case 1:
                index = R.color.nav_drawer_user_area_avatar_bg1;
                break;
            case 2:
                index = R.color.nav_drawer_user_area_avatar_bg2;
                break;
            case 3:
                index = R.color.nav_drawer_user_area_avatar_bg3;
                break;
            case 4:
                index = R.color.nav_drawer_user_area_avatar_bg4;
                break;
            case 5:
                index = R.color.nav_drawer_user_area_avatar_bg5;
                break;
            case 6:
                index = R.color.nav_drawer_user_area_avatar_bg6;
                break;
            default:
                index = R.color.nav_drawer_user_area_avatar_bg7;
                break;
        }

        return App.getInstance().getResources().getColor(index);
    }
}
