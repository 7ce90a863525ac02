/*
 * Header view for a signed-in user. init inflates the user-area layout, shows the stored user name
 * and fills the avatar with either a remote image loaded through Picasso or a two-letter text
 * badge on a color chosen from the name's hash. The avatar area and the menu button share one
 * toggle: both flip the button's activated state and report it through onLoginToggle. setUserName
 * and setAvatar must be called before init, and init before setBackgroundHeader or setLogoImage.
 */
package it.mediaset.rtisdk.view.menu.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import it.mediaset.rtisdk.R;
import it.obvara.tgcom.util.picasso.CircleTransform;
import it.mediaset.rtisdk.net.mypicasso.MyPicasso;
import it.obvara.tgcom.util.picasso.RoundImage;
import it.mediaset.rtisdk.net.mypicasso.TextDrawable;

public class MenuUserArea extends FrameLayout {

    private Context mContext;
    private RelativeLayout menuHeaderBackground;
    private ImageView menuLogo;
    private String userName;
    private String avatar;
    private ImageView userProfile;
    /**
     * Strong reference to the pending Picasso target; see setupAvatar.
     */
    private Target avatarTarget;

    public MenuUserArea(Context context) {
        super(context);
        this.mContext = context;
    }

    public MenuUserArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MenuUserArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuUserArea(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
    }

    public void init(final MenuToggleListener listener) {
        inflate(mContext, R.layout.navigation_user_area, this);
        menuHeaderBackground = (RelativeLayout) findViewById(R.id.menu_header_background);
        menuLogo = (ImageView) findViewById(R.id.menu_logo);

        // These read back whatever setUserName and setAvatar stored; later setter calls do not
        // update the views built here.
        userName = getUserName();
        avatar = getAvatar();

        TextView userLabel = (TextView) findViewById(R.id.username_label);
        // A null or empty name leaves the label with its layout text.
        if ((userName != null) && (userName.length() > 0)) {
            userLabel.setText(userName);
        }
        userProfile = (ImageView) findViewById(R.id.user_img_box);
        // Hidden until one of the two avatar paths supplies a drawable.
        userProfile.setVisibility(View.INVISIBLE);
        userProfile.setPadding(0, 0, 0, 0);

        if ((avatar != null) && (avatar.length() > 0)) {
            setupAvatar(avatar);
        } else {
            // substring(0,2) needs at least two characters, but this test requires three or more,
            // so a two-letter name such as "Al" also falls back to "USER" and shows "US".
            if ((userName != null) && (userName.length() > 2)) {
                setupAvatarWithUsername(userName);
            } else {
                setupAvatarWithUsername("USER");
            }
        }
        // click listeners

        final ImageView btnOpenLoggedMenu = (ImageView) findViewById(R.id.user_area_menu_button);
        LinearLayout avatarToggle = (LinearLayout)findViewById(R.id.avatar_detail);
        avatarToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the button's state, not the avatar area's, so both click handlers flip the
                // same flag: starting from inactive, a tap on either sends true and the next tap
                // on either sends false.
                boolean toggleState = !btnOpenLoggedMenu.isActivated();
                btnOpenLoggedMenu.setActivated(toggleState);
                listener.onLoginToggle(toggleState);
            }
        });

        btnOpenLoggedMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toggleState = !v.isActivated();
                v.setActivated(toggleState);
                listener.onLoginToggle(toggleState);
            }
        });
    }

    /**
     * setup avatar if url has been passed
     * @param url
     */
    private void setupAvatar(String url) {
        // The image library holds the target weakly, so it is also kept in a field until the load
        // finishes.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Zero padding lets the round bitmap fill the view; the text badge path uses
                // padding instead.
                userProfile.setPadding(0, 0, 0, 0);
                userProfile.setImageDrawable(new RoundImage(bitmap));
                userProfile.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        avatarTarget = target;
        MyPicasso mp = MyPicasso.getInstance();
        mp.myPicasso();
        // The bitmap passes through CircleTransform before it reaches the target, where it is
        // wrapped in RoundImage.
        Picasso.with(mContext)
                .load(url)
                .transform(new CircleTransform())
                .into(target);
    }

    /**
     *
     * @param name its first two characters make up the avatar text
     */
    private void setupAvatarWithUsername( String name) {

        TextDrawable drawable = new TextDrawable(mContext);
        // Callers always pass at least three characters, so substring(0,2) has enough to take; for
        // "mario" the badge reads "MA". toUpperCase uses the default locale.
        drawable.setText( name.substring(0,2).toUpperCase() );
        // getDimension returns the size already converted to pixels.
        drawable.setTextSize( mContext.getResources().getDimension(R.dimen.avatar_text_size) );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTypeface(Typeface.create("sans-serif-bold", Typeface.BOLD));
        }
        drawable.setTextColor(Color.WHITE);
        drawable.setTextAlign(Layout.Alignment.ALIGN_CENTER);

        int color = getColorByName(name);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setPadding takes raw pixels, so these insets shrink the badge by a fixed pixel
            // amount regardless of screen density.
            userProfile.setPadding( 24, 24, 24, 24 );
        } else {
            userProfile.setPadding( 8, 8, 8, 8 );
        }

        // tint the avatar background with the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            userProfile.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            // Before Lollipop, the background drawable's own color is changed instead; only
            // ShapeDrawable, GradientDrawable and ColorDrawable are handled, and any other
            // background keeps its color.
            Drawable bg = userProfile.getBackground();
            if(bg instanceof ShapeDrawable) {
                Paint paint = ((ShapeDrawable)bg).getPaint();
                paint.setColor(color);
            } else if(bg instanceof GradientDrawable) {
                ((GradientDrawable)bg).setColor(color);
            } else if(bg instanceof ColorDrawable) {
                ((ColorDrawable)bg).setColor(color);
            }
        }
        userProfile.setImageDrawable( drawable  );
        userProfile.setVisibility( View.VISIBLE );
    }

    /**
     * Generates different colors, based on the passed parameter. The parameter usually is the username
     *
     * @param name String that dictates the color we generate
     * @return Color int
     */
    private int getColorByName( String name )
    {
        int intColorId;
        // hashCode can be negative and Java's % keeps the sign, so the remainder runs from -7 to 7
        // and abs maps it into 0..7; the same name always gets the same color. For "ab", hashCode
        // is 3105 and 3105 % 8 is 1, giving bg1.
        switch( Math.abs(name.hashCode() % 8) )
        {
            case 0:
                intColorId = (R.color.nav_drawer_user_area_avatar_bg0);
                break;
            case 1:
                intColorId = R.color.nav_drawer_user_area_avatar_bg1;
                break;
            case 2:
                intColorId = R.color.nav_drawer_user_area_avatar_bg2;
                break;
            case 3:
                intColorId = R.color.nav_drawer_user_area_avatar_bg3;
                break;
            case 4:
                intColorId = R.color.nav_drawer_user_area_avatar_bg4;
                break;
            case 5:
                intColorId = R.color.nav_drawer_user_area_avatar_bg5;
                break;
            case 6:
                intColorId = R.color.nav_drawer_user_area_avatar_bg6;
                break;
            // Only remainder 7 reaches this branch.
            default:
                intColorId = R.color.nav_drawer_user_area_avatar_bg7;
                break;
        }
        // getColor resolves the color resource to an ARGB int used for the tint.
        return mContext.getResources().getColor(intColorId);
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // G E T T / S E T
    ///////////////////////////////////////////////////////////////////////////////////
    /**
     *
     * @return String avatar url
     */
    public String getAvatar() {
        return avatar;
    }
    /**
     * Takes effect only if called before init.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     *
     * @return String user name
     */
    public String getUserName() {
        return userName;
    }
    /**
     * Read once by init, so call it before init.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // P U B L I C
    ///////////////////////////////////////////////////////////////////////////////////

    /**
     * Background of the menu header
     *
     * @param image Drawable
     */

    public void setBackgroundHeader( Drawable image  ) {
        // Both header setters use views found in init and throw NullPointerException if called
        // before it.
        menuHeaderBackground.setBackgroundDrawable(image);

    }

    public void setLogoImage( Drawable image ) {
        menuLogo.setImageDrawable(image);
    }

}
