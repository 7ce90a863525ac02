/*
 * Collects the options of one Slack webhook message and posts it as JSON with OkHttp. Setters
 * return the builder for chaining. send either uses a complete JSONObject given through setJson or
 * assembles one from the username, emoji, text, parse mode, markdown flag and attachments. The
 * request is enqueued asynchronously and its outcome is only logged, so callers get no result
 * back.
 */
package it.mediaset.rtisdk.modules.slackmessages;

import androidx.collection.ArraySet;
import android.text.TextUtils;
import android.util.Log;

import it.mediaset.rtisdk.RTISdk;

import java.io.IOException;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTISlackMessagesBuilder {

    private static final String TAG = "RTISlackMessagesBuilder";
    private String mWebhookUrl;

    /**
     * The parse values sent under the parse key; toString yields the lower-case string written
     * into the JSON.
     */
    public enum ParseMode {
        NONE("none"),
        FULL("full");

        private String mValue;

        ParseMode(String value) {
            this.mValue = value;
        }

        @Override
        public String toString() {
            return this.mValue;
        }
    }

    private boolean mMarkDownSupport = true;
    private String mUsername = null;
    /**
     * Defaults: emoji ":slack:", empty text (left out of the JSON), parse "none" and markdown on.
     */
    private String mEmoji = ":slack:";
    private String mText = "";
    private String mParse = ParseMode.NONE.toString();
    private JSONObject mJson = null;
    private Set<Attachment> mAttachments = null;

    protected RTISlackMessagesBuilder(String webhookUrl) {
        this.mWebhookUrl = webhookUrl;
    }

    /**
     * Sets the complete message to send; when set, the other options are ignored.
     *
     * @param mJson JSONObject with the Slack's message
     */
    public RTISlackMessagesBuilder setJson(JSONObject mJson) {
        this.mJson = mJson;
        return this;
    }


    /**
     * Enable or disable Markdown support.
     */
    public RTISlackMessagesBuilder setMarkdownSupport(boolean mdSupport) {
        this.mMarkDownSupport = mdSupport;
        return this;
    }

    public RTISlackMessagesBuilder setUsername(String username) {
        this.mUsername = username;
        return this;
    }

    /**
     * @param emoji string representing the emoji of user:  ex ":slack:"
     */
    public RTISlackMessagesBuilder setUsernameEmoji(String emoji) {
        this.mEmoji = emoji;
        return this;
    }


    /**
     * Sets the text of the message.
     */
    public RTISlackMessagesBuilder setText(String mText) {
        this.mText = mText;
        return this;
    }

    /**
     * Sets the parse mode of the message.
     */
    public RTISlackMessagesBuilder setParse(ParseMode mode) {
        // mode must be non-null, since toString is called on it directly.
        this.mParse = mode.toString();
        return this;
    }

    public RTISlackMessagesBuilder addAttachment(Attachment... attachment) {
        if (mAttachments == null) {
            mAttachments = new ArraySet<>();
        }

        for (Attachment attach : attachment) {
            mAttachments.add(attach);
        }
        return this;
    }

    /**
     * Send the message to slack webhook.
     */
    public void send() {

        // Created a JSON with the attachments to send to the API.
        JSONObject mJson = this.mJson;
        // A JSON given through setJson is sent as is, and every other option is skipped.
        if (mJson == null) {
            mJson = new JSONObject();
            JSONArray jsonAttachment = null;

            try {
                if (mAttachments != null) {
                    jsonAttachment = new JSONArray();

                    for (Attachment attachment : mAttachments) {
                        jsonAttachment.put(attachment.create());
                    }
                }


                // With no username, the package name of the context returned by
                // RTISdk.getContext() is used.
                if (!TextUtils.isEmpty(mUsername))
                    mJson.put("username", mUsername);
                else
                    mJson.put("username", RTISdk.getContext().getPackageName()); // set default username of sdk (package name of app)


                if (!TextUtils.isEmpty(mEmoji))
                    mJson.put("icon_emoji", mEmoji);


                if (!TextUtils.isEmpty(mText))
                    mJson.put("text", mText);


                if (!TextUtils.isEmpty(mParse))
                    mJson.put("parse", mParse);

                // mrkdwn is always written, even when it is false.
                mJson.put("mrkdwn", mMarkDownSupport);

                if (jsonAttachment != null)
                    mJson.put("attachments", jsonAttachment);

            } catch (JSONException e) {
                e.printStackTrace();
                Log.d(TAG, "Error on formatting JSON request");
                // On a formatting error the method returns and nothing is sent.
                return;
            }
        }


        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // A new OkHttpClient is built on each send call.
        OkHttpClient client = new OkHttpClient();

        RequestBody body = RequestBody.create(JSON, mJson.toString());

        Request request = new Request.Builder()
                .url(mWebhookUrl)
                .post(body)
                .addHeader("content-type", "application/json; charset=utf-8")
                .build();

        Call call = client.newCall(request);
        // enqueue runs the request on OkHttp's background threads and calls these callbacks there,
        // so send returns before the post completes.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "response " + call.request().body().toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads and consumes the response body, so it can be read only once.
                Log.d(TAG, "response " + response.body().string());
            }
        });
    }
}
