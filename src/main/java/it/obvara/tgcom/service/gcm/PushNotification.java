/*
 * Turns incoming push payloads into system notifications. The SDK calls one of the three receive
 * callbacks. Facebook pushes and cards go back to the SDK for display, while normal pushes are
 * parsed in onNormalPushReceived and built in sendNotification. A normal push becomes either a
 * plain text notification or, when it has a category, a custom layout with image, time, share and
 * read-later buttons. Taps open SplashActivity with analytics extras, and the close and read-later
 * buttons broadcast to NotificationReceiver. NOTIFICATION_ID and icon are instance state,
 * overwritten by each push and read throughout sendNotification.
 */
package it.obvara.tgcom.service.gcm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;

import it.obvara.tgcom.R;
import it.obvara.tgcom.activity.SplashActivity;
import it.obvara.tgcom.application.App;
import it.obvara.tgcom.manager.ConfigurationManager;
import it.mediaset.rtisdk.RTISdk;
import it.mediaset.rtisdk.modules.facebook.RTISdkFacebook;
import it.mediaset.rtisdk.modules.pushnotification.services.RTIPushNotificationMessagingService;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class PushNotification extends RTIPushNotificationMessagingService{

    private static final String TAG = "PushNotification";

    private static final String KEY = "notifiche";

    /**
     * Overwritten by createID for each normal push; it is the id passed to notify and the base for
     * the PendingIntent request codes.
     */
    public int NOTIFICATION_ID = 1;

    private boolean simpleModeNotification = false;
    private Context mContext;
    private boolean isMediaImage = false;
    /**
     * Read once in the constructor from the stored "notifiche" setting. All three receive
     * callbacks check this snapshot, so a later change of the setting is not seen by this
     * instance.
     */
    private boolean notificaionEnabled = true;
    public static final int NOTIFICATION_REQUEST_CODE = 7;

    public final static String SHARE_ACTION_PARAM = "shareRequired";
    final static String SHARE_ACTION = "&" + SHARE_ACTION_PARAM + "=1"; // for deeplink

    /**
     * Fixed request codes for the two wear actions. Both broadcasts target the same receiver
     * class, so the codes must differ to keep them as separate PendingIntents.
     */
    public final static int WEAR_REQUEST_CODE = 10;
    public final static int WEAR_REQUEST_CODE_2 = 20;

    /**
     * Bitmap downloaded for the current push; when it is null, the placeholder image is shown in
     * the custom layout.
     */
    private Bitmap icon = null;

    final static String MEDIA_IMG = "image";
    final static String MEDIA_AUD = "audio";
    final static String MEDIA_VID = "video";


    public PushNotification(Context context) {
        mContext = context;
        notificaionEnabled = App.getNotificationStatus(KEY);

        // Modifica icona di default
        RTISdkFacebook.setNotificationIcon(R.drawable.ic_notify_white);
    }

    /**
     * Metodo chiamato alla ricezione di una card.
     * @param bundle Il payload della card generato da Facebook
     */
    @Override
    public void onFacebookCardReceived(Bundle bundle) {
        if (notificaionEnabled) {
            RTISdkFacebook.showFacebookCard(bundle, SplashActivity.class);
        }
    }

    /**
     * Metodo chiamato alla ricezione di un push Facebook.
     * @param bundle Il payload del push generato da Facebook
     */
    @Override
    public void onFacebookPushReceived(Bundle bundle) {
        if (notificaionEnabled) {
            RTISdkFacebook.showFacebookPush(bundle, SplashActivity.class);
        }
    }

    /**
     * Metodo chiamato alla ricezione di un push normale.
     * @param bundle Il payload del push
     */
    @Override
    public void onNormalPushReceived(Bundle bundle) {
        if (!notificaionEnabled) {
            return;
        }
        // Reset so that a bitmap from the previous push is not reused when this push has no image
        // or its download fails.
        icon = null;
        // Each push gets a new id, so it is posted as a separate notification rather than
        // replacing the last one.
        NOTIFICATION_ID = createID();
        // The default "" keeps mediaType non-null, which the switch on a String in
        // sendNotification needs.
        String mediaType = bundle.getString("media-type", "");
        String mediaUrl = bundle.getString("media-url", "");
        String category = bundle.getString("category", "");
        String shareUrl = bundle.getString("share-url", "");
        String ddgUrl = bundle.getString("ddg_url","");

        String title = bundle.getString("titolo", "");
        // No default here, so a missing description gives null message text.
        String message = bundle.getString("descrizione");

        // Deeplink per l'apertura del corretto contenuto
        String id = bundle.getString("id");
        String type = bundle.getString("type");
        String deeplink = bundle.getString("deeplink");
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + title);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + message);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + category);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + mediaType);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + mediaUrl);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + shareUrl);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + id);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + type);
        Log.d(TAG, "onHandleIntent() BUNDLE MSG: " + deeplink);

        // The whole payload is copied into an Intent so the analytics helpers can read it with
        // getStringExtra and the read-later broadcast can carry it on.
        Intent extras = new Intent();
        extras.putExtras(bundle);

        sendNotification(title, message, id, type, deeplink, extras, mediaType, mediaUrl, category,shareUrl,ddgUrl);
    }
    @SuppressLint("NewApi")
    private void sendNotification(String title, String msg, String id, String type, String deeplink, Intent extras, String mediaType, String mediaUrl, String category, String shareUrl, String ddgUrl) {
        NotificationManager mNotificationManager = (NotificationManager) RTISdk.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        String tgcom = mContext.getString(R.string.tgcom24_channel_name);

        // An empty or missing category selects the plain text notification; any non-empty category
        // selects the custom layout.
        simpleModeNotification = category == null || category.length() == 0;

        /*
         * Differenza media-type
         */
        switch (mediaType){
            case MEDIA_IMG:
                if (!TextUtils.isEmpty(mediaUrl) && !simpleModeNotification) {
                    try {
                        // Blocks this thread until the download finishes; any failure leaves icon
                        // null, so the placeholder is used.
                        icon = getImageBitmapFromURL(mContext, mediaUrl);
                    } catch (Exception e) {
                        icon = null;
                    }
                    isMediaImage = true;
                }
                break;
            case MEDIA_AUD:
                break;
            case MEDIA_VID:
                break;
        }

        // Any exception while building is only logged, and the push is dropped without posting a
        // notification.
        try {
            /*
               Custom Layout della notificazione
             */
            notificationLayout = new RemoteViews(mContext.getPackageName(), R.layout.push_custom_small);
            notificationLayoutExpanded = new RemoteViews(mContext.getPackageName(), R.layout.push_custom_large);
            Intent notificationIntent = new Intent(mContext, SplashActivity.class);

            notificationIntent = addAnalyticsParams(notificationIntent, extras);
            // CLEAR_TASK together with NEW_TASK starts SplashActivity in a fresh task, and
            // NO_HISTORY keeps it off the back stack once the user leaves it.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Request codes are offsets from NOTIFICATION_ID: +1 for close, +2 for share, +3 for
            // content and read later. The two +3 intents do not clash because an activity
            // PendingIntent never matches a broadcast one.
            final PendingIntent contentIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID + 3, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The importance only takes effect through the channel, which is created on Android O
            // and later, so HIGH is the value actually used; MIN is only the value below N.
            int importance = NotificationManager.IMPORTANCE_MIN;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                importance = NotificationManager.IMPORTANCE_HIGH;
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The channel id is the tgcom24_channel_name string and its visible name is
                // "notifiche". Both builders below pass the same id, so every notification lands
                // in this channel.
                NotificationChannel notificationChannel = new NotificationChannel(tgcom, KEY, importance);
                notificationChannel.setDescription("notifiche tgcom");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(notificationChannel);
            }

            notificationLayout.setTextViewText(R.id.notification_title, title);
            notificationLayoutExpanded.setTextViewText(R.id.notification_title, title);

            notificationLayout.setTextViewText(R.id.notification_text, msg);
            notificationLayoutExpanded.setTextViewText(R.id.notification_text, msg);

            // The close button broadcasts to NotificationReceiver with this notification's id, so
            // the receiver can cancel exactly this one.
            Intent notificationIntentToClose = new Intent(mContext, NotificationReceiver.class);
            notificationIntentToClose.setAction("close");
            notificationIntentToClose.putExtra("N_ID", NOTIFICATION_ID);
            // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent with this request code
            // and creates a fresh one carrying these extras.
            final PendingIntent contentIntentClose = PendingIntent.getBroadcast(mContext, NOTIFICATION_ID + 1, notificationIntentToClose, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationLayout.setOnClickPendingIntent(R.id.close, contentIntentClose);
            notificationLayoutExpanded.setOnClickPendingIntent(R.id.close, contentIntentClose);

            NotificationCompat.Builder mBuilder = null;
            /*
                Mode switch
             */

            if (simpleModeNotification) {

                // Simple mode builds a standard notification whose expanded form shows the full
                // message through BigTextStyle.
                mBuilder = new NotificationCompat.Builder(RTISdk.getContext(), tgcom)
                        .setSmallIcon(R.drawable.ic_notify_white)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg);

            } else {
                // In custom mode, both the small and expanded views get the downloaded image, or
                // the square placeholder when none is available.
                if (icon != null) {
                    notificationLayout.setImageViewBitmap(R.id.notification_img, icon);
                    notificationLayoutExpanded.setImageViewBitmap(R.id.notification_img, icon);
                } else {
                    notificationLayout.setImageViewResource(R.id.notification_img, R.drawable.placeholder_square);
                    notificationLayoutExpanded.setImageViewResource(R.id.notification_img, R.drawable.placeholder_square);
                }

                notificationLayoutExpanded.setTextViewText(R.id.bookTxt, mContext.getText(R.string.read_later_title));

                notificationLayoutExpanded.setTextViewText(R.id.shareTxt, mContext.getText(R.string.share_link));

                // Share opens SplashActivity with the notification id and a deeplink carrying the
                // share flag. Both the share icon and its label respond to taps, in both views.
                Intent shareIntent = new Intent(mContext, SplashActivity.class);
                shareIntent = addAnalyticsParamsShare(shareIntent, extras);
                shareIntent.putExtra("N_ID", NOTIFICATION_ID); // id della notifica
                final PendingIntent shareActionIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID + 2, shareIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationLayout.setOnClickPendingIntent(R.id.share, shareActionIntent);
                notificationLayout.setOnClickPendingIntent(R.id.shareTxt, shareActionIntent);

                notificationLayoutExpanded.setOnClickPendingIntent(R.id.share, shareActionIntent);
                notificationLayoutExpanded.setOnClickPendingIntent(R.id.shareTxt, shareActionIntent);


                /*
                    Readlater
                 */
                Intent notificationIntentReadLater = new Intent(mContext, NotificationReceiver.class);
                // The read-later broadcast carries the full payload plus the id, so
                // NotificationReceiver can check ddg_url and then cancel the notification.
                notificationIntentReadLater.setAction("readLater");
                notificationIntentReadLater.putExtras(extras);
                notificationIntentReadLater.putExtra("N_ID", NOTIFICATION_ID);
                final PendingIntent contentIntentReadLater = PendingIntent.getBroadcast(mContext, NOTIFICATION_ID + 3, notificationIntentReadLater, PendingIntent.FLAG_CANCEL_CURRENT);

                notificationLayout.setOnClickPendingIntent(R.id.book, contentIntentReadLater);
                notificationLayout.setOnClickPendingIntent(R.id.bookTxt, contentIntentReadLater);

                notificationLayoutExpanded.setOnClickPendingIntent(R.id.book, contentIntentReadLater);
                notificationLayoutExpanded.setOnClickPendingIntent(R.id.bookTxt, contentIntentReadLater);

                // Shows the local time of arrival as HH:mm, for example 14:05.
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String timeString = dateFormat.format(new Date());

                notificationLayout.setTextViewText(R.id.hour, timeString);
                notificationLayoutExpanded.setTextViewText(R.id.hour, timeString);

                // The collapsed custom view is reused as the heads-up view, and the "news" group
                // key groups these notifications together.
                mBuilder = new NotificationCompat.Builder(mContext, tgcom)
                        .setSmallIcon(R.drawable.ic_notify_white)
                        .setStyle(new androidx.media.app.NotificationCompat.MediaStyle())
                        .setGroup("news")
                        .setCustomContentView(notificationLayout)
                        .setCustomBigContentView(notificationLayoutExpanded)
                        .setCustomHeadsUpContentView(notificationLayout);
            }

            // The wear actions are added only when ConfigurationManager enables them, and they
            // apply in either mode.
            if (ConfigurationManager.getRTIConfigPushNotificationWear()) {
                Context app = App.getContext();
                Intent wearIntent = new Intent(app, WearActionReceiver.class);
                wearIntent.putExtra("NotificationId", NOTIFICATION_ID);
                // WearAction 1 here and 2 below tell the two otherwise identical broadcasts apart.
                wearIntent.putExtra("WearAction", 1);
                PendingIntent contentIntentWear = PendingIntent.getBroadcast(app, WEAR_REQUEST_CODE, wearIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The open action uses the message text as its label.
                NotificationCompat.Action buttonOpenApp = new NotificationCompat.Action.Builder(R.drawable.ic_logo_tgcom, msg, contentIntentWear).build();

                wearIntent = new Intent(app, WearActionReceiver.class);
                wearIntent.putExtra("NotificationId", NOTIFICATION_ID);
                wearIntent.putExtra("WearAction", 2);
                contentIntentWear = PendingIntent.getBroadcast(app, WEAR_REQUEST_CODE_2, wearIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Action buttonClose = new NotificationCompat.Action.Builder(R.drawable.ic_action_close, "Chiudi", contentIntentWear).build();

                NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
                wearableExtender.addAction(buttonOpenApp);
                wearableExtender.addAction(buttonClose);
                mBuilder.extend(wearableExtender);
            }

            // Auto-cancel removes the notification from the shade when its body is tapped.
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(contentIntent);
            Notification notification = mBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            mNotificationManager.notify(NOTIFICATION_ID, notification);

        } catch (Exception e) {
            Log.e(TAG, "sendNotification() " + e.getMessage());
        }
    }

    /**
     * Copies the analytics keys and the deeplink from the payload to the launch intent and marks
     * it with is_notify. Keys missing from the payload become null extras.
     */
    private static Intent addAnalyticsParams(Intent i, Intent extras) {
        i.putExtra("e_t", extras.getStringExtra("e_t"));
        i.putExtra("n_t", extras.getStringExtra("n_t"));
        i.putExtra("n_st", extras.getStringExtra("n_st"));
        i.putExtra("n_id", extras.getStringExtra("n_id"));
        i.putExtra("a_n", extras.getStringExtra("a_n"));
        i.putExtra("deeplink", extras.getStringExtra("deeplink"));
        i.putExtra("is_notify", true);
        Log.d("addAnalyticsParams", "CALLED");
        return i;
    }

    /**
     * Works like addAnalyticsParams, but uses the fixed event type "notifica push-share" and
     * appends the share flag to the deeplink.
     */
    private static Intent addAnalyticsParamsShare(Intent i, Intent extras) {
        Log.d("addAnalyticsParams", "CALLED - SHARE");
        i.putExtra("e_t", "notifica push-share");
        i.putExtra("n_t", extras.getStringExtra("n_t"));
        i.putExtra("n_st", extras.getStringExtra("n_st"));
        i.putExtra("n_id", extras.getStringExtra("n_id"));
        i.putExtra("a_n", extras.getStringExtra("a_n"));
        i.putExtra("deeplink", extras.getStringExtra("deeplink") + SHARE_ACTION);
        i.putExtra("is_notify", true);
        return i;
    }

    /**
     * Metodo invocato nel caso si riceva un push non valido.
     */
    @Override
    public void onInvalidPushRecived() {
        Log.w(TAG, "onInvalidPushRecived");
    }

    /**
     * Builds an int from the day of month, hour, minute and second. For example, day 31 at
     * 23:59:59 gives 31235959, which fits in an int, and day 01 at 00:00:00 gives 1000000.
     */
    public int createID() {
        Date now = new Date();
        return Integer.parseInt(new SimpleDateFormat("ddHHmmss", Locale.getDefault()).format(now));
    }

    /**
     * Both views are created anew in each sendNotification call. The small view serves the
     * collapsed and heads-up display, and the large view serves the expanded one.
     */
    RemoteViews notificationLayout;
    RemoteViews notificationLayoutExpanded;

    /**
     * Get image bitmap from URL
     */
    public static Bitmap getImageBitmapFromURL(final Context context, final String imageUrl){
        // Runs the Picasso load on an AsyncTask background thread and waits for it with get(), so
        // the caller is blocked until the image arrives. An IOException, an interruption or a
        // failure of the task returns null.
        try{
            return new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... voids) {
                    try {
                        return Picasso.with(context).load(imageUrl).error(R.drawable.placeholder_square).get();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.execute().get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }
}
