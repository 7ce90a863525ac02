/*
 * Turns a push message bundle into a system notification. showNotification reads the message
 * fields and, for image messages, fetches a bitmap, blocking until it arrives. It then builds a
 * tap intent to LinkDispatcherActivity, registers the channel on Android 8 and later, and, for the
 * three content types in mediaTypeMap, adds Share and Read later actions. It posts the
 * notification only when notification permission is granted. The application field must be set
 * before the call. notificationId and notificationImage are overwritten on every call and shared
 * by all the intents built during it.
 */
package com.veldevik.tgcom.net.firebase.gcm;

import static it.mediaset.rtiuikitcore.utils.LogExtKt.filteredLog;
import static it.mediaset.rtiuikitcore.utils.LogLevel.D;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.veldevik.tgcom.net.firebase.pushnotification.services.RTIPushNotificationMessagingService;
import com.veldevik.tgcom.ui.LinkDispatcherActivity;

import it.obvara.tgcom.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class PushNotification extends RTIPushNotificationMessagingService {

    static final String LOG_TAG = "PushNotification";
    /**
     * Must be assigned before showNotification runs, because it is the context for the manager,
     * the channel, the intents, the image load and the permission check.
     */
    public Application application;
    /**
     * Raw map from a message's content type to the path segment used in the read-later service_id.
     * Its keys are the same three values that enable the notification actions.
     */
    public static final HashMap mediaTypeMap = new HashMap();
    /**
     * Reset on every call. It serves as the id passed to notify, and its offsets +2 and +3 serve
     * as the pending-intent request codes.
     */
    public int notificationId;
    /**
     * Cleared at the start of each call so that a bitmap from an earlier message is never reused
     * as the large icon.
     */
    public Bitmap notificationImage;

    static {
        mediaTypeMap.put("articolo", "article");
        mediaTypeMap.put("fotogallery", "photogallery");
        mediaTypeMap.put("video", "video");
    }

    public final void showNotification(Bundle msg) {
        notificationImage = null;
        // The id packs day, hour, minute and second, so the 25th at 14:07:09 gives 25140709. Even
        // the largest value, 31235959, fits in an int. Two messages in the same second, or at the
        // same time on another month's same day, share an id, and the later one replaces the
        // earlier.
        Date date = new Date();
        // Local notification id derived from the current day and time
        notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(date));

        // The first six fields default to an empty string. description, itemId, contentType and
        // deeplink can be null when the message lacks them.
        String mediaType = msg.getString("media-type", "");
        String mediaUrl = msg.getString("media-url", "");
        String category = msg.getString("category", "");
        String articleUrl = msg.getString("share-url", "");
        String ddg = msg.getString("ddg_url", "");
        String title = msg.getString("titolo", "");
        String description = msg.getString("descrizione");
        String itemId = msg.getString("id");
        String contentType = msg.getString("type");
        String deeplink = msg.getString("deeplink");

        filteredLog(this, LOG_TAG, D, () -> "Titolo: " + title);
        filteredLog(this, LOG_TAG, D, () -> "Descrizione: " + description);
        filteredLog(this, LOG_TAG, D, () -> "Categoria: " + category);
        filteredLog(this, LOG_TAG, D, () -> "Media Type: " + mediaType);
        filteredLog(this, LOG_TAG, D, () -> "Media url: " + mediaUrl);
        filteredLog(this, LOG_TAG, D, () -> "Article url: " + articleUrl);
        filteredLog(this, LOG_TAG, D, () -> "Notification Id: " + itemId);
        filteredLog(this, LOG_TAG, D, () -> "ContentType: " + contentType);
        filteredLog(this, LOG_TAG, D, () -> "deeplink: " + deeplink);

        // Holds a copy of every message extra. The deeplink and n_id are read back from it, and
        // the read-later broadcast copies it whole.
        Intent intent = new Intent();
        intent.putExtras(msg);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);

        // The channel id comes from a string resource and is reused below as the channel's visible
        // name.
        String channelId = application.getString(R.string.tgcom24_channel_name);
        // An image is fetched only when media-type is "image", media-url is non-empty and category
        // is non-empty.
        boolean isDdg = !TextUtils.isEmpty(category);
        switch (mediaType) {
            case "image":
                if (!TextUtils.isEmpty(mediaUrl) && isDdg) {
                    try {
                        try {
                            // execute().get() blocks the calling thread until Glide's
                            // submit().get() returns on the background thread. A load error there
                            // is logged and yields null, so the notification gets no large icon.
                            notificationImage = (Bitmap) new AsyncTask() {
                                @Override
                                protected Object doInBackground(Object[] params) {
                                    try {
                                        return Glide.with(application).asBitmap().load(mediaUrl).placeholder(R.drawable.placeholder_square).submit().get();
                                    } catch (InterruptedException e) {
                                        filteredLog(this, LOG_TAG, e, () -> e.getMessage());
                                    } catch (ExecutionException e) {
                                        filteredLog(this, LOG_TAG, e, () -> e.getMessage());
                                    }
                                    return null;
                                }
                            }.execute().get();
                        } catch (InterruptedException e) {
                            filteredLog(application, LOG_TAG, e, () -> e.getMessage());
                        } catch (ExecutionException e) {
                            filteredLog(application, LOG_TAG, e, () -> e.getMessage());
                        }
                    } catch (Exception e) {
                        // Any other failure while waiting also leaves the notification without an
                        // image.
                        notificationImage = null;
                    }
                }
                break;

            // Audio, video and any unlisted media type leave the notification unchanged.
            case "audio":
                break;

            case "video":
                break;
        }

        try {

            // The match ignores case, so "Video" enables the actions. The mediaTypeMap lookup
            // below is case-sensitive, though, so such a value gets no service_id.
            boolean addReadLater = "articolo".equalsIgnoreCase(contentType) || "fotogallery".equalsIgnoreCase(contentType) || "video".equalsIgnoreCase(contentType);


            //  CREAZIONE PendingIntent PER NAVIGAZIONE
            Intent contentIntent = new Intent(application, LinkDispatcherActivity.class);
            String deeplinkMsg = intent.getStringExtra("deeplink");
            contentIntent.putExtra("notification_id", intent.getStringExtra("n_id"));
            contentIntent.putExtra("deeplink", deeplinkMsg);
            // A message with no deeplink makes Uri.parse throw. The catch at the end then logs it,
            // and no notification is shown.
            contentIntent.setData(Uri.parse(deeplinkMsg));
            contentIntent.putExtra("notification_text", description);
            contentIntent.putExtra("notification_content_type", contentType);

            // Request code notificationId + 3, so id 25140709 gives 25140712. The read-later
            // broadcast reuses that code without clashing, because activity and broadcast pending
            // intents are kept apart. FLAG_UPDATE_CURRENT refreshes the extras of a matching
            // earlier intent.
            PendingIntent contentPendingIntent = PendingIntent.getActivity(
                    application,
                    notificationId + 3,
                    contentIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // Releases before Android 8 have no channels. On those, NotificationCompat ignores the
            // builder's channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelDescription = "";
                int importance = android.app.NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
                channel.setDescription(channelDescription);
                channel.setLightColor(Color.BLUE);
                channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
                channel.enableVibration(true);

                // Register the channel with the system; you can't change the importance
                // or other notification behaviors after this
                notificationManagerCompat.createNotificationChannel(channel);
            }


            NotificationCompat.Builder mBuilder;

            // The big-text style shows the full description when the notification is expanded. The
            // content text and title set next are what shows when it is collapsed.
            mBuilder = new NotificationCompat.Builder(application, channelId)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setColor(ContextCompat.getColor(application, R.color.twilight_blue))
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(description)
                            .setBigContentTitle(title));

            mBuilder = mBuilder.setContentText(description)
                    .setContentTitle(title);


            // A large icon is set only when the image fetch above returned a bitmap.
            if (notificationImage != null) {
                mBuilder.setLargeIcon(notificationImage);
            }

            if (addReadLater) {
                // CREAZIONE PendingIntent PER CONDIVIDI

                // Create intent and pending intent for the share button
                Intent intentShare = new Intent(application, LinkDispatcherActivity.class);
                // The share intent targets the same activity as the tap intent. The "share" action
                // and request code notificationId + 2 keep its pending intent separate from the
                // tap one.
                String deeplinkMsgShare = intent.getStringExtra("deeplink");
                intentShare.putExtra("notification_id", intent.getStringExtra("n_id"));
                intentShare.putExtra("deeplink", deeplinkMsgShare);

                intentShare.setData(Uri.parse(deeplinkMsgShare));
                intentShare.setAction("share");
                // Carries the same id later passed to notify, so whatever handles the action can
                // refer to this notification.
                intentShare.putExtra("notification_local_id", notificationId);
                intentShare.putExtra("notification_text", description);
                intentShare.putExtra("notification_content_type", contentType);

                PendingIntent sharePendingIntent = PendingIntent.getActivity(
                        application,
                        notificationId + 2,
                        intentShare,
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Action actionShare = new NotificationCompat.Action(it.mediaset.rtiuikitnews.R.drawable.share, "Condividi", sharePendingIntent);

                mBuilder.addAction(actionShare);

                // CREAZIONE PendingIntent PRE LEGGI DOPO
                Intent trackBroadcastIntent = new Intent(application, NotificationReceiver.class);
                trackBroadcastIntent.setAction("readLater");
                trackBroadcastIntent.putExtras(intent);
                trackBroadcastIntent.putExtra("notification_local_id", notificationId);
                // For contentType "video" and id "123", the service_id is "tgcom24/video/123". A
                // type missing from the map, including a differently cased one, adds no
                // service_id.
                String serviceType = (String) mediaTypeMap.get(contentType);
                if (serviceType != null)
                    trackBroadcastIntent.putExtra("service_id", "tgcom24" + "/" + serviceType + "/" + itemId);

                // FLAG_CANCEL_CURRENT drops any earlier broadcast pending intent with the same
                // code and intent before this one is made.
                PendingIntent trackPendingIntent = PendingIntent.getBroadcast(application, notificationId + 3, trackBroadcastIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Action actionLeggiDopo = new NotificationCompat.Action(it.mediaset.rtiuikitnews.R.drawable.add_read_later, "Leggi dopo", trackPendingIntent);

                mBuilder.addAction(actionLeggiDopo);
            }

            mBuilder.setAutoCancel(true);

            mBuilder.setContentIntent(contentPendingIntent);
            Notification notification = mBuilder.build();
            // This repeats setAutoCancel on the built object, so a tap dismisses the notification.
            // On Android 8 and later, the channel settings rule sound and vibration over these
            // defaults.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;

            // Without the permission the notification is built but silently not posted.
            if (ContextCompat.checkSelfPermission(application, android.Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                notificationManagerCompat.notify(notificationId, notification);
            }


        } catch (Exception e) {
            // Any exception while building the notification is logged with an empty message, and
            // nothing is posted.
            filteredLog(this, LOG_TAG, e, () -> "");
        }


    }
}
