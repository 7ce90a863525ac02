/*
 * Turns a JSON menu string into a list of AppMenuItem sections, each holding at most one level of
 * child items. build parses the root object, walks its "menu" array and hands each entry, with its
 * own "type", to parseMenuSection. That method copies the optional fields and passes the
 * "indexmenu" array to parseMenuSectionItem to build leaf children. A JSONException at section
 * level ends the build and clears the flag that isValid reports. A bad child array or bad child is
 * logged and dropped without touching that flag.
 */
package it.mediaset.rtisdk.view.menu.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppMenuBuilder {

    private static final String MENU_ROOT_KEY = "menu";
    private static final String MENU_ITEM_ID = "id";
    private static final String MENU_ITEM_LABEL = "label";
    private static final String MENU_ITEM_TYPE = "type";
    private static final String MENU_ITEM_LOGO = "imglogo";
    private static final String MENU_ITEM_ACL = "acl";
    private static final String MENU_ITEM_INDEX = "index";
    private static final String MENU_ITEM_INDEXMENU = "indexmenu";
    private static final String TAG = "AppMenuBuilder";

    public static final String MENU_GENERIC = "menu";
    public static final String MENU_LOGIN = "menu_login";
    public static final String MENU_APP = "menu_app";
    public static final String SUB_MENU_GENERIC = "submenu";

    /**
     * Per-instance state: the JSON given to this instance, and whether this instance's most recent
     * build succeeded.
     */
    private String menuAsString;
    /**
     * Set only by a build whose input is non-empty; a null or empty string returns an empty list
     * and leaves the flag at its previous value, which is false before the first build.
     */
    private boolean parsedErrorFree;

    public AppMenuBuilder(String menu)  {
        menuAsString = menu;
    }

    public boolean isValid() {
        return parsedErrorFree;
    }

    public List<AppMenuItem> build() {

        // return var
        List<AppMenuItem> result = new ArrayList<>();
        Map<String, String> itemMap = new HashMap<>();

        // sanity check
        if ( menuAsString != null && menuAsString.length() > 0 ) {
            try {
                JSONObject jsonObject = new JSONObject(menuAsString);
                JSONArray array = jsonObject.getJSONArray(MENU_ROOT_KEY);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    // getString throws when an entry lacks "type", which ends the whole loop;
                    // sections added before that entry stay in the returned list.
                    result.add( parseMenuSection(obj, obj.getString(MENU_ITEM_TYPE)) );
                }
                parsedErrorFree = true;
            } catch (JSONException err) {
                // The partially filled list is still returned, so a short or empty list alone does
                // not tell success from failure.
                parsedErrorFree = false;
                Log.e(TAG, "build() failed - " + err.getMessage());
            }
        }
        return result;
    }

    private AppMenuItem parseMenuSection( JSONObject parentMenuItem, String parentMenuType  ) throws JSONException {

        // return var
        AppMenuItem result = new AppMenuItem();

        // parentMenuItem
        if ( parentMenuItem.has(MENU_ITEM_ACL) ) {
            result.setAcl(parentMenuItem.getString(MENU_ITEM_ACL));
        }
        if ( parentMenuItem.has(MENU_ITEM_LOGO) ) {
            result.setLogo(parentMenuItem.getString(MENU_ITEM_LOGO));
        }
        if ( parentMenuItem.has(MENU_ITEM_ID) ) {
            result.setId(parentMenuItem.getString(MENU_ITEM_ID));
        }
        if ( parentMenuItem.has(MENU_ITEM_LABEL) ) {
            result.setLabel(parentMenuItem.getString(MENU_ITEM_LABEL));
        }
        // Sections never carry an index; only children read "index" from the JSON.
        result.setIndex("");
        if ((parentMenuType != null) && (parentMenuType.length() > 0)) {
            result.setType(parentMenuType);
        } else {
            result.setType("");
        }
        // arrayChildren
        try {
            // getJSONArray throws when "indexmenu" is missing or not an array, which lands in the
            // catch below and leaves a null child list; an empty array skips setChildList
            // altogether.
            JSONArray arrayChildren = parentMenuItem.getJSONArray(MENU_ITEM_INDEXMENU);
            if (arrayChildren.length() > 0) {
                List<AppMenuItem> childList = parseMenuSectionItem(arrayChildren);
                // check
                if( childList.size() > 0 ) {
                    result.setChildList(childList);
                } else {
                    result.setChildList(null);
                }
            }
        } catch(Exception err) {
            Log.e(TAG, "parseMenuSection() failed - " + err.getMessage());
            result.setChildList(null);
        }
        return result;
    }

    /**
     * Builds one leaf item per object in the array, always with a null childList, so any
     * "indexmenu" nested inside a child is ignored; a child that throws JSONException is logged
     * and skipped while the others are kept.
     */
    private List<AppMenuItem> parseMenuSectionItem( JSONArray children ) {

        // return var
        List<AppMenuItem> result = new ArrayList<>();

        for (int i = 0; i < children.length(); i++) {

            // init item
            AppMenuItem childMenuItem = new AppMenuItem();

            try {
                // A non-object element makes this cast throw ClassCastException, which this catch
                // does not handle; it reaches parseMenuSection's catch and drops the section's
                // whole child list.
                JSONObject objChild = (JSONObject) children.get(i);
                if ( objChild.has(MENU_ITEM_ACL) ) {
                    childMenuItem.setAcl(objChild.getString(MENU_ITEM_ACL));
                }
                if ( objChild.has(MENU_ITEM_LOGO) ) {
                    childMenuItem.setLogo(objChild.getString(MENU_ITEM_LOGO));
                }
                if ( objChild.has(MENU_ITEM_ID) ) {
                    childMenuItem.setId(objChild.getString(MENU_ITEM_ID));
                }
                if ( objChild.has(MENU_ITEM_LABEL) ) {
                    childMenuItem.setLabel(objChild.getString(MENU_ITEM_LABEL));
                }
                if ( objChild.has(MENU_ITEM_INDEX) ) {
                    childMenuItem.setIndex(objChild.getString(MENU_ITEM_INDEX));
                }
                if ( objChild.has(MENU_ITEM_TYPE) ) {
                    childMenuItem.setType(objChild.getString(MENU_ITEM_TYPE));
                }
                childMenuItem.setChildList(null);
                result.add( childMenuItem );
            } catch (JSONException err) {
                Log.e(TAG, "parseMenuSectionItem() " + err.getMessage());
            }
        }

        return result;
    }

}
