/*
 * Builds one Slack message attachment as a JSONObject. Each setter returns the same instance so
 * calls can be chained. create, which RTISlackMessagesBuilder.send calls when sending, reads the
 * stored values and writes only the non-empty ones under Slack's attachment keys. Field objects
 * added here are serialized through their own create method inside the fields array.
 */
package it.mediaset.rtisdk.modules.slackmessages;

import androidx.annotation.ColorInt;
import androidx.collection.ArraySet;
import android.text.TextUtils;

import java.util.Date;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Attachment {

    private static final String TAG = "Attachment";
    private String mImageUrl;
    private String mThumbUrl;
    private String mFooter;
    private String mFooterImageUrl;
    private String mColor;
    private String mAuthorName;
    private String mAuthorLink;
    private String mAuthorIcon;
    private String mText;
    private String mTitle;
    private String mTitleUrl;
    /**
     * Null until set or added: null omits the mrkdwn_in key, while an empty set writes an empty
     * array.
     */
    private Set<String> mMrkdwnFields = null;
    /**
     * Null omits the fields key; an empty set writes an empty array.
     */
    private Set<Field> mFields = null;
    /**
     * Unix time in seconds; 0 means create stamps the current time instead.
     */
    private int mTimestamp = 0;

    public Attachment setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
        return this;
    }

    public Attachment setThumbUrl(String thumbUrl) {
        this.mThumbUrl = thumbUrl;
        return this;
    }

    public Attachment setFooter(String footer) {
        this.mFooter = footer;
        return this;
    }

    public Attachment setFooterImageUrl(String footerImageUrl) {
        this.mFooterImageUrl = footerImageUrl;
        return this;
    }

    public Attachment setmTitle(String mTitle) {
        this.mTitle = mTitle;
        return this;
    }

    public Attachment setmTitleUrl(String mTitleUrl) {
        this.mTitleUrl = mTitleUrl;
        return this;
    }

    public Attachment setAttachmentColor(String color) {
        this.mColor = color;
        return this;
    }

    public Attachment setAttachmentColor(@ColorInt int color) {
        // Masks off the alpha byte and formats the RGB part as six upper-case hex digits, e.g.
        // 0xFF3366CC becomes "#3366CC".
        this.mColor = String.format("#%06X", 0xFFFFFF & color);
        return this;
    }

    public Attachment setAuthorName(String authorName) {
        this.mAuthorName = authorName;
        return this;
    }

    public Attachment setAuthorLink(String authorLink) {
        this.mAuthorLink = authorLink;
        return this;
    }

    public Attachment setAuthorIcon(String authorIcon) {
        this.mAuthorIcon = authorIcon;
        return this;
    }

    public Attachment setText(String mText) {
        this.mText = mText;
        return this;
    }

    /**
     * Replaces the set outright, so names added earlier through addMrkdwnFields are dropped.
     */
    public Attachment setMrkdwnFields(Set<String> mrkdwnFields) {
        this.mMrkdwnFields = mrkdwnFields;
        return this;
    }

    /**
     * Creates the set on first use; a name added twice is stored once.
     */
    public Attachment addMrkdwnFields(String... mrkdwnField) {
        if (mMrkdwnFields == null) {
            mMrkdwnFields = new ArraySet<>();
        }

        for (String field : mrkdwnField) {
            mMrkdwnFields.add(field);
        }
        return this;
    }


    /**
     * Fields go into a set, but Field does not override equals, so only the same instance is
     * deduplicated; two distinct Fields with equal contents are both kept.
     */
    public Attachment addFields(Field... fields) {
        if (mFields == null) {
            mFields = new ArraySet<>();
        }

        for (Field field : fields) {
            mFields.add(field);
        }
        return this;
    }

    public Attachment setFields(Set<Field> fields) {
        this.mFields = fields;
        return this;
    }

    public Attachment setTimestamp(int timestamp) {
        this.mTimestamp = timestamp;
        return this;
    }

    /**
     * Optional strings are written only when TextUtils.isEmpty is false, so both null and "" omit
     * the key. A JSONException skips the remaining puts, but the partly filled object is still
     * returned.
     */
    protected JSONObject create() {
        JSONObject attachment = new JSONObject();
        try {

            JSONArray fields = null;
            JSONArray mrkdwnFields = null;

            if (mMrkdwnFields != null) {
                mrkdwnFields = new JSONArray();
                for (String mrkdownfield : mMrkdwnFields) {
                    mrkdwnFields.put(mrkdownfield);
                }
            }

            if (mFields != null) {
                fields = new JSONArray();

                for (Field field : mFields) {
                    fields.put(field.create());
                }
            }

            if (!TextUtils.isEmpty(mColor)) {
                attachment.put("color", mColor);
            }

            if (!TextUtils.isEmpty(mAuthorName)) {
                attachment.put("author_name", mAuthorName);
            }

            if (!TextUtils.isEmpty(mAuthorLink)) {
                attachment.put("author_link", mAuthorLink);
            }

            if (!TextUtils.isEmpty(mAuthorIcon)) {
                attachment.put("author_icon", mAuthorIcon);
            }

            if (!TextUtils.isEmpty(mText)) {
                attachment.put("text", mText);
            }

            if (!TextUtils.isEmpty(mTitle)) {
                attachment.put("title", mTitle);
            }

            if (!TextUtils.isEmpty(mTitleUrl)) {
                attachment.put("title_link", mTitleUrl);
            }

            //Adding the arrays to the attachment.
            if (mrkdwnFields != null)
                attachment.put("mrkdwn_in", mrkdwnFields);

            if (fields != null)
                attachment.put("fields", fields);


            if (!TextUtils.isEmpty(mFooter)) {
                attachment.put("footer", mFooter);
            }
            if (!TextUtils.isEmpty(mFooterImageUrl)) {
                attachment.put("footer_icon", mFooterImageUrl);
            }

            if (!TextUtils.isEmpty(mImageUrl)) {
                attachment.put("image_url", mImageUrl);
            }

            if (!TextUtils.isEmpty(mThumbUrl)) {
                attachment.put("thumb_url", mThumbUrl);
            }

            // The default converts milliseconds to whole seconds by integer division, e.g. 5,999
            // ms becomes 5.
            if (mTimestamp == 0)
                attachment.put("ts", new Date().getTime() / 1000);
            else
                attachment.put("ts", mTimestamp);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return attachment;
    }

}
