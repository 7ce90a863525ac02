/*
 * Entry point for sending Slack webhook messages: with wraps a context, and to or toConfigUrl
 * chooses the webhook URL and returns a new builder bound to it. Each call to with creates a fresh
 * instance, so nothing is shared between callers.
 */
package it.mediaset.rtisdk.modules.slackmessages;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import it.obvara.tgcom.module.rtisdkconfig.RTIConfig;

public class RTISlackMessages {

    private static final String TAG = "RTISlackMessages";
    public final static String SLACK_LOGS_CHANNEL = "https://hooks.slack.com/services/WORKSPACE_ID/LOGS_CHANNEL_ID/WEBHOOK_TOKEN";
    public final static String SLACK_ANDROID_LOGS_CHANNEL = "https://hooks.slack.com/services/WORKSPACE_ID/ANDROID_LOGS_CHANNEL_ID/WEBHOOK_TOKEN";
    private Context mContext;

    private RTISlackMessages(Context context) {
        this.mContext = context;
    }

    public static RTISlackMessages with(@NonNull Context context) {
        return new RTISlackMessages(context);
    }

    /**
     * Setting the url of the webhook.
     */
    public RTISlackMessagesBuilder to(String slackUrl) {
        // A null or empty URL falls back to the configured one, so to(null) behaves like
        // toConfigUrl().
        if (!TextUtils.isEmpty(slackUrl)) return new RTISlackMessagesBuilder(slackUrl);
        else return this.toConfigUrl();
    }

    /**
     * Setting as endpoint the url in rti-config.
     */
    public RTISlackMessagesBuilder toConfigUrl() {
        // If the configuration key is missing or empty, a warning is logged and the built-in logs
        // channel constant is used, so a builder is returned in every case.
        String url = RTIConfig.getString("rti.sdk.slackUrl");
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "rti.sdk.slackUrl - key has null or empty value");
            return new RTISlackMessagesBuilder(SLACK_LOGS_CHANNEL);
        }
        return new RTISlackMessagesBuilder(url);
    }
}
