/*
 * Turns a JSON string with a top-level "menu" array into AppMenuItem objects, one per entry, each
 * with an optional child list taken from its "indexmenu" array. build drives the parse,
 * parseMenuSection reads one top-level entry and parseMenuSectionItem reads its children; isValid
 * reports the latest build, so it only means something after build has run.
 */
package it.obvara.tgcom.ui.model;

import android.util.Log;

import it.mediaset.rtisdk.view.menu.model.AppMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class AppMenuBuilder {
    public static final String MENU_GENERIC = "menu";
    public static final String SUB_MENU_GENERIC = "submenu";

    public static final String MENU_APP = "menu_app";
    public static final String MENU_LOGIN = "menu_login";

    private static final String TAG = "AppMenuBuilder";
    /**
     * Per-instance state: the JSON given to this instance, and whether this instance's most recent
     * build succeeded.
     */
    private String menuAsString;
    /**
     * False until a build gets through the root array and every entry without a JSONException.
     */
    private boolean parsedErrorFree;

    /**
     * Json format
     */
    private static final String MENU_ROOT_KEY = "menu";
    private static final String MENU_ITEM_LABEL = "label";
    private static final String MENU_ITEM_ID = "id";
    private static final String MENU_ITEM_TYPE = "type";
    private static final String MENU_ITEM_LOGO = "imglogo";
    private static final String MENU_ITEM_INDEX = "index";
    private static final String MENU_ITEM_ACL = "acl";
    private static final String MENU_ITEM_INDEXMENU = "indexmenu";

    public AppMenuBuilder(String menuAsJson) {
        menuAsString = menuAsJson;
    }

    public boolean isValid() {
        return parsedErrorFree;
    }

    public List<AppMenuItem> build() {
        List<AppMenuItem> menuItemList = new ArrayList<>();
        new HashMap<>();

        // Null or empty input returns the empty list and leaves parsedErrorFree unchanged.
        if (menuAsString != null && menuAsString.length() > 0) {
            try {
                JSONObject obj = new JSONObject(menuAsString);
                JSONArray arrayFirst = obj.getJSONArray(MENU_ROOT_KEY);

                for (int i = 0; i < arrayFirst.length(); i++) {
                    JSONObject item  = (JSONObject) arrayFirst.get(i);

                    // A missing "type" throws, and the catch below ends the whole build: entries
                    // parsed before it stay in the returned list while isValid becomes false.
                    String entryType = item.getString(MENU_ITEM_TYPE);

                    AppMenuItem appMenuItem = parseMenuSection(item, entryType);

                    menuItemList.add(appMenuItem);
                }

                parsedErrorFree = true;

            } catch (JSONException e) {
                parsedErrorFree = false;
                Log.e(TAG, "build() failed - " + e.getMessage());
            }
        }

        return menuItemList;
    }

    /**
     * acl, imglogo, id and label are required, and a missing one propagates to build; index is
     * always "" here, and a null or empty type is stored as "".
     */
    private AppMenuItem parseMenuSection(JSONObject jsonObject, final String type) throws JSONException {
        AppMenuItem item = new AppMenuItem();

        item.setAcl(jsonObject.getString(MENU_ITEM_ACL));
        item.setLogo(jsonObject.getString(MENU_ITEM_LOGO));
        item.setId(jsonObject.getString(MENU_ITEM_ID));
        item.setLabel(jsonObject.getString(MENU_ITEM_LABEL));
        item.setIndex("");

        if (type != null && type.length() > 0) {
            item.setType(type);
        }
        else {
            item.setType("");
        }

        // Children are optional: a missing or malformed "indexmenu" is logged and only nulls this
        // item's child list, without failing the parent or the build.
        try {
            JSONArray subMenu = jsonObject.getJSONArray(MENU_ITEM_INDEXMENU);

            int size = subMenu.length();

            if (size > 0) {
                List<AppMenuItem> subMenuItems = parseMenuSectionItem(subMenu);

                // If every child entry fails, the child list is set to null; an empty array skips
                // both branches, so setChildList is not called at all.
                if (subMenuItems.size() > 0)
                    item.setChildList(subMenuItems);
                else
                    item.setChildList(null);

            }
        }
        catch (Exception e) {
            Log.e(TAG, "parseMenuSection() failed - " + e.getMessage());
            item.setChildList(null);
        }

        return item;
    }

    /**
     * Each child needs all six fields, including its own index and type; a failing entry is logged
     * and skipped, so three entries with one bad give a list of two. Children get no child lists
     * of their own.
     */
    private List<AppMenuItem> parseMenuSectionItem(final JSONArray items) {
        List<AppMenuItem> list = new ArrayList<>();
        AppMenuItem item;

        for (int i = 0; i < items.length(); i++) {
            item = new AppMenuItem();
            try {
                JSONObject obj  = (JSONObject) items.get(i);
                item.setAcl(obj.getString(MENU_ITEM_ACL));
                item.setLogo(obj.getString(MENU_ITEM_LOGO));
                item.setId(obj.getString(MENU_ITEM_ID));
                item.setLabel(obj.getString(MENU_ITEM_LABEL));
                item.setIndex(obj.getString(MENU_ITEM_INDEX));
                item.setType(obj.getString(MENU_ITEM_TYPE));
                item.setChildList(null);
                list.add(item);
            } catch (JSONException e) {
                Log.e(TAG, "parseMenuSectionItem() " + e.getMessage());
            }
        }

        return list;
    }
}
