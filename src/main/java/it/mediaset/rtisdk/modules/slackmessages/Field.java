/*
 * Builds one title/value entry for an attachment's fields array; setters chain and create writes
 * the JSON.
 */
package it.mediaset.rtisdk.modules.slackmessages;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Field {

    private static final String TAG = "Field";
    private String mTitle;
    private String mValue;
    /**
     * Defaults to true, so short is written as true unless setShort(false) is called.
     */
    private boolean mShort = true;

    public Field setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public Field setValue(String value) {
        this.mValue = value;
        return this;
    }

    public Field setShort(boolean shortField) {
        this.mShort = shortField;
        return this;
    }

    /**
     * A null or empty title or value is omitted, but short is written in every case.
     */
    protected JSONObject create() {
        JSONObject field = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mTitle)) {
                field.put("title", mTitle);
            }

            if (!TextUtils.isEmpty(mValue)) {
                field.put("value", mValue);
            }
            field.put("short", mShort);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return field;
    }
}
