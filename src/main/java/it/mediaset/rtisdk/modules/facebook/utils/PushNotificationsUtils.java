/*
 * Builds and posts a system notification from a push payload Bundle. The payload is copied into an
 * Intent aimed at the given activity and tagged as either a Facebook push or a plain notification.
 * Title and body come from fallback keys, or from the JSON under "data" for Facebook pushes. On
 * Android O and later a notification channel is created first. Tapping the notification fires a
 * PendingIntent whose request code equals the notification id, and the three-argument overload
 * treats the payload as a non-Facebook push.
 */
package it.mediaset.rtisdk.modules.facebook.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationsUtils {
    private static final String TAG = "PushNotificationsUtils";
    private static final int PUSH_ID = 29;
    private static final String BODY = "body";
    private static final String CONTENT_TITLE = "contentTitle";
    private static final String DATA = "data";
    private static final String MESSAGE = "message";
    private static final String PUSH = "push";
    private static final String TITLE = "title";

    public static void createPushNotification(Context context, Bundle payload, Class<?> openClass){
        createPushNotification(context,payload,openClass,false);
    }

    public static void createPushNotification(Context context, Bundle payload, Class<?> openClass
            , boolean isFacebookPush){
        // nextInt(10) gives 0..9, so after the increment the value is 1..10 and never 0.
        int idPush = new Random().nextInt(10);
        idPush++;


        Intent intent = new Intent(context, openClass)
                .setAction(Intent.ACTION_VIEW)
                .putExtras(payload);
        // Only payloads carrying fb_push_payload are tagged as Facebook and get the campaign id. A
        // JSON failure is only logged, and the extras copied by putExtras stay on the intent.
        if(payload.containsKey(RTISdkFacebook.PUSH_PAYLOAD_KEY)) {
            intent.putExtra("is_fb_push_notify", true);
            try {
                JSONObject json = new JSONObject(payload.getString(RTISdkFacebook.PUSH_PAYLOAD_KEY));
                intent.putExtra("fb_campaing_id", json.getString("campaign"));
                intent.putExtra(RTISdkFacebook.PUSH_PAYLOAD_KEY
                        , payload.getString(RTISdkFacebook.PUSH_PAYLOAD_KEY));
            }catch (JSONException e) {
                Log.e(TAG,"Json in bundle is missing or corrupted");
            }
        }else
            intent.putExtra("is_notify",true);
        // Bundle.getString returns null for absent keys, so these extras may be null.
        intent.putExtra("e_t",payload.getString("e_t"));
        intent.putExtra("n_t",payload.getString("n_t"));
        intent.putExtra("n_st",payload.getString("n_st"));
        intent.putExtra("n_id",payload.getString("n_id"));
        intent.putExtra("a_n",payload.getString("a_n"));

        String title;
        String body;

        // An empty or missing title falls back to contentTitle, and an empty body falls back to
        // message.
        if(TextUtils.isEmpty(payload.getString(TITLE)))
            title = payload.getString(CONTENT_TITLE);
        else
            title = payload.getString(TITLE);
        if(TextUtils.isEmpty(payload.getString(BODY)))
            body = payload.getString(MESSAGE);
        else
            body = payload.getString(BODY);

        // The JSON under "data" overrides both values. If "title" parses but "body" is missing,
        // only the title is replaced before the exception is logged.
        if(isFacebookPush && payload.containsKey(DATA)){
            try {
                JSONObject json = new JSONObject(payload.getString(DATA));
                title = json.getString(TITLE);
                body = json.getString(BODY);
            } catch (JSONException e) {
                Log.e(TAG, "Push error " + e.toString());
            }
        }


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Stays 0 below Android N, but it is only read on O and later, where it is always
        // IMPORTANCE_HIGH.
        int importance = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            importance = NotificationManager.IMPORTANCE_HIGH;
        }

        String channelId = "ch_01";

        // Since android Oreo notification channel is needed.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Runs for every notification, and every notification from this class shares channel
            // id ch_01.
            NotificationChannel mChannel = new NotificationChannel(channelId,"RTI", importance);
            mChannel.enableLights(true);
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context,channelId)
                .setSmallIcon(RTISdkFacebook.getNotificationIcon())
                .setContentTitle(title == null ? "RTI Spa" : title)
                .setContentText(body == null ? "Mediaset" : body)
                .setAutoCancel(true)
                .setSound(soundUri);

        // Ids are multiples of 29 from 29 to 290; for example nextInt 3 gives 4, then 116. With
        // only ten ids, a new notification can replace an earlier one with the same id.
        idPush = idPush * PUSH_ID;

        // The request code equals the notification id, so FLAG_UPDATE_CURRENT replaces the extras
        // of any pending intent sharing that code and target.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, idPush, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notification.setContentIntent(contentIntent);

        notificationManager.notify(idPush, notification.build());
    }
}
