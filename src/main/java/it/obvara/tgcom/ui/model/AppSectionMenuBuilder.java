/*
 * Parses a JSON string's top-level "menu" array into AppSectionItem objects, six string fields per
 * entry and no nesting. build returns a list only when that array has at least one entry, and
 * isValid says whether the latest build got through the root parse.
 */
package it.obvara.tgcom.ui.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a flat list of sections; like AppMenuBuilder, input and validity belong to each
 * instance.
 */
public class AppSectionMenuBuilder {
    private static final String TAG = "AppSectionMenuBuilder";
    private String menuAsString;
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

    public AppSectionMenuBuilder(String menuAsJson) {
        menuAsString = menuAsJson;
    }

    public boolean isValid() {
        return parsedErrorFree;
    }

    /**
     * Returns null, not an empty list, for null or empty input, an empty "menu" array, or a JSON
     * error at the root; only the error sets isValid false, and an empty array counts as valid.
     */
    public List<AppSectionItem> build() {
        List<AppSectionItem> list = null;

        if (menuAsString != null && menuAsString.length() > 0) {
            try {
                JSONObject obj = new JSONObject(menuAsString);
                JSONArray menuArray = obj.getJSONArray(MENU_ROOT_KEY);
                if (menuArray.length() > 0) {
                    list = parseMenuSection(menuArray);
                }

                parsedErrorFree = true;
            } catch (JSONException e) {
                parsedErrorFree = false;
                Log.e(TAG, "build() failed - " + e.getMessage());
            }
        }

        return list;
    }

    /**
     * Each entry is read on its own, and any exception, such as a missing field or a non-object
     * entry, logs and drops only that entry: three entries with the second missing "index" give a
     * list of two, and build still reports success.
     */
    private List<AppSectionItem> parseMenuSection(JSONArray jsonArray) {
        List<AppSectionItem> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = (JSONObject) jsonArray.get(i);
                AppSectionItem item = new AppSectionItem();
                item.setAcl(object.getString(MENU_ITEM_ACL));
                item.setImglogo(object.getString(MENU_ITEM_LOGO));
                item.setId(object.getString(MENU_ITEM_ID));
                item.setLabel(object.getString(MENU_ITEM_LABEL));
                item.setType(object.getString(MENU_ITEM_TYPE));
                item.setIndex(object.getString(MENU_ITEM_INDEX));
                list.add(item);
            } catch (Exception e) {
                Log.e(TAG, "parseMenuSection() error " + e.getMessage());
            }
        }

        return list;
    }
}
