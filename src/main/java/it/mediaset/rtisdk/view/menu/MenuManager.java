/*
 * Hosts a navigation drawer with a main item list, a profile item list and a header container. The
 * header shows either a go-to-login view or a user area, chosen by the logged-in flag.
 * setMenuContent splits the configured items: the item of type menu_login feeds the profile
 * adapter and the rest feed the main adapter. setAccountLogged pushes the flag into both adapters
 * and rebuilds. Each drawer open or close rebuilds the header and returns to the main list. Item
 * clicks go to the registered OnClickMenuListener, and open/close events go to RTIAnalytics when
 * enabled, with a click suppressing the next close event.
 */
package it.mediaset.rtisdk.view.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import it.mediaset.rtisdk.R;
import it.obvara.tgcom.module.rtisdkanalytics.analytics.RTIAnalytics;
import it.mediaset.rtisdk.modules.login.RTIGigyaLoginManager;
import it.mediaset.rtisdk.view.menu.adapter.MenuItemAdapter;
import it.mediaset.rtisdk.view.menu.model.AppMenuItem;
import it.mediaset.rtisdk.view.menu.view.MenuGotoLogin;
import it.mediaset.rtisdk.view.menu.view.MenuToggleListener;
import it.mediaset.rtisdk.view.menu.view.MenuUserArea;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuManager extends DrawerLayout{
    private final static String TAG = "MenuManager";
    /**
     * The inner drawer found in the inflated layout; every open, close and listener call goes to
     * it rather than to this view itself.
     */
    protected DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mMenuItemList;
    private ListView mProfileMenuItemlist;

    private MenuItemAdapter mAdapterMainMenu, mAdapterLoginMenu;
    private FrameLayout mFrameContainer;
    private MenuGotoLogin mMenuGoToLogin;

    private MenuUserArea mMenuUserProfile;

    private Context mContext;
    private OnClickMenuListener mClickListener;
    /**
     * Event name passed to RTIAnalytics for every menu event; the open and close strings below
     * travel as the value entry, not as the event name.
     */
    private String EVT_CLICK_MENU="click-menu";
    private String EVT_CLICK_MENU_OPEN="click-menu";
    private String EVT_CLICK_MENU_CLOSE="click-menu";
    /**
     * Holds the same list object given to setMenuContent, after its menu_login item is removed, so
     * setAccountLogged can rebuild the main adapter under the new login state.
     */
    private List<AppMenuItem> mAppMenuCache; // for lazy reload
    private boolean isAccountLogged=false;
    private Drawable backgroundMenu=null,logoMenu=null;
    /**
     * Set when an item click reaches the listener; the next drawer close then skips its analytics
     * event and clears the flag.
     */
    private boolean lockSend=false;
    private boolean isAnalytics=false;

    public MenuManager(Context context ) {
        super(context);
        mContext=context;
        init();
    }
    public MenuManager(Context context, AttributeSet attrs ) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public MenuManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        init();
    }

    private void init() {
        LayoutInflater inflater= LayoutInflater.from(mContext);
        // Inflates main_menu with this view as parent and attaches it, so the lookups below find
        // the inflated children; the adapters are created here, before any setMenuContent call can
        // use them.
        inflater.inflate(R.layout.main_menu, this, true);
        mDrawerLayout = (DrawerLayout)findViewById(R.id.DrawerLayout);
        mMenuItemList = (ListView) findViewById(R.id.item_menu);
        mFrameContainer = (FrameLayout) findViewById(R.id.login_view_container);
        mProfileMenuItemlist = (ListView) findViewById(R.id.menu_profile_list_view);

        mainMenu();
        loginMenu();
    }
    public void addViewIn(View pagerView){
        // Inserted at index 0, so it comes first in the inner layout's child order, beneath the
        // views already there.
        mDrawerLayout.addView(pagerView,0);
    }
    /**
     * Until this is called no drawer listener exists, so opening or closing the drawer triggers
     * neither header rebuilds nor analytics.
     */
    public void setDrawerToggle(final Activity activity, Toolbar mToolbar){
        mDrawerToggle = new ActionBarDrawerToggle(activity,  mDrawerLayout, mToolbar,  R.string.open, R.string.close) {
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                setupMenuLoginLayout();


                // The open event is sent every time; lockSend only affects close events.
                doEventOnMenu(EVT_CLICK_MENU_OPEN);

            }
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                setupMenuLoginLayout();


                // Example: tapping an item with a listener set sets lockSend, the next close sends
                // nothing and resets it, and a later close is reported again.
                if(!lockSend) {

                    doEventOnMenu(EVT_CLICK_MENU_CLOSE);
                }else{
                    lockSend=false;
                }
            }
        };

        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Aligns the toolbar indicator with the drawer's current state once the toggle is
        // attached.
        mDrawerToggle.syncState();
    }
    private void mainMenu(){
        mAdapterMainMenu = new MenuItemAdapter(mContext);
        mMenuItemList.setAdapter(mAdapterMainMenu);
        mMenuItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Header rows report SEPARATOR and fall through the switch, so clicking a section
                // header does nothing.
                int type = mAdapterMainMenu.getItemViewType(position);
                AppMenuItem item= (AppMenuItem) mAdapterMainMenu.getItem(position);
                switch (type) {
                    case MenuItemAdapter.ITEM:

                        if(mClickListener!=null) {

                            mClickListener.onClickMenuListener(position, item);
                            lockSend=true;

                        }

                        break;
                }

            }
        });
    }
    private void loginMenu () {
        mAdapterLoginMenu = new MenuItemAdapter(mContext);
        mProfileMenuItemlist.setAdapter(mAdapterLoginMenu);
        mProfileMenuItemlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same handling as the main list: only ITEM rows reach the listener, with the
                // position within the profile list.
                int type = mAdapterLoginMenu.getItemViewType(position);

                AppMenuItem item= (AppMenuItem) mAdapterLoginMenu.getItem(position);
                switch (type) {
                    case MenuItemAdapter.ITEM:

                        if(mClickListener!=null) {
                            mClickListener.onClickMenuListener(position, item);
                            lockSend=true;
                        }

                        break;
                }

            }
        });
    }
    /**
     * A null list is ignored, leaving the current content and cache unchanged.
     */
    public void setMenuContent(List<AppMenuItem> menuConfig) {

        if (menuConfig == null)
            return;
        mAppMenuCache=menuConfig; // caching in case of login status change

        AppMenuItem mAppMenuItemLogin=null;
        for (AppMenuItem appMenuItem : menuConfig) {

            // Each menu_login item, compared ignoring case, is handed to the profile adapter,
            // which shows its children; only the last match is removed below.
            if (appMenuItem.getType().equalsIgnoreCase("menu_login")) {
                mAdapterLoginMenu.setNavigateDrawerList(appMenuItem);
                mAppMenuItemLogin=appMenuItem;
            }
        }
        // remove loginmenu from  mainmenu (mAppMenuCache)
        if(mAppMenuItemLogin!=null)
            mAppMenuCache.remove(mAppMenuItemLogin);
        // The cache is the caller's list, so the removal above also changes that list; later calls
        // with the cache find no menu_login item, so the profile adapter keeps its rows while the
        // main adapter refilters the rest.
        mAdapterMainMenu.setNavigateDrawerList(mAppMenuCache);

        setupMenuLoginLayout();
    }
    /**
     * Discards and recreates the header view on each call, choosing it from the local login flag
     * and applying the stored background and logo drawables.
     */
    protected void setupMenuLoginLayout() {
        //login menu

        if (!isAccountLogged()) {
            // Cleared first so only one header view sits in the container.
            mFrameContainer.removeAllViews();
            mMenuGoToLogin = new MenuGotoLogin(mContext);
            // The go-to-login header's callbacks are empty, so nothing here switches lists from
            // it.
            mMenuGoToLogin.init(new MenuToggleListener() {
                @Override
                public void onLoginRequired() {

                }

                @Override
                public void onLoginToggle(boolean openMenuUser) {

                }
            });
            mMenuGoToLogin.setBackgroundHeader(backgroundMenu);
            mMenuGoToLogin.setLogoImage(logoMenu);
            mFrameContainer.addView(mMenuGoToLogin);
        } else {
            mFrameContainer.removeAllViews();
            mMenuUserProfile = new MenuUserArea(mContext);
            // Name and photo are read from the login manager's static accessors, so they are
            // re-read on each rebuild.
            mMenuUserProfile.setUserName(RTIGigyaLoginManager.getAccountNickname());
            mMenuUserProfile.setAvatar(RTIGigyaLoginManager.getAccountPhoto());
            mMenuUserProfile.init(new MenuToggleListener() {
                @Override
                public void onLoginRequired() {
                }

                @Override
                public void onLoginToggle(boolean openMenuUser) {

                    // The user area is the only header wired to onUserToggleMenu, so only it can
                    // bring up the profile list.
                    onUserToggleMenu(openMenuUser);
                }
            });
            mMenuUserProfile.setBackgroundHeader(backgroundMenu);
            mMenuUserProfile.setLogoImage(logoMenu);

            mFrameContainer.addView(mMenuUserProfile);
        }
        // on open and close menu, interrupt login submenu
        if (mMenuItemList != null && mMenuItemList.getAdapter() != null && mMenuItemList.getAdapter().getCount() > 0) {
            // Runs only when the main list has rows; it then drops back from the profile list to
            // the main list on every rebuild.
            onUserToggleMenu(false);
            mAdapterMainMenu.notifyDataSetChanged();
        }
    }
    /**
     * Stored only; like the logo below, it reaches the header at the next setupMenuLoginLayout
     * call (drawer open or close, setMenuContent or setAccountLogged).
     */
    public void setBackgroundHeader(Drawable backDrawable){
        backgroundMenu=backDrawable;


    }
    public void setLogoImage(Drawable logoImage){

        logoMenu=logoImage;
    }

    /**
     * Besides reporting, closes the drawer when it is open; the result is the state before the
     * call.
     */
    public boolean isDrawerOpen(){

        if ( mDrawerLayout.isDrawerOpen(Gravity.START | Gravity.LEFT)){

            mDrawerLayout.closeDrawer(Gravity.START | Gravity.LEFT);

            return true;
        }

        else
            return false;


    }

    public void onUserToggleMenu(boolean openMenuUser) {

        // Shows exactly one of the two lists.
        if (openMenuUser) {
            mMenuItemList.setVisibility(View.GONE);
            mProfileMenuItemlist.setVisibility(View.VISIBLE);
            // Posted so the jump to the first row runs on the UI thread after the visibility
            // change, not while the list is still hidden.
            mProfileMenuItemlist.post(new Runnable() {
                @Override
                public void run() {
                    mProfileMenuItemlist.setSelection(0);
                }
            });
        } else {
            mProfileMenuItemlist.setVisibility(View.GONE);
            mMenuItemList.setVisibility(View.VISIBLE);
            mMenuItemList.post(new Runnable() {
                @Override
                public void run() {
                    mMenuItemList.setSelection(0);
                }
            });
        }
    }


      /*
      accountuser
       */

    public boolean isAccountLogged() {
        return isAccountLogged;
    }

    /**
     * The flag reaches both adapters before the rebuild so their ACL filtering uses the new state;
     * when a cache exists, setMenuContent then refilters the main items and rebuilds the header
     * again.
     */
    public void setAccountLogged(boolean accountLogged) {
        isAccountLogged = accountLogged;
        mAdapterLoginMenu.setLogged(accountLogged);
        mAdapterMainMenu.setLogged(accountLogged);
        setupMenuLoginLayout();
        setMenuContent(mAppMenuCache);// remove from menu
    }
    /*
    Badge
     */
    public void setVediDopoAppLink(String lnk) {

        // The adapters compare this link with each item's index to pick the row that gets the
        // read-later badge.
        mAdapterLoginMenu.setVEDI_DOPO(lnk);
        mAdapterMainMenu.setVEDI_DOPO(lnk);
    }

    /*
    Listener
     */
    public void setmClickListener(OnClickMenuListener onClickListener){
        mClickListener=onClickListener;
    }
    public void setEVT_CLICK_MENU(String evt){
        EVT_CLICK_MENU=evt;
    }
    public void setEVT_CLICK_MENU_OPEN(String evt){
        EVT_CLICK_MENU_OPEN=evt;
    }public void setEVT_CLICK_MENU_CLOSE(String evt){
        EVT_CLICK_MENU_CLOSE=evt;
    }
    public void setAnalyticsEnable(boolean enable){
        isAnalytics=enable;
    }
    /*
    Analytics
     */
    private void doEventOnMenu(String show){

        // With analytics disabled, each open or close only logs a warning.
        if(!isAnalytics){
            Log.w(TAG,"Analytics is not enabled");
            return;
        }
        Map<String, String> data = new HashMap<>();


        data.put("value",show);
        RTIAnalytics.event(EVT_CLICK_MENU,data);
    }
}
